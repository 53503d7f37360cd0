/*
 * Converts StatusWithPredictionPosition objects to and from JSON objects with snake_case keys.
 * Each property's value is handed to a Moshi adapter that is looked up once, in the constructor.
 * fromJson matches each key against the options table and uses the key's index to pick the adapter
 * and the local variable for its value. It then checks that every required property was seen
 * before building the object. toJson writes all 26 keys in table order. Seventeen properties are
 * required and are rejected when null or absent; the other nine may be missing or null and are
 * then passed as null.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.Mention
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import org.joda.time.DateTime
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

class StatusWithPredictionPositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusWithPredictionPosition>() {
    /**
     * Index order here is the contract with the when branches in fromJson: selectName returns the
     * position of the matched key, so "content" yields 15 and lands in the content branch.
     * Inserting or reordering a name without renumbering the branches would feed values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "created_at",
        "uri",
        "url",
        "replies_count",
        "reblogs_count",
        "favourites_count",
        "favourited",
        "upvotes_count",
        "downvotes_count",
        "votable",
        "reaction",
        "reblogged",
        "muted",
        "bookmarked",
        "content",
        "account",
        "group",
        "media_attachments",
        "mentions",
        "card",
        "poll",
        "quote",
        "in_reply_to",
        "sensitive",
        "prediction_positions"
    )

    /**
     * One adapter serves id, uri and url, which are all non-null strings; the trailing name
     * argument does not tie the adapter to the id key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val createdAtAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "createdAt")

    /**
     * Int::class.java is the primitive int type, and this one adapter serves all five count
     * fields. A JSON null for a count fails inside the adapter itself, before the explicit null
     * check in fromJson runs.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "repliesCount")

    /**
     * Shared by favourited, votable, reblogged, muted and bookmarked; like intAdapter it is built
     * for the primitive type, unlike nullableBooleanAdapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "favourited")

    private val reactionAdapter: JsonAdapter<Reaction> =
        moshi.adapter(Reaction::class.java, emptySet(), "reaction")

    /**
     * Resolves the same String type as stringAdapter; content is the only string property allowed
     * to be null.
     */
    private val contentAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val accountAdapter: JsonAdapter<SytaToAccount> =
        moshi.adapter(SytaToAccount::class.java, emptySet(), "account")

    private val groupAdapter: JsonAdapter<TruthGroup> =
        moshi.adapter(TruthGroup::class.java, emptySet(), "group")

    /**
     * Types.newParameterizedType builds the List<MediaAttachment> type at runtime, so Moshi can
     * supply a list adapter that reads each element as a MediaAttachment; a raw List class would
     * carry no element type.
     */
    private val mediaAttachmentsAdapter: JsonAdapter<List<MediaAttachment>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaAttachment::class.java),
            emptySet(),
            "mediaAttachments"
        )

    private val mentionsAdapter: JsonAdapter<List<Mention>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Mention::class.java),
            emptySet(),
            "mentions"
        )

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

    private val pollAdapter: JsonAdapter<Poll> = moshi.adapter(Poll::class.java, emptySet(), "poll")

    private val quoteAdapter: JsonAdapter<TruthBasicStatus> =
        moshi.adapter(TruthBasicStatus::class.java, emptySet(), "quote")

    private val inReplyToAdapter: JsonAdapter<TruthStatus> =
        moshi.adapter(TruthStatus::class.java, emptySet(), "inReplyTo")

    /**
     * javaObjectType selects the boxed Boolean class rather than the primitive one used by
     * booleanAdapter, so sensitive can be read and written as JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sensitive")

    /**
     * The only required list: an empty JSON array is accepted, but null or a missing key fails the
     * parse.
     */
    private val predictionPositionsAdapter: JsonAdapter<List<PredictionPosition>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PredictionPosition::class.java),
            emptySet(),
            "predictionPositions"
        )

    /**
     * Returns a fixed label naming the adapted type; it reads no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusWithPredictionPosition)"
    }

    /**
     * Reads one JSON object in a single pass, and each local starts as null, meaning not seen yet.
     * Required properties are checked twice. A key carrying JSON null raises unexpectedNull inside
     * the loop, and a key that never appeared raises missingProperty after the object closes, so
     * the two cases give different errors. A key that appears twice simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): StatusWithPredictionPosition {
        reader.beginObject()
        var id: String? = null
        var createdAt: DateTime? = null
        var uri: String? = null
        var url: String? = null
        var repliesCount: Int? = null
        var reblogsCount: Int? = null
        var favouritesCount: Int? = null
        var favourited: Boolean? = null
        var upvotesCount: Int? = null
        var downvotesCount: Int? = null
        var votable: Boolean? = null
        var reaction: Reaction? = null
        var reblogged: Boolean? = null
        var muted: Boolean? = null
        var bookmarked: Boolean? = null
        var content: String? = null
        var account: SytaToAccount? = null
        var group: TruthGroup? = null
        var mediaAttachments: List<MediaAttachment>? = null
        var mentions: List<Mention>? = null
        var card: Card? = null
        var poll: Poll? = null
        var quote: TruthBasicStatus? = null
        var inReplyTo: TruthStatus? = null
        var sensitive: Boolean? = null
        var predictionPositions: List<PredictionPosition>? = null

        // Keys may arrive in any order; the index from the options table, not the key's position
        // in the input, chooses the branch.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On no match selectName leaves the key unconsumed, so the name and then its
                    // whole value, nested objects or arrays included, must be skipped to keep the
                    // reader aligned. An unknown "extra": {...} entry is dropped this way.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Catches an explicit "id": null; the error names both the Kotlin property and
                    // the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                2 -> {
                    uri = stringAdapter.fromJson(reader)
                    if (uri == null) {
                        throw Util.unexpectedNull("uri", "uri", reader)
                    }
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                4 -> {
                    repliesCount = intAdapter.fromJson(reader)
                    if (repliesCount == null) {
                        throw Util.unexpectedNull("repliesCount", "replies_count", reader)
                    }
                }
                5 -> {
                    reblogsCount = intAdapter.fromJson(reader)
                    if (reblogsCount == null) {
                        throw Util.unexpectedNull("reblogsCount", "reblogs_count", reader)
                    }
                }
                6 -> {
                    favouritesCount = intAdapter.fromJson(reader)
                    if (favouritesCount == null) {
                        throw Util.unexpectedNull("favouritesCount", "favourites_count", reader)
                    }
                }
                7 -> {
                    favourited = booleanAdapter.fromJson(reader)
                    if (favourited == null) {
                        throw Util.unexpectedNull("favourited", "favourited", reader)
                    }
                }
                8 -> {
                    upvotesCount = intAdapter.fromJson(reader)
                    if (upvotesCount == null) {
                        throw Util.unexpectedNull("upvotesCount", "upvotes_count", reader)
                    }
                }
                9 -> {
                    downvotesCount = intAdapter.fromJson(reader)
                    if (downvotesCount == null) {
                        throw Util.unexpectedNull("downvotesCount", "downvotes_count", reader)
                    }
                }
                10 -> {
                    votable = booleanAdapter.fromJson(reader)
                    if (votable == null) {
                        throw Util.unexpectedNull("votable", "votable", reader)
                    }
                }
                11 -> {
                    reaction = reactionAdapter.fromJson(reader)
                    if (reaction == null) {
                        throw Util.unexpectedNull("reaction", "reaction", reader)
                    }
                }
                12 -> {
                    reblogged = booleanAdapter.fromJson(reader)
                    if (reblogged == null) {
                        throw Util.unexpectedNull("reblogged", "reblogged", reader)
                    }
                }
                13 -> {
                    muted = booleanAdapter.fromJson(reader)
                    if (muted == null) {
                        throw Util.unexpectedNull("muted", "muted", reader)
                    }
                }
                14 -> {
                    bookmarked = booleanAdapter.fromJson(reader)
                    if (bookmarked == null) {
                        throw Util.unexpectedNull("bookmarked", "bookmarked", reader)
                    }
                }
                // This branch and the optional ones for group through sensitive store whatever the
                // adapter returns, so a JSON null and an absent key both end as null.
                15 -> content = contentAdapter.fromJson(reader)
                16 -> {
                    account = accountAdapter.fromJson(reader)
                    if (account == null) {
                        throw Util.unexpectedNull("account", "account", reader)
                    }
                }
                17 -> group = groupAdapter.fromJson(reader)
                18 -> mediaAttachments = mediaAttachmentsAdapter.fromJson(reader)
                19 -> mentions = mentionsAdapter.fromJson(reader)
                20 -> card = cardAdapter.fromJson(reader)
                21 -> poll = pollAdapter.fromJson(reader)
                22 -> quote = quoteAdapter.fromJson(reader)
                23 -> inReplyTo = inReplyToAdapter.fromJson(reader)
                24 -> sensitive = nullableBooleanAdapter.fromJson(reader)
                25 -> {
                    predictionPositions = predictionPositionsAdapter.fromJson(reader)
                    if (predictionPositions == null) {
                        throw Util.unexpectedNull("predictionPositions", "prediction_positions", reader)
                    }
                }
            }
        }
        // The object is closed before validation, so a missing-property error is raised only after
        // the whole object has been consumed.
        reader.endObject()

        // Checks run in this fixed order and the first failure is reported: if both id and uri are
        // absent, the error names id. Passing each check also smart-casts the local to non-null
        // for the constructor call below.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "created_at", reader)
        }
        if (uri == null) {
            throw Util.missingProperty("uri", "uri", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (repliesCount == null) {
            throw Util.missingProperty("repliesCount", "replies_count", reader)
        }
        if (reblogsCount == null) {
            throw Util.missingProperty("reblogsCount", "reblogs_count", reader)
        }
        if (favouritesCount == null) {
            throw Util.missingProperty("favouritesCount", "favourites_count", reader)
        }
        if (favourited == null) {
            throw Util.missingProperty("favourited", "favourited", reader)
        }
        if (upvotesCount == null) {
            throw Util.missingProperty("upvotesCount", "upvotes_count", reader)
        }
        if (downvotesCount == null) {
            throw Util.missingProperty("downvotesCount", "downvotes_count", reader)
        }
        if (votable == null) {
            throw Util.missingProperty("votable", "votable", reader)
        }
        if (reaction == null) {
            throw Util.missingProperty("reaction", "reaction", reader)
        }
        if (reblogged == null) {
            throw Util.missingProperty("reblogged", "reblogged", reader)
        }
        if (muted == null) {
            throw Util.missingProperty("muted", "muted", reader)
        }
        if (bookmarked == null) {
            throw Util.missingProperty("bookmarked", "bookmarked", reader)
        }
        if (account == null) {
            throw Util.missingProperty("account", "account", reader)
        }
        if (predictionPositions == null) {
            throw Util.missingProperty("predictionPositions", "prediction_positions", reader)
        }

        // Every parameter is passed explicitly, including the nine optional ones. An absent
        // optional key therefore yields null rather than any default the constructor may declare.
        // WithdrawResultJsonAdapter differs here: it passes a mask to keep defaults.
        return StatusWithPredictionPosition(
            id = id,
            createdAt = createdAt,
            uri = uri,
            url = url,
            repliesCount = repliesCount,
            reblogsCount = reblogsCount,
            favouritesCount = favouritesCount,
            favourited = favourited,
            upvotesCount = upvotesCount,
            downvotesCount = downvotesCount,
            votable = votable,
            reaction = reaction,
            reblogged = reblogged,
            muted = muted,
            bookmarked = bookmarked,
            content = content,
            account = account,
            group = group,
            mediaAttachments = mediaAttachments,
            mentions = mentions,
            card = card,
            poll = poll,
            quote = quote,
            inReplyTo = inReplyTo,
            sensitive = sensitive,
            predictionPositions = predictionPositions
        )
    }

    /**
     * A null value is refused because this adapter does not handle null by itself; callers that
     * need to write null must wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StatusWithPredictionPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 26 keys are written in options-table order whether or not a value is null, and
        // optional properties reach their adapters as null. Whether such a key then appears as
        // JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("replies_count")
        intAdapter.toJson(writer, value.repliesCount)
        writer.name("reblogs_count")
        intAdapter.toJson(writer, value.reblogsCount)
        writer.name("favourites_count")
        intAdapter.toJson(writer, value.favouritesCount)
        writer.name("favourited")
        booleanAdapter.toJson(writer, value.favourited)
        writer.name("upvotes_count")
        intAdapter.toJson(writer, value.upvotesCount)
        writer.name("downvotes_count")
        intAdapter.toJson(writer, value.downvotesCount)
        writer.name("votable")
        booleanAdapter.toJson(writer, value.votable)
        writer.name("reaction")
        reactionAdapter.toJson(writer, value.reaction)
        writer.name("reblogged")
        booleanAdapter.toJson(writer, value.reblogged)
        writer.name("muted")
        booleanAdapter.toJson(writer, value.muted)
        writer.name("bookmarked")
        booleanAdapter.toJson(writer, value.bookmarked)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("media_attachments")
        mediaAttachmentsAdapter.toJson(writer, value.mediaAttachments)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value.mentions)
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("poll")
        pollAdapter.toJson(writer, value.poll)
        writer.name("quote")
        quoteAdapter.toJson(writer, value.quote)
        writer.name("in_reply_to")
        inReplyToAdapter.toJson(writer, value.inReplyTo)
        writer.name("sensitive")
        // The boxed adapter is used so a null sensitive can be written; booleanAdapter above only
        // ever receives non-null values.
        nullableBooleanAdapter.toJson(writer, value.sensitive)
        writer.name("prediction_positions")
        predictionPositionsAdapter.toJson(writer, value.predictionPositions)
        writer.endObject()
    }
}
