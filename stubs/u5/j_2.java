// Stand-in for Play Core tasks: the Task that a source completes; its listeners (queue b) run once it is complete and f() is called.
package u5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class j_2<T> extends d_2<T> {
    public final Queue b = new Queue();
    private boolean complete;
    private T result;
    private Exception error;

    public void setResult(T result) {
        this.result = result;
        complete = true;
        f();
    }

    public void setException(Exception error) {
        this.error = error;
        complete = true;
        f();
    }

    /** Runs the queued listeners once the task is complete. */
    public void f() {
        if (complete) {
            for (f_2 entry : b.take()) {
                entry.run(this);
            }
        }
    }

    @Override
    public d_2<T> a(Executor executor, c_2<T> listener) {
        b.a(new f_2<T>(executor, task -> {
            if (task.c()) {
                listener.onSuccess(task.b());
            }
        }));
        f();
        return this;
    }

    @Override
    public T b() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    @Override
    public boolean c() {
        return complete && error == null;
    }

    public static final class Queue {
        private final List<f_2> entries = new ArrayList<>();

        public synchronized void a(f_2 entry) {
            entries.add(entry);
        }

        synchronized List<f_2> take() {
            List<f_2> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }
}
