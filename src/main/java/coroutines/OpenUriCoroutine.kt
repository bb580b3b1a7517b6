/*
 * Suspending extension on d_2 that passes the given Uri to a.j.
 */
package coroutines

import android.net.Uri

import coroutines.d_2

suspend fun d_2.openUri(webAddresses: Uri) {
    a.j(webAddresses)
}
