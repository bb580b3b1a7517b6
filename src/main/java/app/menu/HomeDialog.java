/*
 * Bottom dialog built on the Home activity, which it also keeps in a field.
 */
package app.menu;

import android.app.Activity;

import com.solrania.pdftojpg.act.Home;

import app.dialog.BottomDialog;

public final class HomeDialog extends BottomDialog {
    public static final int DEFAULT_FLAG = 0;

    public final Activity activity;

    public HomeDialog(Home home) {
        super(home);
        this.activity = home;
    }
}
