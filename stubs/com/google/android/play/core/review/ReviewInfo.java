// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): ReviewInfo.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    abstract PendingIntent a();
}
