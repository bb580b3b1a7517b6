// Stand-in for Google Mobile Ads' AdError.
package b4;

public class a {
    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
