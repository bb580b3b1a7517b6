// Stand-in for custom tabs' session callback (ICustomTabsCallback).
package app.ads;

import tabs.TabsCallback;

public interface SessionCallback extends TabsCallback {
}
