package f0;

public class j1_2 {
}
