// Stand-in for Play Core in-app update (needs the Play Store): the install statuses that the app reads.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int INSTALLED = 4;
    int DOWNLOADED = 11;
}
