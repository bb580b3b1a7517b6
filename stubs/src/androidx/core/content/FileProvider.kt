// Stand-in for androidx.core's FileProvider: maps files under the roots named in the provider's
// FILE_PROVIDER_PATHS xml to content://authority/name/path Uris and serves them.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.xmlpull.v1.XmlPullParser
import java.io.File

open class FileProvider : ContentProvider() {
    /**
     * There are no attachInfo checks here; androidx throws SecurityException when the provider is
     * exported or does not grant Uri permissions.
     */
    override fun onCreate() = true

    private fun fileOf(uri: Uri): File {
        val root = roots(context!!, uri.authority!!)[uri.pathSegments[0]] ?: throw IllegalArgumentException("Unable to find configured root for $uri")
        val file = File(root, uri.encodedPath!!.substringAfter('/').substringAfter('/').let(Uri::decode)).canonicalFile
        if (!file.path.startsWith(root.path)) throw SecurityException("Resolved path jumped beyond configured root")
        return file
    }

    override fun getType(uri: Uri): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileOf(uri).extension.lowercase()) ?: "application/octet-stream"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = MatrixCursor(columns, 1)
        // Unknown projection columns come back as null here; androidx leaves them out of the
        // cursor.
        cursor.addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else if (it == OpenableColumns.DISPLAY_NAME) file.name else null })
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = if (fileOf(uri).delete()) 1 else 0

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("No external updates")

    companion object {
        private fun roots(context: Context, authority: String): Map<String, File> {
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val xml = context.resources.getXml(info.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))
            val roots = HashMap<String, File>()
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType != XmlPullParser.START_TAG) continue
                // Only these three tags are read here; androidx also maps root-path and the
                // external files, cache and media tags.
                val base = when (xml.name) {
                    "external-path" -> Environment.getExternalStorageDirectory()
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    else -> continue
                }
                roots[xml.getAttributeValue(null, "name")] = File(base, xml.getAttributeValue(null, "path") ?: "").canonicalFile
            }
            return roots
        }

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val (name, root) = roots(context, authority).entries.filter { path == it.value.path || path.startsWith(it.value.path + "/") }
                .maxByOrNull { it.value.path.length } ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            return Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(name) + "/" + Uri.encode(path.substring(root.path.length).trimStart('/'), "/")).build()
        }
    }
}
