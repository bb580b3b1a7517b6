package pdf

import android.os.Parcel
import android.os.Parcelable

/** Per-PDF conversion options handed from ConvertConfig to Convert2. */
open class PdfConfig(
    @JvmField val pageRange: String,
    @JvmField val rotation: Int,
    @JvmField val password: String?,
    @JvmField val addWatermark: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageRange)
        dest.writeInt(rotation)
        dest.writeString(password)
        dest.writeInt(if (addWatermark) 1 else 0)
    }
}
