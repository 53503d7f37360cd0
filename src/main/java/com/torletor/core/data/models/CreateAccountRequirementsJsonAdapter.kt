/*
 * Converts between JSON objects and CreateAccountRequirements with Moshi, handing each of the four
 * properties to a per-type adapter taken from the Moshi instance at construction. fromJson walks
 * the object once and matches keys by their index in options. It keeps the values in local
 * nullables and builds the model only after endObject, so all four keys must appear with non-null
 * values. toJson writes the same four keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateAccountRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAccountRequirements>() {

    /**
     * selectName returns the index in this list, so the when branches in fromJson must stay
     * aligned with it; for example sms_countries is index 3 and fills countryCodes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "age_minimum",
        "challenges",
        "your_country",
        "sms_countries"
    )

    private val ageMinimumAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ageMinimum")

    private val challengesAdapter: JsonAdapter<List<CreateAccountRequirements.Challenge>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CreateAccountRequirements.Challenge::class.java
        ), emptySet(), "challenges"
    )

    private val yourCountryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "yourCountry")

    private val countryCodesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "countryCodes"
    )

    override fun fromJson(reader: JsonReader): CreateAccountRequirements {
        var ageMinimum: Int? = null
        var challenges: List<CreateAccountRequirements.Challenge>? = null
        var yourCountry: String? = null
        var countryCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; a key not in options gives -1, and its
            // name and value are skipped so extra fields don't fail parsing.
            when (reader.selectName(options)) {
                // A JSON null for any key throws here via unexpectedNull rather than waiting for
                // the missing-property check below.
                0 -> ageMinimum = ageMinimumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageMinimum", "age_minimum", reader)
                1 -> challenges = challengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenges", "challenges", reader)
                2 -> yourCountry = yourCountryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourCountry", "your_country", reader)
                3 -> countryCodes = countryCodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCodes", "sms_countries", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, and missingProperty reports both the Kotlin and
        // the JSON name, e.g. countryCodes and sms_countries.
        return CreateAccountRequirements(
            ageMinimum = ageMinimum ?: throw Util.missingProperty("ageMinimum", "age_minimum", reader),
            challenges = challenges ?: throw Util.missingProperty("challenges", "challenges", reader),
            yourCountry = yourCountry ?: throw Util.missingProperty("yourCountry", "your_country", reader),
            countryCodes = countryCodes ?: throw Util.missingProperty("countryCodes", "sms_countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountRequirements?) {
        // Null is rejected instead of written as JSON null; callers that need that wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("age_minimum")
        ageMinimumAdapter.toJson(writer, value.ageMinimum)
        writer.name("challenges")
        challengesAdapter.toJson(writer, value.challenges)
        writer.name("your_country")
        yourCountryAdapter.toJson(writer, value.yourCountry)
        writer.name("sms_countries")
        countryCodesAdapter.toJson(writer, value.countryCodes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountRequirements)"
    }
}
