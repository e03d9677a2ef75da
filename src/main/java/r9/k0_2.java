package r9;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 {
    public final e1_2<String, List> d = new e1_2<>();

    public k0_2(List<String> p) {
        for (int i = 0; i < p.size(); i += 2) {
            d.computeIfAbsent(p.get(i), k -> new ArrayList()).add(p.get(i + 1));
        }
    }

    public j0_2 g(String n) {
        List v = d.get(n);
        return v == null ? z0_2.e : j0_2.k(v);
    }
}
