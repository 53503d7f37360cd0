/*
 * Turns a BlurHash into an opaque ARGB_8888 bitmap of the requested size. The first character
 * gives the component grid and the second the AC scale. Each component decodes to linear RGB, and
 * each pixel sums the cosine basis over all components before converting back to sRGB. Results go
 * into one process-wide concurrent map, which clearCache empties.
 */
package app.blurhash

import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.withSign

/**
 * Decodes a BlurHash (the compact placeholder string a media attachment carries) into a small
 * bitmap. An invalid hash gives null. Decoded bitmaps are kept by hash and size when [decode] is
 * asked to cache.
 */
object BlurHashDecoder {
    private const val CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    private val cache = ConcurrentHashMap<String, Bitmap>()

    fun clearCache() = cache.clear()

    fun decode(blurHash: String?, width: Int, height: Int, punch: Float = 1f, useCache: Boolean = true): Bitmap? {
        if (blurHash == null || blurHash.length < 6) return null
        // Punch is part of the key, so the same hash at another size or punch decodes again.
        val key = "$blurHash:$width:$height:$punch"
        if (useCache) cache[key]?.let { return it }
        val sizeFlag = decode83(blurHash, 0, 1) ?: return null
        // For example, a flag of 21 gives numY 3 and numX 4.
        val numY = sizeFlag / 9 + 1
        val numX = sizeFlag % 9 + 1
        // A 4×3 grid needs 4 + 2·12 = 28 characters; any other length gives null.
        if (blurHash.length != 4 + 2 * numX * numY) return null
        val quantisedMaximum = decode83(blurHash, 1, 2) ?: return null
        // A punch above 1 scales up the AC amplitudes, which raises the contrast.
        val maximum = (quantisedMaximum + 1) / 166f * punch
        // Because Array's initializer is inline, a `return null` inside it returns from decode
        // itself.
        val colors = Array(numX * numY) { i ->
            if (i == 0) {
                decodeDc(decode83(blurHash, 2, 6) ?: return null)
            } else {
                decodeAc(decode83(blurHash, 4 + i * 2, 6 + i * 2) ?: return null, maximum)
            }
        }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until numY) {
                    for (i in 0 until numX) {
                        // The cost is width·height·numX·numY cosine pairs, all on the calling
                        // thread.
                        val basis = (cos(Math.PI * x * i / width) * cos(Math.PI * y * j / height)).toFloat()
                        val color = colors[i + j * numX]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                pixels[x + width * y] = Color.rgb(linearToSrgb(r), linearToSrgb(g), linearToSrgb(b))
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (useCache) cache[key] = bitmap
        return bitmap
    }

    /**
     * Reads big-endian base-83 digits; a character outside CHARS gives null.
     */
    private fun decode83(str: String, from: Int, to: Int): Int? {
        var result = 0
        for (i in from until to) {
            val index = CHARS.indexOf(str[i])
            if (index < 0) return null
            result = result * 83 + index
        }
        return result
    }

    private fun decodeDc(value: Int): FloatArray =
        floatArrayOf(srgbToLinear(value shr 16), srgbToLinear((value shr 8) and 255), srgbToLinear(value and 255))

    /**
     * Splits the value into three base-19 digits. Each is centred on 9, squared with its sign
     * kept, and scaled, so digit 18 gives +maximum and 0 gives −maximum.
     */
    private fun decodeAc(value: Int, maximum: Float): FloatArray {
        val r = value / (19 * 19)
        val g = (value / 19) % 19
        val b = value % 19
        return floatArrayOf(signedPow2((r - 9) / 9f) * maximum, signedPow2((g - 9) / 9f) * maximum, signedPow2((b - 9) / 9f) * maximum)
    }

    private fun signedPow2(value: Float) = value.pow(2f).withSign(value)

    private fun srgbToLinear(colorEnc: Int): Float {
        val v = colorEnc / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    /**
     * Clamps to 0..1 and then applies the sRGB curve, rounding by adding 0.5.
     */
    private fun linearToSrgb(value: Float): Int {
        val v = value.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) (v * 12.92f * 255f + 0.5f).toInt() else ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).toInt()
    }
}
