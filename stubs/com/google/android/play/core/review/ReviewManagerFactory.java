// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): enables the review dialog and makes the ReviewManager.
package com.google.android.play.core.review;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        ComponentName dialog = new ComponentName(context.getPackageName(), PlayCoreDialogWrapperActivity.class.getName());
        context.getPackageManager().setComponentEnabledSetting(dialog,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        return new ReviewManager(applicationContext == null ? context : applicationContext);
    }
}
