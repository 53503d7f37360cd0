/*
 * Converts CdnaStatus to and from JSON. fromJson skips unknown keys and clears one mask bit for
 * each field it reads. If both fields were read, it calls the constructor directly; otherwise the
 * cached default-arguments constructor fills the unread fields with NONE or null. toJson always
 * writes both keys.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CdnaStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CdnaStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("onboarded_status", "username")

    private val onboardedStatusAdapter: JsonAdapter<CdnaOnboardingStatus> = moshi.adapter(CdnaOnboardingStatus::class.java, emptySet(), "onboardedStatus")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<CdnaStatus>? = null

    override fun fromJson(reader: JsonReader): CdnaStatus {
        reader.beginObject()
        var onboardedStatus: CdnaOnboardingStatus? = null
        var username: String? = null
        // Bit 0 stands for onboardedStatus and bit 1 for username; a bit still set tells the
        // constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null status throws, while a JSON null username is accepted in the
                    // next branch.
                    onboardedStatus = onboardedStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onboardedStatus", "onboarded_status", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were read; the cast holds because
        // bit 0 is cleared only after a non-null read.
        if (mask == -4) {
            return CdnaStatus(
                onboardedStatus as CdnaOnboardingStatus,
                username,
            )
        }

        // Reflection inlined here.
        return constructorRef.let {
            val localConstructor = it ?: CdnaStatus::class.java.getDeclaredConstructor(CdnaOnboardingStatus::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { c ->
                constructorRef = c
            }
            // Example: if only username is present, mask is -3 with bit 0 set, so onboardedStatus
            // becomes NONE despite the null passed here.
            localConstructor.newInstance(
                onboardedStatus,
                username,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CdnaStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("onboarded_status")
        onboardedStatusAdapter.toJson(writer, value.onboardedStatus)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the length of the fixed text.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(CdnaStatus)") }
}
