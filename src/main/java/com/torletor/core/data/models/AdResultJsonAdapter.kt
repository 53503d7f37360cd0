/*
 * Converts between a JSON object and AdResult, whose two nullable fields have defaults. Decoding
 * records which keys appeared in a bitmask and uses the ordinary constructor when both did.
 * Otherwise it calls the Kotlin default-arguments constructor, so absent fields take their
 * declared defaults. Encoding always writes both keys, whether their values are null or not.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

class AdResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ad", "status")

    private val adAdapter: JsonAdapter<Ad?> = moshi.adapter(Ad::class.java, emptySet(), "ad")

    private val statusAdapter: JsonAdapter<TruthStatus?> =
            moshi.adapter(TruthStatus::class.java, emptySet(), "status")

    /**
     * Caches the constructor once it has been looked up; the field is volatile so a value stored
     * by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AdResult>? = null

    public override fun fromJson(reader: JsonReader): AdResult {
        var ad: Ad? = null
        var status: TruthStatus? = null
        // All bits start set. Bit 0 stands for ad and bit 1 for status, and each bit is cleared
        // when its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad = adAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed
        if (mask0 == -4) {
            return AdResult(
                ad = ad,
                status = status
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<AdResult> = this.constructorRef
            ?: AdResult::class.java.getDeclaredConstructor(Ad::class.java, TruthStatus::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Each set bit tells the constructor to use the default for that argument, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(ad, status, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: AdResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad")
        adAdapter.toJson(writer, value_.ad)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AdResult").append(')')
    }
}
