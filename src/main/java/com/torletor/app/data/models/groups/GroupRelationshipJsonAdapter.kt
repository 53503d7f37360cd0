/*
 * Converts GroupRelationship to and from a JSON object with Moshi. fromJson reads each name
 * through the options table into a local nullable slot and checks that the five required values
 * are present. It then builds the object with the primary constructor, or, when muting was absent,
 * through a reflected defaults constructor cached in constructorRef. toJson writes all eight
 * fields in a fixed order under their JSON names. The typed adapters are resolved once from the
 * Moshi instance at construction and shared by both directions.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GroupRelationshipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupRelationship>() {
    /**
     * Cached reflective constructor for the defaults path, marked volatile so that a lookup stored
     * on one thread is seen by others. Concurrent first calls may each look it up, and each stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GroupRelationship>? = null

    /**
     * The position of each name is the index selectName returns, so this order must stay aligned
     * with the when branches in fromJson. For example, "muting" is index 7, which is also the bit
     * cleared in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "member",
            "requested",
            "role",
            "blocked_by",
            "notifying",
            "pending_requests",
            "muting",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * One primitive, non-null adapter is shared by member, requested and blocked_by, so fromJson
     * rejects a JSON null for any of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isMember",
        )
    private val groupRoleAdapter: JsonAdapter<GroupRole> =
        moshi.adapter(
            GroupRole::class.java,
            emptySet(),
            "role",
        )
    /**
     * The boxed adapter serves notifying, pending_requests and muting, so a JSON null is accepted
     * and kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "notifying",
        )

    /**
     * Reads one JSON object. A repeated name overwrites the earlier value, and names outside
     * options are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): GroupRelationship {
        var id: String? = null
        var isMember: Boolean? = null
        var requested: Boolean? = null
        var role: GroupRole? = null
        var blockedBy: Boolean? = null
        var notifying: Boolean? = null
        var pendingRequests: Boolean? = null
        var muting: Boolean? = null
        // Starts with every bit set, meaning every parameter that has a default is still missing.
        // Only bit 7 is ever cleared; it matches muting, the eighth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        id =
                            stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                    }

                1 ->
                    {
                        isMember =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "isMember",
                                "member",
                                reader,
                            )
                    }

                2 ->
                    {
                        requested =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "requested",
                                "requested",
                                reader,
                            )
                    }

                3 ->
                    {
                        role =
                            groupRoleAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "role",
                                "role",
                                reader,
                            )
                    }

                4 ->
                    {
                        blockedBy =
                            booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "blockedBy",
                                "blocked_by",
                                reader,
                            )
                    }

                // Unlike muting, leaving out notifying or pending_requests just leaves null. No
                // mask bit is tracked for them, so no default is applied.
                5 -> notifying = nullableBooleanAdapter.fromJson(reader)
                6 -> pendingRequests = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    muting = nullableBooleanAdapter.fromJson(reader)
                    // muting was present: clear its bit in the defaults mask.
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked value: -1 with bit 7 cleared is -129. This branch therefore runs only when a
        // muting name appeared, even if its value was a JSON null.
        if (mask0 == (1 shl 7).inv()) {
            // Every parameter with a default was read, so the primary constructor is used.
            return GroupRelationship(
                id = id ?: throw missingProperty("id", "id", reader),
                isMember = isMember ?: throw missingProperty("isMember", "member", reader),
                requested = requested ?: throw missingProperty("requested", "requested", reader),
                role = role ?: throw missingProperty("role", "role", reader),
                blockedBy =
                    blockedBy ?: throw missingProperty(
                        "blockedBy",
                        "blocked_by",
                        reader,
                    ),
                notifying = notifying,
                pendingRequests = pendingRequests,
                muting = muting,
            )
        }
        // muting is missing: build through the synthetic defaults constructor.
        val localConstructor: Constructor<GroupRelationship> =
            constructorRef ?: GroupRelationship::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    GroupRole::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // mask0 is -1 here, so bit 7 is set and the defaults constructor substitutes muting's
        // declared default for the null passed in. The required values are still checked, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            isMember ?: throw missingProperty("isMember", "member", reader),
            requested ?: throw missingProperty("requested", "requested", reader),
            role ?: throw missingProperty("role", "role", reader),
            blockedBy ?: throw missingProperty("blockedBy", "blocked_by", reader),
            notifying,
            pendingRequests,
            muting,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupRelationship?,
    ) {
        // Accepts non-null values only; callers that may pass null need the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("member")
        booleanAdapter.toJson(writer, value.isMember)
        writer.name("requested")
        booleanAdapter.toJson(writer, value.requested)
        writer.name("role")
        groupRoleAdapter.toJson(writer, value.role)
        writer.name("blocked_by")
        booleanAdapter.toJson(writer, value.blockedBy)
        writer.name("notifying")
        // For a null value, the writer either emits JSON null or drops the name as well, depending
        // on its serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.notifying)
        writer.name("pending_requests")
        nullableBooleanAdapter.toJson(writer, value.pendingRequests)
        writer.name("muting")
        nullableBooleanAdapter.toJson(writer, value.muting)
        writer.endObject()
    }

    /**
     * The capacity of 39 is exactly the length of the produced text,
     * "GeneratedJsonAdapter(GroupRelationship)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("GroupRelationship")
        append(')')
    }
}
