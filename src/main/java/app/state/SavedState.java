/*
 * View state that stores a checked flag after the parent's state in a Parcel. writeToParcel writes
 * the parent state, then 1 or 0; the Parcel constructor reads them back in that order, so the two
 * must stay in step.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.h3_2;

import androidx.customview.view.AbsSavedState;

/** Saved view state that additionally stores a checked flag. */
public final class SavedState extends AbsSavedState {
  public static final Parcelable.Creator<SavedState> CREATOR =
      new h3_2(6);

  public boolean checked;


    public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    loader = loader == null ? SavedState.class.getClassLoader() : loader;
    this.checked = in.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(superState, i);
    parcel.writeInt(this.checked ? 1 : 0);
  }
}
