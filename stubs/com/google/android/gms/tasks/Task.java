// Stand-in for Firebase Remote Config (not served; its server cannot be had): the task type its calls return. A task is finished when made: it holds a result or an error.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception error;

    private Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forError(Exception error) {
        return new Task<>(null, error);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
