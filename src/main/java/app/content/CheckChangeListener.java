package app.content;

import android.widget.RadioGroup;

/** Forwards radio group changes in {@link ThemeChooserSheet}: index 0 for dark mode, otherwise theme. */
public final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeChooserSheet owner;
    public final int index;
    public CheckChangeListener(ThemeChooserSheet owner, int index) { this.owner = owner; this.index = index; }
    /**
     * The group and checked id are passed through, but the handlers read the group's checked id
     * rather than x.
     */
    @Override public void onCheckedChanged(RadioGroup v, int x) {
        switch (index) {
            case 0: ThemeChooserSheet.onDarkModeChanged(owner, v, x); break;
            default: ThemeChooserSheet.onThemeChanged(owner, v, x); break;
        }
    }
}
