// Stand-in for custom tabs' ICustomTabsCallback.
package tabs;

import android.os.IInterface;

public interface TabsCallback extends IInterface {
}
