/*
 * Converts CarouselSuggestionProfile to and from JSON. fromJson collects keys in any order into
 * locals and skips unknown ones. If premium appeared, it calls the constructor directly; otherwise
 * it calls the cached default-arguments constructor with a bit mask. toJson writes all seven keys
 * in a fixed order through the same delegate adapters.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CarouselSuggestionProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselSuggestionProfile>() {
    /**
     * Key order fixes what selectName returns, 0 for account_id through 6 for premium, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_avatar", "display_name", "acct",
        "note", "verified", "premium")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "verified")

    /**
     * javaObjectType selects the boxed Boolean adapter, so a JSON null premium decodes to null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")

    @Volatile
    private var constructorRef: Constructor<CarouselSuggestionProfile>? = null

    override fun fromJson(reader: JsonReader): CarouselSuggestionProfile {
        reader.beginObject()
        var id: String? = null
        var avatar: String? = null
        var displayName: String? = null
        var acct: String? = null
        var note: String? = null
        var verified: Boolean? = null
        var premium: Boolean? = null
        // A set bit means that parameter takes its default; only bit 6, premium's, has any effect,
        // because premium alone has a default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws, naming both property and key; a
                // repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "account_id", reader)
                1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "account_avatar", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                3 -> acct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acct", "acct", reader)
                4 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note", reader)
                5 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
                6 -> {
                    premium = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 6 (value 64) from -1 gives -65, marking premium as supplied
                    // even when its value is null.
                    mask = -65
                }
            }
        }
        reader.endObject()
        // All arguments are known here, so no reflection is needed; a required key that never
        // appeared throws missingProperty.
        if (mask == -65) {
            return CarouselSuggestionProfile(
                id ?: throw Util.missingProperty("id", "account_id", reader),
                avatar ?: throw Util.missingProperty("avatar", "account_avatar", reader),
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                acct ?: throw Util.missingProperty("acct", "acct", reader),
                note ?: throw Util.missingProperty("note", "note", reader),
                verified ?: throw Util.missingProperty("verified", "verified", reader),
                premium
            )
        }

        // Reflection inlined here.
        return constructorRef.let {
            // The seven property types plus the int mask and DefaultConstructorMarker form the
            // signature Kotlin emits for a constructor with default arguments.
            val localConstructor = it ?: CarouselSuggestionProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { c ->
                constructorRef = c
            }
            // Mask is still -1 here, so the constructor swaps the passed null for premium's
            // default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "account_id", reader),
                avatar ?: throw Util.missingProperty("avatar", "account_avatar", reader),
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                acct ?: throw Util.missingProperty("acct", "acct", reader),
                note ?: throw Util.missingProperty("note", "note", reader),
                verified ?: throw Util.missingProperty("verified", "verified", reader),
                premium,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarouselSuggestionProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("account_avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("acct")
        stringAdapter.toJson(writer, value.acct)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        // A null premium is still passed on; whether it is written depends on the writer's
        // serializeNulls setting.
        writer.name("premium")
        nullableBooleanAdapter.toJson(writer, value.premium)
        writer.endObject()
    }

    /**
     * Capacity 47 equals the length of the fixed text.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(CarouselSuggestionProfile)") }

}
