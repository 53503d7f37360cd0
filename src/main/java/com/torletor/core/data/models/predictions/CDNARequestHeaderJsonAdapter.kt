/*
 * Reads and writes CDNARequestHeader JSON. memberLoginName is required. channelId may be omitted,
 * in which case the mask sends it to its default, but an explicit null for either key throws.
 * fromJson uses the direct constructor when channelId is present and the cached synthetic defaults
 * constructor otherwise.
 */
package com.torletor.core.data.models.predictions

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNARequestHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<CDNARequestHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "memberLoginName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelId")

    @Volatile
    private var constructor: Constructor<CDNARequestHeader>? = null

    override fun fromJson(reader: JsonReader): CDNARequestHeader {
        var channelId: String? = null
        var memberLoginName: String? = null
        // Only bit 1 (channelId) is cleared, since memberLoginName has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                    // -2 is ~1, marking channelId as supplied.
                    mask0 = mask0 and -2
                }
                1 -> {
                    memberLoginName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberLoginName", "memberLoginName", reader)
                }
            }
        }
        reader.endObject()
        // -2 means channelId was read and proven non-null, so the cast holds; memberLoginName is
        // still checked for presence.
        return if (mask0 == -2) {
            CDNARequestHeader(channelId = channelId as String, memberLoginName = memberLoginName ?: throw Util.missingProperty("memberLoginName", "memberLoginName", reader))
        } else {
            val localConstructor: Constructor<CDNARequestHeader> = this.constructor ?: CDNARequestHeader::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // Reached only without channelId; the null passed in its slot is replaced by the
            // default because bit 1 is still set.
            localConstructor.newInstance(channelId, memberLoginName ?: throw Util.missingProperty("memberLoginName", "memberLoginName", reader), mask0, null)
        }
    }

    /**
     * Writes channelId then memberLoginName; the default value is written out like any other.
     */
    override fun toJson(writer: JsonWriter, value_: CDNARequestHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("memberLoginName")
        stringAdapter.toJson(writer, value_.memberLoginName)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.buildString(39, "GeneratedJsonAdapter(CDNARequestHeader)")
    }
}
