/*
 * Reads enum constants from JSON strings through the factory's name table and returns the fallback
 * for null, unknown or non-string input. Writes each constant as its @Json name or its lowercase
 * name.
 */
package com.torletor.app.core.network.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EnumJsonAdapter(
    private val fallback: Enum<*>?,
    private val nameMap: Map<String, Enum<*>>,
    private val enumClass: Class<*>,
    enumConstants: List<Enum<*>>
) : JsonAdapter<Enum<*>>() {

    /**
     * For writing, an unannotated Active writes "active", a key the factory also maps, so it reads
     * back.
     */
    private val valueNames: Map<Enum<*>, String> = buildMap {
        enumConstants.forEach { value ->
            try {
                val field = enumClass.getField(value.name)
                val jsonName = field?.getAnnotation(Json::class.java)?.name
                put(value, jsonName ?: value.name.lowercase())
            } catch (e: Exception) {
                put(value, value.name.lowercase())
            }
        }
    }

    override fun fromJson(reader: JsonReader): Enum<*>? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()
                fallback
            }
            JsonReader.Token.STRING -> {
                val name = reader.nextString()
                nameMap[name] ?: fallback
            }
            else -> {
                // Numbers, objects and other tokens are consumed whole so the reader stays
                // aligned.
                val peekToken = reader.peek()
                reader.skipValue()
                fallback
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The lookup covers every constant passed in; the lowercase name is a backstop.
            val name = valueNames[value] ?: value.name.lowercase()
            writer.value(name)
        }
    }
}
