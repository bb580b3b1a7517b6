// Stand-in for Google Mobile Ads' AdRequest: holds the builder's request data.
package b4;

public class f_2 {
    public final e_2 a;

    public f_2(e_2 builder) {
        this.a = builder;
    }
}
