// Stand-in for Play Core tasks: Tasks.forException.
package z4;

public final class f_2 {
    public static u5.d_2 d(Exception error) {
        u5.j_2<Object> task = new u5.j_2<>();
        task.setException(error);
        return task;
    }
}
