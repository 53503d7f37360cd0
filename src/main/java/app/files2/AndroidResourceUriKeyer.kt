package app.files2

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * A [Keyer] for [Uri]s with the scheme `android.resource`.
 */
class AndroidResourceUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Resource URIs can resolve differently in light and dark mode, so the night bits go into
        // the key. For example, night mode gives "<uri>-32".
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include the night mode bits in the cache key.
            data.toString() + '-' + (options.context
                .resources
                .configuration.uiMode and UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
