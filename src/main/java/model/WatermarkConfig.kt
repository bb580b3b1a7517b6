package model

import android.net.Uri

class WatermarkConfig(
    text: String?, imageUri: Uri?, textColor: Int, rotation: Double, repeat: Boolean,
    size: Double, transparency: Int, positionY: Double, positionX: Double,
) : pdf.WatermarkConfig(text, imageUri, textColor, rotation, repeat, size, transparency, positionY, positionX)
