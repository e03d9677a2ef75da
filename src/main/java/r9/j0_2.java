package r9;

import java.util.AbstractList;
import java.util.Collection;

public abstract class j0_2<E> extends AbstractList<E> {
    public static <E> j0_2<E> k(Collection<? extends E> c) {
        return c instanceof j0_2 ? (j0_2<E>) c : new z0_2<>(c.toArray());
    }
}
