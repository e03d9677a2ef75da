package b3;

public class d {
}
