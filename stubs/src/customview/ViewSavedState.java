// Stand-in for androidx.customview's AbsSavedState (renamed): a view state wrapping its parent's state.
package customview;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
    public final Parcelable superState;

    protected ViewSavedState(Parcel in, ClassLoader loader) {
        superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
