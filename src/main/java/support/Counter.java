package support;

public class Counter {
    public int value;
}
