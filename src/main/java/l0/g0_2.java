package l0;

public interface g0_2 extends androidx.lifecycle.a0_2 {
}
