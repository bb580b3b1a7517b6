/*
 * A plain wrapper that carries one View and has no behaviour of its own.
 */
package app.anim

import android.view.View

class ViewHolder(val view: View)
