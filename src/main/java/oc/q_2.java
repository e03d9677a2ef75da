package oc;

public class q_2 {
    public Object a;

    public q_2(Object a) {
        this.a = a;
    }
}
