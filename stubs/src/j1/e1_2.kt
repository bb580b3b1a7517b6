// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder (renamed; a = itemView).
package j1

import android.view.View

open class e1_2(@JvmField val a: View)
