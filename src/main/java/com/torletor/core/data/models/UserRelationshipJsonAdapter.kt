/*
 * Converts UserRelationship to and from JSON, mapping fourteen keys onto the constructor
 * parameters. fromJson collects each value into a nullable local. It fails at once on a null
 * result for any non-null property and, after the object ends, on any missing required key. Only
 * the two properties with defaults, canMessage and note, own bits in a mask. When both were seen,
 * the public constructor is used; otherwise a reflected defaults-taking constructor, cached in
 * constructorRef, receives the mask. toJson walks all fourteen properties in declaration order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UserRelationshipJsonAdapter(moshi: Moshi) : JsonAdapter<UserRelationship>() {
    /**
     * selectName returns a key's index here or -1; indices 0 to 13 follow the constructor's
     * parameter order, so 12 and 13 double as the mask bit numbers of can_message and note.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id",
            "following",
            "requested",
            "endorsed",
            "followed_by",
            "muting",
            "muting_notifications",
            "showing_reblogs",
            "notifying",
            "blocking",
            "domain_blocking",
            "blocked_by",
            "can_message",
            "note")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One shared adapter serves all twelve boolean properties; the name passed is only the first
     * of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "following")

    /**
     * Same String lookup as id, but its results are never null-checked, so note may stay null.
     */
    private val noteAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")

    @Volatile
    private var constructorRef: Constructor<UserRelationship>? = null

    /**
     * Keys may arrive in any order; a repeated key overwrites the earlier value, so the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): UserRelationship {
        reader.beginObject()

        var id: String? = null
        var following: Boolean? = null
        var requested: Boolean? = null
        var endorsed: Boolean? = null
        var followedBy: Boolean? = null
        var muting: Boolean? = null
        var mutingNotifications: Boolean? = null
        var showingReblogs: Boolean? = null
        var notifying: Boolean? = null
        var blocking: Boolean? = null
        var domainBlocking: Boolean? = null
        var blockedBy: Boolean? = null
        // Starts as false rather than null, so canMessage never holds null; when can_message is
        // absent this false is only a placeholder, because its mask bit stays set.
        var canMessage: Boolean? = false
        var note: String? = null

        // All bits are set (-1) at first; clearing bit 12 or 13 marks can_message or note as read.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // unexpectedNull takes the Kotlin name and then the JSON name, which differ
                    // for keys such as followed_by.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    following = booleanAdapter.fromJson(reader)
                    if (following == null) throw Util.unexpectedNull("following", "following", reader)
                }

                2 -> {
                    requested = booleanAdapter.fromJson(reader)
                    if (requested == null) throw Util.unexpectedNull("requested", "requested", reader)
                }

                3 -> {
                    endorsed = booleanAdapter.fromJson(reader)
                    if (endorsed == null) throw Util.unexpectedNull("endorsed", "endorsed", reader)
                }

                4 -> {
                    followedBy = booleanAdapter.fromJson(reader)
                    if (followedBy == null) throw Util.unexpectedNull("followedBy", "followed_by", reader)
                }

                5 -> {
                    muting = booleanAdapter.fromJson(reader)
                    if (muting == null) throw Util.unexpectedNull("muting", "muting", reader)
                }

                6 -> {
                    mutingNotifications = booleanAdapter.fromJson(reader)
                    if (mutingNotifications == null) throw Util.unexpectedNull("mutingNotifications",
                        "muting_notifications",
                        reader)
                }

                7 -> {
                    showingReblogs = booleanAdapter.fromJson(reader)
                    if (showingReblogs == null) throw Util.unexpectedNull("showingReblogs",
                        "showing_reblogs",
                        reader)
                }

                8 -> {
                    notifying = booleanAdapter.fromJson(reader)
                    if (notifying == null) throw Util.unexpectedNull("notifying", "notifying", reader)
                }

                9 -> {
                    blocking = booleanAdapter.fromJson(reader)
                    if (blocking == null) throw Util.unexpectedNull("blocking", "blocking", reader)
                }

                10 -> {
                    domainBlocking = booleanAdapter.fromJson(reader)
                    if (domainBlocking == null) throw Util.unexpectedNull("domainBlocking",
                        "domain_blocking",
                        reader)
                }

                11 -> {
                    blockedBy = booleanAdapter.fromJson(reader)
                    if (blockedBy == null) throw Util.unexpectedNull("blockedBy", "blocked_by", reader)
                }

                12 -> {
                    canMessage = booleanAdapter.fromJson(reader)
                    if (canMessage == null) throw Util.unexpectedNull("canMessage", "can_message", reader)
                    // -0x1001 equals ~0x1000, so only bit 12 is cleared: -1 becomes -0x1001.
                    mask = mask and -0x1001 // Clear bit 12
                }

                13 -> {
                    note = noteAdapter.fromJson(reader)
                    // A null result still clears bit 13, so note stays null and counts as read;
                    // -0x2001 equals ~0x2000.
                    mask = mask and -0x2001 // Clear bit 13
                }

                -1 -> {
                    // Unknown keys are skipped together with their full value, so extra keys do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Missing-key checks come after the whole object has been read, since a key may appear
        // anywhere in it.
        reader.endObject()

        // -0x3001 equals ~0x3000, reached only when both can_message and note were read; the
        // required fields own no bits and are checked with missingProperty in both branches.
        // Example: JSON with only the twelve required keys keeps mask -1, so the reflective path
        // passes canMessage false and note null as placeholders and both defaults apply; with only
        // note added, mask is -0x2001 and just canMessage is defaulted. The reflected parameter
        // list must match the class constructor exactly: id, twelve booleans, note, the mask and
        // the marker, which receives null.
        return if (mask == -0x3001) { // All values present
            // The cast cannot fail because canMessage starts false and every assignment to it is
            // null-checked.
            UserRelationship(id = id ?: throw Util.missingProperty("id", "id", reader),
                following = following
                    ?: throw Util.missingProperty("following", "following", reader),
                requested = requested
                    ?: throw Util.missingProperty("requested", "requested", reader),
                endorsed = endorsed
                    ?: throw Util.missingProperty("endorsed", "endorsed", reader),
                followedBy = followedBy
                    ?: throw Util.missingProperty("followedBy", "followed_by", reader),
                muting = muting ?: throw Util.missingProperty("muting", "muting", reader),
                mutingNotifications = mutingNotifications
                    ?: throw Util.missingProperty("mutingNotifications",
                        "muting_notifications",
                        reader),
                showingReblogs = showingReblogs
                    ?: throw Util.missingProperty("showingReblogs", "showing_reblogs", reader),
                notifying = notifying
                    ?: throw Util.missingProperty("notifying", "notifying", reader),
                blocking = blocking
                    ?: throw Util.missingProperty("blocking", "blocking", reader),
                domainBlocking = domainBlocking
                    ?: throw Util.missingProperty("domainBlocking", "domain_blocking", reader),
                blockedBy = blockedBy
                    ?: throw Util.missingProperty("blockedBy", "blocked_by", reader),
                canMessage = canMessage as Boolean,
                note = note)
        } else {
            (constructorRef ?: UserRelationship::class.java.getDeclaredConstructor(
                String::class.java, // id
                Boolean::class.javaPrimitiveType!!, // following
                Boolean::class.javaPrimitiveType!!, // requested
                Boolean::class.javaPrimitiveType!!, // endorsed
                Boolean::class.javaPrimitiveType!!, // followedBy
                Boolean::class.javaPrimitiveType!!, // muting
                Boolean::class.javaPrimitiveType!!, // mutingNotifications
                Boolean::class.javaPrimitiveType!!, // showingReblogs
                Boolean::class.javaPrimitiveType!!, // notifying
                Boolean::class.javaPrimitiveType!!, // blocking
                Boolean::class.javaPrimitiveType!!, // domainBlocking
                Boolean::class.javaPrimitiveType!!, // blockedBy
                Boolean::class.javaPrimitiveType!!, // canMessage
                String::class.java, // note
                Int::class.javaPrimitiveType!!, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER // Used for default arguments
            ).also { constructorRef = it }).newInstance(id
                ?: throw Util.missingProperty("id",
                    "id",
                    reader),
                following
                    ?: throw Util.missingProperty("following", "following", reader),
                requested
                    ?: throw Util.missingProperty("requested", "requested", reader),
                endorsed
                    ?: throw Util.missingProperty("endorsed", "endorsed", reader),
                followedBy
                    ?: throw Util.missingProperty("followedBy", "followed_by", reader),
                muting
                    ?: throw Util.missingProperty("muting", "muting", reader),
                mutingNotifications
                    ?: throw Util.missingProperty("mutingNotifications", "muting_notifications", reader),
                showingReblogs
                    ?: throw Util.missingProperty("showingReblogs", "showing_reblogs", reader),
                notifying
                    ?: throw Util.missingProperty("notifying", "notifying", reader),
                blocking
                    ?: throw Util.missingProperty("blocking", "blocking", reader),
                domainBlocking
                    ?: throw Util.missingProperty("domainBlocking", "domain_blocking", reader),
                blockedBy
                    ?: throw Util.missingProperty("blockedBy", "blocked_by", reader),
                canMessage,
                note,
                mask,
                null)
        }
    }

    /**
     * Writes every property under the same JSON key that options reads, in declaration order, so
     * written output reads back with the same names.
     */
    override fun toJson(writer: JsonWriter, value: UserRelationship?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("following")
        booleanAdapter.toJson(writer, value.following)

        writer.name("requested")
        booleanAdapter.toJson(writer, value.requested)

        writer.name("endorsed")
        booleanAdapter.toJson(writer, value.endorsed)

        writer.name("followed_by")
        booleanAdapter.toJson(writer, value.followedBy)

        writer.name("muting")
        booleanAdapter.toJson(writer, value.muting)

        writer.name("muting_notifications")
        booleanAdapter.toJson(writer, value.mutingNotifications)

        writer.name("showing_reblogs")
        booleanAdapter.toJson(writer, value.showingReblogs)

        writer.name("notifying")
        booleanAdapter.toJson(writer, value.notifying)

        writer.name("blocking")
        booleanAdapter.toJson(writer, value.blocking)

        writer.name("domain_blocking")
        booleanAdapter.toJson(writer, value.domainBlocking)

        writer.name("blocked_by")
        booleanAdapter.toJson(writer, value.blockedBy)

        writer.name("can_message")
        // canMessage is written even when it equals its default false.
        booleanAdapter.toJson(writer, value.canMessage)

        writer.name("note")
        // A null note goes to the writer, which drops or writes it according to its serializeNulls
        // setting.
        noteAdapter.toJson(writer, value.note)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRelationship)"
}
