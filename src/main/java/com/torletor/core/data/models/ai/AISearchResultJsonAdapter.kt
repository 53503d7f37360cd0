/*
 * Converts AISearchResult to and from JSON objects whose keys match the Kotlin property names.
 * fromJson reads keys in any order into nullable locals and records in a bit mask which defaulted
 * properties arrived. After the closing brace it calls the primary constructor when all seven
 * arrived. Otherwise it calls the Kotlin defaults constructor, found once by reflection and cached
 * in constructorRef, so absent keys take their declared defaults. id, query and content must be
 * present and non-null, only url accepts a JSON null, and toJson writes all ten keys.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class AISearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<AISearchResult>() {
    /**
     * Positions here are what selectName returns, 0 for id through 9 for isError, and they also
     * match each property's constructor parameter position, which the mask bits use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "query", "content", "url", "sources", "images", "timestamp", "strippedContent",
        "isStreaming", "isError"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Unlike the other string fields, url is assigned without a null check, so a JSON null is kept
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val listOfAISourceAdapter: JsonAdapter<List<AISource>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AISource::class.java), emptySet(), "sources")
    private val listOfAIResultImageAdapter: JsonAdapter<List<AIResultImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AIResultImage::class.java), emptySet(), "images")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isStreaming")

    @Volatile
    private var constructorRef: Constructor<AISearchResult>? = null

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AISearchResult)"
    }

    public override fun fromJson(reader: JsonReader): AISearchResult {
        // These are placeholders for primitives. When a key is absent its mask bit stays set, and
        // the defaults constructor replaces the placeholder with the declared default.
        var timestamp: Long = 0L
        var isStreaming: Boolean = false
        reader.beginObject()
        var url: String? = null
        var isError: Boolean = false
        var query: String? = null
        var content: String? = null
        var id: String? = null
        var strippedContent: String? = null
        var images: List<AIResultImage>? = null
        // Bit set for each defaulted parameter that was not read from JSON.
        var mask = -1
        var sources: List<AISource>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> query = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("query", "query", reader)
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Bit 3 (0x8) is url's parameter position. Each later branch clears the bit of
                    // its own position, from 4 for sources to 9 for isError, and a duplicate key
                    // just clears the same bit again.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sources = listOfAISourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sources", "sources", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    images = listOfAIResultImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    strippedContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("strippedContent", "strippedContent", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isStreaming = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isStreaming", "isStreaming", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isError = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isError", "isError", reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask == -1017) {
            return AISearchResult(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                url = url,
                sources = sources as List<AISource>,
                images = images as List<AIResultImage>,
                timestamp = timestamp,
                strippedContent = strippedContent as String,
                isStreaming = isStreaming,
                isError = isError
            )
        }
        // The signature is the ten property types, then the Int mask and the marker type. Bits 0
        // to 2 are never cleared, but they belong to id, query and content, which have no defaults
        // and always take the passed values.
        val localConstructor: Constructor<AISearchResult> = this.constructorRef
            ?: AISearchResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Long::class.java,
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter. For example, if timestamp is the only absent
        // optional key, mask is -1017 + 0x40 = -953, so only timestamp takes its default,
        // System.currentTimeMillis(). If JSON holds just id, query and content, mask stays -1 and
        // all seven defaults apply.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            query ?: throw Util.missingProperty("query", "query", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            url,
            sources,
            images,
            timestamp,
            strippedContent,
            isStreaming,
            isError,
            mask,
            null
        )
    }

    /**
     * Writes every property in the same order as options, including url through the nullable
     * adapter so that a null url does not throw.
     */
    public override fun toJson(writer: JsonWriter, value_: AISearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("sources")
        listOfAISourceAdapter.toJson(writer, value_.sources)
        writer.name("images")
        listOfAIResultImageAdapter.toJson(writer, value_.images)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("strippedContent")
        stringAdapter.toJson(writer, value_.strippedContent)
        writer.name("isStreaming")
        booleanAdapter.toJson(writer, value_.isStreaming)
        writer.name("isError")
        booleanAdapter.toJson(writer, value_.isError)
        writer.endObject()
    }
}
