package exif

import android.media.ExifInterface
import java.io.InputStream

/**
 * Reads the EXIF orientation tag of an image stream; the stream is read when constructed, so the
 * caller may close it right after.
 */
class ExifOrientationReader(input: InputStream) {

    private val exif = ExifInterface(input)

    /**
     * One of the ExifInterface.ORIENTATION_* values; ORIENTATION_NORMAL when the tag is absent.
     */
    fun readOrientation(): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
