package app.keystore

import android.util.Base64
import java.nio.ByteBuffer
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts short secrets (auth tokens, the stored account list) with an AES/GCM key. The result is
 * Base64 text that holds the IV followed by the cipher text.
 */
class KeystoreCipher(private val key: Key) {

    fun encrypt(plainText: String): String? = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        val out = ByteBuffer.allocate(1 + iv.size + encrypted.size)
            .put(iv.size.toByte())
            .put(iv)
            .put(encrypted)
            .array()
        Base64.encodeToString(out, Base64.NO_WRAP)
    }.getOrNull()

    /**
     * Returns null for text that was not made by encrypt with this key.
     */
    fun decrypt(encryptedText: String): String? = runCatching {
        val buffer = ByteBuffer.wrap(Base64.decode(encryptedText, Base64.NO_WRAP))
        val iv = ByteArray(buffer.get().toInt())
        buffer.get(iv)
        val encrypted = ByteArray(buffer.remaining())
        buffer.get(encrypted)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, iv))
        String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }.getOrNull()

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_LENGTH_BITS = 128
    }
}
