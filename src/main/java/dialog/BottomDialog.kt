package dialog

import android.content.Context

open class BottomDialog(context: Context) : app.dialog.BottomDialog(context)
