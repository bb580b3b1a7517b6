// Stand-in for Google Mobile Ads' AdRequest under its renamed name.
package request;

public class AdLoadRequest extends b4.f_2 {
    public AdLoadRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
