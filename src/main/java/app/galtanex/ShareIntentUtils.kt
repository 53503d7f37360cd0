/*
 * Reads shared URIs and text out of Android share intents. Also offers URL decoding and a
 * conversion of Joda durations into a day, hour and minute period. The public @JvmStatic functions
 * forward to private helpers, so Java callers see them as static methods. URIs come from
 * EXTRA_STREAM through the typed getter on API 33 and later, with clip data as the fallback for
 * multiple sends. Text is read only from EXTRA_TEXT of single sends.
 */
package app.galtanex

import android.content.Intent
import android.net.Uri
import android.os.Build
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.ReadableDuration
import app.extension.orEmpty
import java.net.URLDecoder

object ShareIntentUtils {

    // Days, hours and minutes only.
    private val daysHoursMinutesType: PeriodType =
        PeriodType.dayTime().withSecondsRemoved().withMillisRemoved()

    @JvmStatic
    fun decodeUrl(value: String): String = decodeUrlString(value)

    @JvmStatic
    fun getSharedUris(intent: Intent): List<Uri>? = extractShareUris(intent)

    @JvmStatic
    fun getSharedText(intent: Intent): String? = extractSharedText(intent)

    private fun decodeUrlString(value: String): String {
        // A value containing a literal space is returned unchanged as already decoded. Otherwise
        // "a%20b" becomes "a b", and "+" also becomes a space.
        return if (value.contains(" ")) {
            value
        } else {
            URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun extractShareUris(intent: Intent): List<Uri>? {
        return when (intent.action) {
            // A missing or empty stream list falls back to the clip data items, skipping items
            // without a URI. Missing clip data yields null.
            Intent.ACTION_SEND_MULTIPLE -> {
                (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                        } else {

                            @Suppress("DEPRECATION")
                            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                        }
                        )?.takeIf { it.isNotEmpty() }
                    ?: intent.clipData
                        ?.let { data ->
                            ArrayList<Uri>().apply {
                                repeat(data.itemCount) {
                                    data.getItemAt(it)?.uri?.apply(::add)
                                }
                            }
                        }
            }

            // listOfNotNull returns an empty list, not null, when no stream URI is attached.
            Intent.ACTION_SEND -> {
                listOfNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {

                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                )
            }

            else -> null
        }
    }

    private fun extractSharedText(intent: Intent): String? {
        val data = intent.extras.orEmpty()

        // Missing or empty extras end the lookup with null before the action is checked.
        if (data.isEmpty()) {
            return null
        }

        return when (intent.action) {
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)

            else -> null
        }
    }

    /**
     * The duration is folded into days, hours and minutes, so 90000 seconds becomes 1 day and 1
     * hour. The type has no seconds or millis fields.
     */
    @JvmStatic
    fun normalizePeriod(duration: ReadableDuration): Period =
        duration.toPeriod().normalizedStandard(daysHoursMinutesType)
}
