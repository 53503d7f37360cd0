/*
 * Converts GroupMembership to and from a JSON object with keys role, id and account, each through
 * its own delegate adapter. Only role is required and must be non-null; id and account may be
 * missing or null. fromJson tracks in a bit mask which optional keys appeared. It then uses the
 * plain constructor when both did, and otherwise a default-argument constructor found by
 * reflection and cached for later calls.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.TorleTorUser
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GroupMembershipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupMembership>() {
    private val options: JsonReader.Options = JsonReader.Options.of("role", "id", "account")

    private val roleAdapter: JsonAdapter<GroupRole> = moshi.adapter(GroupRole::class.java,
            emptySet(), "role")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val accountAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(TorleTorUser::class.java,
            emptySet(), "account")

    @Volatile
    private var cachedConstructor: Constructor<GroupMembership>? = null

    override fun fromJson(reader: JsonReader): GroupMembership {
        var role: GroupRole? = null
        var id: String? = null
        var account: TorleTorUser? = null
        // Bit 1 (0x2) is cleared when id is read and bit 2 (0x4) when account is read; a read
        // clears its bit even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
                        reader)
                1 -> {
                    // No null check: an explicit null is stored as null, unlike role.
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    account = accountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional keys were present.
        if (mask0 == 0xfffffff9.toInt()) {
            return GroupMembership(
                    role = role ?: throw Util.missingProperty("role", "role", reader),
                    id = id,
                    account = account
            )
        } else {
            // E.g. JSON with role and id but no account leaves mask0 at 0xfffffffd; bit 2 still
            // set tells the constructor to apply account's default, and the trailing null fills
            // its marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupMembership> = cachedConstructor ?:
                GroupMembership::class.java.getDeclaredConstructor(GroupRole::class.java,
                        String::class.java, TorleTorUser::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(
                    role ?: throw Util.missingProperty("role", "role", reader),
                    id,
                    account,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupMembership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.endObject()
    }

    /**
     * Capacity 37 = 21-character prefix + 15-character GroupMembership + closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("GroupMembership").append(')')
        }
}
