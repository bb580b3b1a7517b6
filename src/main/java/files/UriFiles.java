package files;

import android.content.Context;
import android.net.Uri;

/** TaskRunnable's name for Repository's display-name lookup. */
public final class UriFiles {

    public static String getFileName(Context context, Uri uri) {
        return Repository.getDisplayName(context, uri);
    }
}
