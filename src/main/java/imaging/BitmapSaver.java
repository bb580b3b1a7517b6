package imaging;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a page image to a file in the given format. */
public final class BitmapSaver {

    public static void save(Bitmap bitmap, String path, Bitmap.CompressFormat format) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        }
    }
}
