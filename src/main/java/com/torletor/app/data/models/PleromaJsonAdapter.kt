/*
 * Reads and writes the JSON object for Pleroma with three keys, is_admin, settings_store and
 * is_moderator, and hands each value to an adapter taken from the Moshi instance at construction.
 * fromJson records in a bit mask which keys it saw. If all three appear it calls the normal
 * constructor; otherwise it calls a reflected constructor that also takes the mask, and caches
 * that constructor in a volatile field for later reads. toJson always writes all three keys in a
 * fixed order and throws on a null Pleroma.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util
import java.lang.reflect.Constructor

class PleromaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Pleroma>() {
    /**
     * The key order fixes the indices selectName returns: 0 is is_admin, 1 is settings_store and 2
     * is is_moderator, while any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_admin", "settings_store", "is_moderator")

    // Shared by "is_admin" and "is_moderator"
    private val isAdminAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdmin")

    private val settingsStoreAdapter: JsonAdapter<SettingsStore?> =
        moshi.adapter(SettingsStore::class.java, emptySet(), "settingsStore")

    @Volatile
    private var constructorRef: Constructor<Pleroma>? = null

    public override fun toJson(writer: JsonWriter, value: Pleroma?) {
        writePleroma(writer, value)
    }

    public override fun fromJson(reader: JsonReader): Pleroma {
        reader.beginObject()
        var isAdmin: Boolean? = null
        var settingsStore: SettingsStore? = null
        var isModerator: Boolean? = null
        // All bits start set, and each key seen clears the bit at its constructor position (1, 2
        // or 4), so a bit still set marks a parameter to default. A JSON null still clears the bit
        // and passes null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAdmin = isAdminAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    settingsStore = settingsStoreAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    isModerator = isAdminAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, so every key was present. Example: if only
        // is_admin was seen, the mask is -2, and the else branch defaults settingsStore and
        // isModerator.
        if (mask == -8) {
            return Pleroma(
                isAdmin = isAdmin,
                settingsStore = settingsStore,
                isModerator = isModerator,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask
            val localConstructor: Constructor<Pleroma>? = this.constructorRef
            val constructor: Constructor<Pleroma>
            if (localConstructor == null) {
                // The parameter list mirrors the three properties, then the int mask and the
                // marker type, which is the shape of a Kotlin default-arguments constructor.
                constructor = Pleroma::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                SettingsStore::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                isAdmin,
                settingsStore,
                isModerator,
                mask,
                null
            )
        }
    }

    private fun writePleroma(writer: JsonWriter, value: Pleroma?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_admin")
        this.isAdminAdapter.toJson(writer, value.isAdmin)
        writer.name("settings_store")
        this.settingsStoreAdapter.toJson(writer, value.settingsStore)
        writer.name("is_moderator")
        this.isAdminAdapter.toJson(writer, value.isModerator)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 29 is the exact length of GeneratedJsonAdapter(Pleroma).
        val sb: StringBuilder = StringBuilder(29)
        sb.append("GeneratedJsonAdapter").append("(").append("Pleroma").append(")")
        return sb.toString()
    }
}
