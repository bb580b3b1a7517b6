// Stand-in for custom tabs' ICustomTabsService.Stub.
package tabs;

public final class TabsServiceStub {
    public static int classInit;
}
