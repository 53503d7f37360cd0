package Dg

import android.util.Base64

/**
 * Encodes the integrity nonces: UTF-8 bytes in web-safe Base64 without line breaks, the form the
 * Play Integrity API takes a nonce in.
 */
object ColorFactory {
    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
