package r9;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class e1_2<K, V> extends LinkedHashMap<K, V> {
    public static <K, V> e1_2<K, V> e(K k, V v) {
        e1_2<K, V> m = new e1_2<>();
        m.put(k, v);
        return m;
    }

    public S<K> keySet() {
        return new S<>(super.keySet());
    }

    public static final class S<T> extends AbstractSet<T> {
        final Set<T> a;

        S(Set<T> a) {
            this.a = a;
        }

        public Iterator<T> iterator() {
            return a.iterator();
        }

        public int size() {
            return a.size();
        }

        public Iterator<T> h_3() {
            return iterator();
        }
    }
}
