/*
 * Converts between JSON objects and TorleTorUserAvatar values with Moshi. fromJson matches each
 * key against a fixed options table and stores its value in a local. When url or premium is seen,
 * it clears that key's bit in an int mask. After the object closes, it checks the required values
 * and uses the mask to pick a constructor: the primary one when both optional keys were seen,
 * otherwise a mask-taking constructor looked up by reflection and cached in constructorRef. toJson
 * writes all seven keys in the same order as the options table.
 */
package com.torletor.app.data.models

import A5.j
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for TorleTorUserAvatar. id, acct, avatar_static, display_name and verified must
 * be present and non-null. url and premium may be absent, and then the class defaults apply.
 */
class TorleTorUserAvatarJsonAdapter(moshi: Moshi) : JsonAdapter<TorleTorUserAvatar>() {
    /**
     * A key's index here is the number its fromJson branch matches, and an optional key's mask bit
     * equals that index, so reordering this list means changing the branches and the bit constants
     * too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "acct", "url", "avatar_static", "display_name", "verified", "premium")

    /**
     * Shared by every non-null string key (id, acct, avatar_static, display_name); fromJson turns
     * a JSON null from it into an unexpectedNull error that names the property.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val verifiedAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "verified")

    private val premiumAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    @Volatile
    private var constructorRef: Constructor<TorleTorUserAvatar>? = null

    override fun fromJson(reader: JsonReader): TorleTorUserAvatar? {
        var id: String? = null
        var acct: String? = null
        var url: String? = null
        var avatarStatic: String? = null
        var displayName: String? = null
        var verified: Boolean? = null
        var premium: Boolean? = null
        // All bits start set, and a set bit asks the mask-taking constructor for that parameter's
        // default; only url (bit 2, 0x04) and premium (bit 6, 0x40) are ever cleared.
        var localMissingProperties = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, so the last one read wins.
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    acct = idAdapter.fromJson(reader)
                    if (acct == null) {
                        throw Util.unexpectedNull("acct", "acct", reader)
                    }
                }

                2 -> {
                    url = urlAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the default.
                    localMissingProperties = localMissingProperties and 0x04.inv()
                }

                3 -> {
                    avatarStatic = idAdapter.fromJson(reader)
                    if (avatarStatic == null) {
                        throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)
                    }
                }

                4 -> {
                    displayName = idAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "display_name", reader)
                    }
                }

                5 -> {
                    verified = verifiedAdapter.fromJson(reader)
                    if (verified == null) {
                        throw Util.unexpectedNull("verified", "verified", reader)
                    }
                }

                6 -> {
                    premium = premiumAdapter.fromJson(reader)
                    localMissingProperties = localMissingProperties and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -0x45 is -1 with 0x04 and 0x40 cleared (that is, ~0x44), meaning both url and premium
        // were present, so every argument is known and no default is needed.
        if (localMissingProperties == -0x45) {
            // Required keys are checked in a fixed order, and only the first absent one is
            // reported.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (acct == null) {
                throw Util.missingProperty("acct", "acct", reader)
            } else if (avatarStatic == null) {
                throw Util.missingProperty("avatarStatic", "avatar_static", reader)
            } else if (displayName == null) {
                throw Util.missingProperty("displayName", "display_name", reader)
            } else if (verified == null) {
                throw Util.missingProperty("verified", "verified", reader)
            } else {
                return TorleTorUserAvatar(id, acct, url, avatarStatic, displayName,
                    verified,
                    premium
                )
            }
        } else {
            // Some optional properties are absent: use the synthetic constructor that applies their defaults.
            val localConstructor: Constructor<TorleTorUserAvatar>? = constructorRef
            val localConstructor2: Constructor<TorleTorUserAvatar>
            if (localConstructor == null) {
                // Parameter types follow the primary constructor, then one Int mask and the marker
                // type; verified uses the primitive boolean and premium the boxed one, and the
                // lookup throws if these no longer match the class.
                localConstructor2 = TorleTorUserAvatar::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java,
                    java.lang.Boolean.TYPE,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor2
            } else {
                localConstructor2 = localConstructor
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (acct == null) {
                throw Util.missingProperty("acct", "acct", reader)
            } else if (avatarStatic == null) {
                throw Util.missingProperty("avatarStatic", "avatar_static", reader)
            } else if (displayName == null) {
                throw Util.missingProperty("displayName", "display_name", reader)
            } else if (verified == null) {
                throw Util.missingProperty("verified", "verified", reader)
            } else {
                // Example: url present and premium absent gives mask -1 and not 0x04 = -5; bit 6
                // is still set, so premium takes its default although null is passed. The trailing
                // null fills the marker slot.
                val torleTorUserAvatar2: TorleTorUserAvatar = localConstructor2.newInstance(
                    id,
                    acct,
                    url, avatarStatic,
                    displayName,
                    verified,
                    premium,
                    localMissingProperties,
                    null
                )
                return torleTorUserAvatar2
            }
        }
    }

    /**
     * This method itself rejects null; nullable use goes through a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TorleTorUserAvatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("acct")
        idAdapter.toJson(writer, value_.acct)
        writer.name("url")
        // A null url or premium is handed to its adapter, and whether the key then appears depends
        // on the writer's null setting.
        urlAdapter.toJson(writer, value_.url)
        writer.name("avatar_static")
        idAdapter.toJson(writer, value_.avatarStatic)
        writer.name("display_name")
        idAdapter.toJson(writer, value_.displayName)
        writer.name("verified")
        verifiedAdapter.toJson(
            writer,
            value_.verified
        )
        writer.name("premium")
        premiumAdapter.toJson(writer, value_.premium)
        writer.endObject()
    }

    override fun toString(): String {
        return j.h(43, "GeneratedJsonAdapter(TorleTorUserAvatar)")
    }
}
