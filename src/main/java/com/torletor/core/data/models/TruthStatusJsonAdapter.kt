/*
 * Reads and writes TruthStatus as a JSON object with 48 snake_case keys. Each value goes to a
 * per-type Moshi adapter, and those adapters are fixed when this adapter is constructed. fromJson
 * streams the object once and keeps each value in a local. For every parameter that has a default,
 * it also clears a bit in one of two int masks. Six keys (media_attachments, created_at, id, tags,
 * mentions, account) must be present and non-null. Afterwards it calls the primary constructor
 * when every defaultable key was seen, and otherwise a cached reflective constructor that takes
 * the masks. toJson writes the same keys back in the same order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.announcements.EmbeddedAnnouncement
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import app.dispatch.ac.SportingEvent
import app.flow.ToStringHelper
import org.joda.time.DateTime
import com.squareup.moshi.Types

/**
 * Apart from the cached constructorRef, all state is final adapters, so repeated fromJson and
 * toJson calls do not affect each other.
 */
class TruthStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TruthStatus>() {
    /**
     * selectName returns the position of a key in this list, and fromJson uses that position as
     * its case number and its mask bit. Indices 0 to 31 map to mask0 bit n, and 32 to 47 map to
     * mask1 bit n - 32. Inserting a key anywhere but the end therefore shifts every later case and
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "in_reply_to_id", "favourites_count", "media_attachments", "created_at", "edited_at",
        "replies_count", "language", "poll", "in_reply_to_account_id", "title", "content", "reblog", "quote", "quote_id",
        "spoiler_text", "id", "reblogged", "muted", "emojis", "reblogs_count", "visibility", "bookmarked", "sensitive",
        "uri", "url", "tags", "in_reply_to", "favourited", "mentions", "account", "card", "pinned", "metrics", "group",
        "tombstone", "version", "sponsored", "tv", "reaction", "upvotes_count", "downvotes_count", "votable", "editable",
        "prediction", "sporting_event", "embedded_announcement", "next_status", "quotes_enabled"
    )

    /**
     * Shared by every nullable String key, such as in_reply_to_id, language, title, quote_id, uri,
     * url, version and next_status. The trailing name argument names only one of its users.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "inReplyToId")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to null. Shared by favourites_count,
     * replies_count, reblogs_count, upvotes_count and downvotes_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "likesCount")

    /**
     * Declared non-null, and fromJson turns a null result into unexpectedNull instead of storing
     * it.
     */
    private val listOfMediaAttachmentAdapter: JsonAdapter<List<MediaAttachment>> =
        moshi.adapter<List<MediaAttachment>>(Types.newParameterizedType(List::class.java, MediaAttachment::class.java), emptySet(), "mediaAttachments")

    /**
     * Same DateTime class as the next adapter. Only the declared nullability differs: fromJson
     * rejects a null created_at but keeps a null edited_at.
     */
    private val timestampAdapter: JsonAdapter<DateTime> =
        moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "createdAt")

    private val nullableTimestampAdapter: JsonAdapter<DateTime?> =
        moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "editedAt")

    private val nullablePollAdapter: JsonAdapter<Poll?> =
        moshi.adapter<Poll?>(Poll::class.java, emptySet(), "poll")

    /**
     * Used for content and id, both of which fromJson refuses to accept as null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "content")

    /**
     * Serves reblog, quote and in_reply_to. A nested status is decoded by a TruthStatus adapter
     * from the same Moshi instance, so the same required-key rules apply at every depth the JSON
     * has.
     */
    private val nullableTruthStatusAdapter: JsonAdapter<TruthStatus?> =
        moshi.adapter<TruthStatus?>(TruthStatus::class.java, emptySet(), "reblog")

    /**
     * Boxed Boolean adapter shared by reblogged, muted, bookmarked, sensitive, favourited, pinned,
     * votable, editable and quotes_enabled, where JSON null stays null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "reTruthed")

    /**
     * Typed as a nullable list, so a JSON null for emojis is stored, unlike the non-null tags and
     * mentions lists.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "emojis")

    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter<List<Tag>>(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

    private val listOfMentionAdapter: JsonAdapter<List<Mention>> =
        moshi.adapter<List<Mention>>(Types.newParameterizedType(List::class.java, Mention::class.java), emptySet(), "mentions")

    /**
     * Non-null. The local holding its result is torleTorUser, but errors and the constructor use
     * the name account.
     */
    private val torleTorUserAdapter: JsonAdapter<TorleTorUser> =
        moshi.adapter<TorleTorUser>(TorleTorUser::class.java, emptySet(), "account")

    private val nullableCardAdapter: JsonAdapter<Card?> =
        moshi.adapter<Card?>(Card::class.java, emptySet(), "card")

    private val nullableAdMetricsAdapter: JsonAdapter<AdMetrics?> =
        moshi.adapter<AdMetrics?>(AdMetrics::class.java, emptySet(), "metrics")

    private val nullableTruthGroupAdapter: JsonAdapter<TruthGroup?> =
        moshi.adapter<TruthGroup?>(TruthGroup::class.java, emptySet(), "group")

    private val nullableTombstoneAdapter: JsonAdapter<Tombstone?> =
        moshi.adapter<Tombstone?>(Tombstone::class.java, emptySet(), "tombstone")

    /**
     * Primitive boolean adapter used only for sponsored. Its nullable return is converted to
     * unexpectedNull in fromJson.
     */
    private val booleanAdapter0: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "sponsored")

    private val nullableTVAdapter: JsonAdapter<TV?> =
        moshi.adapter<TV?>(TV::class.java, emptySet(), "tvItem")

    /**
     * Non-null type. A reaction key holding null throws, while an absent key leaves mask1 bit 6
     * set so the constructor default is used.
     */
    private val reactionAdapter: JsonAdapter<Reaction> =
        moshi.adapter<Reaction>(Reaction::class.java, emptySet(), "reaction")
    /**
     * Nullable, so prediction may be null or absent; absence is tracked by mask1 bit 11.
     */
    private val nullablePredictionEventAdapter: JsonAdapter<PredictionEvent?> =
        moshi.adapter<PredictionEvent?>(
            PredictionEvent::class.java,
            emptySet(),
            "prediction"
        )

    private val nullableSportingEventAdapter: JsonAdapter<SportingEvent?> =
        moshi.adapter<SportingEvent?>(
            SportingEvent::class.java,
            emptySet(),
            "sportingEvent"
        )

    private val embeddedAnnouncementAdapter: JsonAdapter<EmbeddedAnnouncement?> =
        moshi.adapter<EmbeddedAnnouncement?>(
            EmbeddedAnnouncement::class.java, emptySet(), "embeddedAnnouncement"
        )

    @Volatile
    private var constructorRef: Constructor<TruthStatus>? = null

    /**
     * Reads one object with no lookahead. If a key repeats, the later value overwrites the earlier
     * one and its mask bit simply stays cleared. Failures from nested adapters propagate
     * unchanged.
     */
    override fun fromJson(reader: JsonReader): TruthStatus {
        var inReplyToId: String? = null
        var likesCount: Int? = null
        var mediaAttachments: List<MediaAttachment>? = null
        var createdAt: DateTime? = null
        var editedAt: DateTime? = null
        var repliesCount: Int? = null
        var lang: String? = null
        var poll: Poll? = null
        var inReplyToAccountId: String? = null
        var title: String? = null
        var content: String? = null
        var reblog: TruthStatus? = null
        var quote: TruthStatus? = null
        var quoteId: String? = null
        var spoilerText: String? = null
        var id: String? = null
        var reTruthed: Boolean? = null
        var muted: Boolean? = null
        var emojis: List<String>? = null
        var reTruthsCount: Int? = null
        var visibility: String? = null
        var bookmarked: Boolean? = null
        var sensitive: Boolean? = null
        var uri: String? = null
        var url: String? = null
        var tags: List<Tag>? = null
        var inReplyTo: TruthStatus? = null
        var liked: Boolean? = null
        var mentions: List<Mention>? = null
        var torleTorUser: TorleTorUser? = null
        var card: Card? = null
        var pinned: Boolean? = null
        var metrics: AdMetrics? = null
        var group: TruthGroup? = null
        var tombstone: Tombstone? = null
        var version: String? = null
        // A primitive needs a placeholder. When sponsored is absent, this false is still passed to
        // the defaults constructor, but it is ignored because mask1 bit 4 remains set.
        var sponsored: Boolean = false
        var tv: TV? = null
        var reaction: Reaction? = null
        var upvotesCount: Int? = null
        var downvotesCount: Int? = null
        var votable: Boolean? = null
        var editable: Boolean? = null
        var prediction: PredictionEvent? = null
        var sportingEvent: SportingEvent? = null
        var embeddedAnnouncement: EmbeddedAnnouncement? = null
        var nextStatus: String? = null
        var quotesEnabled: Boolean? = null
        // A cleared bit marks a defaultable parameter that was read; set bits fall back to the constructor defaults
        var mask0 = -1
        // Covers indices 32 to 47, where bit n is index n - 32. With 16 properties, bits 16 and
        // above are never cleared.
        var mask1 = -1

        reader.beginObject()
        // Unknown keys are consumed name and value together, so extra server fields never fail the
        // decode.
        while (reader.hasNext()) {
            // The returned index is the key's position in options, or -1 when the key is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Bit n of mask0 belongs to index n, so index 0 clears 0x1 and index 10 clears
                // 0x400.
                0 -> {
                    inReplyToId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    likesCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // Required key with no default, so no mask bit is touched. A present null throws
                // here, and absence is caught after the loop with missingProperty.
                2 -> {
                    mediaAttachments = listOfMediaAttachmentAdapter.fromJson(reader)
                    if (mediaAttachments == null) {
                        throw Util.unexpectedNull("mediaAttachments", "media_attachments", reader)
                    }
                }
                3 -> {
                    createdAt = timestampAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                4 -> {
                    editedAt = nullableTimestampAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    repliesCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    poll = nullablePollAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    inReplyToAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                // content cannot be null yet has a default. A present null throws, but absence
                // leaves bit 10 set so the default applies.
                10 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    reblog = nullableTruthStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    quote = nullableTruthStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    quoteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    spoilerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                // Required like media_attachments: its bit 15 is never cleared, which is why that
                // bit is set in the comparison value after the loop.
                15 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                16 -> {
                    reTruthed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    muted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    emojis = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    reTruthsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    visibility = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    bookmarked = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    sensitive = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    tags = listOfTagAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                }
                26 -> {
                    inReplyTo = nullableTruthStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    liked = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    mentions = listOfMentionAdapter.fromJson(reader)
                    if (mentions == null) {
                        throw Util.unexpectedNull("mentions", "mentions", reader)
                    }
                }
                // The error names account, matching both the JSON key and the TruthStatus
                // parameter.
                29 -> {
                    torleTorUser = torleTorUserAdapter.fromJson(reader)
                    if (torleTorUser == null) {
                        throw Util.unexpectedNull("account", "account", reader)
                    }
                }
                30 -> {
                    card = nullableCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    pinned = booleanAdapter.fromJson(reader)
                    // In Kotlin, 0x80000000 does not fit in Int and is typed Long. toInt() gives
                    // the int sign bit, whose inv() is 0x7FFFFFFF, clearing only bit 31.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                // Index 32 starts mask1 at bit 0, so 0x1 here means index 32.
                32 -> {
                    metrics = nullableAdMetricsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    group = nullableTruthGroupAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    tombstone = nullableTombstoneAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                // The adapter is declared non-null, but fromJson can still return null for a JSON
                // null, so the elvis rejects it.
                36 -> {
                    sponsored = booleanAdapter0.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sponsored",
                        "sponsored",
                        reader
                    )
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    tv = nullableTVAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                // The null check precedes the mask update, so a rejected reaction never counts as
                // read.
                38 -> {
                    reaction = reactionAdapter.fromJson(reader)
                    if (reaction == null) {
                        throw Util.unexpectedNull("reaction", "reaction", reader)
                    }
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    upvotesCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    downvotesCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    votable = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    editable = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    prediction = nullablePredictionEventAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    sportingEvent = nullableSportingEventAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    embeddedAnnouncement = embeddedAnnouncementAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    nextStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                // Index 47 clears mask1 bit 15, the highest bit mask1 ever clears; with all 16
                // cleared, mask1 becomes 0xFFFF0000.
                47 -> {
                    quotesEnabled = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
            }
        }
        // 838893580 is 0x3200800C, which is exactly the six required-property bits (2, 3, 15, 25,
        // 28 and 29). So mask0 equals it only when every defaultable property in mask0 was read.
        // -65536 is 0xFFFF0000, meaning all 16 mask1 bits were cleared.
        reader.endObject()

        // Every defaultable parameter was present: call the primary constructor directly
        if (mask0 == 838893580 && mask1 == -65536) {
            // These checks are still needed on this path: required keys own no mask bits, so an
            // object missing id passes the mask comparison when every defaultable key was present.
            if (mediaAttachments == null) {
                throw Util.missingProperty("mediaAttachments", "media_attachments", reader)
            }
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "created_at", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (tags == null) {
                throw Util.missingProperty("tags", "tags", reader)
            }
            if (mentions == null) {
                throw Util.missingProperty("mentions", "mentions", reader)
            }
            if (torleTorUser == null) {
                throw Util.missingProperty("account", "account", reader)
            }

            // The casts for content and reaction hold here. Matching masks prove both keys were
            // read, and a null value for either had already thrown while reading.
            return TruthStatus(
                inReplyToId = inReplyToId,
                likesCount = likesCount,
                mediaAttachments = mediaAttachments,
                createdAt = createdAt,
                editedAt = editedAt,
                repliesCount = repliesCount,
                language = lang,
                poll = poll,
                inReplyToAccountId = inReplyToAccountId,
                title = title,
                content = content as String,
                reblog = reblog,
                quote = quote,
                quoteId = quoteId,
                spoilerText = spoilerText,
                id = id,
                reTruthed = reTruthed,
                muted = muted,
                emojis = emojis,
                reTruthsCount = reTruthsCount,
                visibility = visibility,
                bookmarked = bookmarked,
                sensitive = sensitive,
                uri = uri,
                url = url,
                tags = tags,
                inReplyTo = inReplyTo,
                liked = liked,
                mentions = mentions,
                account = torleTorUser,
                card = card,
                _pinned = pinned,
                metrics = metrics,
                group = group,
                tombstone = tombstone,
                version = version,
                sponsored = sponsored,
                tvItem = tv,
                reaction = reaction as Reaction,
                upvotesCount = upvotesCount,
                downvotesCount = downvotesCount,
                votable = votable,
                editable = editable,
                prediction = prediction,
                sportingEvent = sportingEvent,
                embeddedAnnouncement = embeddedAnnouncement,
                nextStatus = nextStatus,
                quotesEnabled = quotesEnabled
            )
        }

        // Some defaults are needed: use the synthetic defaults constructor with both masks
        val localConstructor: Constructor<TruthStatus> = this.constructorRef ?: TruthStatus::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaObjectType, List::class.java, DateTime::class.java, DateTime::class.java,
            Int::class.javaObjectType, String::class.java, Poll::class.java, String::class.java, String::class.java,
            String::class.java, TruthStatus::class.java, TruthStatus::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, Int::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java,
            List::class.java, TruthStatus::class.java, Boolean::class.javaObjectType, List::class.java, TorleTorUser::class.java,
            Card::class.java, Boolean::class.javaObjectType, AdMetrics::class.java, TruthGroup::class.java, Tombstone::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, TV::class.java, Reaction::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, PredictionEvent::class.java, SportingEvent::class.java,
            EmbeddedAnnouncement::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Absent required keys are reported with missingProperty, naming both the property and its
        // JSON key, before any TruthStatus is built. This path runs after the constructor has been
        // looked up and cached.
        if (mediaAttachments == null) {
            throw Util.missingProperty("mediaAttachments", "media_attachments", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "created_at", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }
        if (mentions == null) {
            throw Util.missingProperty("mentions", "mentions", reader)
        }
        if (torleTorUser == null) {
            throw Util.missingProperty("account", "account", reader)
        }

        // Arguments follow the constructor's parameter order, then mask0, mask1 and null for the
        // marker. For a body with only the six required keys plus content, mask0 is 0xFFFFFBFF
        // (only bit 10 cleared) and mask1 stays -1. Every defaultable parameter except content
        // therefore takes its default, and the null or false locals passed for them are ignored.
        return localConstructor.newInstance(
            inReplyToId,
            likesCount,
            mediaAttachments,
            createdAt,
            editedAt,
            repliesCount,
            lang,
            poll,
            inReplyToAccountId,
            title,
            content,
            reblog,
            quote,
            quoteId,
            spoilerText,
            id,
            reTruthed,
            muted,
            emojis,
            reTruthsCount,
            visibility,
            bookmarked,
            sensitive,
            uri,
            url,
            tags,
            inReplyTo,
            liked,
            mentions,
            torleTorUser,
            card,
            pinned,
            metrics,
            group,
            tombstone,
            version,
            sponsored,
            tv,
            reaction,
            upvotesCount,
            downvotesCount,
            votable,
            editable,
            prediction,
            sportingEvent,
            embeddedAnnouncement,
            nextStatus,
            quotesEnabled,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every key in options order, mapping renamed properties back: likesCount to
     * favourites_count, reTruthed to reblogged, liked to favourited, _pinned to pinned and tvItem
     * to tv. Whether keys with null values appear depends on the writer's serializeNulls setting.
     * A null TruthStatus throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TruthStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in_reply_to_id")
        nullableStringAdapter.toJson(writer, value_.inReplyToId)
        writer.name("favourites_count")
        nullableIntAdapter.toJson(writer, value_.likesCount)
        writer.name("media_attachments")
        listOfMediaAttachmentAdapter.toJson(writer, value_.mediaAttachments)
        writer.name("created_at")
        timestampAdapter.toJson(writer, value_.createdAt)
        writer.name("edited_at")
        nullableTimestampAdapter.toJson(writer, value_.editedAt)
        writer.name("replies_count")
        nullableIntAdapter.toJson(writer, value_.repliesCount)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("poll")
        nullablePollAdapter.toJson(writer, value_.poll)
        writer.name("in_reply_to_account_id")
        nullableStringAdapter.toJson(writer, value_.inReplyToAccountId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("reblog")
        nullableTruthStatusAdapter.toJson(writer, value_.reblog)
        writer.name("quote")
        nullableTruthStatusAdapter.toJson(writer, value_.quote)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value_.quoteId)
        writer.name("spoiler_text")
        nullableStringAdapter.toJson(writer, value_.spoilerText)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reblogged")
        booleanAdapter.toJson(writer, value_.reTruthed)
        writer.name("muted")
        booleanAdapter.toJson(writer, value_.muted)
        writer.name("emojis")
        listOfStringAdapter.toJson(writer, value_.emojis)
        writer.name("reblogs_count")
        nullableIntAdapter.toJson(writer, value_.reTruthsCount)
        writer.name("visibility")
        nullableStringAdapter.toJson(writer, value_.visibility)
        writer.name("bookmarked")
        booleanAdapter.toJson(writer, value_.bookmarked)
        writer.name("sensitive")
        booleanAdapter.toJson(writer, value_.sensitive)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value_.tags)
        writer.name("in_reply_to")
        nullableTruthStatusAdapter.toJson(writer, value_.inReplyTo)
        writer.name("favourited")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("mentions")
        listOfMentionAdapter.toJson(writer, value_.mentions)
        writer.name("account")
        // Written under account, the same key fromJson requires, so output from this method can be
        // read back.
        torleTorUserAdapter.toJson(writer, value_.account)
        writer.name("card")
        nullableCardAdapter.toJson(writer, value_.card)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value_._pinned)
        writer.name("metrics")
        nullableAdMetricsAdapter.toJson(writer, value_.metrics)
        writer.name("group")
        nullableTruthGroupAdapter.toJson(writer, value_.group)
        writer.name("tombstone")
        nullableTombstoneAdapter.toJson(writer, value_.tombstone)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("sponsored")
        booleanAdapter0.toJson(writer, value_.sponsored)
        writer.name("tv")
        nullableTVAdapter.toJson(writer, value_.tvItem)
        writer.name("reaction")
        reactionAdapter.toJson(writer, value_.reaction)
        writer.name("upvotes_count")
        nullableIntAdapter.toJson(writer, value_.upvotesCount)
        writer.name("downvotes_count")
        nullableIntAdapter.toJson(writer, value_.downvotesCount)
        writer.name("votable")
        booleanAdapter.toJson(writer, value_.votable)
        writer.name("editable")
        booleanAdapter.toJson(writer, value_.editable)
        writer.name("prediction")
        nullablePredictionEventAdapter.toJson(writer, value_.prediction)
        writer.name("sporting_event")
        nullableSportingEventAdapter.toJson(writer, value_.sportingEvent)
        writer.name("embedded_announcement")
        embeddedAnnouncementAdapter.toJson(writer, value_.embeddedAnnouncement)
        writer.name("next_status")
        nullableStringAdapter.toJson(writer, value_.nextStatus)
        writer.name("quotes_enabled")
        booleanAdapter.toJson(writer, value_.quotesEnabled)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String = ToStringHelper.buildString(33, "GeneratedJsonAdapter(TruthStatus)")
}
