package e3;

public final class d0_2 {
    public final String a;
    public final String b;

    public d0_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
