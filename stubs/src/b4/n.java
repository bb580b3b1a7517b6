// Stand-in for Google Mobile Ads' LoadAdError.
package b4;

public class n extends a {
    public n(int code, String message) {
        super(code, message);
    }
}
