// Stand-in for the in-app billing helper's PurchaseData (q_3 = purchase token).
package k2;

public final class l_2 {
    public String q_3;
}
