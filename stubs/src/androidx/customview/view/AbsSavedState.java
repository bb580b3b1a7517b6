// Stand-in for androidx.customview's AbsSavedState: a view state wrapping its parent's state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    protected AbsSavedState(Parcel in, ClassLoader loader) {
        // A null parent state stays null in this stub; androidx puts EMPTY_STATE in its place.
        superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
