/*
 * One click handler class serves two controls of the Converted screen, told apart by kind. Kind 0
 * calls the activity's handleBack. Every other kind builds a six-entry action menu, shows it in a
 * bottom dialog, and attaches an ActionDialogListener that receives both the dialog and the
 * activity.
 */
package app.convert.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Converted;

import dialog.BottomDialog;

import java.util.ArrayList;

import menu.MenuItem;

import app.menu.OptionsView;

/**
 * Handles click events for the Converted screen options menu and buttons.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Converted activity;

  public OptionsClickListener(Converted activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
        // Only 0 means back; any other value, not just 1, opens the menu.
        switch (kind) {
            case 0: {
                Converted converted = activity;
                Intrinsics.checkNotNullParameter(converted, "this$0");
                converted.handleBack();
                break;
            }
            default: {
                Converted converted2 = activity;
                Intrinsics.checkNotNullParameter(converted2, "this$0");
                // The order of adding fixes each action's position: select all 0, deselect all 1,
                // inverse select 2, cancel 3, share 4, delete 5.
                ArrayList filtersList = new ArrayList();
                String resSelectAll = converted2.getResources().getString(R.string.select_all);
                filtersList.add(new MenuItem(resSelectAll, Integer.valueOf(R.drawable.round_select_all_24)));
                String resDeselectAll = converted2.getResources().getString(R.string.deselect_all);
                filtersList.add(new MenuItem(resDeselectAll, Integer.valueOf(R.drawable.round_deselect_24)));
                String resInverseSelect = converted2.getResources().getString(R.string.inverse_select);
                filtersList.add(new MenuItem(resInverseSelect, Integer.valueOf(R.drawable.baseline_check_box_24)));
                String resCancel = converted2.getResources().getString(R.string.cancel);
                filtersList.add(new MenuItem(resCancel, Integer.valueOf(R.drawable.baseline_close_24)));
                String resShare = converted2.getResources().getString(R.string.share);
                filtersList.add(new MenuItem(resShare, Integer.valueOf(R.drawable.baseline_share_24)));
                String resDelete = converted2.getResources().getString(R.string.delete);
                filtersList.add(new MenuItem(resDelete, Integer.valueOf(R.drawable.baseline_delete_24)));
                BottomDialog bottomDialog = new BottomDialog(converted2);
                OptionsView optionsView = new OptionsView(converted2, filtersList);
                bottomDialog.setContentView(optionsView);
                bottomDialog.show();
                // The listener is attached after show; the entries themselves were bound earlier
                // through the OptionsView constructor.
                optionsView.setItemClickListener(new ActionDialogListener(1, bottomDialog, converted2));
                break;
            }
        }
    }
}
