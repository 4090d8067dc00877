// Stand-in for Play Billing (needs the Play Store): the list over an array; i is the empty list.
package x3;

public final class n_2<E> extends m_2<E> {
    public static final m_2<Object> i = new n_2<>(new Object[0]);
    private final Object[] items;

    n_2(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
