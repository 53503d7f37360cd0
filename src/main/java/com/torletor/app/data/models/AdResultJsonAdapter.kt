package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util
import java.lang.reflect.Constructor

/**
 * Converts AdResult to and from JSON, where the keys ad and status may each be absent or null.
 * fromJson records in a bit mask which keys it saw. When both appear, it calls the constructor
 * directly. Otherwise it calls the defaults-aware constructor reflectively, so that missing keys
 * take their declared defaults.
 */
class AdResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ad", "status")
    private val `adAdapter`: JsonAdapter<Ad?> = moshi.adapter<Ad?>(Ad::class.java, emptySet(), "ad")
    private val `statusAdapter`: JsonAdapter<TruthStatus?> =
            moshi.adapter<TruthStatus?>(TruthStatus::class.java, emptySet(), "status")

    /**
     * Cached after the first reflective lookup, so later parses skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdResult>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(AdResult)"

    public override fun fromJson(reader: JsonReader): AdResult {
        var ad: Ad? = null
        var status: TruthStatus? = null
        // All bits start set; bit 0 is cleared for ad and bit 1 for status, and a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad = adAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -4 only when both bits are cleared. For example, with only ad present mask0 is -2
        // and bit 1 is still set, so status comes from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AdResult(
            ad = ad,
            status = status
        )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<AdResult>
            if (localConstructorRef == null) {
                constructor = AdResult::class.java.getDeclaredConstructor(Ad::class.java,
                        TruthStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructorRef
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(ad, status, mask0, null)
        }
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
}
