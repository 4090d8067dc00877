/*
 * Bottom sheet for choosing dark or light mode and an app theme; each radio change passes the
 * newly checked button id to AppSettings. When the sheet opens, the current values are read and
 * the matching buttons are checked, and only then are the change listeners attached.
 * handleOkClicked only dismisses the sheet.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordevio.criminallaw.AppSettings;
import com.tordevio.crpchindienglish.R;

import androidx.appcompat.app.AppCompatActivity;

public class ThemeChooserSheet extends BottomSheetDialogFragment {



    public AppSettings helper;
    public RadioGroup rgDarkMode, rgTheme;

    private void getData() {
        // getActivity() is cast to AppCompatActivity, so the host activity must be one or the cast throws.
        if (helper.getNightMode(0, (AppCompatActivity) getActivity()) == R.id.rbDarkMode) {
            rgDarkMode.check(R.id.rbDarkMode);
        } else {
            rgDarkMode.check(R.id.rbLightMode);
        }
        int theme = helper.getTheme(0, (AppCompatActivity) getActivity());
        // A theme of 0 selects the app-theme button; getThemeRB maps any other value to a button
        // id.
        if (theme == 0) {
            rgTheme.check(R.id.rbAppTheme);
        } else {
            rgTheme.check(helper.getThemeRB(theme));
        }
    }

    private void handleOkClicked(View v) {
        dismiss();
    }

    private void handleDarkModeChanged(RadioGroup group, int i) {
        // The return value is ignored, and the checked button id is passed on rather than the i
        // argument.
        helper.getNightMode(group.getCheckedRadioButtonId(), (AppCompatActivity) getActivity());
    }

    private void handleThemeChanged(RadioGroup group, int i) {
        helper.getTheme(group.getCheckedRadioButtonId(), (AppCompatActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result from super is discarded, and the sheet's own layout is inflated instead.
        super.onCreateView(inflater, container, savedInstanceState);

        helper = AppSettings.getInstance(getActivity());
        View view = inflater.inflate(R.layout.dialog_bottom_theme_chooser, container, false);

        rgDarkMode = (RadioGroup) view.findViewById(R.id.rgDarkMode);
        rgTheme = (RadioGroup) view.findViewById(R.id.rgTheme);

        ((Button) view.findViewById(R.id.btnOK)).setOnClickListener(new ClickDispatcher(this));

        // getData runs before the listeners are set because RadioGroup.check fires
        // OnCheckedChangeListener, which would otherwise pass the stored values straight back to
        // the helper.
        getData();

        rgDarkMode.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        rgTheme.setOnCheckedChangeListener(new CheckChangeListener(this, 1));


        return view;
    }


    public static void onThemeChanged(ThemeChooserSheet owner, RadioGroup v, int x) { owner.handleThemeChanged(v, x);
    
    }
    public static void onOkClicked(ThemeChooserSheet owner, View v) { owner.handleOkClicked(v);
    
    }
    public static void onDarkModeChanged(ThemeChooserSheet owner, RadioGroup v, int x) { owner.handleDarkModeChanged(v, x);
    
    }

}
