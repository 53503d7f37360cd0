/*
 * Reads and writes OptionsItem as a JSON object with title and votes_count keys, each value
 * handled by its own Moshi adapter. fromJson ignores unknown keys and clears one mask bit per
 * recognized key. If both keys were seen it calls the normal constructor. Otherwise a cached
 * reflective default-arguments constructor fills the missing fields from their declared defaults.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OptionsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionsItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "votes_count")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * The boxed Integer type matches the nullable Int? field.
     */
    private val votesCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "votesCount"
    )

    @Volatile
    private var cachedConstructor: Constructor<OptionsItem>? = null

    override fun fromJson(reader: JsonReader): OptionsItem? {
        reader.beginObject()
        // Bit 0 tracks title and bit 1 tracks votes_count; a bit that is still set means the value
        // was absent and should default.
        var mask = -1
        var title: String? = null
        var votesCount: Int? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                title = titleAdapter.fromJson(reader)
                mask = mask and 1.inv()
            } else if (index == 1) {
                votesCount = votesCountAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. Example: JSON with
        // only title leaves the mask at -2, so the else branch runs and votesCount takes its
        // default.
        return if (mask == -4) OptionsItem(
            title,
            votesCount
        ) else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor = OptionsItem::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java
                    )
                )
                cachedConstructor = localConstructor
            }
            // The mask bits tell the synthetic constructor which arguments to replace with
            // defaults; the trailing null fills its DefaultConstructorMarker parameter.
            val result = localConstructor.newInstance(title, votesCount, mask, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: OptionsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("votes_count")
        votesCountAdapter.toJson(writer, value.votesCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionsItem)"

}
