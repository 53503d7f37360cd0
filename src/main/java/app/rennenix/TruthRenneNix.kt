/*
 * Converts between model values and their stored forms: Joda DateTime to epoch milliseconds,
 * Error, TruthErrors and string lists to JSON through one shared Moshi instance, and
 * TruthMediaType to lowercase names. The methods come in to/from pairs, and most of them map null
 * to null.
 */
package app.rennenix

import org.joda.time.DateTime
import com.google.common.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import com.torletor.core.data.models.TruthMediaType

/**
 * Converts model types to and from their JSON, string and number forms.
 */
class TruthRenneNix {

    /**
     * Built with no added adapters and shared by every JSON method, each of which asks it for an
     * adapter on each call.
     */
    private val moshi = Moshi.Builder().build()

    // Timestamp conversion
    fun dateToTimestamp(date: DateTime?): Long? {
        return date?.millis
    }

    fun timestampToDate(value: Long?): DateTime? {
        // DateTime(millis) takes the default time zone, so the zone the value had before
        // dateToTimestamp is not restored.
        return value?.let { DateTime(it) }
    }

    // Error conversions
    fun errorToJson(value: Error?): String {
        // Unlike truthErrorsToJson, a null here goes to the adapter instead of giving null back.
        return moshi.adapter(Error::class.java).toJson(value)
    }

    fun jsonToError(value: String?): Error? {
        return value?.let { moshi.adapter(Error::class.java).fromJson(it) }
    }

    fun truthErrorsToJson(value: ApiError.TruthErrors?): String? {
        return value?.let { moshi.adapter(ApiError.TruthErrors::class.java).toJson(it) }
    }

    fun jsonToTruthErrors(value: String?): ApiError.TruthErrors? {
        return value?.let { moshi.adapter(ApiError.TruthErrors::class.java).fromJson(it) }
    }

    // List of String conversion
    fun stringListToJson(list: List<String>?): String {
        // The anonymous TypeToken subclass keeps the generic List<String> type, so Moshi builds a
        // list-of-strings adapter.
        return moshi.adapter<List<String>>(object : TypeToken<List<String>>() {}.type).toJson(list)
    }

    fun jsonToStringList(value: String?): List<String>? {
        val adapter = moshi.adapter<List<String>>(object : TypeToken<List<String>>() {}.type)
        return value?.let {
            adapter.fromJson(it)
        }
    }

    fun mediaTypeToString(value: TruthMediaType?): String {
        return when (value) {
            TruthMediaType.Unknown -> "unknown"
            TruthMediaType.Image -> "image"
            TruthMediaType.GifV -> "gifv"
            TruthMediaType.Gif -> "gif"
            TruthMediaType.Video -> "video"
            TruthMediaType.TV -> "tv"
            // Null becomes the literal "null", which stringToMediaType reads as Unknown, so null
            // does not survive a round trip.
            null -> "null"
        }
    }

    fun stringToMediaType(value: String?): TruthMediaType? {
        @Suppress("KotlinConstantConditions")
        return value?.let {
            // Only null input gives null; any other unmatched string, such as "audio", falls to
            // Unknown.
            when (it) {
                "unknown" -> TruthMediaType.Unknown
                "image" -> TruthMediaType.Image
                "gifv" -> TruthMediaType.GifV
                "gif" -> TruthMediaType.Gif
                "video" -> TruthMediaType.Video
                "tv" -> TruthMediaType.TV
                else -> TruthMediaType.Unknown
            }
        }
    }
}
