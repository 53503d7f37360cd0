/*
 * Converts AISearchResult objects to and from JSON objects through Moshi, with each field handled
 * by a typed adapter that is fetched once from the Moshi instance at construction. fromJson reads
 * keys in any order into nullable locals and records in a bitmask which fields with default values
 * appeared. It then calls the plain constructor if every defaultable field was present, or
 * otherwise a cached reflective constructor that fills in the defaults. toJson always writes all
 * ten keys in a fixed order, including url when it is null.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util
import java.lang.reflect.Constructor

class AISearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AISearchResult>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson are
     * numbered to match it; reordering names without renumbering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "query", "content", "url", "sources", "images",
        "timestamp", "strippedContent", "isStreaming", "isError")

    /**
     * Shared by id, query, content and strippedContent, and fromJson follows each of its reads
     * with a null check that throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used only for url, which may stay null, so its reads have no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val sourcesAdapter: JsonAdapter<List<AISource>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        AISource::class.java), emptySet(), "sources")

    private val imagesAdapter: JsonAdapter<List<AIResultImage>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        AIResultImage::class.java), emptySet(), "images")

    /**
     * java.lang.Long.TYPE is the primitive long class, which matches the long parameter in the
     * reflective constructor lookup.
     */
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "timestamp")

    /**
     * Shared by isStreaming and isError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isStreaming")

    /**
     * Holds the constructor that accepts a defaults mask once it has been looked up. The field is
     * volatile, so a reference stored by one decoding thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<AISearchResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AISearchResult)"
    }

    override fun fromJson(reader: JsonReader): AISearchResult {
        reader.beginObject()
        var id: String? = null
        var query: String? = null
        var content: String? = null
        var url: String? = null
        var sources: List<AISource>? = null
        var images: List<AIResultImage>? = null
        // timestamp, isStreaming and isError start from non-null values because the matching
        // constructor parameters are primitives. If their keys are absent, these values are still
        // passed reflectively, and their set mask bits make the constructor apply its own
        // defaults.
        var timestamp: Long? = 0L
        var strippedContent: String? = null
        var isStreaming: Boolean? = false
        var isError: Boolean? = false
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask = 0xFFFFFFFF.toInt()
        // Unknown keys are skipped. A key that repeats is read again, and the later value replaces
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id, query and content are required and have no mask bit. An explicit null throws
                // here, and an absent key is caught only when the constructor arguments are built.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // url goes through the nullable adapter, so an explicit JSON null still clears
                    // bit 3 and counts as supplied, replacing any default.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    sources = sourcesAdapter.fromJson(reader)
                    if (sources == null) {
                        throw Util.unexpectedNull("sources", "sources", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    images = imagesAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    strippedContent = stringAdapter.fromJson(reader)
                    if (strippedContent == null) {
                        throw Util.unexpectedNull("strippedContent", "strippedContent", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    isStreaming = booleanAdapter.fromJson(reader)
                    if (isStreaming == null) {
                        throw Util.unexpectedNull("isStreaming", "isStreaming", reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    isError = booleanAdapter.fromJson(reader)
                    if (isError == null) {
                        throw Util.unexpectedNull("isError", "isError", reader)
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC07 has bits 3 through 9 cleared and bits 0 to 2 set, so the direct branch runs
        // only when all seven defaultable keys appeared. For example, JSON that lacks only
        // "images" leaves bit 5 set, giving mask 0xFFFFFC27 and the reflective branch. The casts
        // in the direct branch hold because each bit is cleared only after its null check passed.
        if (mask == 0xFFFFFC07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AISearchResult(
                id ?: throw Util.missingProperty("id", "id", reader),
                query ?: throw Util.missingProperty("query", "query", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                url,
                sources as List<AISource>,
                images as List<AIResultImage>,
                timestamp as Long,
                strippedContent as String,
                isStreaming as Boolean,
                isError as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AISearchResult> = this.constructorRef ?: AISearchResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                MutableList::class.java,
                java.lang.Long.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The parameter types in the lookup above must match AISearchResult's defaults-taking
            // constructor (ten fields, then the int mask, then the marker type), or
            // getDeclaredConstructor throws. mask tells the constructor which parameters take
            // defaults, and the trailing null fills the marker parameter.
            val resultInstance = localConstructor.newInstance(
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
            return resultInstance
        }
    }

    /**
     * A null value throws instead of being written as JSON null. Every non-null value produces all
     * ten keys, in the same order as the options list.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AISearchResult?,
    ) {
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
        sourcesAdapter.toJson(writer, value_.sources)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("strippedContent")
        stringAdapter.toJson(writer, value_.strippedContent)
        writer.name("isStreaming")
        booleanAdapter.toJson(writer, value_.isStreaming)
        writer.name("isError")
        booleanAdapter.toJson(writer, value_.isError)
        writer.endObject()
    }
}
