// Stand-in for Play Billing (needs the Play Store): an iterator of its immutable lists.
package x3;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class o_2<E> implements Iterator<E> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public E next() {
        throw new NoSuchElementException();
    }
}
