/*
 * Reads and writes a Poll as a JSON object with snake_case keys, using child adapters taken from
 * the Moshi instance when the adapter is built. fromJson walks the object once, matches each key
 * by its index in options, keeps the values in locals and records in a bit mask which optional
 * keys appeared. After endObject it builds Poll through the primary constructor, or through a
 * reflected constructor that takes the mask when any optional key was absent. toJson writes all
 * ten keys in a fixed order, and the cached constructor is the only state shared between calls.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import org.joda.time.DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PollJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order, and a new key needs both an entry here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "expired",
            "multiple", "votes_count", "options", "expires_at", "voters_count", "voted", "own_votes",
            "emojis")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Serves both expired and multiple; the third argument names only the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "expired")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "votesCount")

    private val listOfOptionsItemAdapter: JsonAdapter<List<OptionsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OptionsItem::class.java),
            emptySet(), "options")

    private val timestampAdapter: JsonAdapter<DateTime> =
            moshi.adapter(DateTime::class.java, emptySet(), "expiresAt")

    /**
     * Uses the boxed Integer type so a JSON null can come through as null, unlike intAdapter,
     * whose results are null-checked in fromJson.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "votersCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voted")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "ownVotes")

    private val nullableListOfEmojiAdapter: JsonAdapter<List<Emoji>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Emoji::class.java), emptySet(),
            "emojis")

    @Volatile
    private var constructorRef: Constructor<Poll>? = null

    /**
     * 26 is the exact length of the result: 21 prefix characters, 4 for Poll and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Poll").append(')') }

    /**
     * Unknown keys are skipped and a repeated key overwrites the earlier value. A JSON null for
     * any of the first five keys throws at once, while a missing one throws only after the whole
     * object has been read.
     */
    public override fun fromJson(reader: JsonReader): Poll {
        var localId: String? = null
        var localExpired: Boolean? = null
        var localMultiple: Boolean? = null
        var localVotesCount: Int? = null
        var localOptions_: List<OptionsItem>? = null
        var localExpiresAt: DateTime? = null
        var localVotersCount: Int? = null
        var localVoted: Boolean? = null
        var localOwnVotes: List<Int>? = null
        var localEmojis: List<Emoji>? = null
        // Starts with every bit set; reading an optional key clears the bit at that property's
        // position among the constructor parameters, from bit 5 (0x20) to bit 9 (0x200).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    localExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "expired", "expired", reader)
                }
                2 -> {
                    localMultiple = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiple", "multiple", reader)
                }
                3 -> {
                    localVotesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "votesCount", "votes_count", reader)
                }
                4 -> {
                    localOptions_ = listOfOptionsItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("options_", "options", reader)
                }
                5 -> {
                    // An explicit null still clears the bit, so Poll gets null here rather than
                    // the constructor's default.
                    localExpiresAt = timestampAdapter.fromJson(reader)
                    // $mask and 0x20.inv()
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    localVotersCount = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x40.inv()
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    localVoted = nullableBooleanAdapter.fromJson(reader)
                    // $mask and 0x80.inv()
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    localOwnVotes = nullableListOfIntAdapter.fromJson(reader)
                    // $mask and 0x100.inv()
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    localEmojis = nullableListOfEmojiAdapter.fromJson(reader)
                    // $mask and 0x200.inv()
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor is enough.
        if (mask == 0xfffffc1f.toInt()) {
            return Poll(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                expired = localExpired ?: throw Util.missingProperty("expired", "expired", reader),
                multiple = localMultiple ?: throw Util.missingProperty("multiple", "multiple",
                        reader),
                votesCount = localVotesCount ?: throw Util.missingProperty("votesCount",
                        "votes_count", reader),
                options = localOptions_ ?: throw Util.missingProperty("options_", "options",
                        reader),
                expiresAt = localExpiresAt,
                votersCount = localVotersCount,
                voted = localVoted,
                ownVotes = localOwnVotes,
                emojis = localEmojis
            )
        } else {
            // The signature is the ten property types, then an Int for the mask, then the marker
            // class. Set bits make that constructor use the declared defaults, so in the
            // voted-only example expiresAt, votersCount, ownVotes and emojis get defaults while
            // voted keeps the value read.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Poll> =
                this.constructorRef ?: Poll::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, DateTime::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                localId ?: throw Util.missingProperty("id", "id", reader),
                localExpired ?: throw Util.missingProperty("expired", "expired", reader),
                localMultiple ?: throw Util.missingProperty("multiple", "multiple", reader),
                localVotesCount ?: throw Util.missingProperty("votesCount", "votes_count", reader),
                localOptions_ ?: throw Util.missingProperty("options_", "options", reader),
                localExpiresAt,
                localVotersCount,
                localVoted,
                localOwnVotes,
                localEmojis,
                mask,
                null
            )
        }
    }

    /**
     * Names all ten keys in the same order as options; null property values are handed to the
     * nullable adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: Poll?) {
        // A null Poll is rejected here, so callers that need null support must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("expired")
        booleanAdapter.toJson(writer, value_.expired)
        writer.name("multiple")
        booleanAdapter.toJson(writer, value_.multiple)
        writer.name("votes_count")
        intAdapter.toJson(writer, value_.votesCount)
        writer.name("options")
        listOfOptionsItemAdapter.toJson(writer, value_.options)
        writer.name("expires_at")
        timestampAdapter.toJson(writer, value_.expiresAt)
        writer.name("voters_count")
        nullableIntAdapter.toJson(writer, value_.votersCount)
        writer.name("voted")
        nullableBooleanAdapter.toJson(writer, value_.voted)
        writer.name("own_votes")
        nullableListOfIntAdapter.toJson(writer, value_.ownVotes)
        writer.name("emojis")
        nullableListOfEmojiAdapter.toJson(writer, value_.emojis)
        writer.endObject()
    }
}
