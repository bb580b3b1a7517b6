/*
 * Handles a tap on an entry of the Converted screen's list. A folder entry replaces the list
 * contents: activity.items is cleared, the activity loads the joined folder path, and the adapter
 * is refreshed. A file entry is turned into a content URI through the app's FileProvider and
 * opened in an app the user picks from a chooser, with a MIME type guessed from the file
 * extension. Both branches read the base folder from the adapter and throw Kotlin's
 * uninitialized-property exception when the adapter or its folder is unset.
 */
package app.convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.adapter.ConvertedAdapter;

import callback.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Converted;

import java.io.File;
import java.util.ArrayList;

import model.FileItem;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Handles click events on file items in the Converted screen.
 */
public final class FileItemClickListener implements ChoiceCallback {
    public final Converted activity;

  public FileItemClickListener(Converted activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(int position) {
        Converted activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This is the same list the adapter shows, so clearing and reloading it here changes the
        // screen after the notify.
        ArrayList fileList = activity.items;
        if (((FileItem) fileList.get(position)).isFolder) {
            // The name is read before clear, because clearing empties the list that position
            // indexes.
            String folderName = ((FileItem) fileList.get(position)).name;
            fileList.clear();
            StringBuilder folderPathBuilder = new StringBuilder();
            ConvertedAdapter adapter = activity.adapter;
            if (adapter == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            String fileFolder = adapter.fileFolder;
            if (fileFolder != null) {
                // For example, fileFolder "/out" and name "scans" give "/out/scans".
                String folderPath = folderPathBuilder.append(fileFolder).append('/').append(folderName).toString();
                activity.loadFolder(folderPath);
                RecyclerView.Adapter recyclerAdapter = activity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fileFolder");
                throw null;
            }
        } else {
            ConvertedAdapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            String fileFolder = adapter.fileFolder;
            if (fileFolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileFolder");
                throw null;
            }
            String fileName = ((FileItem) fileList.get(position)).name;
            File file = new File(fileFolder, fileName);
            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
            // This wildcard type is kept when the path has no dot, so any app may offer to open
            // the file.
            String mimeTypes = "*/*";
            if (filePath.contains(".")) {
                // For example, "/out/page1.jpg" gives extension "jpg", which MimeTypeMap maps to
                // "image/jpeg"; an unknown extension leaves an empty type.
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
                Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                mimeTypes = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeTypes == null) {
                    mimeTypes = "";
                }
            }
            // This must match the authority of the FileProvider declared in the manifest;
            // getUriForFile throws IllegalArgumentException for a file outside its configured
            // paths.
            String authority = activity.getPackageName() + ".fileprovider";
            Uri contentUri = FileProvider.getUriForFile(activity, authority, file);
            if (contentUri != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Normalizing lowercases the MIME type and the URI scheme.
                intent.setDataAndTypeAndNormalize(contentUri, mimeTypes);
                // Lets the chosen app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)));
            }
        }
    }
}
