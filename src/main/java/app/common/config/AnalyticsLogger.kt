/*
 * Sends app logs to Firebase. Error and warn messages go to the Crashlytics log, a map of extras
 * becomes one Analytics event, and failed API calls are recorded in both Crashlytics and
 * Analytics. Before an API failure is logged, its endpoint is reduced to a path: numeric segments
 * are replaced, and the query and fragment are dropped.
 */
package app.common.config

import android.net.Uri
import android.os.Bundle
import app.support2.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AnalyticsLogger : Logger() {

    /**
     * These getters look up the Firebase instance on every access instead of holding one in a
     * field.
     */
    private val analytics: FirebaseAnalytics get() = Firebase.analytics
    private val crashlytics: FirebaseCrashlytics get() = Firebase.crashlytics

    override fun error(string: String, exception: Throwable?) {
        crashlytics.log(string)
        exception?.let { crashlytics.recordException(it) }
    }

    override fun logWithExtras(
        event: String,
        extras: Map<String, Any?>
    ) {
        // Each extra becomes a typed parameter. Bundle, Long, Double and String keep their type,
        // while Int, Boolean, null and any other value are logged through toString, so a null
        // value becomes the text "null".
        val bundle = ParametersBuilder().apply {
            extras.forEach { (key, value) ->
                when (value) {
                    is Bundle -> param(key, value)
                    is Long -> param(key, value)
                    is Double -> param(key, value)
                    is String -> param(key, value)
                    is Array<*> -> {
                        // Only arrays whose element type is Bundle are passed as bundle arrays;
                        // any other array is logged as its toString text.
                        if (value.isArrayOf<Bundle>()) {
                            @Suppress("UNCHECKED_CAST")
                            param(key, value as Array<Bundle>)
                        } else {
                            param(key, value.toString())
                        }
                    }
                    else -> param(key, value.toString())
                }
            }
        }.bundle

        analytics.logEvent(event, bundle)
    }

    override fun logWithLevel(
        endpoint: String,
        statusCode: Int,
        errorBody: String?
    ) {
        val uri = Uri.parse(endpoint)
        // Numeric path segments are replaced by ":id" so that endpoints group together.
        val normalizedPath = uri.path
            ?.split('/')
            ?.joinToString("/") { segment ->
                if (segment.isNotEmpty() && segment.all { it.isDigit() }) ":id" else segment
            }

        val cleanUri = uri.buildUpon()
            .path(normalizedPath)
            .query(null)
            .fragment(null)
            .build()

        // If the endpoint has no path, an empty string is logged.
        val finalEndpointToLog = cleanUri.path.orEmpty()

        val logMessage = "API Error: finalEndpointToLog='$finalEndpointToLog', statusCode=$statusCode, errorBody=$errorBody"
        crashlytics.log(logMessage)
        analytics.logEvent("api_error") {
            // Analytics values are cut to 100 characters, while the Crashlytics message above
            // keeps the full endpoint and error body.
            param("api_endpoint", finalEndpointToLog.take(100))
            param("http_status", statusCode.toString())
            errorBody?.let {
                param("error_body", it.take(100))
            }
        }
    }

    /**
     * Unlike error, this logs only the exception's message as text and does not record the
     * exception itself.
     */
    override fun warn(string: String, exception: Throwable?) {
        crashlytics.log(string)
        exception?.message?.let { crashlytics.log(it) }
    }
}
