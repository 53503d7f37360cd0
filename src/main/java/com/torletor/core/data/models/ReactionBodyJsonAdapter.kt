/*
 * Moshi adapter that reads and writes ReactionBody as an object with one required "reaction" key,
 * passing the enum value to the Reaction adapter obtained from moshi. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReactionBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReactionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reaction")

    private val reactionAdapter: JsonAdapter<Reaction> = moshi.adapter(Reaction::class.java, emptySet(), "reaction")

    override fun fromJson(reader: JsonReader): ReactionBody {
        var reaction: Reaction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, rather than later as a missing key.
                0 -> reaction = reactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction", "reaction", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed; an absent key throws a missing-property
        // error here.
        return ReactionBody(
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReactionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction")
        reactionAdapter.toJson(writer, value_.reaction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReactionBody)"
}
