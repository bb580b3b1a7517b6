/*
 * Handles a choice from a bottom sheet on the converted-files screen, and mode picks which of two
 * menus it answers. Mode 0 answers a rating prompt. Choice -2 stores a later prompt time in
 * preferences, while choices 0 to 2 open a feedback dialog with their own title and message and
 * turn off "ask_for_rating". Every other mode acts on the activity's file list through its
 * adapter: select all, clear, invert, leave selection mode, share the selected images, or ask to
 * delete. Each choice in both menus ends by dismissing the bottom sheet it was given.
 */
package app.convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.adapter.ConvertedAdapter;
import app.task.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Converted;

import callback.ChoiceCallback;
import callback.ItemChangeListener;
import dialog.BottomDialog;
import kotlin.Lazy;
import model.FileItem;
import prefs.PreferencesProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActionDialogListener implements ChoiceCallback {
    /**
     * 0 selects the rating-prompt branch; every other value selects the file-selection actions in
     * the default branch.
     */
    public final int mode;

    /**
     * The dialog passed here is the sheet that each handled choice dismisses.
     */
    public ActionDialogListener(int mode, BottomDialog bottomDialog, Converted converted) {
        this.mode = mode;
        this.activity = converted;
        this.dialog = bottomDialog;
    }

    public final Converted activity;

    public final BottomDialog dialog;

    @Override
    public final void onChoice(int i) {
        String string;
        int i2 = this.mode;
        AppDialog appDialog = this.dialog;
        Converted converted = this.activity;
        switch (i2) {
            case 0:
                // Rating prompt: -2 postpones it by a day, the other choices show a feedback dialog
                int i3 = Converted.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(converted, "this$0");
                Intrinsics.checkNotNullParameter(appDialog, "$bottomDialog");
                Lazy lazy = converted.preferences;
                // -2 skips the feedback dialog and only pushes the prompt time forward.
                if (i != -2) {
                    int messageId;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                // Choices other than -2, 0, 1 and 2 close the sheet without
                                // writing any preference.
                                appDialog.dismiss();
                                return;
                            }
                            string = converted.getString(R.string.feedback_title_4);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            messageId = R.string.feedback_message_4;
                        } else {
                            string = converted.getString(R.string.feedback_title3);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            messageId = R.string.feedback_message_3;
                        }
                    } else {
                        string = converted.getString(R.string.feedback_title_2);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        messageId = R.string.feedback_message_2;
                    }
                    // Choices 0, 1 and 2 differ only in these two strings; the dialog built below
                    // is the same for all three.
                    String message = converted.getString(messageId);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    androidx.appcompat.widget.w_2 binding = androidx.appcompat.widget.w_2.inflate(converted.getLayoutInflater());
                    // A second BottomDialog holds the feedback layout, separate from the sheet
                    // that is dismissed at the end of this branch.
                    BottomDialog feedbackDialog = new BottomDialog(converted);
                    feedbackDialog.setContentView(binding.getRoot());
                    ((TextView) binding.f).setText(message);
                    ((TextView) binding.g).setText(string);
                    ((ImageView) binding.c).setVisibility(View.GONE);
                    ((TextView) binding.d).setVisibility(View.GONE);
                    ((TextView) binding.e).setOnClickListener(new ClickDispatcher(string, converted, feedbackDialog, 1));
                    feedbackDialog.show();
                    feedbackDialog.setCancelable(false);
                    ((PreferencesProvider) lazy.getValue()).getPreferences().edit().putBoolean("ask_for_rating", false).apply();
                } else {
                    PreferencesProvider preferencesProvider = (PreferencesProvider) lazy.getValue();
                    // 86400000 ms is 24 h × 60 min × 60 s × 1000, so a postpone made at time t
                    // stores t plus one day.
                    preferencesProvider.getPreferences().edit().putLong("rating_time", System.currentTimeMillis() + 86400000).apply();
                }
                // Reached by -2 and by choices 0 to 2; the feedback dialog stays open while the
                // prompt sheet closes.
                appDialog.dismiss();
                return;
            default:
                int i5 = Converted.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(converted, "this$0");
                Intrinsics.checkNotNullParameter(appDialog, "$bottomDialog");
                // Choices in this menu: 0 select all, 1 clear, 2 invert, 3 clear and leave
                // selection mode, 4 share, 5 delete; any other value only dismisses.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                ConvertedAdapter convertedAdapter = converted.adapter;
                                if (convertedAdapter == null) {
                                    // adapter is a late-initialized property, so reaching this
                                    // menu before it is set throws
                                    // UninitializedPropertyAccessException and the throw null
                                    // after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                convertedAdapter.clearSelection();
                                // Leaving selection mode and reporting a count of 0 brings the
                                // activity's selection UI in line with the cleared adapter.
                                converted.setSelectionMode(false);
                                converted.onItemSelected(0);
                            } else if (i == 4) {
                                // Collects content URIs for every selected entry; a selected
                                // folder adds the images that collectImages finds inside it, not
                                // the folder itself.
                                ArrayList arrayList = new ArrayList();
                                Iterator it = converted.items.iterator();
                                while (it.hasNext()) {
                                    FileItem fileItem = (FileItem) it.next();
                                    if (!fileItem.selected) {
                                        continue;
                                    } else {
                                        // fileFolder must be set before sharing; item names are
                                        // resolved against it, e.g. folder "/out" and name "a"
                                        // give "/out/a".
                                        String str = converted.fileFolder;
                                        String str2 = "fileFolder";
                                        if (str == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                                            throw null;
                                        }
                                        File file = new File(str, fileItem.name);
                                        if (file.isDirectory()) {
                                            converted.collectImages(file, arrayList);
                                        } else {
                                            // The authority is the package name plus
                                            // ".fileprovider"; FileProvider.getUriForFile throws
                                            // IllegalArgumentException if no provider with that
                                            // authority covers the file.
                                            Uri uri = FileProvider.getUriForFile(converted, converted.getPackageName() + ".fileprovider", file);
                                            arrayList.add(uri);
                                        }
                                    }
                                }
                                // An empty result, such as selected folders that hold no images,
                                // shows a snackbar instead of opening the share sheet.
                                if (arrayList.size() == 0) {
                                    string = converted.getString(R.string.no_items_selected);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    BaseConverterActivity.showSnackbar(converted, string);
                                } else {
                                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                    intent.setType("image/*");
                                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                                    // Without the read grant the receiving app could not open the
                                    // content URIs.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The chooser title is formatted with the URI count, so two
                                    // files plus a folder of five images shows 7.
                                    converted.startActivity(Intent.createChooser(intent, converted.getString(R.string.share_images_with, arrayList.size())));
                                }
                                // Selection is reset after sharing whether or not anything was
                                // shared.
                                ConvertedAdapter adapter = converted.adapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adapter.clearSelection();
                                converted.setSelectionMode(false);
                                converted.onItemSelected(0);
                            } else if (i == 5) {
                                // Deletion is only requested here; the selection is left as it is,
                                // and this sheet is still dismissed below.
                                converted.showDeleteDialog();
                            }
                        } else {
                            ConvertedAdapter invertAdapter = converted.adapter;
                            if (invertAdapter != null) {
                                Iterable iterable = invertAdapter.items;
                                Iterator it2 = iterable.iterator();
                                while (it2.hasNext()) {
                                    FileItem fileItem2 = (FileItem) it2.next();
                                    // Entries of type 2 keep their selected value through the bulk
                                    // select and invert actions.
                                    if (fileItem2.type != 2) {
                                        fileItem2.selected = !fileItem2.selected;
                                    }
                                }
                                ItemChangeListener itemListener = invertAdapter.selectionListener;
                                if (itemListener != null) {
                                    // The listener gets the new count before the list is redrawn,
                                    // e.g. 3 of 5 selectable items selected becomes 2 after
                                    // inverting.
                                    itemListener.onItemSelected(invertAdapter.countSelected());
                                }
                                invertAdapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    } else {
                        // Unlike choice 3, this keeps selection mode on; setSelectionMode and
                        // onItemSelected are not called here.
                        ConvertedAdapter convertedAdapter2 = converted.adapter;
                        if (convertedAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        convertedAdapter2.clearSelection();
                    }
                } else {
                    ConvertedAdapter selectAllAdapter = converted.adapter;
                    if (selectAllAdapter != null) {
                        ArrayList items = selectAllAdapter.items;
                        Iterator it3 = items.iterator();
                        while (it3.hasNext()) {
                            FileItem fileItem3 = (FileItem) it3.next();
                            if (fileItem3.type != 2) {
                                fileItem3.selected = true;
                            }
                        }
                        ItemChangeListener itemListener2 = selectAllAdapter.selectionListener;
                        if (itemListener2 != null) {
                            itemListener2.onItemSelected(selectAllAdapter.countSelected());
                        }
                        selectAllAdapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                // Every choice of this menu ends here, including delete and values outside 0 to 5.
                appDialog.dismiss();
                return;
        }
    }
}
