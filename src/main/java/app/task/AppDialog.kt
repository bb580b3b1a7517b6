/*
 * An open Dialog subclass with no members; app.dialog.BottomDialog builds on it.
 */
package app.task

import android.app.Dialog
import android.content.Context

open class AppDialog(context: Context) : Dialog(context)
