/*
 * Sends each request to one of two lazily built HttpLoggingInterceptor delegates, chosen by the
 * primary media types of the body and, for a multipart body, of each part. If any of them is video
 * or image, an info line is logged and mediaLogger handles the call; otherwise defaultLogger does.
 * Both delegates forward to the same discarding callback at level NONE.
 */
package app.interceptors.integrity

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class ContentTypeLoggingInterceptor : Interceptor {
    // Log lines are discarded
    private val redactor = HttpLoggingInterceptor.Logger { message -> }

    private val defaultLogger: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor(redactor).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private val mediaLogger: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor(redactor).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    override fun intercept(chain: Chain): Response {
        val request = chain.request()

        val body: RequestBody? = request.body

        val contentType = body?.contentType()?.type.orEmpty()
        // Holds the parts of a multipart body; any other body, or no body, gives an empty list.
        val isMultiPart = (body as? MultipartBody)?.parts ?: emptyList()
        val partContentTypes = isMultiPart.mapNotNull { it.body.contentType()?.type }
        // The body's own type goes last. For example, a multipart/form-data body with an image/png
        // part gives [image, multipart], which matches the list below.
        val allContentTypes = partContentTypes + contentType

        val blacklisted = listOf("video", "image")
        when (allContentTypes.any { it in blacklisted }) {
            true -> {
                Log.i(
                    TAG,
                    "Skipping logging the request body due to it " +
                            "containing content type(s) of: $allContentTypes"
                )
                return mediaLogger.intercept(chain)
            }

            false -> return defaultLogger.intercept(chain)
        }
    }

    companion object {
        private const val TAG = "TruthHttpLoggingInterceptor"
    }
}
