// Stand-in for Play Core in-app update (needs the Play Store): the two update types.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
