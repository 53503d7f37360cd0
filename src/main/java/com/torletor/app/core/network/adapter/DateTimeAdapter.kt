/*
 * Moshi adapter for Joda DateTime. Reading tries ISO first and then three fallback formats;
 * writing always uses ISO.
 */
package com.torletor.app.core.network.adapter

import org.joda.time.DateTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import formats.FallbackDateFormats
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale

internal object DateTimeAdapter {

    /**
     * withOffsetParsed keeps the offset from the text instead of converting to the default zone.
     */
    private val dateFormatter = ISODateTimeFormat.dateTime().withOffsetParsed()

    private val parsers = sequenceOf(
        sequenceOf(dateFormatter),
        sequenceOf(
            FallbackDateFormats.primary,
            FallbackDateFormats.secondary,
            FallbackDateFormats.tertiary
        )
    ).flatten()

    private fun DateTimeFormatter.parseWith(s: String): DateTime? {
        return runCatching { parseDateTime(s) }
            .getOrNull()
    }

    @FromJson
    fun fromJson(value: String): DateTime {
        // The sequence is lazy, so parsers after the first success are not tried; if all of them
        // fail, IllegalArgumentException is thrown.
        return parsers.mapNotNull {
            it.parseWith(value)
        }.firstOrNull() ?: throw IllegalArgumentException("Unable to parse DateTime from: $value")
    }

    @ToJson
    fun toJson(value: DateTime): String {
        return dateFormatter.withLocale(Locale.getDefault()).print(value)
    }

}
