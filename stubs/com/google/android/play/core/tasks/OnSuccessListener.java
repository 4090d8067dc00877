// Stand-in for Play Core tasks (Play Core needs the Play Store): OnSuccessListener.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
