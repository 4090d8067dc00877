// Stand-in for Play Core tasks: TaskCompletionSource: g is its task.
package j;

public final class s_2 {
    public final u5.j_2<Object> g = new u5.j_2<>();

    public s_2(int unused) {
    }
}
