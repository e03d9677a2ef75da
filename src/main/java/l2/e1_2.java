package l2;

public class e1_2 {
}
