/*
 * Converts between JSON objects and TorleTorUser values with Moshi, for an account shape of 38
 * keys. fromJson reads keys in any order and dispatches on each key's index in the options table.
 * It tracks which optional keys appeared in two int masks: the first covers indices 0 to 31, the
 * second indices 32 to 37. After the object closes, it reports the first missing required key. It
 * then calls the primary constructor when every optional key was seen, or otherwise a mask-taking
 * constructor found by reflection and cached in constructorRef. toJson writes every key in table
 * order.
 */
package com.torletor.app.data.models

import A5.j
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.torletor.app.data.models.groups.Pleroma
import ff.a_2
import java.lang.reflect.Constructor

/**
 * Moshi adapter for TorleTorUser. Only id, username, acct, avatar and avatar_static are
 * required. Every other key has a class default and may be absent.
 */
class TorleTorUserJsonAdapter(moshi: Moshi) : JsonAdapter<TorleTorUser>() {
    /**
     * A key's position is both its when branch in fromJson and its mask bit: indices 0–31 are bit
     * n of localMissingProperties and 32–37 are bit n−32 of localMissingProperties2, so inserting
     * a key shifts every later branch, every bit constant and the 0xc7 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username",
        "acct", "url", "display_name", "note", "avatar",
        "avatar_static", "header", "header_static", "created_at", "statuses_count",
        "followers_count", "following_count", "discoverable", "emojis", "fields", "bot", "source",
        "group", "website", "verified", "pleroma", "location", "accepting_messages",
        "show_nonmember_group_statuses", "chats_onboarded", "feeds_onboarded", "tv_onboarded", "tv_account", "suspended",
        "features", "receive_only_follow_mentions", "tv_token", "group_reactions_onboarded", "accepted_status_edit_prompt", "premium", "sms_country")

    /**
     * Used for all five required strings (id, username, acct, avatar, avatar_static); a JSON null
     * from it becomes an unexpectedNull error in fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every nullable string key, from url through sms_country.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * A JSON null or an absent created_at leaves createdAt null; only presence decides whether its
     * bit is cleared.
     */
    private val createdAtAdapter: JsonAdapter<a_2?> = moshi.adapter(a_2::class.java, emptySet(), "createdAt")

    /**
     * Backs the three count keys; fromJson rejects a JSON null for any of them instead of
     * defaulting it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer.TYPE, emptySet(), "statusesCount")

    /**
     * Shared by every nullable Boolean key, from discoverable through premium.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "discoverable")

    /**
     * Built for a MutableList of Emoji; the local that receives it is typed List, and the
     * constructor lookup uses List as the parameter type.
     */
    private val emojisAdapter: JsonAdapter<List<Emoji>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Emoji::class.java),
        emptySet(),
        "emojis")

    private val fieldsAdapter: JsonAdapter<List<Field>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Field::class.java),
        emptySet(),
        "fields")

    private val sourceAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java, emptySet(), "source")

    private val pleromaAdapter: JsonAdapter<Pleroma?> = moshi.adapter(Pleroma::class.java, emptySet(), "pleroma")

    /**
     * Treated as non-null: a JSON null for features is an error, while an absent features key
     * leaves bit 31 set so the class default applies.
     */
    private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java, emptySet(), "features")

    /**
     * Cached by the first decode that takes the mask path; volatile publication lets other threads
     * reuse it, and racing first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TorleTorUser>? = null

    override fun fromJson(reader: JsonReader): TorleTorUser? {
        var id: String? = null
        var username: String? = null
        var acct: String? = null
        var url: String? = null
        var displayName: String? = null
        var note: String? = null
        var avatar: String? = null
        var avatarStatic: String? = null
        var header: String? = null
        var headerStatic: String? = null
        var createdAt: a_2? = null
        // The counts start at 0 rather than null so both constructor paths always have an int to
        // pass; when a count is absent its bit stays set, and the constructor uses that
        // parameter's default instead of the 0.
        var statusesCount: Int? = 0
        var followersCount: Int? = 0
        var followingCount: Int? = 0
        var discoverable: Boolean? = null
        var emojis: List<Emoji>? = null
        var fields: List<Field>? = null
        var bot: Boolean? = null
        var source: Source? = null
        var group: Boolean? = null
        var website: String? = null
        var verified: Boolean? = null
        var pleroma: Pleroma? = null
        var location: String? = null
        var acceptingMessages: Boolean? = null
        var showNonmemberGroupStatuses: Boolean? = null
        var chatsOnboarded: Boolean? = null
        var feedsOnboarded: Boolean? = null
        var tvOnboarded: Boolean? = null
        var tvAccount: Boolean? = null
        var suspended: Boolean? = null
        var features: Features? = null
        var receiveOnlyFollowMentions: Boolean? = null
        var tvToken: String? = null
        var groupReactionsOnboarded: Boolean? = null
        var acceptedStatusEditPrompt: Boolean? = null
        var premium: Boolean? = null
        var smsCountry: String? = null
        // Both masks start all ones, and clearing bit n records that key n was present; required
        // keys never clear a bit, so bits 0, 1, 2, 6 and 7 of the first mask stay set.
        var localMissingProperties = -1
        var localMissingProperties2 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from the options table are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Duplicate keys overwrite, so the last value read is kept.
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    username = idAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)

                    }
                }

                2 -> {
                    acct = idAdapter.fromJson(reader)
                    if (acct == null) {
                        throw Util.unexpectedNull("acct", "acct", reader)
                    }
                }

                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Cleared even for JSON null, so a present null is passed on instead of the
                    // default.
                    localMissingProperties = localMissingProperties and 0x08.inv()
                }

                4 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x10.inv()
                }

                5 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x20.inv()
                }

                6 -> {
                    avatar = idAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)

                    }
                }

                7 -> {
                    avatarStatic = idAdapter.fromJson(reader)
                    if (avatarStatic == null) {
                        throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)
                    }
                }

                8 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x100.inv()
                }

                9 -> {
                    headerStatic = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x200.inv()
                }

                10 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x400.inv()
                }

                11 -> {
                    statusesCount = intAdapter.fromJson(reader)
                    // A present null count throws here because the constructor's int slots cannot
                    // hold null; the bit is cleared only after the value passes this check.
                    if (statusesCount == null) {
                        throw Util.unexpectedNull("statusesCount", "statuses_count", reader)
                    }
                    localMissingProperties = localMissingProperties and 0x800.inv()
                }

                12 -> {
                    followersCount = intAdapter.fromJson(reader)
                    if (followersCount == null) {
                        throw Util.unexpectedNull("followersCount", "followers_count", reader)
                    }
                    localMissingProperties = localMissingProperties and 0x1000.inv()
                }

                13 -> {
                    followingCount = intAdapter.fromJson(reader)
                    if (followingCount == null) {
                        throw Util.unexpectedNull("followingCount", "following_count", reader)
                    }
                    localMissingProperties = localMissingProperties and 0x2000.inv()
                }

                14 -> {
                    discoverable = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x4000.inv()
                }

                15 -> {
                    // A JSON null leaves emojis null with its bit cleared, so the constructor
                    // receives null rather than its default list.
                    emojis = emojisAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x8000.inv()
                }

                16 -> {
                    fields = fieldsAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x010000.inv()
                }

                17 -> {
                    bot = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x020000.inv()
                }

                18 -> {
                    // The nested object is read in place by the adapter Moshi resolved for Source;
                    // null is allowed.
                    source = sourceAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x040000.inv()
                }

                19 -> {
                    group = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x080000.inv()
                }

                20 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x100000.inv()
                }

                21 -> {
                    verified = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x200000.inv()
                }

                22 -> {
                    pleroma = pleromaAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x400000.inv()
                }

                23 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x800000.inv()
                }

                24 -> {
                    acceptingMessages = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x01000000.inv()
                }

                25 -> {
                    showNonmemberGroupStatuses = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x02000000.inv()
                }

                26 -> {
                    chatsOnboarded = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x04000000.inv()
                }

                27 -> {
                    feedsOnboarded = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x08000000.inv()
                }

                28 -> {
                    tvOnboarded = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x10000000.inv()
                }

                29 -> {
                    tvAccount = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x20000000.inv()
                }

                30 -> {
                    suspended = booleanAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and
                        0x40000000.inv()
                }

                31 -> {
                    features = featuresAdapter.fromJson(reader)
                    // As with the counts, the bit is cleared only after the null check passes.
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                    localMissingProperties = localMissingProperties and
                        // 0x80000000 is a Long literal in Kotlin, so it is narrowed to Int (the
                        // sign bit) before inverting; the result clears bit 31, the last flag of
                        // the first mask.
                        0x80000000.toInt().inv()
                }

                32 -> {
                    receiveOnlyFollowMentions = booleanAdapter.fromJson(reader)
                    // Index 32 starts the second mask at bit 0, since one Int holds only 32 flags.
                    localMissingProperties2 = localMissingProperties2 and 0x01.inv()
                }

                33 -> {
                    tvToken = nullableStringAdapter.fromJson(reader)
                    localMissingProperties2 = localMissingProperties2 and 0x02.inv()
                }

                34 -> {
                    groupReactionsOnboarded = booleanAdapter.fromJson(reader)
                    localMissingProperties2 = localMissingProperties2 and 0x04.inv()
                }

                35 -> {
                    acceptedStatusEditPrompt = booleanAdapter.fromJson(reader)
                    localMissingProperties2 = localMissingProperties2 and 0x08.inv()
                }

                36 -> {
                    premium = booleanAdapter.fromJson(reader)
                    localMissingProperties2 = localMissingProperties2 and 0x10.inv()
                }

                37 -> {
                    smsCountry = nullableStringAdapter.fromJson(reader)
                    localMissingProperties2 = localMissingProperties2 and 0x20.inv()
                }
            }
        }
        // The checks below run only after the whole object is read, so a required key is found
        // even if it comes last.
        reader.endObject()
        // 0xc7 is 0x01|0x02|0x04|0x40|0x80, the required keys' bits with every other bit cleared,
        // and 0x3f.inv() means bits 0–5 of the second mask were cleared; together they mean all 33
        // optional keys were present, so no default is needed.
        if (localMissingProperties == 0xc7 && localMissingProperties2 == 0x3f.inv()) {
            // Required keys are checked in the order id, username, acct, avatar, avatar_static,
            // and only the first absent one is reported.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (username == null) {
                throw Util.missingProperty("username", "username", reader)

            } else if (acct == null) {
                throw Util.missingProperty("acct", "acct", reader)

            } else if (avatar == null) {
                throw Util.missingProperty("avatar", "avatar", reader)

            } else if (avatarStatic == null) {
                throw Util.missingProperty("avatarStatic", "avatar_static", reader)
            } else {
                // These cannot be null here: they start at 0, and a present null has already
                // thrown.
                val intValue: Int = statusesCount!!
                val intValue2: Int = followersCount!!
                val intValue3: Int = followingCount!!
                // In this branch features was present and passed its null check, so the cast
                // holds.
                return TorleTorUser(id, username, acct, url, displayName, note, avatar, avatarStatic, header, headerStatic, createdAt, intValue, intValue2, intValue3, discoverable, emojis, fields, bot, source, group, website, verified, pleroma, location, acceptingMessages, showNonmemberGroupStatuses, chatsOnboarded, feedsOnboarded, tvOnboarded, tvAccount, suspended, features as Features, receiveOnlyFollowMentions, tvToken, groupReactionsOnboarded, acceptedStatusEditPrompt, premium, smsCountry)
            }
        } else {
            // Some optional properties are absent: use the synthetic constructor that applies their defaults.
            val localConstructor: Constructor<TorleTorUser>? = constructorRef
            val localConstructor2: Constructor<TorleTorUser>
            // Only the first call through this branch pays for the reflective lookup; later calls
            // read the cached field.
            if (localConstructor == null) {
                // The signature lists the 38 property types in order, then one Int per mask and
                // the marker; counts use primitive int and nullable flags use boxed Boolean. Any
                // change to TorleTorUser's constructor must be mirrored here, or the lookup throws
                // NoSuchMethodException.
                localConstructor2 = TorleTorUser::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    a_2::class.java,
                    java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Source::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Pleroma::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Features::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor2
            } else {
                localConstructor2 = localConstructor
            }
            // Same order as the primary path, so the reported key does not depend on which path
            // runs.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            } else if (acct == null) {
                throw Util.missingProperty("acct", "acct", reader)
            } else if (avatar == null) {
                throw Util.missingProperty("avatar", "avatar", reader)
            } else if (avatarStatic == null) {
                throw Util.missingProperty("avatarStatic", "avatar_static", reader)
            } else {
                // Example: a body with the five required keys plus "statuses_count": 5 leaves
                // localMissingProperties = -1 and not 0x800; bit 11 is clear, so 5 is used, while
                // bits 12 and 13 stay set, so followersCount and followingCount take their
                // defaults despite the 0 passed. The trailing null fills the marker slot.
                val torleTorUser2: TorleTorUser = localConstructor2.newInstance(
                    id,
                    username,
                    acct,
                    url,
                    displayName,
                    note,
                    avatar,
                    avatarStatic,
                    header,
                    headerStatic,
                    createdAt,
                    statusesCount,
                    followersCount, followingCount,
                    discoverable,
                    emojis,
                    fields,
                    bot,
                    source, group,
                    website,
                    verified,
                    pleroma,
                    location, acceptingMessages, showNonmemberGroupStatuses, chatsOnboarded,
                    feedsOnboarded, tvOnboarded, tvAccount, suspended, features, receiveOnlyFollowMentions, tvToken, groupReactionsOnboarded, acceptedStatusEditPrompt, premium, smsCountry, localMissingProperties, localMissingProperties2, null)
                return torleTorUser2
                }
        }
    }

    override fun toJson(writer: JsonWriter, value_: TorleTorUser?) {
        // This method itself rejects null; nullable use goes through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("username")
        idAdapter.toJson(writer, value_.username)
        writer.name("acct")
        idAdapter.toJson(writer, value_.acct)
        writer.name("url")
        // Null values are handed to their adapters as is, and whether a null key is emitted
        // depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("avatar")
        idAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_static")
        idAdapter.toJson(writer, value_.avatarStatic)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("header_static")
        nullableStringAdapter.toJson(writer, value_.headerStatic)
        writer.name("created_at")
        createdAtAdapter.toJson(
            writer,
            value_.createdAt
        )
        writer.name("statuses_count")
        // The counts go through the int adapter and are written as plain numbers.
        intAdapter.toJson(
            writer,
            value_.statusesCount
        )
        writer.name("followers_count")
        intAdapter.toJson(writer, value_.followersCount)
        writer.name("following_count")
        intAdapter.toJson(writer, value_.followingCount)
        writer.name("discoverable")
        booleanAdapter.toJson(writer, value_.discoverable)
        writer.name("emojis")
        emojisAdapter.toJson(
            writer,
            value_.emojis
        )
        writer.name("fields")
        fieldsAdapter.toJson(
            writer,
            value_.fields
        )
        writer.name("bot")
        booleanAdapter.toJson(writer, value_.bot)
        writer.name("source")
        sourceAdapter.toJson(
            writer,
            value_.source
        )
        writer.name("group")
        booleanAdapter.toJson(writer, value_.group)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("verified")
        booleanAdapter.toJson(writer, value_.verified)
        writer.name("pleroma")
        pleromaAdapter.toJson(
            writer,
            value_.pleroma
        )
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("accepting_messages")
        booleanAdapter.toJson(writer, value_.acceptingMessages)
        writer.name("show_nonmember_group_statuses")
        booleanAdapter.toJson(writer, value_.showNonmemberGroupStatuses)
        writer.name("chats_onboarded")
        booleanAdapter.toJson(writer, value_.chatsOnboarded)
        writer.name("feeds_onboarded")
        booleanAdapter.toJson(writer, value_.feedsOnboarded)
        writer.name("tv_onboarded")
        booleanAdapter.toJson(writer, value_.tvOnboarded)
        writer.name("tv_account")
        booleanAdapter.toJson(writer, value_.tvAccount)
        writer.name("suspended")
        booleanAdapter.toJson(writer, value_.suspended)
        writer.name("features")
        // Written with the non-null Features adapter, so the key always carries an object produced
        // by that adapter.
        featuresAdapter.toJson(
            writer,
            value_.features
        )
        writer.name("receive_only_follow_mentions")
        booleanAdapter.toJson(writer, value_.receiveOnlyFollowMentions)
        writer.name("tv_token")
        nullableStringAdapter.toJson(writer, value_.tvToken)
        writer.name("group_reactions_onboarded")
        booleanAdapter.toJson(writer, value_.groupReactionsOnboarded)
        writer.name("accepted_status_edit_prompt")
        booleanAdapter.toJson(writer, value_.acceptedStatusEditPrompt)
        writer.name("premium")
        booleanAdapter.toJson(writer, value_.premium)
        writer.name("sms_country")
        // This is the last of the 38 keys; the output order matches the options table, so a decode
        // reads them back in table order.
        nullableStringAdapter.toJson(writer, value_.smsCountry)
        writer.endObject()
    }

    override fun toString(): String {
        return j.h(37, "GeneratedJsonAdapter(TorleTorUser)")
    }
}
