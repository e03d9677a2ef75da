package r9;

public final class z0_2<E> extends j0_2<E> {
    public static final z0_2 e = new z0_2(new Object[0]);
    final Object[] a;

    public z0_2(Object[] a) {
        this.a = a;
    }

    public E get(int i) {
        return (E) a[i];
    }

    public int size() {
        return a.length;
    }
}
