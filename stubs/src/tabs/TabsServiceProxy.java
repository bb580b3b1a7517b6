// Stand-in for custom tabs' ICustomTabsService.Stub.Proxy.
package tabs;

import android.os.IBinder;

public class TabsServiceProxy implements TabsService {
    public final IBinder remote;

    public TabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
