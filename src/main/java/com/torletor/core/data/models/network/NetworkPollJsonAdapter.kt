/*
 * Reads and writes NetworkPoll JSON with Moshi. fromJson stores each recognized key in a local and
 * clears one mask bit per key seen: bit 0 for options, bit 1 for expiresIn and bit 2 for multiple.
 * It rejects explicit nulls. When all three keys arrived it calls the primary constructor;
 * otherwise the cached synthetic constructor fills the missing ones from their declared defaults.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Types
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NetworkPollJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPoll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options_attributes", "expires_in", "multiple")
    private val optionsAdapter: JsonAdapter<List<NetworkPollOptionAttributes>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPollOptionAttributes::class.java), EmptySet, "options")
    private val expiresInAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySet, "expiresIn")
    private val multipleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, EmptySet, "multiple")

    /**
     * Looked up on the first parse that lacks some key, then reused; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkPoll>? = null
    override fun fromJson(reader: JsonReader): NetworkPoll {
        var optioner: List<NetworkPollOptionAttributes>? = null
        var expiresIn = 0
        var multiple = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null is an error even though absence is allowed, because the
                // property itself is non-null.
                0 -> {
                    optioner = optionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("options_", "options_attributes", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    expiresIn = expiresInAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    multiple = multipleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multiple", "multiple", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all keys were present; bit 0 is cleared only after
        // a non-null assignment, so optioner is non-null here.
        return if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            NetworkPoll(optioner as List<NetworkPollOptionAttributes>, expiresIn, multiple)
        } else {
            // Example: only expires_in present gives mask -1 and 2.inv() = -3, with bits 0 and 2
            // still set, so options becomes EmptyList and multiple false while expiresIn keeps the
            // parsed value.
            val localConstructor = constructorRef
                ?: NetworkPoll::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(optioner, expiresIn, multiple, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkPoll?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options_attributes")
        this.optionsAdapter.toJson(writer, value.options)
        writer.name("expires_in")
        this.expiresInAdapter.toJson(writer, value.expiresIn)
        writer.name("multiple")
        this.multipleAdapter.toJson(writer, value.multiple)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the appended text.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(NetworkPoll)")
        return sb.toString()
    }
}
