/*
 * Reads and writes CountryInfo as a JSON object with four required strings. fromJson walks the
 * names and skips unknown ones. It throws as soon as a value is JSON null, and after endObject it
 * throws for the first missing key. No bitmask or reflective constructor is used, because no
 * parameter has a default. toJson always writes all four keys.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CountryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfo>() {
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("CountryInfo").append(')') }

    /**
     * Indices 0 to 3 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "region_code",
        "phone_code",
        "flag",
        "display_name"
    )

    /**
     * One String adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "regionCode"
    )

    @Override
    override fun fromJson(reader: JsonReader): CountryInfo {
        reader.beginObject()

        // Each value stays null until its key is read. If a key appears twice, the later value
        // wins.
        var regionCode: String? = null
        var phoneCode: String? = null
        var flag: String? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once with a JsonDataException naming the
                    // Kotlin property and the JSON key.
                    regionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regionCode",
                        "region_code", reader
                    )
                }

                1 -> {
                    phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneCode",
                        "phone_code", reader
                    )
                }

                2 -> {
                    flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flag", "flag",
                        reader
                    )
                }

                3 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayName",
                        "display_name",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first gap is reported. For
        // example, {"flag":"x"} fails on region_code, even though phone_code and display_name are
        // missing too.
        return CountryInfo(regionCode =
            regionCode ?: throw Util.missingProperty("regionCode",
                "region_code", reader),
            phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode",
                "phone_code", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName",
            "display_name", reader))
    }

    @Override
    override fun toJson(writer: JsonWriter, value: CountryInfo?) {
        // Callers that need null support must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declared order, and each value is a non-null string.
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
