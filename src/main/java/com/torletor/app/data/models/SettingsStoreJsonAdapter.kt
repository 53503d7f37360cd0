/*
 * Converts SettingsStore to and from a JSON object with one optional key, "soapbox_fe", and hands
 * the nested value to a SoapboxFe adapter. fromJson notes in mask0 whether the key appeared. It
 * then picks either the plain constructor or the cached default-argument constructor.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SettingsStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("soapbox_fe")

    private val soapboxFeAdapter: JsonAdapter<SoapboxFe> = moshi.adapter(SoapboxFe::class.java, emptySet(),
        "soapboxFe")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SettingsStore")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): SettingsStore {
        var soapboxFe: SoapboxFe? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    soapboxFe = soapboxFeAdapter.fromJson(reader)
                    // Bit 0 is cleared even for JSON null, so {"soapbox_fe": null} yields mask0 =
                    // -2 and the plain constructor with null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            SettingsStore(
                soapboxFe = soapboxFe
            )
        } else {
            // For {} the mask stays -1; its set bit 0 makes the default-argument constructor apply
            // soapboxFe's default, and the final null fills the marker slot.
            val localConstructor: Constructor<SettingsStore> = this.constructorRef ?:
                SettingsStore::class.java.getDeclaredConstructor(SoapboxFe::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
        soapboxFe,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SettingsStore?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("soapbox_fe")
        soapboxFeAdapter.toJson(writer, value.soapboxFe)
        writer.endObject()
    }

    /**
     * Filled on first use by fromJson; volatile so the cached lookup is visible across threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SettingsStore>? = null
}
