package s2;

public interface n_2 {
    Object apply_2(Object value);
}
