// Stand-in of Firebase Cloud Messaging's device registration (FCM is a host these machines cannot
// reach, and Robolectric has no Google Play services to ask it): the device gets the registration
// token FCM hands a registered device, kept where the Firebase messaging library keeps the token
// FCM gave it, so the app's own Firebase.messaging.token request answers with it.
package stubs.fcm

import android.content.Context
import com.google.firebase.FirebaseApp
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import org.json.JSONObject

object FcmRegistration {
    // The token store of the Firebase messaging library (com.google.firebase.messaging.Store).
    private const val PREFERENCES = "com.google.android.gms.appid"
    private const val NO_BACKUP_FILE = "com.google.android.gms.appid-no-backup"

    private val random = SecureRandom()

    /** Registers this device with the stand-in, once; returns the device's token (null: no Firebase app). */
    fun register(context: Context): String? {
        val app = FirebaseApp.getApps(context).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME } ?: return null
        // The default app's tokens have no subtype; the sender is the project's.
        val sender = app.options.gcmSenderId ?: app.options.applicationId.split(':')[1]
        val key = "|T|$sender|*"
        val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        prefs.getString(key, null)?.let { return JSONObject(it).getString("token") }
        // The library clears a store it finds without this file (an app restored from a backup).
        File(context.noBackupFilesDir, NO_BACKUP_FILE).apply { parentFile?.mkdirs() }.createNewFile()
        @Suppress("DEPRECATION")
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val token = "${installationId()}:APA91b${base64(100)}"
        val entry = JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", System.currentTimeMillis())
        prefs.edit().putString(key, entry.toString()).commit()
        return token
    }

    /** An installation id as Firebase makes one: 22 characters, the first of 0111xxxx. */
    private fun installationId(): String {
        val bytes = ByteArray(17).also { random.nextBytes(it) }
        bytes[0] = (0x70 or (bytes[0].toInt() and 0x0f)).toByte()
        return base64(bytes).take(22)
    }

    private fun base64(size: Int): String = base64(ByteArray(size).also { random.nextBytes(it) })

    private fun base64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
