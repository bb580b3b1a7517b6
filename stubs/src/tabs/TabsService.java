// Stand-in for custom tabs' ICustomTabsService.
package tabs;

import android.os.IInterface;

public interface TabsService extends IInterface {
}
