/*
 * Renders the launcher's first screen at 360 x 640 dp and xhdpi, which is 720 x 1280 pixels. It
 * gathers the texts of every visible TextView, prints them, and saves the drawn screen as a PNG.
 * It waits for all 40 chapters, then asserts the action bar title, the Practice and Schedule
 * buttons and the first chapter row.
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.crpchindienglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's start: opens LauncherActivity, prints the first screen's texts and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstScreenShowsToolbarButtonsAndChapters() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rvChapters);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 40);
        View decor = activity.getWindow().getDecorView();
        // At xhdpi, 360 x 640 dp is 720 x 1280 pixels, so the decor view is measured and laid out
        // explicitly to that size before texts are read or pixels drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);

        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("First screen: " + String.join(" | ", texts));
        // NATIVE graphics mode makes draw produce real pixels. The write fails if the target
        // directory does not exist.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertTrue(texts.contains("Practice"));
        assertTrue(texts.contains("Schedule"));
        assertTrue(texts.contains("Chapter 1"));
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE together with
     * everything under it. It adds only non-empty texts, in tree order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
