/*
 * Converts between a JSON object and a Source by reading and writing twenty known keys. fromJson
 * matches each key to its index in options and decodes the value with a nullable adapter that is
 * shared by every property of that type. It also clears the matching bit of a mask, so the mask
 * records which keys were seen. When all twenty were seen, the primary constructor is called
 * directly; otherwise a constructor that takes the mask is looked up once, cached and used, so
 * that unseen properties get their Kotlin defaults. toJson writes every property under the same
 * keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are requested from the given Moshi once, at construction, and are then
 * reused for every read and write.
 */
class SourceJsonAdapter(moshi: Moshi) : JsonAdapter<Source>() {

    /**
     * The position in this list is a contract: index i selects the when branch in fromJson, the
     * mask bit 1 shl i, and the i-th constructor argument. Inserting or reordering a key therefore
     * means changing all three; for example, "email" at index 7 maps to bit 0x80 and to the eighth
     * argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "note", "fields", "privacy", "sensitive", "language", "follow_requests_count",
        "approved", "email", "sms_verified", "ready_by_sms_verification",
        "integrity_status", "unauth_visibility", "sms_last_four_digits", "sms",
        "email_verified", "following_notifications", "verified_account_notifications",
        "everyone_notifications", "receive_marketing_message_alerts", "gems_count"
    )
    /**
     * Serves every String? property (note, privacy, language, email and smsLastFour), both when
     * reading and when writing.
     */
    private val noteAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")
    private val fieldsAdapter: JsonAdapter<List<Field>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Field::class.java),
        emptySet(), "fields"
    )
    /**
     * Shared by all eleven Boolean? properties; it is requested for the boxed type so that a
     * property can hold null as well as true or false.
     */
    private val sensitiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "sensitive"
    )
    /**
     * Serves both Int? properties, followRequestsCount and gemsCount.
     */
    private val followRequestsCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "followRequestsCount"
    )

    /**
     * Used only for integrityStatus, the one list-of-strings property.
     */
    private val integrityStatusAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "integrityStatus"
    )


    /**
     * Holds the reflective constructor after its first lookup. If calls run at the same time, each
     * may do the lookup and store its result, and every stored value is the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Source>? = null

    /**
     * Reads exactly one object; any key may be missing, and a JSON null simply leaves that
     * property null.
     */
    override fun fromJson(reader: JsonReader): Source {
        reader.beginObject()
        // Starts with all 32 bits set; bits 0 to 19 are cleared as their keys are read, while bits
        // 20 to 31 are never touched.
        var mask = -1
        var note: String? = null
        var fields: List<Field>? = null
        var privacy: String? = null
        var sensitive: Boolean? = null
        var language: String? = null
        var followRequestsCount: Int? = null
        var approved: Boolean? = null
        var email: String? = null
        var smsVerified: Boolean? = null
        var readyBySmsVerification: Boolean? = null
        var integrityStatus: List<String>? = null
        var unauthVisible: Boolean? = null
        var smsLastFour: String? = null
        var sms: Boolean? = null
        var emailVerified: Boolean? = null
        var receiveOnlyFollowingNotifications: Boolean? = null
        var receiveOnlyVerifiedAccountNotifications: Boolean? = null
        var receiveEveryoneElseNotifications: Boolean? = null
        var receiveMarketingMessageAlerts: Boolean? = null
        var gemsCount: Int? = null

        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for an unknown one. An unknown key
            // has both its name and its whole value skipped, so nested unknown data does not
            // derail the loop. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> { note = noteAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { fields = fieldsAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { privacy = noteAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { sensitive = sensitiveAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { language = noteAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { followRequestsCount = followRequestsCountAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { approved = sensitiveAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { email = noteAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                8 -> { smsVerified = sensitiveAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { readyBySmsVerification = sensitiveAdapter.fromJson(reader); mask = mask and 0x200.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
                10 -> { integrityStatus = integrityStatusAdapter.fromJson(reader); mask = mask and 0x400.inv() }
                11 -> { unauthVisible = sensitiveAdapter.fromJson(reader); mask = mask and 0x800.inv() }
                12 -> { smsLastFour = noteAdapter.fromJson(reader); mask = mask and 0x1000.inv() }
                13 -> { sms = sensitiveAdapter.fromJson(reader); mask = mask and 0x2000.inv() }
                14 -> { emailVerified = sensitiveAdapter.fromJson(reader); mask = mask and 0x4000.inv() }
                15 -> { receiveOnlyFollowingNotifications = sensitiveAdapter.fromJson(reader); mask = mask and 0x8000.inv() }
                16 -> { receiveOnlyVerifiedAccountNotifications = sensitiveAdapter.fromJson(reader); mask = mask and 0x10000.inv() }
                17 -> { receiveEveryoneElseNotifications = sensitiveAdapter.fromJson(reader); mask = mask and 0x20000.inv() }
                18 -> { receiveMarketingMessageAlerts = sensitiveAdapter.fromJson(reader); mask = mask and 0x40000.inv() }
                19 -> { gemsCount = followRequestsCountAdapter.fromJson(reader); mask = mask and 0x80000.inv() }
            }
        }
        reader.endObject()

        // 0xFFF00000 is what remains once all twenty low bits are cleared. For example, with
        // {"note":"hi","gems_count":3} the mask ends as 0xFFF7FFFE, which does not match, so the
        // reflective path runs and the other eighteen properties take their defaults.
        if (mask == 0xFFF00000.toInt()) {
            return Source(
                note, fields, privacy, sensitive, language, followRequestsCount,
                approved, email, smsVerified, readyBySmsVerification, integrityStatus, unauthVisible, smsLastFour,
                sms, emailVerified, receiveOnlyFollowingNotifications, receiveOnlyVerifiedAccountNotifications,
                receiveEveryoneElseNotifications, receiveMarketingMessageAlerts, gemsCount
            )
        } else {
            // The parameter list must mirror Source's twenty properties in order, followed by the
            // int mask and the marker type that Kotlin's defaults-aware constructor takes. A
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = cachedConstructor ?: Source::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                List::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The mask is passed so that each still-set bit tells the constructor to use the
            // declared default for that parameter instead of the null passed here. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                note, fields, privacy, sensitive, language, followRequestsCount,
                approved, email, smsVerified, readyBySmsVerification, integrityStatus, unauthVisible, smsLastFour,
                sms, emailVerified, receiveOnlyFollowingNotifications, receiveOnlyVerifiedAccountNotifications,
                receiveEveryoneElseNotifications, receiveMarketingMessageAlerts, gemsCount, mask, null as Any?
            )
        }
    }

    /**
     * A null Source cannot be written; it throws unless the caller wraps this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Source?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all twenty keys on every call, including those whose value is null. Whether a
        // null pair actually appears in the output is up to the writer's own null setting.
        writer.beginObject()
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.name("fields")
        fieldsAdapter.toJson(writer, value.fields)
        writer.name("privacy")
        noteAdapter.toJson(writer, value.privacy)
        writer.name("sensitive")
        sensitiveAdapter.toJson(writer, value.sensitive)
        writer.name("language")
        noteAdapter.toJson(writer, value.language)
        writer.name("follow_requests_count")
        followRequestsCountAdapter.toJson(writer, value.followRequestsCount)
        writer.name("approved")
        sensitiveAdapter.toJson(writer, value.approved)
        writer.name("email")
        noteAdapter.toJson(writer, value.email)
        writer.name("sms_verified")
        sensitiveAdapter.toJson(writer, value.smsVerified)
        writer.name("ready_by_sms_verification")
        sensitiveAdapter.toJson(writer, value.readyBySmsVerification)
        writer.name("integrity_status")
        integrityStatusAdapter.toJson(writer, value.integrityStatus)
        writer.name("unauth_visibility")
        sensitiveAdapter.toJson(writer, value.unauthVisible)
        writer.name("sms_last_four_digits")
        noteAdapter.toJson(writer, value.smsLastFour)
        writer.name("sms")
        sensitiveAdapter.toJson(writer, value.sms)
        writer.name("email_verified")
        sensitiveAdapter.toJson(writer, value.emailVerified)
        writer.name("following_notifications")
        sensitiveAdapter.toJson(writer, value.receiveOnlyFollowingNotifications)
        writer.name("verified_account_notifications")
        sensitiveAdapter.toJson(writer, value.receiveOnlyVerifiedAccountNotifications)
        writer.name("everyone_notifications")
        sensitiveAdapter.toJson(writer, value.receiveEveryoneElseNotifications)
        writer.name("receive_marketing_message_alerts")
        sensitiveAdapter.toJson(writer, value.receiveMarketingMessageAlerts)
        writer.name("gems_count")
        followRequestsCountAdapter.toJson(writer, value.gemsCount)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Source)"
    }
}
