/*
 * Reacts to an entry picked from the option menu of one PDF card in ConvertConfig. Option 0 opens
 * Preview with the file and its password. Option 1 finds the card's position among the list
 * container's children and launches Preview through the activity's result launcher, adding the
 * page selection when it differs from the "all" string. Option 2 opens a small dialog for editing
 * the page rotation. Any other option does nothing, and the menu dialog is dismissed after every
 * option.
 */
package app.convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Preview;

import app.ads.PasswordDialogBinding;
import app.dialog.BottomDialog;
import app.listener.OptionClickListener;
import app.menu.PageItemView;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class PdfItemMenuListener implements OptionClickListener {

    public final ConvertConfig activity;

    public final Uri uri;

    /**
     * Handed to Preview in the "password" extra for options 0 and 1; it is not null-checked here.
     */
    public final String password;

    /**
     * Used only to find this item's position in pdfListContainer, by identity.
     */
    public final CardView cardView;

    public final PageItemView pdfItem;

    public final BottomDialog bottomDialog;

    public PdfItemMenuListener(ConvertConfig convertConfig, Uri uri, String password, CardView cardView, PageItemView pageItemView, BottomDialog bottomDialog) {
        this.activity = convertConfig;
        this.uri = uri;
        this.password = password;
        this.cardView = cardView;
        this.pdfItem = pageItemView;
        this.bottomDialog = bottomDialog;
    }

    @Override
    public final void onChoice(int option) {
        ConvertConfig convertConfig = this.activity;
        // Reading the static field makes sure the class is initialized.
        int ignored = ConvertConfig.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(convertConfig, "this$0");
        Uri pdfUri = this.uri;
        Intrinsics.checkNotNullParameter(pdfUri, "$uri");
        CardView itemCard = this.cardView;
        Intrinsics.checkNotNullParameter(itemCard, "$cardView");
        PageItemView pageItemView = this.pdfItem;
        Intrinsics.checkNotNullParameter(pageItemView, "$pdfItem");
        BottomDialog menuDialog = this.bottomDialog;
        Intrinsics.checkNotNullParameter(menuDialog, "$bottomDialog");
        String pdfPassword = this.password;
        if (option == 0) {
            Intent intent = new Intent(convertConfig.getApplicationContext(), Preview.class);
            intent.setData(pdfUri);
            intent.putExtra("for_preview", true);
            intent.putExtra("password", pdfPassword);
            // Started with startActivity, so, unlike option 1, no result comes back to this
            // activity.
            convertConfig.startActivity(intent);
        } else if (option != 1) {
            if (option == 2) {
                PasswordDialogBinding inflate = PasswordDialogBinding.inflate(convertConfig.getLayoutInflater());
                BottomDialog rotationDialog = new BottomDialog(convertConfig);
                rotationDialog.setContentView(inflate.getRoot());
                rotationDialog.show();
                ((TextView) inflate.items).setText(convertConfig.getString(R.string.set_rotation));
                ((TextInputEditText) inflate.tracker).setText(String.valueOf(pageItemView.getPageRotation()));
                ((TextInputEditText) inflate.tracker).setInputType(2);
                ((TextInputEditText) inflate.tracker).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(3)});
                ((TextView) inflate.queue).setOnClickListener(new DialogClickListener(convertConfig, inflate, pageItemView, rotationDialog));
            }
        } else {
            ViewGroup viewGroup = convertConfig.getBinding().pdfListContainer;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "pdfListContainer");
            int index = 0;
            int childCount = viewGroup.getChildCount();
            IntProgression range;
            // With 0 children the range is 0..-1, which is empty, so the search loop is skipped.
            if (childCount <= Integer.MIN_VALUE) {
                range = IntRange.Companion.getEMPTY();
            } else {
                range = new IntRange(0, --childCount);
            }
            int position = range.getFirst();
            int last = range.getLast();
            // Finds the position of the clicked card in the list container.
            if (position <= last) {
                while (true) {
                    if (Intrinsics.areEqual(convertConfig.getBinding().pdfListContainer.getChildAt(position), itemCard)) {
                        index = position;
                        break;
                    } else if (position == last) {
                        break;
                    } else {
                        position++;
                    }
                }
            }
            Intent intent2 = new Intent(convertConfig.getApplicationContext(), Preview.class);
            intent2.setData(pdfUri);
            intent2.putExtra("index", index);
            intent2.putExtra("password", pdfPassword);
            // The selection is compared as text with the localized "all" string; only a different
            // selection is sent, so Preview gets no selected_pages extra for the default.
            if (!Intrinsics.areEqual(pageItemView.getSelectedPages(), convertConfig.getString(R.string.all))) {
                intent2.putExtra("selected_pages", pageItemView.getSelectedPages());
            }
            // 101 is appended before the launch, so it is already in pendingPages when a result
            // arrives.
            convertConfig.pendingPages.add(101);
            convertConfig.multiLauncher.launch(intent2);
        }
        // Runs after every option, including after the rotation dialog has been shown on top.
        menuDialog.dismiss();
    }
}
