// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the activity that would show the review dialog.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
