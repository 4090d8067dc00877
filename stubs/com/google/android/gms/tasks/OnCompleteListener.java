// Stand-in for Firebase Remote Config (not served; its server cannot be had): OnCompleteListener of its tasks.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
