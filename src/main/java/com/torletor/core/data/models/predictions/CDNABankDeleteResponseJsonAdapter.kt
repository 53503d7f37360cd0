/*
 * Reads and writes CDNABankDeleteResponse as a JSON object with "success" and "message" keys using
 * Moshi. fromJson matches each key against options, decodes it with the boolean or string adapter
 * and clears a bit in mask0. If both keys were seen, it calls the primary constructor directly.
 * Otherwise it reflects on Kotlin's default-argument constructor and caches it in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)
public class CDNABankDeleteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CDNABankDeleteResponse>() {
    /**
     * The indices here drive the when in fromJson (0 is success, 1 is message), so reordering
     * these names means changing the branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Looked up on the first object that is missing a key and then reused; volatile so that a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CDNABankDeleteResponse>? = null

    /**
     * Capacity 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for the type
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CDNABankDeleteResponse").append(')') }

    override fun fromJson(reader: JsonReader): CDNABankDeleteResponse {
        // Placeholder only: if the key is absent, its mask bit stays set and the constructor's own
        // default replaces this value.
        var success: Boolean? = false
        var message: String? = null
        // All bits start set and each key that is read clears its bit, so bits still set at the
        // end mark parameters Kotlin should default; a duplicate key overwrites the value and
        // leaves the bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws a JsonDataException naming the property and
                    // reader path rather than storing null.
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000001)
                }
                1 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // overrides any default.
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000002)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared, i.e. every key was present; with only
        // "success" present, mask0 is -1 and not 1 = 0xFFFFFFFE, so the reflective path runs with
        // bit 0x2 set and message takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // success cannot be null here because bit 0x1 is cleared only after a non-null read.
            @Suppress("UNCHECKED_CAST")
            CDNABankDeleteResponse(success!!, message)
        } else {
            // Kotlin's synthetic constructor takes the real parameters, then the int mask, then a
            // DefaultConstructorMarker; these types must track the class's parameter list.
            val localConstructor = constructorRef ?:
                    CDNABankDeleteResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker slot, and the boxed success is unboxed into the
            // primitive parameter.
            localConstructor.newInstance(success, message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNABankDeleteResponse?) {
        // Null is refused here; wrapping this adapter with nullSafe() handles null before this
        // method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, in this order, even when message is null.
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
