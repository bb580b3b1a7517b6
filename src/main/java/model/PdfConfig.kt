package model

import android.os.Parcel
import android.os.Parcelable

class PdfConfig(pageRange: String, rotation: Int, password: String?, addWatermark: Boolean) :
    pdf.PdfConfig(pageRange, rotation, password, addWatermark) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdfConfig> {
            override fun createFromParcel(p: Parcel) = PdfConfig(p.readString()!!, p.readInt(), p.readString(), p.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<PdfConfig>(size)
        }
    }
}
