package app.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

public fun Bitmap.cropToRect(rect: Rect): Bitmap {
    val bitmap = if (isMutable && rect == Rect(0, 0, width, height)) {
        this
    } else {
        // A partial crop, or an immutable bitmap that cannot back a Canvas, is drawn into a new
        // bitmap the size of rect.
        Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(this, rect, Rect(0, 0, canvas.width, canvas.height), null)

    return bitmap
}

public fun Bitmap.scaleDownToMax(maxSize: Int): Bitmap {
    val widthScale = maxSize / width.toFloat()
    val heightScale = maxSize / height.toFloat()

    val scale = minOf(widthScale, heightScale) // Use smaller scale to maintain aspect ratio

    // Example: 2000x1000 with maxSize 500 gives scale 0.25, so the result is 500x250.
    if (scale >= 1f) {
        return this // No need to scale if image is already smaller
    }

    return Bitmap.createScaledBitmap(
        this,
        (width * scale).toInt(),
        (height * scale).toInt(),
        true
    )
}
