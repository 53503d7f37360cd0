/*
 * Converts JSON objects to and from Source with Moshi, mapping twenty-one snake_case keys through
 * a few per-type delegate adapters. fromJson reads the object once and records in a bitmask which
 * keys it saw. When every key appeared, it calls Source's primary constructor. Otherwise it calls
 * the Kotlin default-argument constructor, found by reflection and kept in a volatile cache.
 * toJson writes the same keys in the same fixed order, reusing the same delegates.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SourceJsonAdapter(moshi: Moshi): JsonAdapter<Source>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson and the mask bit each one clears: index i clears bit 2^i, for example
     * follow_requests_count at index 5 clears 32. Names not in the list come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note", "fields", "privacy",
        "sensitive", "language", "follow_requests_count", "approved", "email", "sms_verified",
        "ready_by_sms_verification", "integrity_status", "unauth_visibility", "sms_last_four_digits",
        "sms", "email_verified", "following_notifications", "verified_account_notifications",
        "everyone_notifications", "receive_marketing_message_alerts", "gems_count",
        "max_status_characters")
    /**
     * Shared by note, privacy, language, email and sms_last_four_digits; the last argument is only
     * a field label for Moshi's messages, not a binding to note.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")
    private val fieldListAdapter: JsonAdapter<List<Field>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(), "fields")
    /**
     * javaObjectType asks for the boxed Boolean adapter, which reads and writes JSON null as null
     * instead of rejecting it; the Int adapter below works the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sensitive")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "followRequestsCount")
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "integrityStatus")

    @Volatile
    private var constructorCache: Constructor<Source>? = null

    /**
     * Consumes exactly one JSON object; a key given as JSON null still clears its bit, so the
     * explicit null is passed to Source instead of that parameter's default.
     */
    override fun fromJson(reader: JsonReader): Source {
        reader.beginObject()
        // Each property read clears its bit; remaining bits tell the default constructor which defaults to apply.
        var mask = -1
        // These start null, and only the mask tells a missing key from one whose value was null.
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
        var unauthVisibility: Boolean? = null
        var smsLastFourDigits: String? = null
        var sms: Boolean? = null
        var emailVerified: Boolean? = null
        var receiveOnlyFollowingNotifications: Boolean? = null
        var receiveOnlyVerifiedAccountNotifications: Boolean? = null
        var receiveEveryoneElseNotifications: Boolean? = null
        var receiveMarketingMessageAlerts: Boolean? = null
        var gemsCount: Int? = null
        var maxStatusCharacters: Int? = null

        while (reader.hasNext()) {
            // A repeated key keeps its last value, and clearing its bit twice changes nothing.
            when(reader.selectName(this.options)) {
                -1 -> {
                    // The value is skipped whatever its type, so keys outside options do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    note = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fields = fieldListAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    privacy = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sensitive = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // Moshi throws a JsonDataException here if the number is fractional or does
                    // not fit in 32 bits, rather than truncating it.
                    followRequestsCount = integerAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    approved = booleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    smsVerified = booleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    readyBySmsVerification = booleanAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    integrityStatus = stringListAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    unauthVisibility = booleanAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    smsLastFourDigits = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    sms = booleanAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    emailVerified = booleanAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    receiveOnlyFollowingNotifications = booleanAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    receiveOnlyVerifiedAccountNotifications = booleanAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    receiveEveryoneElseNotifications = booleanAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    receiveMarketingMessageAlerts = booleanAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    gemsCount = integerAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    maxStatusCharacters = integerAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
            }
        }
        // Fails unless the reader is at the object's closing brace, so the loop must drain every
        // name first.
        reader.endObject()
        // -2097152 is -1 with bits 0 to 20 cleared, so all 21 keys were seen and no default is
        // needed. Missing only gems_count leaves bit 19 set, giving mask -1572864, which takes the
        // reflective path.
        if (mask == -2097152) {
            return Source(note, fields, privacy, sensitive, language, followRequestsCount, approved,
                email, smsVerified, readyBySmsVerification, integrityStatus, unauthVisibility,
                smsLastFourDigits, sms, emailVerified, receiveOnlyFollowingNotifications,
                receiveOnlyVerifiedAccountNotifications, receiveEveryoneElseNotifications,
                receiveMarketingMessageAlerts, gemsCount, maxStatusCharacters)
        } else {
            // These types must mirror Source's constructor parameters in order, with raw List
            // because generics are erased. They are followed by the primitive int mask and the
            // DefaultConstructorMarker that Kotlin appends to its default-argument constructor. If
            // Source's parameters change, this list and the direct call above must change with
            // them, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor =
                constructorCache ?: Source::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also {
                    // Stored only after a lookup succeeds, so a thrown lookup is retried on the
                    // next call.
                    constructorCache = it
                }
            // Each bit still set makes the synthetic constructor use that parameter's default, and
            // the trailing null fills the marker slot. An exception thrown inside Source's
            // constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                note,
                fields,
                privacy,
                sensitive,
                language,
                followRequestsCount,
                approved,
                email,
                smsVerified,
                readyBySmsVerification,
                integrityStatus,
                unauthVisibility,
                smsLastFourDigits,
                sms,
                emailVerified,
                receiveOnlyFollowingNotifications,
                receiveOnlyVerifiedAccountNotifications,
                receiveEveryoneElseNotifications,
                receiveMarketingMessageAlerts,
                gemsCount,
                maxStatusCharacters,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 21 keys, including those whose value is null. Whether null-valued keys appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Source?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.name("fields")
        fieldListAdapter.toJson(writer, value.fields)
        writer.name("privacy")
        stringAdapter.toJson(writer, value.privacy)
        writer.name("sensitive")
        booleanAdapter.toJson(writer, value.sensitive)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("follow_requests_count")
        integerAdapter.toJson(writer, value.followRequestsCount)
        writer.name("approved")
        booleanAdapter.toJson(writer, value.approved)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("sms_verified")
        booleanAdapter.toJson(writer, value.smsVerified)
        writer.name("ready_by_sms_verification")
        booleanAdapter.toJson(writer, value.readyBySmsVerification)
        writer.name("integrity_status")
        stringListAdapter.toJson(writer, value.integrityStatus)
        writer.name("unauth_visibility")
        // Source exposes this value as unauthVisible and the one below as smsLastFour; the JSON
        // keys are still the ones fromJson matches.
        booleanAdapter.toJson(writer, value.unauthVisible)
        writer.name("sms_last_four_digits")
        stringAdapter.toJson(writer, value.smsLastFour)
        writer.name("sms")
        booleanAdapter.toJson(writer, value.sms)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.name("following_notifications")
        booleanAdapter.toJson(writer, value.receiveOnlyFollowingNotifications)
        writer.name("verified_account_notifications")
        booleanAdapter.toJson(writer, value.receiveOnlyVerifiedAccountNotifications)
        writer.name("everyone_notifications")
        booleanAdapter.toJson(writer, value.receiveEveryoneElseNotifications)
        writer.name("receive_marketing_message_alerts")
        booleanAdapter.toJson(writer, value.receiveMarketingMessageAlerts)
        writer.name("gems_count")
        integerAdapter.toJson(writer, value.gemsCount)
        writer.name("max_status_characters")
        integerAdapter.toJson(writer, value.maxStatusCharacters)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Source)"
    }
}
