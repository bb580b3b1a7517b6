// Stand-in for androidx.privacysandbox's MeasurementManagerFutures: no measurement API here.
package coroutines;

import android.net.Uri;
import android.view.InputEvent;

public final class d_2 {
    public final Manager a = new Manager();

    public static final class Manager {
        public Object d() { return null; }

        public void i(Uri source, InputEvent event) {}

        public void j(Uri trigger) {}
    }
}
