// Stand-in for Google Mobile Ads' LoadAdError under its renamed name.
package adcore;

public class LoadError extends b4.n {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
