/*
 * Moshi adapter converting RulesItem to and from a JSON object with four required keys: subtext,
 * rule_type, id and text. One string adapter serves all three string fields, and a separate
 * adapter handles the RuleType enum. fromJson accepts keys in any order and skips unknown ones,
 * but every field must be present and non-null or construction fails; toJson always emits the keys
 * in the fixed order subtext, rule_type, id, text.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RulesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RulesItem>() {
    /**
     * Positions here are the indices that selectName returns and that the when branches below
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtext", "rule_type", "id", "text")

    /**
     * Shared by subtext, id and text, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtext")

    private val ruleTypeAdapter: JsonAdapter<RuleType> = moshi.adapter(RuleType::class.java, emptySet(), "ruleType")

    override fun fromJson(reader: JsonReader): RulesItem {
        var subtext: String? = null
        var ruleType: RuleType? = null
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subtext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtext", "subtext", reader)
                1 -> ruleType = ruleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleType", "rule_type", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are absent the error names the first
        // missing one among subtext, rule_type, id, text.
        return RulesItem(
            subtext = subtext ?: throw Util.missingProperty("subtext", "subtext", reader),
            ruleType = ruleType ?: throw Util.missingProperty("ruleType", "rule_type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RulesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtext")
        stringAdapter.toJson(writer, value_.subtext)
        writer.name("rule_type")
        ruleTypeAdapter.toJson(writer, value_.ruleType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RulesItem)"
}
