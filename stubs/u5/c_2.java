// Stand-in for Play Core tasks: OnSuccessListener.
package u5;

public interface c_2<T> {
    void onSuccess(T result);
}
