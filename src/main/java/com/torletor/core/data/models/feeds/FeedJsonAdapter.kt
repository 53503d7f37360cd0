/*
 * Reads and writes Feed as a JSON object with snake_case keys through Moshi. fromJson walks the
 * keys in any order and routes each one, by its index in the options table, to one of four
 * delegate adapters. It clears a bit in mask0 whenever description, pinned or seen is present.
 * After the closing brace, a missing required field raises missingProperty. The object is then
 * built with the plain constructor, or with the reflected and cached default-argument constructor
 * when an optional key was absent. toJson writes all eleven keys in a fixed order.
 */
package com.torletor.core.data.models.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FeedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Feed>() {
    /**
     * selectName returns positions 0 to 10 in this list, and the when branches in fromJson rely on
     * them, so this order must stay in step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "can_unpin",
            "can_delete",
            "can_sort",
            "visibility",
            "created_by_account_id",
            "description",
            "pinned",
            "seen",
            "feed_type",
        )

    /**
     * Serves the five required String fields: id, name, visibility, created_by_account_id and
     * feed_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A primitive boolean adapter for the three required flags; any null result from it is
     * rejected with unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canUnpin")

    /**
     * Nullable String adapter, used only for description, so an explicit null is kept.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Uses the boxed Boolean type so that pinned and seen can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pinned")

    /**
     * Looked up on the first payload that lacks an optional key and reused afterwards; concurrent
     * first lookups just store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Feed>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Feed)"

    override fun fromJson(reader: JsonReader): Feed {
        var id: String? = null
        var name: String? = null
        var canUnpin: Boolean? = null
        var canDelete: Boolean? = null
        var canSort: Boolean? = null
        var visibility: String? = null
        var createdByAccountId: String? = null
        var description: String? = null
        var pinned: Boolean? = null
        var seen: Boolean? = null
        var feedType: String? = null

        // Each optional field (description/pinned/seen) has its own bit in mask0, cleared
        // when the field is present; if any stays set, the synthetic defaults constructor is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is not consumed by selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // A JSON null for a required flag fails here instead of defaulting to false.
                2 -> canUnpin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canUnpin", "can_unpin", reader)
                3 -> canDelete = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canDelete", "can_delete", reader)
                4 -> canSort = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canSort", "can_sort", reader)
                5 -> visibility = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visibility", "visibility", reader)
                6 ->
                    createdByAccountId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("createdByAccountId", "created_by_account_id", reader)
                7 -> {
                    // An explicit null still clears the bit, but Feed's default for description is
                    // also null, so a null key and an absent key give the same result.
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pinned = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // An absent seen and a null seen both leave seen as null, which makes
                    // Feed.isEnabled false; only an explicit false makes it true.
                    seen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                // feed_type is required even though it comes after the optional keys, so it is
                // checked in both constructor branches below.
                10 -> feedType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("feedType", "feed_type", reader)
            }
        }
        reader.endObject()
        // -897 is ~0x380, the value left when the description, pinned and seen bits (0x80, 0x100
        // and 0x200) are all cleared. Example: a payload without seen leaves mask0 at ~0x180,
        // which is -385, so the defaults constructor fills seen with null.
        if (mask0 == -897) {
            // All optional arguments are present, so the primary constructor is used.
            return Feed(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                canUnpin = canUnpin ?: throw missingProperty("canUnpin", "can_unpin", reader),
                canDelete = canDelete ?: throw missingProperty("canDelete", "can_delete", reader),
                canSort = canSort ?: throw missingProperty("canSort", "can_sort", reader),
                visibility = visibility ?: throw missingProperty("visibility", "visibility", reader),
                createdByAccountId = createdByAccountId ?: throw missingProperty("createdByAccountId", "created_by_account_id", reader),
                description = description,
                pinned = pinned,
                seen = seen,
                feedType = feedType ?: throw missingProperty("feedType", "feed_type", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorCache ?: Feed::class.java
                    .getDeclaredConstructor(
                        String::class.java, // id
                        String::class.java, // name
                        Boolean::class.javaPrimitiveType, // canUnpin
                        Boolean::class.javaPrimitiveType, // canDelete
                        Boolean::class.javaPrimitiveType, // canSort
                        String::class.java, // visibility
                        String::class.java, // createdByAccountId
                        String::class.java, // description
                        Boolean::class.javaObjectType, // pinned
                        Boolean::class.javaObjectType, // seen
                        String::class.java, // feedType
                        Int::class.javaPrimitiveType, // mask0
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorCache = it }
            // Arguments follow the parameter list above in order and type. The three required
            // flags are primitive booleans and pinned and seen are boxed, matching Feed's non-null
            // and nullable properties. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException. Adding a field to Feed therefore means changing options, the
            // when, both constructor calls and the mask constant together.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                canUnpin ?: throw missingProperty("canUnpin", "can_unpin", reader),
                canDelete ?: throw missingProperty("canDelete", "can_delete", reader),
                canSort ?: throw missingProperty("canSort", "can_sort", reader),
                visibility ?: throw missingProperty("visibility", "visibility", reader),
                createdByAccountId ?: throw missingProperty("createdByAccountId", "created_by_account_id", reader),
                description,
                pinned,
                seen,
                feedType ?: throw missingProperty("feedType", "feed_type", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Feed?,
    ) {
        // Only non-null values are accepted; wrap this adapter with nullSafe to write nullable
        // Feed values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in options order; the writer's serializeNulls setting decides whether null
        // description, pinned or seen appear.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("can_unpin")
        booleanAdapter.toJson(writer, value.canUnpin)
        writer.name("can_delete")
        booleanAdapter.toJson(writer, value.canDelete)
        writer.name("can_sort")
        booleanAdapter.toJson(writer, value.canSort)
        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)
        writer.name("created_by_account_id")
        stringAdapter.toJson(writer, value.createdByAccountId)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("pinned")
        nullableBooleanAdapter.toJson(writer, value.pinned)
        writer.name("seen")
        nullableBooleanAdapter.toJson(writer, value.seen)
        writer.name("feed_type")
        stringAdapter.toJson(writer, value.feedType)
        writer.endObject()
    }
}
