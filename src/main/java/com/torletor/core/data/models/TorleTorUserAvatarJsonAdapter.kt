/*
 * Converts between JSON objects and TorleTorUserAvatar. fromJson reads the object once, routes
 * each key by its index in options into a local, and clears a bit in mask when the optional url or
 * premium key appears. With both present it calls the regular constructor; otherwise it uses a
 * reflective default-arguments constructor cached in cachedConstructor. toJson writes the keys
 * back in the same order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [TorleTorUserAvatar].
 */
@Suppress("NAME_SHADOWING")
class TorleTorUserAvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TorleTorUserAvatar>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson rely on
     * this exact order; unlisted keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "acct",
        "url",
        "avatar_static",
        "display_name",
        "verified",
        "premium",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "verified")

    /**
     * javaObjectType picks boxed Boolean so an explicit JSON null for premium reads as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    /**
     * Looked up on the first parse that lacks an optional key and reused afterwards.
     */
    @Volatile
    private var cachedConstructor: Constructor<TorleTorUserAvatar>? = null

    override fun fromJson(reader: JsonReader): TorleTorUserAvatar {
        reader.beginObject()

        // Starts with every bit set; a cleared bit means that constructor parameter was supplied,
        // while a set bit asks for its default, bit 2 being url and bit 6 premium.
        var mask = -1

        // A local still null after the loop marks a key that never appeared; a repeated key
        // overwrites the earlier value.
        var id: String? = null
        var acct: String? = null
        var url: String? = null
        var avatarStatic: String? = null
        var displayName: String? = null
        var verified: Boolean? = null
        var premium: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys fail here on an explicit null, whereas an absent required key is
                // only caught after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> acct = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("acct", "acct", reader)

                // Even an explicit null clears the bit, so url is passed as null rather than left
                // to its default.
                2 -> url = nullableStringAdapter.fromJson(reader).also { mask = mask and 4.inv() }

                3 -> avatarStatic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)

                4 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                5 -> verified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verified", "verified", reader)

                6 -> premium = nullableBooleanAdapter.fromJson(reader).also {
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -69 is -1 with bits 4 and 0x40 cleared (-1 - 4 - 64), so both optional keys were read;
        // JSON lacking premium but carrying url leaves mask at -5 and takes the reflective path
        // instead.
        if (mask == -69) {
            return TorleTorUserAvatar(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acct = acct ?: throw Util.missingProperty("acct", "acct", reader),
                url = url,
                avatarStatic = avatarStatic
                    ?: throw Util.missingProperty("avatarStatic", "avatar_static", reader),
                displayName = displayName
                    ?: throw Util.missingProperty("displayName", "display_name", reader),
                verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                premium = premium,
            )
        }

        val constructor = cachedConstructor ?: run {
            // The parameter types must match the synthetic constructor exactly: the seven
            // properties, the int mask and a DefaultConstructorMarker slot, which receives null
            // below.
            val constructor = TorleTorUserAvatar::class.java.getDeclaredConstructor(
                String::class.java, // id
                String::class.java, // acct
                String::class.java, // url
                String::class.java, // avatar_static
                String::class.java, // display_name
                Boolean::class.java, // verified
                Boolean::class.javaObjectType, // premium
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER, // DefaultConstructorMarker
            )
            cachedConstructor = constructor
            constructor
        }

        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            acct ?: throw Util.missingProperty("acct", "acct", reader),
            url,
            avatarStatic ?: throw Util.missingProperty("avatarStatic", "avatar_static", reader),
            displayName
                ?: throw Util.missingProperty("displayName", "display_name", reader),
            verified ?: throw Util.missingProperty("verified", "verified", reader),
            premium,
            mask,
            null,
        )
    }

    /**
     * Writes keys in options order; url and premium are handed to their nullable adapters even
     * when null.
     */
    override fun toJson(writer: JsonWriter, value: TorleTorUserAvatar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("acct")
        stringAdapter.toJson(writer, value.acct)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("avatar_static")
        stringAdapter.toJson(writer, value.avatarStatic)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("premium")
        nullableBooleanAdapter.toJson(writer, value.premium)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(TorleTorUserAvatar)": 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TorleTorUserAvatar").append(')')
    }
}
