// Stand-in for Play Core tasks (Play Core needs the Play Store): OnCompleteListener.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
