/*
 * Opens a bottom sheet of options when a PDF entry's card is tapped. The choice made in it is
 * handled by PdfItemMenuListener, which gets this entry's uri, password, card and item along with
 * the sheet itself. One listener is built per entry, so each one carries the values of its own
 * PDF.
 */
package app.convert.ui;

import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.ConvertConfig;

import app.menu.OptionsView;
import app.menu.PageItemView;
import java.util.ArrayList;
import java.util.List;
import model.MenuItem;
import kotlin.collections.CollectionsKt;
import dialog.BottomDialog;

/**
 * Shows a bottom sheet of options for one PDF entry on click: view, select pages and rotation, in
 * that order.
 */
public final class PdfItemClickListener implements View.OnClickListener {

    public final PageItemView pdfItem;

    public final ConvertConfig config;
    public final Uri uri;
    public final String password;
    public final CardView cardView;

    public PdfItemClickListener(ConvertConfig convertConfig, Uri uri, String password, CardView cardView, PageItemView pageItemView) {
        this.config = convertConfig;
        this.uri = uri;
        this.password = password;
        this.cardView = cardView;
        this.pdfItem = pageItemView;
    }

    @Override
    public final void onClick(View view) {
        int i = ConvertConfig.STABLE;
        ConvertConfig convertConfig = this.config;
        // These checks throw if config, uri, cardView or pdfItem is null; password is never
        // checked.
        Intrinsics.checkNotNullParameter(convertConfig, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        CardView cardView = this.cardView;
        Intrinsics.checkNotNullParameter(cardView, "$cardView");
        PageItemView pageItemView = this.pdfItem;
        Intrinsics.checkNotNullParameter(pageItemView, "$pdfItem");

        // The entries are rebuilt on every click, so their labels are read from string resources
        // each time the sheet opens.
        MenuItem[] menuItemArr = {new MenuItem(convertConfig.getString(R.string.view_pdf), com.solrania.pdftojpg.R.drawable.baseline_open_in_new_24), new MenuItem(convertConfig.getString(R.string.select_pages), com.solrania.pdftojpg.R.drawable.round_select_all_24), new MenuItem(convertConfig.getString(R.string.set_rotation), com.solrania.pdftojpg.R.drawable.baseline_rotate_right_24)};
        // Copied into a new ArrayList, so OptionsView gets a list of its own rather than the
        // array.
        ArrayList items = CollectionsKt.arrayListOf(menuItemArr);

        // The items keep the array's order, so position 0 is view, 1 is select pages and 2 is
        // rotation.
        OptionsView optionsView = new OptionsView(convertConfig, items);
        // A new sheet is made on every click; the only other reference to it is the one handed to
        // the menu listener.
        BottomDialog bottomSheetDialog = new BottomDialog(convertConfig);
        bottomSheetDialog.setContentView(optionsView);
        bottomSheetDialog.show();
        // The item listener is attached only after the sheet is shown. It receives the dialog
        // along with this entry's uri, password, card and item.
        optionsView.setItemClickListener(new PdfItemMenuListener(convertConfig, uri, this.password, cardView, pageItemView, bottomSheetDialog));
    }
}
