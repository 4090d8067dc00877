// Stand-in for Play Core tasks (Play Core needs the Play Store): a Task that its stand-in source completes; its listeners run on their executors once it is complete.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike Play Core, a task can be completed again, which overwrites its outcome, and getResult
 * before completion returns null rather than throwing.
 */
public class Task<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    public void setResult(T result) {
        this.result = result;
        complete();
    }

    public void setException(Exception error) {
        this.error = error;
        complete();
    }

    private void complete() {
        synchronized (listeners) {
            complete = true;
        }
        runListeners();
    }

    private void runListeners() {
        List<Runnable> ready;
        synchronized (listeners) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        synchronized (listeners) {
            listeners.add(() -> executor.execute(() -> listener.onComplete(this)));
        }
        runListeners();
        return this;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public T getResult() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }
}
