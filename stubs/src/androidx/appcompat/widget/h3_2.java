// Stand-in for an androidx Parcelable creator that serves several kinds; the kind used (6) makes app.state.SavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

public final class h3_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public h3_2(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
