package f0;

public class u1_2 {
}
