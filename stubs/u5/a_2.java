// Stand-in for Play Core tasks: OnCompleteListener.
package u5;

public interface a_2<T> {
    void a(d_2<T> task);
}
