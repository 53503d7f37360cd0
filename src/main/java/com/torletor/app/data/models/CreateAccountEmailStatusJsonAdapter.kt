/*
 * Reads and writes CreateAccountEmailStatus as JSON, where challenge and verified are required and
 * value may be absent. fromJson tracks only value in its bit mask. If value was read, the primary
 * constructor is called directly; otherwise the Kotlin default-argument constructor is looked up,
 * cached and called with the mask, so value takes its declared default.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateAccountEmailStatusJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateAccountEmailStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "verified", "value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "challenge")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "verified")

    @Volatile
    private var constructorRef: Constructor<CreateAccountEmailStatus>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter").append('(').append("CreateAccountEmailStatus").append(')') }

    override fun fromJson(reader: JsonReader): CreateAccountEmailStatus {
        reader.beginObject()
        // Only bit 0x4, value's position 2 in options, is ever cleared; the required fields are
        // checked by null instead of by mask.
        var mask0 = -1
        var challenge: String? = null
        var verified: Boolean? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "challenge", "challenge", reader)
                }
                1 -> {
                    verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verified", "verified", reader)
                }
                2 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                    // The bit is cleared only after a non-null string is stored, which is why the
                    // cast to String below cannot fail.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"challenge":"c","verified":true} leaves mask0 at -1 rather than ~4, so the
        // else branch runs and value takes its default.
        if (mask0 == 4.inv()) {
            return CreateAccountEmailStatus(
                challenge = challenge ?: throw Util.missingProperty("challenge", "challenge",
                        reader),
                verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                value = value as String,
            )
        } else {
            // The lookup names the three field types plus the Int mask and the marker parameter
            // Kotlin appends to default-argument constructors; the result is cached in the
            // volatile constructorRef.
            val localConstructor = this.constructorRef
                    ?: CreateAccountEmailStatus::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
                it
            }
            // Required fields are checked before the reflective call, so a missing challenge or
            // verified throws missingProperty rather than reaching the constructor.
            return localConstructor.newInstance(
                challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
                verified ?: throw Util.missingProperty("verified", "verified", reader),
                value,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: CreateAccountEmailStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
