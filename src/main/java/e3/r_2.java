package e3;

public interface r_2 {
    void e(String message, Throwable cause);
}
