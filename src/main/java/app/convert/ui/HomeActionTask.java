/*
 * Runnable bound to the Home activity that starts its update check in mode 0 and, in any other
 * mode, restarts it with a fade through BaseConverterActivity.restartWithFade.
 */
package app.convert.ui;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Home;

public final class HomeActionTask implements Runnable {
    /**
     * 0 checks for updates; every other value restarts.
     */
    public final int mode;

    public HomeActionTask(Home home, int i) {
        this.mode = i;
        this.home = home;
    }

    public final Home home;

    @Override
    public final void run() {
        int i = this.mode;
        Home home = this.home;
        switch (i) {
            case 0:
                int i2 = Home.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(home, "this$0");
                home.checkForUpdate();
                return;
            default:
                int i3 = Home.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(home, "this$0");
                BaseConverterActivity.restartWithFade(home);
                return;
        }
    }
}
