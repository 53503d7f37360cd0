package upload

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import io.tus.java.client.TusURLStore
import java.io.FileNotFoundException
import java.net.URL

/**
 * A tus upload of the content behind [uri] (a file or a content URI the app may read). Its
 * fingerprint is the media placeholder's id, so an interrupted upload of the same media resumes.
 */
class TusUpload(
    uri: Uri,
    context: Context,
    placeholderId: String,
) : io.tus.java.client.TusUpload() {
    init {
        val resolver = context.contentResolver
        size = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } ?: resolver.openAssetFileDescriptor(uri, "r")?.use { it.length }?.takeIf { it >= 0 }
            ?: uri.path?.let { java.io.File(it) }?.takeIf { it.exists() }?.length()
            ?: throw FileNotFoundException(uri.toString())
        inputStream = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        fingerprint = "$placeholderId-$size"
    }
}

/** Where the upload URLs of started uploads are kept between runs, by fingerprint. */
class TusPreferencesURLStore(private val preferences: SharedPreferences) : TusURLStore {
    override fun set(fingerprint: String, url: URL) {
        preferences.edit().putString(fingerprint, url.toString()).apply()
    }

    override fun get(fingerprint: String): URL? = preferences.getString(fingerprint, null)?.let { URL(it) }

    override fun remove(fingerprint: String) {
        preferences.edit().remove(fingerprint).apply()
    }
}
