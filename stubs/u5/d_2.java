// Stand-in for Play Core tasks: Task.
package u5;

import java.util.concurrent.Executor;

public abstract class d_2<T> {
    /** addOnSuccessListener */
    public abstract d_2<T> a(Executor executor, c_2<T> listener);

    /** getResult */
    public abstract T b();

    /** isSuccessful */
    public abstract boolean c();
}
