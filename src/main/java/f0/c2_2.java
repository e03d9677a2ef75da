package f0;

public class c2_2 {
}
