/*
 * Converts Features to and from a JSON object with eight boolean keys: tv and for_you are
 * required, and the other six are nullable with constructor defaults. fromJson gathers each
 * recognised key into a local and records in a bit mask which optional keys appeared. If all six
 * appeared, it calls the primary constructor; otherwise it calls the synthetic default-argument
 * constructor, found by reflection and kept in cachedConstructor. writeFeatures emits all eight
 * keys in a fixed order, and toJson only forwards to it.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Features>() {
    /**
     * Key order here fixes the indexes selectName returns in fromJson: 0 is tv, 1 is for_you, and
     * 2 to 7 are the six optional keys. Reordering this list must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tv", "for_you", "edits_enabled", "edits_visible", "schedule_enabled", "schedule_visible", "gems_enabled", "gems_visible")

    /**
     * Adapter for the non-null primitive Boolean, shared by both tv and for_you.
     */
    private val tvEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "tvEnabled")

    /**
     * Boxed Boolean adapter shared by all six optional keys, so a JSON null reads as null instead
     * of failing.
     */
    private val editsEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "editsEnabled")

    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards; concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Features>? = null

    override fun toJson(writer: JsonWriter, value: Features?) {
        writeFeatures(writer, value)
    }

    /**
     * Capacity 30 matches the built text exactly: 21 characters of prefix, 8 for the type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Features")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Features {
        // A set bit tells the synthetic constructor to use that parameter's default value
        var mask = -1
        var tvEnabled: Boolean? = null
        var forYouEnabled: Boolean? = null
        var editsEnabled: Boolean? = null
        var editsVisible: Boolean? = null
        var scheduleEnabled: Boolean? = null
        var scheduleVisible: Boolean? = null
        var gemsEnabled: Boolean? = null
        var gemsVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, skipping both name and value keeps the reader
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null tv fails at once with unexpectedNull, while an absent one
                    // fails after the loop through missingProperty.
                    tvEnabled = tvEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvEnabled",
                        "tv", reader
                    )
                }

                1 -> {
                    forYouEnabled = tvEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forYouEnabled",
                        "for_you", reader
                    )
                }

                2 -> {
                    editsEnabled = editsEnabledAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is JSON null, so that null reaches the
                    // constructor instead of the default.
                    mask = mask and 4.inv()
                }

                3 -> {
                    editsVisible = editsEnabledAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    scheduleEnabled = editsEnabledAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    scheduleVisible = editsEnabledAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    gemsEnabled = editsEnabledAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    gemsVisible = editsEnabledAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed
        if (mask == -253) {
            // -253 is -1 with bits 2 to 7 cleared, that is -1 with 252 removed. Bits 0 and 1 are
            // never cleared because the required properties have no defaults. For example, a body
            // with only tv, for_you and edits_enabled leaves mask at -5 and takes the reflection
            // path below.
            return Features(
                tvEnabled = tvEnabled ?: throw Util.missingProperty("tvEnabled", "tv", reader),
                forYouEnabled = forYouEnabled ?: throw Util.missingProperty("forYouEnabled", "for_you", reader),
                editsEnabled = editsEnabled,
                editsVisible = editsVisible,
                scheduleEnabled = scheduleEnabled,
                scheduleVisible = scheduleVisible,
                gemsEnabled = gemsEnabled,
                gemsVisible = gemsVisible
            )
        }
        val localConstructor: Constructor<Features>? = cachedConstructor
        // Parameter types must match the synthetic constructor exactly: two primitive booleans,
        // six boxed Booleans, the int mask and the marker class.
        val constructorToUse: Constructor<Features> = localConstructor ?: Features::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.cachedConstructor = it }
        // The mask tells the constructor which optional arguments to replace with defaults, and
        // the trailing null fills the marker parameter.
        return constructorToUse.newInstance(
            tvEnabled ?: throw Util.missingProperty("tvEnabled", "tv", reader),
            forYouEnabled ?: throw Util.missingProperty("forYouEnabled", "for_you", reader),
            editsEnabled,
            editsVisible,
            scheduleEnabled,
            scheduleVisible,
            gemsEnabled,
            gemsVisible,
            mask,
            null
        )
    }


    /**
     * Every key is written even when its value is null, always in the options order. A null
     * Features throws unless the adapter is wrapped with nullSafe.
     */
    fun writeFeatures(writer: JsonWriter, value_: Features?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("tv")
            tvEnabledAdapter.toJson(writer, value_.tvEnabled)
            writer.name("for_you")
            tvEnabledAdapter.toJson(writer, value_.forYouEnabled)
            writer.name("edits_enabled")
            editsEnabledAdapter.toJson(writer, value_.editsEnabled)
            writer.name("edits_visible")
            editsEnabledAdapter.toJson(writer, value_.editsVisible)
            writer.name("schedule_enabled")
            editsEnabledAdapter.toJson(writer, value_.scheduleEnabled)
            writer.name("schedule_visible")
            editsEnabledAdapter.toJson(writer, value_.scheduleVisible)
            writer.name("gems_enabled")
            editsEnabledAdapter.toJson(writer, value_.gemsEnabled)
            writer.name("gems_visible")
            editsEnabledAdapter.toJson(writer, value_.gemsVisible)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
