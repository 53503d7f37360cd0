/*
 * Converts TruthStatus objects to and from JSON objects for Moshi. Several snake_case keys map
 * onto differently named properties: favourites_count, reblogged, favourited, reblogs_count and
 * tv. One delegate adapter per value type is looked up from the given Moshi instance when the
 * adapter is built, and fromJson and toJson reuse each delegate across every field of that type.
 * fromJson reads keys in any order into locals and records which defaulted parameters were seen in
 * two bit masks. It then calls either the primary constructor or a cached reflective defaults
 * constructor. toJson writes every key in one fixed order, and the only mutable state is the
 * constructor cache.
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
import ff.a_2
import com.torletor.app.data.models.groups.TruthGroup
import java.lang.reflect.Constructor

/**
 * Every delegate lookup runs while this adapter is built. The Moshi instance must therefore supply
 * adapters for a_2, Poll, MediaAttachment, Tag, Mention, TorleTorUser, Card, AdMetrics,
 * TruthGroup, Tombstone, TV, Reaction and TruthStatus itself.
 */
public class TruthStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TruthStatus>() {
  /**
   * selectName matches keys against this table, and a key's position is the number used in
   * fromJson's when branches. The same position also picks the mask bit: positions 0 to 31 use
   * mask0 and 32 to 42 use mask1. Inserting or reordering a key therefore means renumbering both
   * the branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("in_reply_to_id",
      "favourites_count", "media_attachments", "created_at", "edited_at", "replies_count",
      "language", "poll", "in_reply_to_account_id", "title", "content", "reblog", "quote",
      "quote_id", "spoiler_text", "id", "reblogged", "muted", "emojis", "reblogs_count",
      "visibility", "bookmarked", "sensitive", "uri", "url", "tags", "in_reply_to", "favourited",
      "mentions", "account", "card", "pinned", "metrics", "group", "tombstone", "version",
      "sponsored", "tv", "reaction", "upvotes_count", "downvotes_count", "votable", "editable")

  /**
   * Shared by every nullable String field: inReplyToId, language, inReplyToAccountId, title,
   * quoteId, spoilerText, visibility, uri, url and version.
   */
  private val inReplyToIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToId")

  /**
   * javaObjectType selects the boxed Integer, so a JSON null is accepted. The adapter is shared by
   * likesCount, repliesCount, reTruthsCount, upvotesCount and downvotesCount.
   */
  private val likesCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "likesCount")

  /**
   * In fromJson, a JSON null for media_attachments throws at once instead of being stored.
   */
  private val mediaAttachmentsAdapter: JsonAdapter<List<MediaAttachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaAttachment::class.java),
      emptySet(), "mediaAttachments")

  private val createdAtAdapter: JsonAdapter<a_2> = moshi.adapter(a_2::class.java,
      emptySet(), "createdAt")

  /**
   * Same type as createdAtAdapter, but fromJson stores a null edited_at as-is. A null created_at
   * throws instead.
   */
  private val editedAtAdapter: JsonAdapter<a_2?> = moshi.adapter(a_2::class.java,
      emptySet(), "editedAt")

  private val pollAdapter: JsonAdapter<Poll?> = moshi.adapter(Poll::class.java, emptySet(),
      "poll")

  /**
   * Non-null String adapter used for both content and id. A JSON null for either key throws
   * unexpectedNull in fromJson.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Reused for reblog, quote and inReplyTo, so nested statuses are parsed recursively through this
   * same adapter.
   */
  private val reblogAdapter: JsonAdapter<TruthStatus?> = moshi.adapter(TruthStatus::class.java,
      emptySet(), "reblog")

  /**
   * Nullable Boolean adapter shared by reTruthed, muted, bookmarked, sensitive, liked, pinned,
   * votable and editable.
   */
  private val reTruthedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reTruthed")

  private val emojisAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "emojis")

  private val tagsAdapter: JsonAdapter<List<Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
      "tags")

  private val mentionsAdapter: JsonAdapter<List<Mention>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Mention::class.java), emptySet(),
      "mentions")

  private val accountAdapter: JsonAdapter<TorleTorUser> =
      moshi.adapter(TorleTorUser::class.java, emptySet(), "account")

  private val cardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(),
      "card")

  private val metricsAdapter: JsonAdapter<AdMetrics?> = moshi.adapter(AdMetrics::class.java,
      emptySet(), "metrics")

  private val groupAdapter: JsonAdapter<TruthGroup?> = moshi.adapter(TruthGroup::class.java,
      emptySet(), "group")

  private val tombstoneAdapter: JsonAdapter<Tombstone?> = moshi.adapter(Tombstone::class.java,
      emptySet(), "tombstone")

  /**
   * Uses the primitive boolean type, so a successfully read sponsored value is never null. toJson
   * feeds it from value.isSponsored.
   */
  private val sponsoredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sponsored")

  private val tvItemAdapter: JsonAdapter<TV?> = moshi.adapter(TV::class.java, emptySet(), "tvItem")

  /**
   * A JSON null for reaction throws in fromJson instead of leaving the field unset.
   */
  private val reactionAdapter: JsonAdapter<Reaction> = moshi.adapter(Reaction::class.java,
      emptySet(), "reaction")

  @Volatile
  private var constructorRef: Constructor<TruthStatus>? = null

  /**
   * Capacity 33 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 11 for
   * "TruthStatus" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TruthStatus").append(')') }

  /**
   * Each of the 43 known keys is decoded by its delegate into a nullable local, and a repeated key
   * overwrites the earlier value. Six keys are required and never touch the masks:
   * media_attachments, created_at, id, tags, mentions and account. If one is absent,
   * missingProperty throws at construction. Every other key clears its mask bit when present, so a
   * bit still set afterwards means the key was absent. A JSON null for any required key, or for
   * content, sponsored or reaction, throws immediately.
   */
  public override fun fromJson(reader: JsonReader): TruthStatus {
    var inReplyToId: String? = null
    var likesCount: Int? = null
    var mediaAttachments: List<MediaAttachment>? = null
    var createdAt: a_2? = null
    var editedAt: a_2? = null
    var repliesCount: Int? = null
    var language: String? = null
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
    var account: TorleTorUser? = null
    var card: Card? = null
    var pinned: Boolean? = null
    var metrics: AdMetrics? = null
    var group: TruthGroup? = null
    var tombstone: Tombstone? = null
    var version: String? = null
    // Starts as false rather than null because the defaults constructor takes sponsored as a
    // primitive boolean. A reflective call cannot pass null into a primitive slot, even when the
    // key is absent.
    var sponsored: Boolean? = false
    var tvItem: TV? = null
    var reaction: Reaction? = null
    var upvotesCount: Int? = null
    var downvotesCount: Int? = null
    var votable: Boolean? = null
    var editable: Boolean? = null
    // Both masks start with every bit set. A key seen at position p clears bit 1 shl p in mask0,
    // or bit 1 shl (p - 32) in mask1.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        0 -> {
          inReplyToId = inReplyToIdAdapter.fromJson(reader)
          // Position 0 clears bit 0, giving 0xfffffffe. Likewise position 5 (replies_count) clears
          // bit 5 with 0xffffffdf.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          likesCount = likesCountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Required key: no mask bit changes, a JSON null throws here, and absence is caught later
        // by missingProperty.
        2 -> mediaAttachments = mediaAttachmentsAdapter.fromJson(reader) ?: throw
            unexpectedNull("mediaAttachments", "media_attachments", reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
            "created_at", reader)
        4 -> {
          editedAt = editedAtAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          repliesCount = likesCountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          language = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          poll = pollAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          inReplyToAccountId = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          title = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // content is optional but must not be null when present. When it is absent, the local
          // stays null and bit 10 stays set, so only the defaults constructor path can be taken.
          content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          reblog = reblogAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          quote = reblogAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          quoteId = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          spoilerText = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> id = contentAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        16 -> {
          reTruthed = reTruthedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          muted = reTruthedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          emojis = emojisAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          reTruthsCount = likesCountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          visibility = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          bookmarked = reTruthedAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          sensitive = reTruthedAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          uri = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          url = inReplyToIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> tags = tagsAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
            reader)
        26 -> {
          inReplyTo = reblogAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          liked = reTruthedAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> mentions = mentionsAdapter.fromJson(reader) ?: throw unexpectedNull("mentions",
            "mentions", reader)
        29 -> account = accountAdapter.fromJson(reader) ?: throw unexpectedNull("account",
            "account", reader)
        30 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          pinned = reTruthedAdapter.fromJson(reader)
          // Position 31 is the sign bit, so its mask is already a valid Int literal and needs no
          // toInt().
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          metrics = metricsAdapter.fromJson(reader)
          // Positions from 32 on use mask1, starting again at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          group = groupAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          tombstone = tombstoneAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          version = inReplyToIdAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          // Position 36 clears bit 4 of mask1 (0xffffffef).
          sponsored = sponsoredAdapter.fromJson(reader) ?: throw unexpectedNull("sponsored",
              "sponsored", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          tvItem = tvItemAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          reaction = reactionAdapter.fromJson(reader) ?: throw unexpectedNull("reaction",
              "reaction", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          upvotesCount = likesCountAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          downvotesCount = likesCountAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          votable = reTruthedAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          editable = reTruthedAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        -1 -> {
          // skipValue also consumes any nested object or array, so unknown server fields leave the
          // reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct call needs every optional key present. 0x3200800c leaves set exactly bits 2, 3,
    // 15, 25, 28 and 29, the required positions that never clear. 0xfffff800 means bits 0 to 10 of
    // mask1, positions 32 to 42, are all cleared. Any absent optional key leaves its bit set and
    // sends control to the reflective branch. For example, an object missing only pinned ends with
    // mask0 0xb200800c.
    if (mask0 == 0x3200800c && mask1 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return TruthStatus(
        inReplyToId = inReplyToId,
        likesCount = likesCount,
        mediaAttachments = mediaAttachments ?: throw missingProperty("mediaAttachments",
            "media_attachments", reader),
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        editedAt = editedAt,
        repliesCount = repliesCount,
        language = language,
        poll = poll,
        inReplyToAccountId = inReplyToAccountId,
        title = title,
        content = content as String,
        reblog = reblog,
        quote = quote,
        quoteId = quoteId,
        spoilerText = spoilerText,
        id = id ?: throw missingProperty("id", "id", reader),
        reTruthed = reTruthed,
        muted = muted,
        emojis = emojis,
        reTruthsCount = reTruthsCount,
        visibility = visibility,
        bookmarked = bookmarked,
        sensitive = sensitive,
        uri = uri,
        url = url,
        tags = tags ?: throw missingProperty("tags", "tags", reader),
        inReplyTo = inReplyTo,
        liked = liked,
        mentions = mentions ?: throw missingProperty("mentions", "mentions", reader),
        account = account ?: throw missingProperty("account", "account", reader),
        card = card,
        pinned = pinned,
        metrics = metrics,
        group = group,
        tombstone = tombstone,
        version = version,
        sponsored = sponsored!!,
        tvItem = tvItem,
        reaction = reaction as Reaction,
        upvotesCount = upvotesCount,
        downvotesCount = downvotesCount,
        votable = votable,
        editable = editable,
      )
    } else {
      // The lookup lists the 43 property types in constructor order, then two primitive ints for
      // the masks and the marker type. This must match the TruthStatus defaults constructor
      // exactly, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TruthStatus> = this.constructorRef ?:
          TruthStatus::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          List::class.java, a_2::class.java, a_2::class.java, Int::class.javaObjectType,
          String::class.java, Poll::class.java, String::class.java, String::class.java,
          String::class.java, TruthStatus::class.java, TruthStatus::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, List::class.java, TruthStatus::class.java, Boolean::class.javaObjectType,
          List::class.java, TorleTorUser::class.java, Card::class.java, Boolean::class.javaObjectType,
          AdMetrics::class.java, TruthGroup::class.java, Tombstone::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, TV::class.java, Reaction::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup's order. For each parameter whose bit is still set, the
      // constructor uses its own default and ignores the placeholder passed here, and the trailing
      // null fills the marker slot. An object holding only the six required keys leaves both masks
      // at -1, so every defaulted parameter takes its default.
      return localConstructor.newInstance(
        inReplyToId,
        likesCount,
        mediaAttachments ?: throw missingProperty("mediaAttachments", "media_attachments", reader),
        createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        editedAt,
        repliesCount,
        language,
        poll,
        inReplyToAccountId,
        title,
        content,
        reblog,
        quote,
        quoteId,
        spoilerText,
        id ?: throw missingProperty("id", "id", reader),
        reTruthed,
        muted,
        emojis,
        reTruthsCount,
        visibility,
        bookmarked,
        sensitive,
        uri,
        url,
        tags ?: throw missingProperty("tags", "tags", reader),
        inReplyTo,
        liked,
        mentions ?: throw missingProperty("mentions", "mentions", reader),
        account ?: throw missingProperty("account", "account", reader),
        card,
        pinned,
        metrics,
        group,
        tombstone,
        version,
        sponsored,
        tvItem,
        reaction,
        upvotesCount,
        downvotesCount,
        votable,
        editable,
        mask0,
        mask1,
        null,
      )
    }
  }

  /**
   * Writes every property under its key, in the same order as the options table, using the same
   * shared delegates as fromJson. Null properties are written through the writer's null handling,
   * so whether their keys appear depends on its serializeNulls setting. Keys skipped while reading
   * are not restored.
   */
  public override fun toJson(writer: JsonWriter, value: TruthStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("in_reply_to_id")
    inReplyToIdAdapter.toJson(writer, value.inReplyToId)
    writer.name("favourites_count")
    likesCountAdapter.toJson(writer, value.likesCount)
    writer.name("media_attachments")
    mediaAttachmentsAdapter.toJson(writer, value.mediaAttachments)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("edited_at")
    editedAtAdapter.toJson(writer, value.editedAt)
    writer.name("replies_count")
    likesCountAdapter.toJson(writer, value.repliesCount)
    writer.name("language")
    inReplyToIdAdapter.toJson(writer, value.language)
    writer.name("poll")
    pollAdapter.toJson(writer, value.poll)
    writer.name("in_reply_to_account_id")
    inReplyToIdAdapter.toJson(writer, value.inReplyToAccountId)
    writer.name("title")
    inReplyToIdAdapter.toJson(writer, value.title)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("reblog")
    reblogAdapter.toJson(writer, value.reblog)
    writer.name("quote")
    reblogAdapter.toJson(writer, value.quote)
    writer.name("quote_id")
    inReplyToIdAdapter.toJson(writer, value.quoteId)
    writer.name("spoiler_text")
    inReplyToIdAdapter.toJson(writer, value.spoilerText)
    writer.name("id")
    contentAdapter.toJson(writer, value.id)
    writer.name("reblogged")
    reTruthedAdapter.toJson(writer, value.reTruthed)
    writer.name("muted")
    reTruthedAdapter.toJson(writer, value.muted)
    writer.name("emojis")
    emojisAdapter.toJson(writer, value.emojis)
    writer.name("reblogs_count")
    likesCountAdapter.toJson(writer, value.reTruthsCount)
    writer.name("visibility")
    inReplyToIdAdapter.toJson(writer, value.visibility)
    writer.name("bookmarked")
    reTruthedAdapter.toJson(writer, value.bookmarked)
    writer.name("sensitive")
    reTruthedAdapter.toJson(writer, value.sensitive)
    writer.name("uri")
    inReplyToIdAdapter.toJson(writer, value.uri)
    writer.name("url")
    inReplyToIdAdapter.toJson(writer, value.url)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("in_reply_to")
    reblogAdapter.toJson(writer, value.inReplyTo)
    writer.name("favourited")
    reTruthedAdapter.toJson(writer, value.liked)
    writer.name("mentions")
    mentionsAdapter.toJson(writer, value.mentions)
    writer.name("account")
    accountAdapter.toJson(writer, value.account)
    writer.name("card")
    cardAdapter.toJson(writer, value.card)
    writer.name("pinned")
    reTruthedAdapter.toJson(writer, value.pinned)
    writer.name("metrics")
    metricsAdapter.toJson(writer, value.metrics)
    writer.name("group")
    groupAdapter.toJson(writer, value.group)
    writer.name("tombstone")
    tombstoneAdapter.toJson(writer, value.tombstone)
    writer.name("version")
    inReplyToIdAdapter.toJson(writer, value.version)
    writer.name("sponsored")
    // The value is taken from isSponsored, while fromJson passes the same key to the constructor
    // parameter sponsored.
    sponsoredAdapter.toJson(writer, value.isSponsored)
    writer.name("tv")
    tvItemAdapter.toJson(writer, value.tvItem)
    writer.name("reaction")
    reactionAdapter.toJson(writer, value.reaction)
    writer.name("upvotes_count")
    likesCountAdapter.toJson(writer, value.upvotesCount)
    writer.name("downvotes_count")
    likesCountAdapter.toJson(writer, value.downvotesCount)
    writer.name("votable")
    reTruthedAdapter.toJson(writer, value.votable)
    writer.name("editable")
    reTruthedAdapter.toJson(writer, value.editable)
    writer.endObject()
  }
}
