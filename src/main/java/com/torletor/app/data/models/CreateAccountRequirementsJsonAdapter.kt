/*
 * Converts CreateAccountRequirements to and from a JSON object with four keys, each handled by its
 * own delegate adapter: a primitive Int adapter, a List<Challenge> adapter, a String adapter and a
 * List<String> adapter. toJson writes the keys in declaration order. fromJson reads keys in any
 * order into four nullable locals, skips unknown keys, rejects explicit nulls as soon as they
 * appear, and after the object closes checks presence in the fixed order age_minimum, challenges,
 * your_country, sms_countries before constructing the result.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateAccountRequirementsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountRequirements>() {
    /**
     * selectName returns 0 to 3 following this list, and fromJson's branches are keyed to exactly
     * these positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("age_minimum", "challenges", "your_country", "sms_countries")
    /**
     * Uses the primitive int type, so the adapter reads a JSON number into an Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ageMinimum")
    /**
     * The parameterised type List<Challenge> lets Moshi build a list adapter that decodes each
     * element with the Challenge enum's adapter.
     */
    private val listOfChallengeAdapter: JsonAdapter<List<CreateAccountRequirements.Challenge>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateAccountRequirements.Challenge::class.java
            ), emptySet(), "challenges"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "yourCountry")
    /**
     * Separate from stringAdapter because it decodes a JSON array of strings instead of a single
     * string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "countryCodes"
        )

    override fun toJson(writer: JsonWriter, value: CreateAccountRequirements?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("age_minimum")
        intAdapter.toJson(writer, value.ageMinimum)
        writer.name("challenges")
        listOfChallengeAdapter.toJson(writer, value.challenges)
        writer.name("your_country")
        stringAdapter.toJson(writer, value.yourCountry)
        writer.name("sms_countries")
        listOfStringAdapter.toJson(writer, value.countryCodes)
        writer.endObject()
    }

    /**
     * Keys may appear in any order, so all four values stay nullable until the whole object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): CreateAccountRequirements {
        reader.beginObject()
        var num: Int? = null
        var list: List<CreateAccountRequirements.Challenge>? = null
        var str: String? = null
        var list2: List<String>? = null
        while (reader.hasNext()) {
            // The nested tests dispatch by index: 3 fills list2, 2 fills str, 1 fills list, and 0
            // fills num.
            var selectName = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName == 3) {
                            list2 = listOfStringAdapter.fromJson(reader)
                            if (list2 == null) {
                                throw Util.unexpectedNull(
                                    "countryCodes",
                                    "sms_countries",
                                    reader
                                )
                            }
                        }
                    } else {
                        str = stringAdapter.fromJson(reader)
                        if (str == null) {
                            throw Util.unexpectedNull("yourCountry", "your_country", reader)
                        }
                    }
                } else {
                    list = listOfChallengeAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("challenges", "challenges", reader)
                    }
                }
            } else {
                num = intAdapter.fromJson(reader)
                if (num == null) {
                    throw Util.unexpectedNull("ageMinimum", "age_minimum", reader)
                }
            }
        }
        reader.endObject()
        // Only the first missing value is reported; for
        // {"age_minimum":18,"challenges":["sms"],"your_country":"X"}, the first three checks pass
        // and the error names sms_countries.
        return if (num == null) {
            throw Util.missingProperty("ageMinimum", "age_minimum", reader)
        } else if (list == null) {
            throw Util.missingProperty("challenges", "challenges", reader)
        } else if (str == null) {
            throw Util.missingProperty("yourCountry", "your_country", reader)
        } else if (list2 != null) {
            CreateAccountRequirements(num.toInt(), list, str, list2)
        } else
            throw Util.missingProperty("countryCodes", "sms_countries", reader)
    }

    /**
     * Capacity 47 is the exact length of the fixed name string appended here.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(CreateAccountRequirements)") }
}
