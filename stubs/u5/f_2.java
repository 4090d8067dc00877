// Stand-in for Play Core tasks: a completion listener on its executor.
package u5;

import java.util.concurrent.Executor;

public final class f_2<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public f_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(d_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
