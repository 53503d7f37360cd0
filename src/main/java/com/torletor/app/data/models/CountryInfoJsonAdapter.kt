/*
 * Reads and writes CountryInfo as a JSON object with four required string keys. fromJson fills
 * local nullable variables while scanning keys, then builds the object only after endObject,
 * throwing if any key was absent. A key that is present with a JSON null fails immediately
 * instead. toJson writes the four keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CountryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("region_code", "phone_code",
            "flag", "display_name")

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "regionCode")

    /**
     * 33 is the length of GeneratedJsonAdapter(CountryInfo): 20 + 1 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("CountryInfo").append(')') }

    override fun fromJson(reader: JsonReader): CountryInfo {
        reader.beginObject()
        var regionCode: String? = null
        var phoneCode: String? = null
        var flag: String? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field throws unexpectedNull at once, naming both
                    // the Kotlin property and the JSON key.
                    regionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "regionCode", "region_code", reader)
                }
                1 -> {
                    phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneCode", "phone_code", reader)
                }
                2 -> {
                    flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag",
                            "flag", reader)
                }
                3 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName", "display_name", reader)
                }
                -1 -> {
                    // Keys outside the four are skipped along with their values; a repeated known
                    // key overwrites the earlier value.
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its variable null, so missingProperty throws; the error
        // reports the first missing field in this argument order.
        return CountryInfo(
            regionCode = regionCode ?: throw Util.missingProperty("regionCode", "region_code",
                    reader),
            phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phone_code", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
                    reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CountryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region_code")
        stringAdapter.toJson(writer, value.regionCode)
        writer.name("phone_code")
        stringAdapter.toJson(writer, value.phoneCode)
        writer.name("flag")
        stringAdapter.toJson(writer, value.flag)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
