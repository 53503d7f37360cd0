/*
 * Converts between JSON objects and TruthBasicUser, where eight keys must be present and non-null
 * and premium is optional. fromJson collects recognized keys into locals and clears bit 8 of mask
 * when premium is read. It then calls the regular constructor or, without premium, a cached
 * reflective default-arguments constructor. toJson writes keys in options order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [TruthBasicUser].
 */
@Suppress("NAME_SHADOWING")
class TruthBasicUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruthBasicUser>() {
    /**
     * Indices 0 to 8 here are the when branches in fromJson; inserting or reordering a key shifts
     * every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "username",
        "acct",
        "display_name",
        "avatar",
        "avatar_static",
        "locked",
        "verified",
        "premium",
    )

    /**
     * Serves all six string keys, none of which may be JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "locked")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    /**
     * Reflective lookup done once and reused; it is only needed when premium is missing from the
     * input.
     */
    @Volatile
    private var cachedConstructor: Constructor<TruthBasicUser>? = null

    override fun fromJson(reader: JsonReader): TruthBasicUser {
        reader.beginObject()

        // Only bit 8 (0x100) is ever cleared, matching premium's place as the ninth constructor
        // argument.
        var mask = -1

        var id: String? = null
        var username: String? = null
        var acct: String? = null
        var displayName: String? = null
        var avatar: String? = null
        var avatarStatic: String? = null
        var locked: Boolean? = null
        var verified: Boolean? = null
        var premium: Boolean? = null

        // Keys are handled as they arrive, so a key given twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null on a required key fails right away, naming both the property
                // and its JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)

                2 -> acct = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("acct", "acct", reader)

                3 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                4 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)

                5 -> avatarStatic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)

                6 -> locked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locked", "locked", reader)

                7 -> verified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verified", "verified", reader)

                // Reading premium, even as JSON null, clears bit 8 so that value is used instead
                // of a default.
                8 -> premium = nullableBooleanAdapter.fromJson(reader).also {
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Unrecognized keys are dropped together with their whole value, nested
                    // structures included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -257 is -1 with 0x100 cleared (-1 - 256), reached exactly when premium was read; e.g. a
        // full object with "premium": null lands here with premium = null, and any missing
        // required key throws missingProperty.
        if (mask == -257) {
            return TruthBasicUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                acct = acct ?: throw Util.missingProperty("acct", "acct", reader),
                displayName = displayName ?: throw Util.missingProperty(
                    "displayName",
                    "display_name",
                    reader,
                ),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                avatarStatic = avatarStatic ?: throw Util.missingProperty(
                    "avatarStatic",
                    "avatar_static",
                    reader,
                ),
                locked = locked ?: throw Util.missingProperty("locked", "locked", reader),
                verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                premium = premium,
            )
        }

        // Only reached when premium was absent, so mask is still -1 here.
        val constructor = cachedConstructor ?: run {
            // The types must match the synthetic constructor exactly, the nine properties then the
            // int mask then DefaultConstructorMarker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = TruthBasicUser::class.java.getDeclaredConstructor(
                String::class.java,     // id
                String::class.java,     // username
                String::class.java,     // acct
                String::class.java,     // display_name
                String::class.java,     // avatar
                String::class.java,     // avatar_static
                Boolean::class.java,    // locked
                Boolean::class.java,    // verified
                Boolean::class.javaObjectType,    // premium
                Int::class.javaPrimitiveType,  // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER, // DefaultConstructorMarker
            )
            cachedConstructor = constructor
            constructor
        }

        // Required values are checked again since this path skips the block above; the trailing
        // null fills the DefaultConstructorMarker slot.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            acct ?: throw Util.missingProperty("acct", "acct", reader),
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            avatarStatic ?: throw Util.missingProperty("avatarStatic", "avatar_static", reader),
            locked ?: throw Util.missingProperty("locked", "locked", reader),
            verified ?: throw Util.missingProperty("verified", "verified", reader),
            premium,
            mask,
            null,
        )
    }

    /**
     * Writes every key in options order, premium through its nullable adapter whether or not it
     * has a value.
     */
    override fun toJson(writer: JsonWriter, value: TruthBasicUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("acct")
        stringAdapter.toJson(writer, value.acct)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("avatar_static")
        stringAdapter.toJson(writer, value.avatarStatic)
        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("premium")
        nullableBooleanAdapter.toJson(writer, value.premium)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result, 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis, so the builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TruthBasicUser").append(')')
    }
}
