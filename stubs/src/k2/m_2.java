// Stand-in for the in-app billing helper's PurchaseInfo (n = purchase data).
package k2;

public final class m_2 {
    public l_2 n;
}
