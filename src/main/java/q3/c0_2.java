package q3;

public class c0_2 {
}
