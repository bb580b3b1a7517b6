/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * with owner cast to whatever type that kind needs. An instance keeps no state of its own, so the
 * same object can be posted or run more than once. A wrong owner type for a kind fails with
 * ClassCastException only when run() executes, not when the object is built. Kinds 3 and 9, and
 * any value not listed, take the final branch, which treats owner as a CallbackHost.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityRecreator
import androidx.fragment.app.CallbackHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.adapter.PageSelectAdapter
import callback.Callback
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.solrania.pdftojpg.act.Crash
import executor.Dispatcher
import viewmodel.ViewModelHolder

internal class RunnableDispatcher(
    private val kind: Int,
    private val owner: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (owner as ComponentActivity).invalidateOptionsMenu()
            }

            1 -> {
                val rec = owner as ActionRunnable
                // The pending task is cleared only after it returns, so a second run does nothing,
                // while an exception from it leaves the field set.
                val captured = rec.pendingRunnable
                if (captured != null) {
                    captured.run()
                    rec.pendingRunnable = null
                }
            }

            2 -> {
                RecreationHelper.dequeue(owner as RecreationHelper)
            }

            4 -> {
                val activity = owner as Activity
                // A finishing activity is left alone, so neither recreate path runs for it.
                if (activity.isFinishing) return
                // Plain recreate only when the recreation workaround could not run
                if (ActivityRecreator.recreate(activity)) return
                activity.recreate()
            }

            5 -> {
                val et = owner as View
                val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 show the keyboard without first asking for focus and without
                // SHOW_IMPLICIT, unlike kind 16.
                imm.showSoftInput(et, 0)
            }

            6 -> {
                val fLight = owner as ProcessLifecycleOwner
                val iCount = fLight.resumedCounter
                val registry = fLight.registry
                // ON_STOP needs pauseSent, so stop never goes out before pause: with both counters
                // at 0 both events fire in order, while resumedCounter 0 with startedCounter 1
                // fires only ON_PAUSE.
                if (iCount == 0) {
                    fLight.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (fLight.startedCounter == 0 && fLight.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fLight.stopSent = true
                }
            }

            7 -> {
                val holder = owner as ViewModelHolder
                // This task only wraps holder in a Callback of kind 5 and hands it to the
                // dispatcher; nothing else runs here directly.
                val obs = Callback(5, holder)
                (holder.dispatcher as Dispatcher).dispatch(obs)
            }

            8 -> {
                (owner as CarouselLayoutManager).refreshKeylineState()
            }

            10 -> {
                val sheet = owner as StateSettlingTracker
                // The flag is cleared first so that continueSettlingToState can post this task again.
                sheet.isContinueSettlingRunnablePosted = false
                // A true result means the drag helper is still moving the sheet, so settling
                // continues; a null helper counts as finished, and then targetState is applied
                // only while the state is still 2.
                if ((sheet.behavior as SideSheetBehavior).viewDragHelper?.continueSettling(true) == true) {
                    sheet.continueSettlingToState(sheet.targetState)
                } else {
                    val b = sheet.behavior as SideSheetBehavior
                    if (b.state == 2) b.setStateInternal(sheet.targetState)
                }
            }

            11 -> {
                (owner as ClearTextEndIconDelegate).animateIcon(true)
            }

            12 -> {
                val dm = owner as DropdownMenuEndIconDelegate
                val isShowing = dm.autoCompleteTextView.isPopupShowing
                dm.setEndIconChecked(isShowing)
                // dropdownPopupDirty mirrors whether the popup is showing at this moment.
                dm.dropdownPopupDirty = isShowing
            }

            13 -> {
                (owner as TextInputLayout).editText!!.requestLayout()
            }

            14 -> {
                val c = owner as Crash
                c.finish()
            }

            15 -> {
                val gald = owner as PageSelectAdapter
                val listener = gald.selectionListener
                // The listener gets the current selected count; with no listener set nothing
                // happens.
                if (listener != null) listener.onItemSelected(gald.countSelected())
            }

            16 -> {
                val e = owner as EditText
                // Focus is taken before showSoftInput so the input method targets this field.
                e.requestFocus()
                val imm =
                    e.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(e, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                // Every kind without its own branch ends here and delivers false with a null value
                // to the host's callback.
                val hostHelper2 = owner as CallbackHost
                (hostHelper2.callback as Callback).deliver(false, null)
            }
        }
    }
}
