package l0;

public interface e1_2 {
    void d(Object item);
}
