package s2;

public interface c_2 {
    void a(int event, Object data);
}
