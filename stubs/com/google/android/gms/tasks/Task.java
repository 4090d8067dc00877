// Stand-in for Firebase Remote Config (not served; its server cannot be had): the task type its calls return. A task is finished when made: it holds a result or an error.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Task {
    public final Object result;
    public final Exception error;

    private Task(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static Task forResult(Object result) {
        return new Task(result, null);
    }

    public static Task forError(Exception error) {
        return new Task(null, error);
    }

    /** isSuccessful */
    public boolean n() {
        return error == null;
    }

    /** continueWithTask */
    public Task h(Executor executor, Continuation continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return forError(e);
        }
    }

    /** onSuccessTask */
    public Task o(SuccessContinuation continuation) {
        if (!n()) {
            return this;
        }
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return forError(e);
        }
    }

    /** onSuccessTask on an executor */
    public Task p(Executor executor, SuccessContinuation continuation) {
        return o(continuation);
    }

    /** addOnCompleteListener */
    public Task b(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public interface Continuation {
        Task then(Task task) throws Exception;
    }

    public interface SuccessContinuation {
        Task then(Object result) throws Exception;
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }
}
