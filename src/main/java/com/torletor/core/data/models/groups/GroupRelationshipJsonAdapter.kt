/*
 * Converts GroupRelationship to and from a JSON object with Moshi, binding each of the eight keys
 * in options to one constructor parameter. fromJson gathers keys in any order into local nullables
 * and checks the five non-null fields. It then builds the object with the plain constructor when
 * "muting" was present, or with a reflective defaults constructor, cached in constructorRef, when
 * it was absent. toJson writes all eight keys in a fixed order through the same per-type adapters.
 */
package com.torletor.core.data.models.groups

import app.flow.ToStringHelper
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.HashUtils

@Suppress("unused")
class GroupRelationshipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupRelationship>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * that position; unknown keys give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "member", "requested", "role", "blocked_by", "notifying", "pending_requests", "muting")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, EmptySet.INSTANCE, "isMember")
    private val roleAdapter: JsonAdapter<GroupRole> = moshi.adapter(GroupRole::class.java, EmptySet.INSTANCE, "role")
    /**
     * Boxed boolean adapter, so notifying, pending_requests and muting may arrive as JSON null and
     * keep it.
     */
    private val booleanNullableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet.INSTANCE, "notifying")

    /**
     * Caches the reflectively found defaults constructor for later decodes without "muting";
     * volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GroupRelationship>? = null

    override fun toString(): String = ToStringHelper.buildString(39, "GeneratedJsonAdapter(GroupRelationship)")

    override fun fromJson(reader: JsonReader): GroupRelationship {
        var id: String? = null
        var isMember: Boolean? = null
        var requested: Boolean? = null
        var role: GroupRole? = null
        var blockedBy: Boolean? = null
        var notifying: Boolean? = null
        var pendingRequests: Boolean? = null
        var muting: Boolean? = null
        // All bits start set; a cleared bit marks a parameter that was read and must not take its
        // default. Only muting, parameter 7 counting from 0, has a default, so only bit 7 is ever
        // cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here; a key that never
                    // appears fails later with missingProperty instead.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isMember = booleanAdapter.fromJson(reader)
                    if (isMember == null) throw Util.unexpectedNull("isMember", "member", reader)
                }
                2 -> {
                    requested = booleanAdapter.fromJson(reader)
                    if (requested == null) throw Util.unexpectedNull("requested", "requested", reader)
                }
                3 -> {
                    role = roleAdapter.fromJson(reader)
                    if (role == null) throw Util.unexpectedNull("role", "role", reader)
                }
                4 -> {
                    blockedBy = booleanAdapter.fromJson(reader)
                    if (blockedBy == null) throw Util.unexpectedNull("blockedBy", "blocked_by", reader)
                }
                // With no default, an absent notifying or pending_requests stays null.
                5 -> notifying = booleanNullableAdapter.fromJson(reader)
                6 -> pendingRequests = booleanNullableAdapter.fromJson(reader)
                7 -> {
                    muting = booleanNullableAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so "muting": null
                    // yields null while an absent key yields the declared default. Example: -1 and
                    // 0xFFFFFF7F gives -129.
                    mask = mask and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // When "muting" was read, the full constructor is used; otherwise the defaults constructor fills it in
        return if (mask == 0xFFFFFF7F.toInt()) {
            GroupRelationship(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isMember = isMember ?: throw Util.missingProperty("isMember", "member", reader),
                requested = requested ?: throw Util.missingProperty("requested", "requested", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                blockedBy = blockedBy ?: throw Util.missingProperty("blockedBy", "blocked_by", reader),
                notifying = notifying,
                pendingRequests = pendingRequests,
                muting = muting
            )
        } else {
            // The synthetic constructor takes the eight fields, then the Int mask and a marker
            // that the trailing null fills; mask -1 makes it use muting's default and take the
            // other seven as passed.
            val localConstructor: Constructor<GroupRelationship> = constructorRef
                ?: GroupRelationship::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    GroupRole::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                isMember ?: throw Util.missingProperty("isMember", "member", reader),
                requested ?: throw Util.missingProperty("requested", "requested", reader),
                role ?: throw Util.missingProperty("role", "role", reader),
                blockedBy ?: throw Util.missingProperty("blockedBy", "blocked_by", reader),
                notifying,
                pendingRequests,
                muting,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupRelationship?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("member")
        // The helper gets the boolean plus the next key, and the following write gives that key's
        // value, so moving a field means changing both the key argument and the write after it.
        HashUtils.writeBooleanThenName(value_.isMember, booleanAdapter, writer, "requested")
        HashUtils.writeBooleanThenName(value_.requested, booleanAdapter, writer, "role")
        roleAdapter.toJson(writer, value_.role)
        writer.name("blocked_by")
        HashUtils.writeBooleanThenName(value_.blockedBy, booleanAdapter, writer, "notifying")
        // A null notifying, pending_requests or muting is written as JSON null; whether the key
        // then appears depends on the writer's serializeNulls setting.
        booleanNullableAdapter.toJson(writer, value_.notifying)
        writer.name("pending_requests")
        booleanNullableAdapter.toJson(writer, value_.pendingRequests)
        writer.name("muting")
        booleanNullableAdapter.toJson(writer, value_.muting)
        writer.endObject()
    }
}
