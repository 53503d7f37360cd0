/*
 * Converts image-request data into another form, with the integer kind fixed at construction
 * choosing the branch. Each branch casts data to the type it expects, so data of the wrong type
 * throws ClassCastException. A null result means this mapping does not apply to the data. Kind 0
 * wraps bytes, kind 1 turns local URIs into files, kind 2 unwraps an HTTP body, and kinds 3 and 4
 * produce numeric android.resource URIs; any other kind parses a string.
 */
package app.media.uri

import android.content.res.Resources
import android.net.Uri
import http.HttpResponse
import app.imageloader.ImageUtils
import app.request.ImageRequest
import java.io.File
import java.nio.ByteBuffer

/** Converts request data into a loadable value; [kind] selects the conversion. */
class UriMapper(val kind: Int) {
    fun map(
        data: Any,
        request: ImageRequest
    ): Any? {

        return when (kind) {
            // ByteBuffer.wrap shares the array rather than copying it.
            0 -> ByteBuffer.wrap(data as ByteArray)

            1 -> {
                data as Uri
                when {
                    ImageUtils.isAssetUri(data) -> null

                    data.scheme == null || data.scheme == "file" -> {
                        if (data.path?.startsWith('/') == true && data.pathSegments.firstOrNull() != null) {
                            if (data.scheme == "file") {
                                data.path?.let { File(it) }
                            } else {
                                File(data.toString())
                            }
                        } else {
                            null
                        }
                    }

                    else -> null
                }
            }

            2 -> (data as HttpResponse).content

            3 -> {
                val resId = (data as Number).toInt()
                val context = request.context
                try {
                    // An unknown id either throws NotFoundException or gives a null name, and both
                    // cases return null.
                    val resourceName = context.resources.getResourceEntryName(resId)

                    if (resourceName == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                Uri.parse("android.resource://${context.packageName}/$resId")
            }

            4 -> {
                data as Uri
                when {
                    data.scheme != "android.resource" ||
                            data.authority.isNullOrBlank() ||
                            data.pathSegments.size != 2 -> null

                    else -> {
                        val packageName = data.authority ?: ""
                        // If the package is not installed, PackageManager throws
                        // NameNotFoundException, and nothing here catches it.
                        val resources = request.context.packageManager
                            .getResourcesForApplication(packageName)
                        val id = resources.getIdentifier(
                            /* name = */ data.pathSegments[1],
                            /* defType = */ data.pathSegments[0],
                            /* defPackage = */ packageName
                        )
                        // getIdentifier returns 0 when no resource matches, so check throws
                        // IllegalStateException in that case.
                        check(id != 0) { "Invalid android.resource URI: $data" }
                        Uri.parse("android.resource://$packageName/$id")
                    }
                }
            }

            else -> Uri.parse(data as String)
        }
    }


}
