// Stand-in for Google Mobile Ads' AdRequest.Builder.
package b4;

public class e_2 {
}
