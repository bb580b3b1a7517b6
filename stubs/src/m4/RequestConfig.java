// Stand-in for a Google Play services request configuration with its options.
package m4;

public final class RequestConfig {
    public Object options;
}
