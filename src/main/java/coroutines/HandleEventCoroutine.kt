/*
 * Suspending extension on d_2 that forwards clickUri and clickInfo to a.i.
 */
package coroutines

import android.net.Uri
import android.view.InputEvent

import coroutines.d_2

suspend fun d_2.handleEvent(clickUri: Uri, clickInfo: InputEvent) {
    a.i(clickUri, clickInfo)
}
