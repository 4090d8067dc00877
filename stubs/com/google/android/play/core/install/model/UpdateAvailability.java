// Stand-in for Play Core in-app update (needs the Play Store): the update availability that starts a flow.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_AVAILABLE = 2;
}
