/*
 * Converts Poll to and from JSON, using one adapter per value type taken from the injected Moshi
 * instance. fromJson fills ten locals from whatever keys appear. A JSON null for one of the five
 * required fields fails at once, and a missing required field fails once the object ends. The five
 * optional keys are tracked in a bit mask: if all were present the plain constructor is used,
 * otherwise a reflected defaults constructor is looked up once, cached in a volatile field and
 * called with the mask. toJson writes every key in declaration order and throws on a null Poll.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util
import datetime.Instant
import java.lang.reflect.Constructor

class PollJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll>() {
    /**
     * A key's position in this list is the index selectName returns and the when branch that
     * handles it, so inserting a key shifts every later index.
     */
    private val options_: JsonReader.Options = JsonReader.Options.of(
        "id", "expired", "multiple", "votes_count", "options", "expires_at", "voters_count",
        "voted", "own_votes", "emojis"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    // Shared by "expired" and "multiple"
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "expired")

    /**
     * This adapter serves only the non-null votes_count; voters_count uses the boxed-type adapter
     * below so that it can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "votesCount")

    private val optionsItemAdapter: JsonAdapter<List<OptionsItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionsItem::class.java), emptySet(), "options")

    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "expiresAt")

    private val intNullableAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "votersCount")

    private val booleanNullableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voted")

    private val ownVotesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "ownVotes")

    private val emojisAdapter: JsonAdapter<List<Emoji>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Emoji::class.java), emptySet(), "emojis")

    /**
     * This is set on the first read where an optional key was absent; concurrent first reads may
     * each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Poll>? = null

    public override fun toJson(writer: JsonWriter, value: Poll?) {
        writePoll(writer, value)
    }

    public override fun fromJson(reader: JsonReader): Poll {
        reader.beginObject()
        // Only optional keys touch the mask: each clears the bit at its constructor position, from
        // 32 for index 5 up to 512 for index 9. Required keys are checked through their nullable
        // locals instead.
        var mask = -1
        var id: String? = null
        var expired: Boolean? = null
        var multiple: Boolean? = null
        var votesCount: Int? = null
        var options: List<OptionsItem>? = null
        var expiresAt: Instant? = null
        var votersCount: Int? = null
        var voted: Boolean? = null
        var ownVotes: List<Int>? = null
        var emojis: List<Emoji>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options_)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required value that is present but null fails here, and the error names
                    // both the property and the JSON key.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    expired = booleanAdapter.fromJson(reader)
                    if (expired == null) throw Util.unexpectedNull("expired", "expired", reader)
                }
                2 -> {
                    multiple = booleanAdapter.fromJson(reader)
                    if (multiple == null) throw Util.unexpectedNull("multiple", "multiple", reader)
                }
                3 -> {
                    votesCount = intAdapter.fromJson(reader)
                    if (votesCount == null) throw Util.unexpectedNull("votesCount", "votes_count", reader)
                }
                4 -> {
                    options = optionsItemAdapter.fromJson(reader)
                    if (options == null) throw Util.unexpectedNull("options_", "options", reader)
                }
                // For optional keys an explicit null still counts as present and clears the bit,
                // so the field gets null rather than its default.
                5 -> { expiresAt = instantAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { votersCount = intNullableAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { voted = booleanNullableAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { ownVotes = ownVotesAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { emojis = emojisAdapter.fromJson(reader); mask = mask and 512.inv() }
            }
        }
        reader.endObject()
        // -993 is -1 with bits 5 to 9 cleared (32+64+128+256+512 = 992), so every optional key was
        // present.
        if (mask == -993) {
            // A required key that never appeared leaves its local null, and it fails here as
            // missing.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (expired == null) throw Util.missingProperty("expired", "expired", reader)
            if (multiple == null) throw Util.missingProperty("multiple", "multiple", reader)
            if (votesCount == null) throw Util.missingProperty("votesCount", "votes_count", reader)
            if (options == null) throw Util.missingProperty("options_", "options", reader)
            return Poll(id, expired, multiple, votesCount, options, expiresAt, votersCount, voted, ownVotes, emojis)
        } else {
            // Some optional properties were absent: the synthetic constructor applies their defaults from the mask
            var localConstructor: Constructor<Poll>? = constructorRef
            if (localConstructor == null) {
                // The types mirror Poll's ten parameters, with primitives for the non-null Boolean
                // and Int fields and boxed types for the nullable ones, followed by the int mask
                // and the marker type.
                localConstructor = Poll::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, List::class.java, Instant::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // These checks run after the lookup, so an object missing a required key still caches
            // the constructor before it fails.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (expired == null) throw Util.missingProperty("expired", "expired", reader)
            if (multiple == null) throw Util.missingProperty("multiple", "multiple", reader)
            if (votesCount == null) throw Util.missingProperty("votesCount", "votes_count", reader)
            if (options == null) throw Util.missingProperty("options_", "options", reader)
            // Example: an object without emojis leaves bit 9 set, giving mask -993 + 512 = -481,
            // and the constructor substitutes the default for emojis alone. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(id, expired, multiple, votesCount, options, expiresAt, votersCount, voted, ownVotes, emojis, mask, null)
        }
    }

    private fun writePoll(writer: JsonWriter, value: Poll?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("expired")
        booleanAdapter.toJson(writer, value.expired)
        writer.name("multiple")
        booleanAdapter.toJson(writer, value.multiple)
        writer.name("votes_count")
        intAdapter.toJson(writer, value.votesCount)
        writer.name("options")
        optionsItemAdapter.toJson(writer, value.options)
        writer.name("expires_at")
        // Optional values reach their adapters even when null, which is why these five use the
        // nullable adapter types.
        instantAdapter.toJson(writer, value.expiresAt)
        writer.name("voters_count")
        intNullableAdapter.toJson(writer, value.votersCount)
        writer.name("voted")
        booleanNullableAdapter.toJson(writer, value.voted)
        writer.name("own_votes")
        ownVotesAdapter.toJson(writer, value.ownVotes)
        writer.name("emojis")
        emojisAdapter.toJson(writer, value.emojis)
        writer.endObject()
    }

    public override fun toString(): String {
        // 26 is the exact length of GeneratedJsonAdapter(Poll).
        val sb: StringBuilder = StringBuilder(26)
        sb.append("GeneratedJsonAdapter").append("(").append("Poll").append(")")
        return sb.toString()
    }
}
