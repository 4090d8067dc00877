// Stand-in for Firebase Remote Config (not served; its server cannot be had): Tasks: call and forResult.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a_2 {
    public static Task c(Executor executor, Callable<?> callable) {
        try {
            return Task.forResult(callable.call());
        } catch (Exception e) {
            return Task.forError(e);
        }
    }

    public static Task e(Object result) {
        return Task.forResult(result);
    }
}
