package pdf

import android.net.Uri

/** Watermark settings: text or image, colour, rotation, size, alpha and position (fractions). */
open class WatermarkConfig(
    @JvmField val text: String?,
    @JvmField val imageUri: Uri?,
    @JvmField val textColor: Int,
    @JvmField val rotation: Double,
    @JvmField val repeat: Boolean,
    @JvmField val size: Double,
    @JvmField val transparency: Int,
    @JvmField val positionY: Double,
    @JvmField val positionX: Double,
)
