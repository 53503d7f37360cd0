/*
 * Reads and writes TruthBasicStatus objects, mapping 32 JSON names onto the class's properties
 * through adapters obtained from Moshi. fromJson collects each value into a local and throws for
 * required fields that are null or absent. It also records, in an Int bit mask, which defaulted
 * properties actually appeared. When all of them appeared, the primary constructor is called
 * directly. Otherwise a reflective synthetic constructor, looked up once and cached, receives the
 * mask so that the absent ones get their defaults. toJson emits all 32 names in the same order as
 * the option list.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.torletor.app.data.models.groups.TruthBasicGroup
import ff.a_2
import java.lang.reflect.Constructor

// com.torletor.app.data.models.TruthBasicStatusJsonAdapter
class TruthBasicStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TruthBasicStatus>() {
    /**
     * The position in this list is the index selectName returns and the branch number in fromJson.
     * It also follows the constructor parameter order, so a defaulted field at index n clears mask
     * bit n; for example, edited_at at index 2 clears bit 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "created_at", "edited_at", "uri", "url", "account", "title", "content",
            "media_attachments", "mentions", "tags", "quote", "in_reply_to", "card", "group",
            "poll", "tv", "favourited", "favourites_count", "upvotes_count", "downvotes_count",
            "votable", "reaction", "replies_count", "reblogs_count", "reblogged", "bookmarked",
            "pinned", "muted", "sensitive", "version", "editable")

    /**
     * Used for id, uri, url and content; rejecting a JSON null happens at each call site, not
     * inside the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableInstantAdapter: JsonAdapter<a_2?> =
        moshi.adapter<a_2?>(a_2::class.java, emptySet(), "createdAt")

    /**
     * Same value type as the createdAt adapter and differs only in the name passed to Moshi; at
     * its call site editedAt keeps a JSON null, whereas createdAt throws on one.
     */
    private val nullableInstantAdapter_Int: JsonAdapter<a_2?> =
        moshi.adapter<a_2?>(a_2::class.java, emptySet(), "editedAt")

    private val nullableTruthBasicUserAdapter: JsonAdapter<TruthBasicUser?> =
        moshi.adapter<TruthBasicUser?>(TruthBasicUser::class.java, emptySet(), "account")

    /**
     * Serves title and version, both of which keep a JSON null as null instead of throwing.
     */
    private val nullableStringAdapter_Int: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableListOfMediaAttachmentAdapter: JsonAdapter<List<MediaAttachment>?> =
        moshi.adapter<List<MediaAttachment>?>(
            Types.newParameterizedType(List::class.java, MediaAttachment::class.java),
            emptySet(), "mediaAttachments"
        )

    private val nullableListOfMentionAdapter: JsonAdapter<List<Mention>?> =
        moshi.adapter<List<Mention>?>(
            Types.newParameterizedType(List::class.java, Mention::class.java),
            emptySet(), "mentions"
        )

    private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> =
        moshi.adapter<List<Tag>?>(
            Types.newParameterizedType(List::class.java, Tag::class.java),
            emptySet(), "tags"
        )

    /**
     * An adapter for this same status type, so a quote or in_reply_to object is decoded by a
     * nested fromJson call, recursing as deep as the input nests.
     */
    private val nullableTruthBasicStatusAdapter: JsonAdapter<TruthBasicStatus?> =
        moshi.adapter<TruthBasicStatus?>(TruthBasicStatus::class.java, emptySet(), "quote")

    private val nullableCardAdapter: JsonAdapter<Card?> =
        moshi.adapter<Card?>(Card::class.java, emptySet(), "card")

    private val nullableTruthBasicGroupAdapter: JsonAdapter<TruthBasicGroup?> =
        moshi.adapter<TruthBasicGroup?>(TruthBasicGroup::class.java, emptySet(), "group")

    private val nullablePollAdapter: JsonAdapter<Poll?> =
        moshi.adapter<Poll?>(Poll::class.java, emptySet(), "poll")

    private val nullableTVAdapter: JsonAdapter<TV?> =
        moshi.adapter<TV?>(TV::class.java, emptySet(), "tvItem")

    /**
     * The boxed Boolean type lets a JSON null come back as null instead of failing; this one
     * instance serves all eight boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "favourited")

    /**
     * The boxed Int type is shared by the five count fields, from favourites_count through
     * reblogs_count; a JSON null comes back as null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "likesCount")

    /**
     * Typed as nullable, but the reaction branch in fromJson throws if the adapter returns null.
     */
    private val reactionAdapter: JsonAdapter<Reaction?> =
        moshi.adapter<Reaction?>(Reaction::class.java, emptySet(), "reaction")

    @Volatile
    private var constructorRef: Constructor<TruthBasicStatus>? = null

    /**
     * Capacity 38 is exactly the length of GeneratedJsonAdapter(TruthBasicStatus): 20 + 1 + 16 +
     * 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TruthBasicStatus")
        append(')')
    }

    /**
     * Each recognised name sets one local, and a repeated name overwrites the earlier value.
     * Required fields are checked twice: a JSON null throws unexpectedNull as soon as it is read,
     * and an absent name throws missingProperty after the object is closed.
     */
    override fun fromJson(reader: JsonReader): TruthBasicStatus {
        // For required fields, a local that is still null means the name was never seen; for
        // defaulted fields, presence is recorded by the mask instead, since null can be a real
        // value there.
        var id: String? = null
        var createdAt: a_2? = null
        var editedAt: a_2? = null
        var uri: String? = null
        var url: String? = null
        var account: TruthBasicUser? = null
        var title: String? = null
        var content: String? = null
        var mediaAttachments: List<MediaAttachment>? = null
        var mentions: List<Mention>? = null
        var tags: List<Tag>? = null
        var quote: TruthBasicStatus? = null
        var inReplyTo: TruthBasicStatus? = null
        var card: Card? = null
        var group: TruthBasicGroup? = null
        var poll: Poll? = null
        var tvItem: TV? = null
        var favourited: Boolean? = null
        var likesCount: Int? = null
        var upvotesCount: Int? = null
        var downvotesCount: Int? = null
        var votable: Boolean? = null
        var reaction: Reaction? = null
        var repliesCount: Int? = null
        var reTruthsCount: Int? = null
        var reTruthed: Boolean? = null
        var bookmarked: Boolean? = null
        var pinned: Boolean? = null
        var muted: Boolean? = null
        var sensitive: Boolean? = null
        var version: String? = null
        var editable: Boolean? = null
        // A cleared bit marks a property with a default value that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a name not in the
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    createdAt = nullableInstantAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
                }
                2 -> {
                    // A JSON null is kept and still clears bit 2, so an explicit null overrides
                    // whatever default editedAt has instead of being treated as absent.
                    editedAt = nullableInstantAdapter_Int.fromJson(reader)
                    // -5 is ~4 in two's complement, meaning every bit set except bit 2.
                    mask = mask and -5
                }
                3 -> {
                    uri = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri", reader)
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                }
                5 -> {
                    account = nullableTruthBasicUserAdapter.fromJson(reader) ?: throw unexpectedNull("account", "account", reader)
                }
                6 -> {
                    title = nullableStringAdapter_Int.fromJson(reader)
                    // -65 is ~64 and clears bit 6, matching title's position in the option list.
                    mask = mask and -65
                }
                7 -> {
                    content = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                }
                8 -> {
                    mediaAttachments = nullableListOfMediaAttachmentAdapter.fromJson(reader) ?: throw unexpectedNull("mediaAttachments", "media_attachments", reader)
                }
                9 -> {
                    mentions = nullableListOfMentionAdapter.fromJson(reader) ?: throw unexpectedNull("mentions", "mentions", reader)
                }
                10 -> {
                    tags = nullableListOfTagAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags", reader)
                }
                // quote, inReplyTo and group clear no mask bit, so like the required fields their
                // bits 11, 12 and 14 stay set and are part of the 24507 checked later.
                11 -> quote = nullableTruthBasicStatusAdapter.fromJson(reader)
                12 -> inReplyTo = nullableTruthBasicStatusAdapter.fromJson(reader)
                13 -> {
                    card = nullableCardAdapter.fromJson(reader)
                    // card at option 13 clears bit 13, since -8193 is ~8192; from poll at 15
                    // through editable at 31, every branch clears its own bit the same way.
                    mask = mask and -8193
                }
                14 -> group = nullableTruthBasicGroupAdapter.fromJson(reader)
                15 -> {
                    poll = nullablePollAdapter.fromJson(reader)
                    mask = mask and -32769
                }
                16 -> {
                    tvItem = nullableTVAdapter.fromJson(reader)
                    mask = mask and -65537
                }
                17 -> {
                    favourited = booleanAdapter.fromJson(reader)
                    mask = mask and -131073
                }
                18 -> {
                    likesCount = intAdapter.fromJson(reader)
                    mask = mask and -262145
                }
                19 -> {
                    upvotesCount = intAdapter.fromJson(reader)
                    mask = mask and -524289
                }
                20 -> {
                    downvotesCount = intAdapter.fromJson(reader)
                    mask = mask and -1048577
                }
                21 -> {
                    votable = booleanAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
                22 -> {
                    // Unlike the other defaulted fields, a JSON null for reaction is an error, so
                    // a cleared bit 22 always comes with a non-null value.
                    reaction = reactionAdapter.fromJson(reader) ?: throw unexpectedNull("reaction", "reaction", reader)
                    mask = mask and -4194305
                }
                23 -> {
                    repliesCount = intAdapter.fromJson(reader)
                    mask = mask and -8388609
                }
                24 -> {
                    reTruthsCount = intAdapter.fromJson(reader)
                    mask = mask and -16777217
                }
                25 -> {
                    reTruthed = booleanAdapter.fromJson(reader)
                    mask = mask and -33554433
                }
                26 -> {
                    bookmarked = booleanAdapter.fromJson(reader)
                    mask = mask and -67108865
                }
                27 -> {
                    pinned = booleanAdapter.fromJson(reader)
                    mask = mask and -134217729
                }
                28 -> {
                    muted = booleanAdapter.fromJson(reader)
                    mask = mask and -268435457
                }
                29 -> {
                    sensitive = booleanAdapter.fromJson(reader)
                    mask = mask and -536870913
                }
                30 -> {
                    version = nullableStringAdapter_Int.fromJson(reader)
                    mask = mask and -1073741825
                }
                31 -> {
                    editable = booleanAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so the value that clears it is 0x7FFFFFFF, the
                    // positive counterpart of the negative literals above; only once it is clear
                    // can the mask equal the positive 24507.
                    mask = mask and 0x7FFFFFFF
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so skipName must run before
                    // skipValue, and together they drop the pair; unknown fields therefore never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property with a default value was present, so the primary constructor can be used
        if (mask == 24507) {
            // 24507 is 1+2+8+16+32+128+256+512+1024+2048+4096+16384, meaning bits 0, 1, 3-5, 7-12
            // and 14 are set and all twenty defaulted bits are clear. The cast of reaction cannot
            // fail here, because a clear bit 22 means a non-null reaction was read.
            @Suppress("UNCHECKED_CAST")
            return TruthBasicStatus(
                id = id ?: throw missingProperty("id", "id", reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                editedAt = editedAt,
                uri = uri ?: throw missingProperty("uri", "uri", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                account = account ?: throw missingProperty("account", "account", reader),
                title = title,
                content = content ?: throw missingProperty("content", "content", reader),
                mediaAttachments = mediaAttachments ?: throw missingProperty("mediaAttachments", "media_attachments", reader),
                mentions = mentions ?: throw missingProperty("mentions", "mentions", reader),
                tags = tags ?: throw missingProperty("tags", "tags", reader),
                quote = quote,
                inReplyTo = inReplyTo,
                card = card,
                group = group,
                poll = poll,
                tvItem = tvItem,
                favourited = favourited,
                likesCount = likesCount,
                upvotesCount = upvotesCount,
                downvotesCount = downvotesCount,
                votable = votable,
                reaction = reaction as Reaction,
                repliesCount = repliesCount,
                reTruthsCount = reTruthsCount,
                reTruthed = reTruthed,
                bookmarked = bookmarked,
                pinned = pinned,
                muted = muted,
                sensitive = sensitive,
                version = version,
                editable = editable
            )
        }

        // Missing defaults are filled in by the synthetic constructor that takes the mask
        var ctor = constructorRef
        // The lookup is deferred until the first object that lacks at least one defaulted field.
        if (ctor == null) {
            // The parameter types follow the same order as the primary-constructor arguments
            // above, then the primitive int mask and Moshi's marker class. Any change to the data
            // class's parameters must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException.
            ctor = TruthBasicStatus::class.java.getDeclaredConstructor(
                String::class.java, a_2::class.java, a_2::class.java, String::class.java, String::class.java,
                TruthBasicUser::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
                List::class.java, TruthBasicStatus::class.java, TruthBasicStatus::class.java, Card::class.java,
                TruthBasicGroup::class.java, Poll::class.java, TV::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Reaction::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Stored only after a successful lookup, so a failed lookup is retried on the next
            // call.
            constructorRef = ctor
        }

        // Arguments follow the lookup order. Absent defaulted properties go in as null with their
        // bit still set, then comes the mask, and the final null fills the marker slot. Required
        // fields are still checked for absence here, because taking this path says nothing about
        // them. An exception thrown inside the constructor arrives wrapped in
        // InvocationTargetException.
        return ctor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            createdAt ?: throw missingProperty("createdAt", "created_at", reader),
            editedAt,
            uri ?: throw missingProperty("uri", "uri", reader),
            url ?: throw missingProperty("url", "url", reader),
            account ?: throw missingProperty("account", "account", reader),
            title,
            content ?: throw missingProperty("content", "content", reader),
            mediaAttachments ?: throw missingProperty("mediaAttachments", "media_attachments", reader),
            mentions ?: throw missingProperty("mentions", "mentions", reader),
            tags ?: throw missingProperty("tags", "tags", reader),
            quote,
            inReplyTo,
            card,
            group,
            poll,
            tvItem,
            favourited,
            likesCount,
            upvotesCount,
            downvotesCount,
            votable,
            reaction,
            repliesCount,
            reTruthsCount,
            reTruthed,
            bookmarked,
            pinned,
            muted,
            sensitive,
            version,
            editable,
            mask,
            null
        )
    }

    /**
     * Every one of the 32 names is written even when its value is null, so whether null entries
     * appear in the output depends on the writer's serializeNulls setting. Names come from the
     * same list fromJson reads, so a written object reads back into the same fields.
     */
    override fun toJson(writer: JsonWriter, value_: TruthBasicStatus?) {
        // A top-level null must be handled by wrapping this adapter with nullSafe(); only nested
        // values may be null here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("created_at")
        nullableInstantAdapter.toJson(writer, value_.createdAt)

        writer.name("edited_at")
        nullableInstantAdapter_Int.toJson(writer, value_.editedAt)

        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("account")
        nullableTruthBasicUserAdapter.toJson(writer, value_.account)

        writer.name("title")
        nullableStringAdapter_Int.toJson(writer, value_.title)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("media_attachments")
        nullableListOfMediaAttachmentAdapter.toJson(writer, value_.mediaAttachments)

        writer.name("mentions")
        nullableListOfMentionAdapter.toJson(writer, value_.mentions)

        writer.name("tags")
        nullableListOfTagAdapter.toJson(writer, value_.tags)

        writer.name("quote")
        nullableTruthBasicStatusAdapter.toJson(writer, value_.quote)

        writer.name("in_reply_to")
        nullableTruthBasicStatusAdapter.toJson(writer, value_.inReplyTo)

        writer.name("card")
        nullableCardAdapter.toJson(writer, value_.card)

        writer.name("group")
        nullableTruthBasicGroupAdapter.toJson(writer, value_.group)

        writer.name("poll")
        nullablePollAdapter.toJson(writer, value_.poll)

        // The JSON name is tv while the property is tvItem, and both sides must change together to
        // keep round trips working.
        writer.name("tv")
        nullableTVAdapter.toJson(writer, value_.tvItem)

        writer.name("favourited")
        booleanAdapter.toJson(writer, value_.favourited)

        // likesCount travels as favourites_count, and likewise reTruthsCount and reTruthed below
        // go out as reblogs_count and reblogged.
        writer.name("favourites_count")
        intAdapter.toJson(writer, value_.likesCount)

        writer.name("upvotes_count")
        intAdapter.toJson(writer, value_.upvotesCount)

        writer.name("downvotes_count")
        intAdapter.toJson(writer, value_.downvotesCount)

        writer.name("votable")
        booleanAdapter.toJson(writer, value_.votable)

        writer.name("reaction")
        // reaction is written with the adapter that rejects null on read, so only a status whose
        // reaction is non-null will read back from this output.
        reactionAdapter.toJson(writer, value_.reaction)

        writer.name("replies_count")
        intAdapter.toJson(writer, value_.repliesCount)

        writer.name("reblogs_count")
        intAdapter.toJson(writer, value_.reTruthsCount)

        writer.name("reblogged")
        booleanAdapter.toJson(writer, value_.reTruthed)

        writer.name("bookmarked")
        booleanAdapter.toJson(writer, value_.bookmarked)

        writer.name("pinned")
        booleanAdapter.toJson(writer, value_.pinned)

        writer.name("muted")
        booleanAdapter.toJson(writer, value_.muted)

        writer.name("sensitive")
        booleanAdapter.toJson(writer, value_.sensitive)

        writer.name("version")
        nullableStringAdapter_Int.toJson(writer, value_.version)

        writer.name("editable")
        // editable is the last name written and also takes the highest mask bit on read.
        booleanAdapter.toJson(writer, value_.editable)

        writer.endObject()
    }
}
