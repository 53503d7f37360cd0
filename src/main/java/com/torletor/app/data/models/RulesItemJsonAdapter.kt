/*
 * Reads and writes RulesItem as a JSON object with four required keys. One String adapter decodes
 * subtext, id and text, and a RuleType adapter decodes rule_type. A JSON null for any key throws
 * at once, and a key that is still missing after the object ends throws when the item is built.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi

import S5.Util

class RulesItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RulesItem>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subtext", "rule_type", "id", "text")

  /**
   * This single adapter serves subtext, id and text. The name subtext passed here is only the one
   * given to Moshi when it is looked up.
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
        0 -> {
          subtext = stringAdapter.fromJson(reader)
          if (subtext == null) {
            throw Util.unexpectedNull("subtext", "subtext", reader)
          }
        }
        1 -> {
          // An unrecognised rule_type string is handled by the RuleType adapter. Only a null
          // result is rejected here.
          ruleType = ruleTypeAdapter.fromJson(reader)
          if (ruleType == null) {
            throw Util.unexpectedNull("ruleType", "rule_type", reader)
          }
        }
        2 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the payload do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so the first absent one, starting from
    // subtext, is the one reported.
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
    // Keys are written in the same order as the options, and every one is always written.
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

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RulesItem").append(')') }
}
