/*
 * Converts TorleTorUser objects to and from JSON objects with Moshi, mapping each JSON key to a
 * TorleTorUser constructor parameter. Reading walks the object once and matches each key by its
 * index in the options table. It hands each value to a per-type adapter held in a field, and it
 * clears a bit in one of two masks for each defaulted property it sees. After the object closes,
 * the masks decide between calling the primary constructor directly and using a reflectively found
 * defaults constructor that fills in absent properties. Writing goes through the same adapters in
 * options-table order, and the only mutable state is the cached constructor.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import org.joda.time.DateTime
import collections.readonly.EmptySet
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.HashUtils

/**
 * Gets one delegate adapter per value type from the Moshi instance at construction. Building this
 * adapter therefore needs Moshi to supply adapters for DateTime, Emoji, Field, Source, Pleroma,
 * Features and CdnaStatus, and a missing one fails here rather than during parsing.
 */
class TorleTorUserJsonAdapter(moshi: Moshi) : JsonAdapter<TorleTorUser>() {
    /**
     * Each name's position in this table is the index selectName returns, and fromJson's branches
     * and mask bits are keyed on those indices. Inserting, removing or reordering a name shifts
     * every later branch and bit. The order also matches the TorleTorUser constructor's parameter
     * order used by the reflective lookup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(StringBuilder().apply { append("id"); }.toString(), StringBuilder().apply { append("username"); }.toString(), StringBuilder().apply { append("acct"); }.toString(), StringBuilder().apply { append("url"); }.toString(), StringBuilder().apply { append("display_name"); }.toString(), StringBuilder().apply { append("note"); }.toString(), StringBuilder().apply { append("avatar"); }.toString(), StringBuilder().apply { append("avatar_static"); }.toString(), StringBuilder().apply { append("header"); }.toString(), StringBuilder().apply { append("header_static"); }.toString(), StringBuilder().apply { append("created_at"); }.toString(), StringBuilder().apply { append("statuses_count"); }.toString(), StringBuilder().apply { append("followers_count"); }.toString(), StringBuilder().apply { append("following_count"); }.toString(), StringBuilder().apply { append("discoverable"); }.toString(), StringBuilder().apply { append("emojis"); }.toString(), StringBuilder().apply { append("fields"); }.toString(), StringBuilder().apply { append("bot"); }.toString(), StringBuilder().apply { append("source"); }.toString(), StringBuilder().apply { append("group"); }.toString(), StringBuilder().apply { append("website"); }.toString(), StringBuilder().apply { append("verified"); }.toString(), StringBuilder().apply { append("pleroma"); }.toString(), StringBuilder().apply { append("location"); }.toString(), StringBuilder().apply { append("accepting_messages"); }.toString(), StringBuilder().apply { append("show_nonmember_group_statuses"); }.toString(), StringBuilder().apply { append("chats_onboarded"); }.toString(), StringBuilder().apply { append("feeds_onboarded"); }.toString(), StringBuilder().apply { append("tv_onboarded"); }.toString(), StringBuilder().apply { append("tv_account"); }.toString(), StringBuilder().apply { append("suspended"); }.toString(), StringBuilder().apply { append("features"); }.toString(), StringBuilder().apply { append("receive_only_follow_mentions"); }.toString(), StringBuilder().apply { append("tv_token"); }.toString(), StringBuilder().apply { append("group_reactions_onboarded"); }.toString(), StringBuilder().apply { append("accepted_status_edit_prompt"); }.toString(), StringBuilder().apply { append("premium"); }.toString(), StringBuilder().apply { append("sms_country"); }.toString(), StringBuilder().apply { append("external_account_id"); }.toString(), StringBuilder().apply { append("cdna"); }.toString())

    /**
     * Serves every String property that must not be null: id, username, acct, avatar and
     * avatar_static. The same instance is reused for all of them, and the trailing string is only
     * the property name passed to Moshi with the lookup.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet, StringBuilder().apply { append("id"); }.toString())

    /**
     * Same String type as requiredStringAdapter; the difference is only in how fromJson treats a
     * null result. Here a JSON null is stored, for url, display_name, note, header, header_static,
     * website, location, tv_token, sms_country and external_account_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, StringBuilder().apply { append("url"); }.toString())

    /**
     * Needs a DateTime adapter registered on the Moshi instance; its result may be null and is
     * stored as read.
     */
    private val createdAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, EmptySet, StringBuilder().apply { append("createdAt"); }.toString())

    /**
     * Shared by the three count properties; a JSON null from it is rejected in fromJson rather
     * than replaced by a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySet, StringBuilder().apply { append("statusesCount"); }.toString())

    /**
     * Uses the boxed Boolean class so a JSON null can be read and written as a null Boolean;
     * shared by all fifteen Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet, StringBuilder().apply { append("discoverable"); }.toString())

    /**
     * Built for the parameterized type List<Emoji>, so Moshi's Emoji adapter decodes the elements;
     * fieldsAdapter below works the same way with Field.
     */
    private val emojisAdapter: JsonAdapter<List<Emoji>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Emoji::class.java), EmptySet, StringBuilder().apply { append("emojis"); }.toString())

    private val fieldsAdapter: JsonAdapter<List<Field>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), EmptySet, StringBuilder().apply { append("fields"); }.toString())

    private val sourceAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java, EmptySet, StringBuilder().apply { append("source"); }.toString())

    private val pleromaAdapter: JsonAdapter<Pleroma?> = moshi.adapter(Pleroma::class.java, EmptySet, StringBuilder().apply { append("pleroma"); }.toString())

    /**
     * Typed non-nullable: fromJson turns a null result into an error, unlike every other
     * object-valued property.
     */
    private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java, EmptySet, StringBuilder().apply { append("features"); }.toString())

    private val cdnaAdapter: JsonAdapter<CdnaStatus?> = moshi.adapter(CdnaStatus::class.java, EmptySet, StringBuilder().apply { append("cdna"); }.toString())

    @Volatile
    private var cachedConstructor: Constructor<TorleTorUser>? = null

    /**
     * Reads one JSON object into a TorleTorUser in three phases: collect values into locals, check
     * that required ones arrived, then construct. Required properties are validated twice. A JSON
     * null throws unexpectedNull while reading, and an absent key throws missingProperty only
     * after the whole object has been consumed. When a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): TorleTorUser {
        // The required String locals stay null until their key is seen, which is how their absence
        // is detected after the loop.
        var id: String? = null
        var username: String? = null
        var acct: String? = null
        var url: String? = null
        var display_name: String? = null
        var note: String? = null
        var avatar: String? = null
        var avatar_static: String? = null
        var header: String? = null
        var header_static: String? = null
        var createdAt: DateTime? = null
        // These zeros are placeholders. When a count is absent its mask bit stays set, and the
        // defaults constructor substitutes its own default for this value.
        var statusesCount: Int = 0
        var followersCount: Int = 0
        var followingCount: Int = 0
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
        var externalAccountId: String? = null
        var cdna: CdnaStatus? = null
        // One bit per constructor parameter, where a set bit means use the default: mask0 covers
        // positions 0 to 31 and mask1 covers positions 32 to 39. Starting at -1 marks everything
        // as absent. Each branch for a defaulted property clears its bit once its value is read.
        // The five required Strings at positions 0, 1, 2, 6 and 7 never touch their bits.
        var mask0: Int = -1
        var mask1: Int = -1

        // Throws if the next token does not start an object, so a JSON array or primitive is
        // rejected before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required String throws at once, naming both the Kotlin and
                    // the JSON property. No mask bit is involved because id has no default.
                    id = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("id"); }.toString(), StringBuilder().apply { append("id"); }.toString(), reader)
                }
                1 -> {
                    username = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("username"); }.toString(), StringBuilder().apply { append("username"); }.toString(), reader)
                }
                2 -> {
                    acct = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("acct"); }.toString(), StringBuilder().apply { append("acct"); }.toString(), reader)
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // url sits at constructor position 3, so its bit is 1 shl 3 = 8. Every branch
                    // below follows the same rule: the mask value is 2 to the power of the
                    // position.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    display_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // avatar (position 6) and avatar_static (position 7) are required, so bits 64
                    // and 128 stay set. That is part of why the all-present value of mask0 is 199
                    // rather than 0.
                    avatar = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("avatar"); }.toString(), StringBuilder().apply { append("avatar"); }.toString(), reader)
                }
                7 -> {
                    avatar_static = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("avatarStatic"); }.toString(), StringBuilder().apply { append("avatar_static"); }.toString(), reader)
                }
                8 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    header_static = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // A null date is accepted and still clears bit 1024, so an explicit null wins
                    // over whatever default the constructor has.
                    createdAt = createdAtAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // The bit is cleared only after a non-null count is read; a JSON null throws
                    // before the mask update runs.
                    statusesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("statusesCount"); }.toString(), StringBuilder().apply { append("statuses_count"); }.toString(), reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("followersCount"); }.toString(), StringBuilder().apply { append("followers_count"); }.toString(), reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    followingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("followingCount"); }.toString(), StringBuilder().apply { append("following_count"); }.toString(), reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    discoverable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // An empty JSON array and a JSON null both clear bit 32768 but store different
                    // values: an empty list versus null.
                    emojis = emojisAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    fields = fieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    bot = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    group = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    verified = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    pleroma = pleromaAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    acceptingMessages = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    showNonmemberGroupStatuses = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    chatsOnboarded = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    feedsOnboarded = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    tvOnboarded = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    tvAccount = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    suspended = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringBuilder().apply { append("features"); }.toString(), StringBuilder().apply { append("features"); }.toString(), reader)
                    // features is at position 31, the sign bit, so its mask value is
                    // Int.MIN_VALUE. Clearing it is what lets mask0 reach exactly 199 on the
                    // direct path.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }
                32 -> {
                    receiveOnlyFollowMentions = booleanAdapter.fromJson(reader)
                    // Positions from 32 on use mask1 with bit index position minus 32, so
                    // receive_only_follow_mentions at position 32 clears bit 1.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    tvToken = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    groupReactionsOnboarded = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    acceptedStatusEditPrompt = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    premium = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    smsCountry = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    externalAccountId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    // cdna is position 39, the last one, and clears bit 128 of mask1; a property
                    // added after it would take bit 256.
                    cdna = cdnaAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
            }
        }

        // Consumes the closing brace, so the whole object is read before any missing required
        // property is reported.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used directly
        if (mask0 == 199 && mask1 == -256) {
            // mask0 == 199 leaves set only bits 1, 2, 4, 64 and 128, which belong to id, username,
            // acct, avatar and avatar_static. mask1 == -256 has its low eight bits cleared, so
            // every defaulted property was read. For example, an object lacking only url leaves
            // mask0 at 199 or 8 = 207 and takes the else branch. Bit 31 is clear only after
            // features was read non-null, so the features!! below cannot throw on this path.
            return TorleTorUser(
                id = id ?: throw Util.missingProperty(StringBuilder().apply { append("id"); }.toString(), StringBuilder().apply { append("id"); }.toString(), reader),
                username = username ?: throw Util.missingProperty(StringBuilder().apply { append("username"); }.toString(), StringBuilder().apply { append("username"); }.toString(), reader),
                acct = acct ?: throw Util.missingProperty(StringBuilder().apply { append("acct"); }.toString(), StringBuilder().apply { append("acct"); }.toString(), reader),
                url = url,
                _displayName = display_name,
                _note = note,
                avatar = avatar ?: throw Util.missingProperty(StringBuilder().apply { append("avatar"); }.toString(), StringBuilder().apply { append("avatar"); }.toString(), reader),
                avatarStatic = avatar_static ?: throw Util.missingProperty(StringBuilder().apply { append("avatarStatic"); }.toString(), StringBuilder().apply { append("avatar_static"); }.toString(), reader),
                header = header,
                headerStatic = header_static,
                createdAt = createdAt,
                statusesCount = statusesCount,
                followersCount = followersCount,
                followingCount = followingCount,
                discoverable = discoverable,
                emojis = emojis,
                fields = fields,
                bot = bot,
                source = source,
                group = group,
                website = website,
                verified = verified,
                pleroma = pleroma,
                location = location,
                acceptingMessages = acceptingMessages,
                showNonmemberGroupStatuses = showNonmemberGroupStatuses,
                chatsOnboarded = chatsOnboarded,
                feedsOnboarded = feedsOnboarded,
                tvOnboarded = tvOnboarded,
                isTvAccount = tvAccount,
                suspended = suspended,
                features = features!!,
                receiveOnlyFollowMentions = receiveOnlyFollowMentions,
                tvToken = tvToken,
                groupReactionsOnboarded = groupReactionsOnboarded,
                acceptedStatusEditPrompt = acceptedStatusEditPrompt,
                premium = premium,
                smsCountry = smsCountry,
                externalAccountId = externalAccountId,
                cdna = cdna,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<TorleTorUser>? = this.cachedConstructor
            // The lookup needs the exact parameter list: the forty property types in constructor
            // order, then one int per mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. The counts use
            // primitive int (Integer.TYPE) and the nullable flags use boxed Boolean. Any mismatch
            // with TorleTorUser's constructor makes getDeclaredConstructor throw
            // NoSuchMethodException on the first parse that takes this branch.
            val constructor = localConstructor ?:
                TorleTorUser::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    java.lang.Boolean::class.java,
                    List::class.java,
                    List::class.java,
                    java.lang.Boolean::class.java,
                    Source::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    Pleroma::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    Features::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    CdnaStatus::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored only after a successful lookup, so a failed lookup is tried again on
                    // the next parse instead of being cached.
                    this.cachedConstructor = it
                }

            // Arguments line up with the lookup: the values, then mask0 and mask1, then null for
            // the marker parameter. For each set bit the constructor ignores the passed value and
            // uses that property's default, so placeholder zeros and nulls never reach the object.
            // features may be null here only while its bit is still set. Required Strings still
            // throw missingProperty before the instance is created.
            return constructor.newInstance(
                id ?: throw Util.missingProperty(StringBuilder().apply { append("id"); }.toString(), StringBuilder().apply { append("id"); }.toString(), reader),
                username ?: throw Util.missingProperty(StringBuilder().apply { append("username"); }.toString(), StringBuilder().apply { append("username"); }.toString(), reader),
                acct ?: throw Util.missingProperty(StringBuilder().apply { append("acct"); }.toString(), StringBuilder().apply { append("acct"); }.toString(), reader),
                url,
                display_name,
                note,
                avatar ?: throw Util.missingProperty(StringBuilder().apply { append("avatar"); }.toString(), StringBuilder().apply { append("avatar"); }.toString(), reader),
                avatar_static ?: throw Util.missingProperty(StringBuilder().apply { append("avatarStatic"); }.toString(), StringBuilder().apply { append("avatar_static"); }.toString(), reader),
                header,
                header_static,
                createdAt,
                statusesCount,
                followersCount,
                followingCount,
                discoverable,
                emojis,
                fields,
                bot,
                source,
                group,
                website,
                verified,
                pleroma,
                location,
                acceptingMessages,
                showNonmemberGroupStatuses,
                chatsOnboarded,
                feedsOnboarded,
                tvOnboarded,
                tvAccount,
                suspended,
                features,
                receiveOnlyFollowMentions,
                tvToken,
                groupReactionsOnboarded,
                acceptedStatusEditPrompt,
                premium,
                smsCountry,
                externalAccountId,
                cdna,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes a non-null TorleTorUser as one JSON object with the same key names fromJson reads.
     * Whether null-valued properties appear depends on the writer's serializeNulls setting. When
     * they are skipped, reading the output back leaves their bits set, and the constructor
     * defaults apply instead of null.
     */
    override fun toJson(writer: JsonWriter, value: TorleTorUser?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() handles null before this method is reached.
            throw NullPointerException(StringBuilder().apply { append("value_ was null! Wrap in .nullSafe() to write nullable values."); }.toString())
        }
        writer.beginObject()

        // Each name must be followed by exactly one value before the next name, or JsonWriter
        // throws, so names and values stay strictly paired in this sequence.
        writer.name(StringBuilder().apply { append("id"); }.toString())
        requiredStringAdapter.toJson(writer, value.id)
        writer.name(StringBuilder().apply { append("username"); }.toString())
        requiredStringAdapter.toJson(writer, value.username)
        writer.name(StringBuilder().apply { append("acct"); }.toString())
        requiredStringAdapter.toJson(writer, value.acct)
        writer.name(StringBuilder().apply { append("url"); }.toString())
        nullableStringAdapter.toJson(writer, value.url)
        writer.name(StringBuilder().apply { append("display_name"); }.toString())
        // The key display_name is written from _displayName, the same parameter fromJson fills
        // from that key.
        nullableStringAdapter.toJson(writer, value._displayName)
        writer.name(StringBuilder().apply { append("note"); }.toString())
        nullableStringAdapter.toJson(writer, value._note)
        writer.name(StringBuilder().apply { append("avatar"); }.toString())
        requiredStringAdapter.toJson(writer, value.avatar)
        writer.name(StringBuilder().apply { append("avatar_static"); }.toString())
        requiredStringAdapter.toJson(writer, value.avatarStatic)
        writer.name(StringBuilder().apply { append("header"); }.toString())
        nullableStringAdapter.toJson(writer, value.header)
        writer.name(StringBuilder().apply { append("header_static"); }.toString())
        nullableStringAdapter.toJson(writer, value.headerStatic)
        writer.name(StringBuilder().apply { append("created_at"); }.toString())
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name(StringBuilder().apply { append("statuses_count"); }.toString())
        // Each call writes the count and then the name of the following property
        HashUtils.writeThenName(value.statusesCount, intAdapter, writer, StringBuilder().apply { append("followers_count"); }.toString())
        HashUtils.writeThenName(value.followersCount, intAdapter, writer, StringBuilder().apply { append("following_count"); }.toString())
        HashUtils.writeThenName(value.followingCount, intAdapter, writer, StringBuilder().apply { append("discoverable"); }.toString())
        // No name call comes before this value because the helper call above already wrote
        // discoverable. Adding a writer.name here would put two names in a row.
        booleanAdapter.toJson(writer, value.discoverable)
        writer.name(StringBuilder().apply { append("emojis"); }.toString())
        emojisAdapter.toJson(writer, value.emojis)
        writer.name(StringBuilder().apply { append("fields"); }.toString())
        fieldsAdapter.toJson(writer, value.fields)
        writer.name(StringBuilder().apply { append("bot"); }.toString())
        booleanAdapter.toJson(writer, value.bot)
        writer.name(StringBuilder().apply { append("source"); }.toString())
        sourceAdapter.toJson(writer, value.source)
        writer.name(StringBuilder().apply { append("group"); }.toString())
        booleanAdapter.toJson(writer, value.group)
        writer.name(StringBuilder().apply { append("website"); }.toString())
        nullableStringAdapter.toJson(writer, value.website)
        writer.name(StringBuilder().apply { append("verified"); }.toString())
        booleanAdapter.toJson(writer, value.verified)
        writer.name(StringBuilder().apply { append("pleroma"); }.toString())
        pleromaAdapter.toJson(writer, value.pleroma)
        writer.name(StringBuilder().apply { append("location"); }.toString())
        nullableStringAdapter.toJson(writer, value.location)
        writer.name(StringBuilder().apply { append("accepting_messages"); }.toString())
        booleanAdapter.toJson(writer, value.acceptingMessages)
        writer.name(StringBuilder().apply { append("show_nonmember_group_statuses"); }.toString())
        booleanAdapter.toJson(writer, value.showNonmemberGroupStatuses)
        writer.name(StringBuilder().apply { append("chats_onboarded"); }.toString())
        booleanAdapter.toJson(writer, value.chatsOnboarded)
        writer.name(StringBuilder().apply { append("feeds_onboarded"); }.toString())
        booleanAdapter.toJson(writer, value.feedsOnboarded)
        writer.name(StringBuilder().apply { append("tv_onboarded"); }.toString())
        booleanAdapter.toJson(writer, value.tvOnboarded)
        writer.name(StringBuilder().apply { append("tv_account"); }.toString())
        // The key tv_account is written from isTvAccount, the parameter fromJson fills from its
        // tvAccount local.
        booleanAdapter.toJson(writer, value.isTvAccount)
        writer.name(StringBuilder().apply { append("suspended"); }.toString())
        booleanAdapter.toJson(writer, value.suspended)
        writer.name(StringBuilder().apply { append("features"); }.toString())
        // Written without a null check, in line with fromJson, which never accepts a null
        // features.
        featuresAdapter.toJson(writer, value.features)
        writer.name(StringBuilder().apply { append("receive_only_follow_mentions"); }.toString())
        booleanAdapter.toJson(writer, value.receiveOnlyFollowMentions)
        writer.name(StringBuilder().apply { append("tv_token"); }.toString())
        nullableStringAdapter.toJson(writer, value.tvToken)
        writer.name(StringBuilder().apply { append("group_reactions_onboarded"); }.toString())
        booleanAdapter.toJson(writer, value.groupReactionsOnboarded)
        writer.name(StringBuilder().apply { append("accepted_status_edit_prompt"); }.toString())
        booleanAdapter.toJson(writer, value.acceptedStatusEditPrompt)
        writer.name(StringBuilder().apply { append("premium"); }.toString())
        booleanAdapter.toJson(writer, value.premium)
        writer.name(StringBuilder().apply { append("sms_country"); }.toString())
        nullableStringAdapter.toJson(writer, value.smsCountry)
        writer.name(StringBuilder().apply { append("external_account_id"); }.toString())
        nullableStringAdapter.toJson(writer, value.externalAccountId)
        writer.name(StringBuilder().apply { append("cdna"); }.toString())
        // cdna is the last key, so a new property needs matching additions in options, fromJson's
        // branches and mask bits, the constructor lookup and this sequence together.
        cdnaAdapter.toJson(writer, value.cdna)

        // Closes the object; a name left without a value would make this call throw.
        writer.endObject()
    }

    /**
     * Returns a fixed label; the 37 is only the builder's starting capacity.
     */
    override fun toString(): String = StringBuilder(37).apply { append("GeneratedJsonAdapter(TorleTorUser)"); }.toString()
}
