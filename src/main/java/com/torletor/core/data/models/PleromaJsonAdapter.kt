/*
 * Reads and writes Pleroma as a JSON object with is_admin, settings_store and is_moderator keys.
 * One Boolean adapter serves both flags, and a Moshi adapter handles the nested settings store.
 * fromJson skips unknown keys and marks each key it sees by clearing a mask bit. It then picks
 * either the plain constructor or a reflective default-arguments constructor cached on first use.
 * toJson writes all three keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PleromaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Pleroma>() {

    /**
     * selectName returns 0, 1 or 2 in this order, and the branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_admin", "settings_store", "is_moderator")

    /**
     * Shared by is_admin and is_moderator, since both are nullable Booleans.
     */
    private val isAdminAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAdmin"
    )

    private val settingsStoreAdapter: JsonAdapter<SettingsStore> = moshi.adapter(
        SettingsStore::class.java,
        emptySet(),
        "settingsStore"
    )

    @Volatile
    private var cachedConstructor: Constructor<Pleroma>? = null

    override fun fromJson(reader: JsonReader): Pleroma? {
        reader.beginObject()
        // Bits 0, 1 and 2 stand for is_admin, settings_store and is_moderator; a repeated key
        // overwrites the value and clears the same bit again.
        var mask = -1
        var isAdmin: Boolean? = null
        var settingsStore: SettingsStore? = null
        var isModerator: Boolean? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                isAdmin = isAdminAdapter.fromJson(reader)
                mask = mask and 1.inv()
            } else if (index == 1) {
                settingsStore = settingsStoreAdapter.fromJson(reader)
                mask = mask and 2.inv()
            } else if (index == 2) {
                isModerator = this.isAdminAdapter.fromJson(reader)
                mask = mask and 4.inv()
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning all keys appeared. Example: is_admin
        // and is_moderator without settings_store give -6, so the reflective path runs and
        // settingsStore gets its declared default of null.
        if (mask == -8) {
            return Pleroma(isAdmin, settingsStore, isModerator)
        } else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor = Pleroma::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        Boolean::class.javaObjectType,
                        SettingsStore::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java
                    )
                )
                cachedConstructor = localConstructor
            }
            // The final null fills the DefaultConstructorMarker slot.
            val result = localConstructor.newInstance(isAdmin, settingsStore, isModerator, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: Pleroma?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_admin")
        isAdminAdapter.toJson(writer, value.isAdmin)
        writer.name("settings_store")
        settingsStoreAdapter.toJson(writer, value.settingsStore)
        writer.name("is_moderator")
        isAdminAdapter.toJson(writer, value.isModerator)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Pleroma)"

}
