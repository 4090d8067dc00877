// Stand-in for Play Billing (needs the Play Store): an immutable list; g is the empty iterator.
package x3;

import java.util.AbstractList;

public abstract class m_2<E> extends AbstractList<E> {
    public static final o_2<Object> g = new o_2<>();
}
