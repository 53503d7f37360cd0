/*
 * Converts Error to and from a JSON object with the keys error_code, error_field and
 * error_message. fromJson reads each known key through its own Moshi adapter, skips unknown keys,
 * and tracks in a bit mask which of the three were read. With all three present it calls the plain
 * constructor; otherwise a cached defaults constructor fills the rest. toJson writes all three
 * keys in a fixed order.
 */
package com.torletor.core.common.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.flow.ToStringHelper
import java.lang.reflect.Constructor

internal class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in the when below; -1 means a key not in
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_field", "error_message")

    private val errorCodeValueAdapter: JsonAdapter<ErrorCode> =
        moshi.adapter(ErrorCode::class.java, emptySet(), "errorCode")

    private val errorFieldValueAdapter: JsonAdapter<ErrorField> =
        moshi.adapter(ErrorField::class.java, emptySet(), "errorField")

    private val errorMessageNullableStringValueAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * Looked up on the first object that is missing a key and kept for later reads; volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun fromJson(reader: JsonReader): Error {
        var errorCodeValue: ErrorCode? = null
        var errorFieldValue: ErrorField? = null
        var errorMessageNullableStringValue: String? = null
        // Bit 0 tracks error_code, bit 1 error_field and bit 2 error_message; a bit still set
        // tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for this non-null field throws instead of falling back
                    // to the default; only a missing key gets the default.
                    errorCodeValue = errorCodeValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorCode",
                        "error_code",
                        reader,
                    )
                    mask0 = mask0 and -2
                }

                1 -> {
                    errorFieldValue = errorFieldValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorField",
                        "error_field",
                        reader,
                    )
                    mask0 = mask0 and -3
                }

                2 -> {
                    // A read message clears bit 2, so the defaults constructor keeps it; a missing
                    // key and an explicit null both leave the message null.
                    errorMessageNullableStringValue = errorMessageNullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read.
        if (mask0 == -8) {
            // The casts cannot fail since bits 0 and 1 are cleared only after non-null values were
            // read.
            return Error(
                errorCodeValue as ErrorCode,
                errorFieldValue as ErrorField,
                errorMessageNullableStringValue,
            )
        } else {
            // Example: {"error_code":"NOT_FOUND"} leaves mask0 at -2, so errorField becomes
            // ErrorField.Unknown and errorMessage stays null.
            val localConstructor: Constructor<Error> =
                this.constructorRef ?: Error::class.java.getDeclaredConstructor(
                    ErrorCode::class.java,
                    ErrorField::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter that tells this constructor apart from the
            // plain one.
            return localConstructor.newInstance(errorCodeValue, errorFieldValue, errorMessageNullableStringValue, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Error?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_code")
        errorCodeValueAdapter.toJson(writer, value_.errorCode)
        writer.name("error_field")
        errorFieldValueAdapter.toJson(writer, value_.errorField)
        writer.name("error_message")
        errorMessageNullableStringValueAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.build(27, "GeneratedJsonAdapter(Error)")
}
