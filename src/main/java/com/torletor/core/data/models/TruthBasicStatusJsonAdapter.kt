/*
 * Reads and writes TruthBasicStatus as a JSON object with Moshi, mapping 32 snake_case keys onto
 * the class's 32 constructor parameters. fromJson walks the object once. It sends each key, by its
 * position in options, to a per-type delegate adapter. It rejects null for required fields and
 * clears a bit in an Int mask whenever a parameter with a default value is seen. When the mask
 * shows every defaulted key arrived, it calls the primary constructor; otherwise it calls the
 * Kotlin synthetic defaults constructor, looked up by reflection and cached in constructorCache.
 * toJson writes every property back in a fixed order under the same keys.
 */
package com.torletor.core.data.models

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.groups.TruthBasicGroup
import org.joda.time.DateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

class TruthBasicStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TruthBasicStatus>() {
    /**
     * Key order carries meaning: selectName returns the position in this list, and the when in
     * fromJson branches on that position. For defaulted parameters the same position is also the
     * bit cleared in mask. Inserting or reordering a key therefore means renumbering the branches,
     * the mask constants and the 24507 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "created_at", "edited_at", "uri", "url", "account", "title", "content",
        "media_attachments", "mentions", "tags", "quote", "in_reply_to", "card", "group",
        "poll", "tv", "favourited", "favourites_count", "upvotes_count", "downvotes_count",
        "votable", "reaction", "replies_count", "reblogs_count", "reblogged", "bookmarked",
        "pinned", "muted", "sensitive", "version", "editable"
    )

    /**
     * Shared by the non-null string fields id, uri, url and content; the "id" label is passed to
     * Moshi whichever of those fields is being read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val createdAtAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "createdAt")
    /**
     * Same DateTime type as createdAtAdapter; the separate field only carries the nullable Kotlin
     * type used for editedAt.
     */
    private val editedAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "editedAt")
    private val accountAdapter: JsonAdapter<TruthBasicUser> = moshi.adapter(TruthBasicUser::class.java, emptySet(), "account")
    /**
     * Also reused for the nullable version field, both when reading and when writing.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val mediaAttachmentsAdapter: JsonAdapter<List<MediaAttachment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MediaAttachment::class.java), emptySet(), "mediaAttachments"
    )
    private val mentionsAdapter: JsonAdapter<List<Mention>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Mention::class.java), emptySet(), "mentions"
    )
    private val tagsAdapter: JsonAdapter<List<Tag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags"
    )
    /**
     * Reused for in_reply_to as well, so both nested statuses go through the same TruthBasicStatus
     * adapter.
     */
    private val quoteAdapter: JsonAdapter<TruthBasicStatus?> = moshi.adapter(TruthBasicStatus::class.java, emptySet(), "quote")
    private val cardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "card")
    private val groupAdapter: JsonAdapter<TruthBasicGroup?> = moshi.adapter(TruthBasicGroup::class.java, emptySet(), "group")
    private val pollAdapter: JsonAdapter<Poll?> = moshi.adapter(Poll::class.java, emptySet(), "poll")
    /**
     * Reads the "tv" key, but on the model the property is tvItem, as toJson shows.
     */
    private val tvAdapter: JsonAdapter<TV?> = moshi.adapter(TV::class.java, emptySet(), "tvItem")
    /**
     * Built on the boxed Boolean type to match the nullable locals; every Boolean field shares
     * this one instance.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favourited")
    /**
     * Shared by all five Int count fields, although only favourites_count maps to the likesCount
     * label.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "likesCount")
    private val reactionAdapter: JsonAdapter<Reaction?> = moshi.adapter(Reaction::class.java, emptySet(), "reaction")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each perform the lookup and store an equivalent result.
     */
    @Volatile
    private var constructorCache: Constructor<TruthBasicStatus>? = null

    override fun fromJson(reader: JsonReader): TruthBasicStatus {
        reader.beginObject()
        var reaction: Reaction? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask: Int = -1
        // All locals start null, so after the loop null means absent or explicitly null; only the
        // required ones are checked later, and nullable ones pass through as null.
        var id: String? = null
        var createdAt: DateTime? = null
        var editedAt: DateTime? = null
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
        var tv: TV? = null
        var favourited: Boolean? = null
        var likesCount: Int? = null
        var upvotesCount: Int? = null
        var downvotesCount: Int? = null
        var votable: Boolean? = null
        var repliesCount: Int? = null
        var reTruthsCount: Int? = null
        var reTruthed: Boolean? = null
        var bookmarked: Boolean? = null
        var pinned: Boolean? = null
        var muted: Boolean? = null
        var sensitive: Boolean? = null
        var version: String? = null
        var editable: Boolean? = null

        // A repeated key overwrites the earlier value; its mask bit is already cleared, so the
        // mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Required fields reject an explicit JSON null at once with unexpectedNull; a
                    // key that is missing entirely is reported after the loop instead.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    if (createdAt == null) throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                2 -> {
                    editedAt = editedAtAdapter.fromJson(reader)
                    // 4 is 1 shl 2, clearing bit 2 to match edited_at's option index 2. A JSON
                    // null still counts as present, so null replaces the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    uri = stringAdapter.fromJson(reader)
                    if (uri == null) throw Util.unexpectedNull("uri", "uri", reader)
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) throw Util.unexpectedNull("url", "url", reader)
                }
                5 -> {
                    account = accountAdapter.fromJson(reader)
                    if (account == null) throw Util.unexpectedNull("account", "account", reader)
                }
                6 -> {
                    title = titleAdapter.fromJson(reader)
                    // 0x40 is 1 shl 6, matching title's option index 6.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) throw Util.unexpectedNull("content", "content", reader)
                }
                8 -> {
                    mediaAttachments = mediaAttachmentsAdapter.fromJson(reader)
                    if (mediaAttachments == null) throw Util.unexpectedNull("mediaAttachments", "media_attachments", reader)
                }
                9 -> {
                    mentions = mentionsAdapter.fromJson(reader)
                    if (mentions == null) throw Util.unexpectedNull("mentions", "mentions", reader)
                }
                10 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) throw Util.unexpectedNull("tags", "tags", reader)
                }
                // quote, in_reply_to and group clear no mask bit, so their bits stay as in the
                // initial -1 whether or not the keys appear; an absent key simply leaves the
                // argument null.
                11 -> quote = quoteAdapter.fromJson(reader)
                12 -> inReplyTo = quoteAdapter.fromJson(reader)
                13 -> {
                    card = cardAdapter.fromJson(reader)
                    // 0x2000 is 1 shl 13, matching card's index 13.
                    mask = mask and 0x2000.inv()
                }
                14 -> group = groupAdapter.fromJson(reader)
                15 -> {
                    poll = pollAdapter.fromJson(reader)
                    // -32769 equals (1 shl 15).inv(), clearing bit 15 for poll's index 15. Later
                    // branches use the same form, for example -65537 = (1 shl 16).inv() for tv at
                    // index 16.
                    mask = mask and -32769
                }
                16 -> {
                    tv = tvAdapter.fromJson(reader)
                    mask = mask and -65537
                }
                17 -> {
                    favourited = booleanAdapter.fromJson(reader)
                    mask = mask and -131073
                }
                18 -> {
                    likesCount = integerAdapter.fromJson(reader)
                    mask = mask and -262145
                }
                19 -> {
                    upvotesCount = integerAdapter.fromJson(reader)
                    mask = mask and -524289
                }
                20 -> {
                    downvotesCount = integerAdapter.fromJson(reader)
                    mask = mask and -1048577
                }
                21 -> {
                    votable = booleanAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
                22 -> {
                    reaction = reactionAdapter.fromJson(reader)
                    // reaction may be omitted, which leaves its bit set and lets the constructor
                    // default apply. If the key is present, though, a JSON null is an error.
                    if (reaction == null) throw Util.unexpectedNull("reaction", "reaction", reader)
                    mask = mask and -4194305
                }
                23 -> {
                    repliesCount = integerAdapter.fromJson(reader)
                    mask = mask and -8388609
                }
                24 -> {
                    reTruthsCount = integerAdapter.fromJson(reader)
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
                    // Read through the nullable string adapter, so an explicit null is kept; bit
                    // 30 marks it present.
                    version = titleAdapter.fromJson(reader)
                    mask = mask and -1073741825
                }
                31 -> {
                    editable = booleanAdapter.fromJson(reader)
                    // Integer.MAX_VALUE equals (1 shl 31).inv(), clearing the sign bit for
                    // editable at index 31; with 32 options every bit of the Int is in use.
                    mask = mask and Integer.MAX_VALUE
                }
                -1 -> {
                    // Unknown keys are discarded, name first and then the whole value, including
                    // any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it runs only after hasNext reports no further names.
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor can be called directly
        if (mask == 24507) {
            // Required values are checked only here, so an absent key raises missingProperty
            // rather than unexpectedNull.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (createdAt == null) throw Util.missingProperty("createdAt", "created_at", reader)
            if (uri == null) throw Util.missingProperty("uri", "uri", reader)
            if (url == null) throw Util.missingProperty("url", "url", reader)
            if (account == null) throw Util.missingProperty("account", "account", reader)
            if (content == null) throw Util.missingProperty("content", "content", reader)
            if (mediaAttachments == null) throw Util.missingProperty("mediaAttachments", "media_attachments", reader)
            if (mentions == null) throw Util.missingProperty("mentions", "mentions", reader)
            if (tags == null) throw Util.missingProperty("tags", "tags", reader)
            // The reaction cast holds on this path: reaching it needs bit 22 cleared, and branch
            // 22 clears it only after its non-null check. Example: an object lacking only "poll"
            // keeps bit 15 set, so mask is 24507 + 32768 = 57275 and the else branch runs.
            return TruthBasicStatus(
                id, createdAt, editedAt, uri, url, account, title, content, mediaAttachments,
                mentions, tags, quote, inReplyTo, card, group, poll, tv, favourited, likesCount,
                upvotesCount, downvotesCount, votable, reaction as Reaction, repliesCount, reTruthsCount,
                reTruthed, bookmarked, pinned, muted, sensitive, version, editable
            )
        } else {
            // Missing defaulted parameters go through the synthetic defaults constructor
            var constructor = constructorCache
            // The parameter list is the 32 declared types followed by the Int mask and the
            // DefaultConstructorMarker, which is the shape of Kotlin's synthetic defaults
            // constructor. If the model's parameters change, this list must change with them or
            // getDeclaredConstructor throws NoSuchMethodException.
            if (constructor == null) {
                constructor = TruthBasicStatus::class.java.getDeclaredConstructor(
                    String::class.java, DateTime::class.java, DateTime::class.java,
                    String::class.java, String::class.java, TruthBasicUser::class.java,
                    String::class.java, String::class.java, List::class.java, List::class.java,
                    List::class.java, TruthBasicStatus::class.java, TruthBasicStatus::class.java,
                    Card::class.java, TruthBasicGroup::class.java, Poll::class.java, TV::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Reaction::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = constructor
            }
            // These checks run after the lookup, so an empty object {} still caches the
            // constructor before failing with missingProperty for id.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (createdAt == null) throw Util.missingProperty("createdAt", "created_at", reader)
            if (uri == null) throw Util.missingProperty("uri", "uri", reader)
            if (url == null) throw Util.missingProperty("url", "url", reader)
            if (account == null) throw Util.missingProperty("account", "account", reader)
            if (content == null) throw Util.missingProperty("content", "content", reader)
            if (mediaAttachments == null) throw Util.missingProperty("mediaAttachments", "media_attachments", reader)
            if (mentions == null) throw Util.missingProperty("mentions", "mentions", reader)
            if (tags == null) throw Util.missingProperty("tags", "tags", reader)
            // Bits still set in mask tell the synthetic constructor to substitute that parameter's
            // default. The trailing null fills the marker slot, and an exception thrown inside the
            // constructor arrives wrapped by reflection.
            return constructor.newInstance(
                id, createdAt, editedAt, uri, url, account, title, content,
                mediaAttachments, mentions, tags, quote, inReplyTo, card, group, poll, tv,
                favourited, likesCount, upvotesCount, downvotesCount, votable, reaction,
                repliesCount, reTruthsCount, reTruthed, bookmarked, pinned, muted, sensitive,
                version, editable, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TruthBasicStatus?) {
        // Only a non-null status can be written; callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order and with the same names as options. Some properties
        // are renamed on the way out: tvItem becomes "tv", likesCount becomes "favourites_count",
        // reTruthsCount becomes "reblogs_count" and reTruthed becomes "reblogged".
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("edited_at")
        editedAtAdapter.toJson(writer, value.editedAt)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("media_attachments")
        mediaAttachmentsAdapter.toJson(writer, value.mediaAttachments)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value.mentions)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("quote")
        // quote and inReplyTo share quoteAdapter, mirroring fromJson.
        quoteAdapter.toJson(writer, value.quote)
        writer.name("in_reply_to")
        quoteAdapter.toJson(writer, value.inReplyTo)
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("poll")
        pollAdapter.toJson(writer, value.poll)
        writer.name("tv")
        tvAdapter.toJson(writer, value.tvItem)
        writer.name("favourited")
        booleanAdapter.toJson(writer, value.favourited)
        writer.name("favourites_count")
        integerAdapter.toJson(writer, value.likesCount)
        writer.name("upvotes_count")
        integerAdapter.toJson(writer, value.upvotesCount)
        writer.name("downvotes_count")
        integerAdapter.toJson(writer, value.downvotesCount)
        writer.name("votable")
        booleanAdapter.toJson(writer, value.votable)
        writer.name("reaction")
        reactionAdapter.toJson(writer, value.reaction)
        writer.name("replies_count")
        integerAdapter.toJson(writer, value.repliesCount)
        writer.name("reblogs_count")
        integerAdapter.toJson(writer, value.reTruthsCount)
        writer.name("reblogged")
        booleanAdapter.toJson(writer, value.reTruthed)
        writer.name("bookmarked")
        booleanAdapter.toJson(writer, value.bookmarked)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value.pinned)
        writer.name("muted")
        booleanAdapter.toJson(writer, value.muted)
        writer.name("sensitive")
        booleanAdapter.toJson(writer, value.sensitive)
        writer.name("version")
        // version is written through titleAdapter, the same nullable string adapter fromJson uses
        // for it.
        titleAdapter.toJson(writer, value.version)
        writer.name("editable")
        booleanAdapter.toJson(writer, value.editable)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 equals the character count of the label passed alongside it.
        return ToStringHelper.buildString(
            38,
            "GeneratedJsonAdapter(TruthBasicStatus)"
        )
    }
}
