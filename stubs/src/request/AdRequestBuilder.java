// Stand-in for Google Mobile Ads' AdRequest.Builder under its renamed name.
package request;

public class AdRequestBuilder extends b4.e_2 {
}
