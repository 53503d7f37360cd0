/*
 * Converts EmojiReaction to and from JSON with Moshi. name, count and me are required, so a
 * missing key or a JSON null for them throws. avatars may be absent, and then the reaction is
 * built through the reflected Kotlin default-arguments constructor so the class's own default list
 * applies. Only the avatars bit of the mask is ever cleared, and the reflected constructor is
 * cached in constructorRef for later calls. toJson writes all four keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EmojiReactionJsonAdapter(moshi: Moshi) : JsonAdapter<EmojiReaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "count",
        "me",
        "avatars"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val meAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "me")

    private val avatarsAdapter: JsonAdapter<List<TorleTorUserAvatar>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TorleTorUserAvatar::class.java),
        emptySet(), "avatars"
    )

    @Volatile
    private var constructorRef: Constructor<EmojiReaction>? = null

    override fun fromJson(reader: JsonReader): EmojiReaction {
        var name: String? = null
        var count: Int? = null
        var me: Boolean? = null
        var avatars: List<TorleTorUserAvatar>? = null

        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped; a repeated key overwrites the earlier value, and a null
            // for any key throws immediately.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                2 -> me = meAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me", reader)
                3 -> {
                    avatars = avatarsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatars",
                        "avatars",
                        reader
                    )
                    // Reached only when avatars is present and non-null, since the throw above
                    // runs first.
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF7 is -1 with bit 8 cleared, meaning avatars was read, so avatars!! cannot fail
        // on this branch.
        if (mask == 0xFFFFFFF7.toInt()) {

            return EmojiReaction(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader),
                me = me ?: throw Util.missingProperty("me", "me", reader),
                avatars = avatars!!
            )
        } else {

            // Reached when avatars is absent: the mask stays -1, its bit 8 tells the constructor
            // to substitute the default list, and the null avatars passed in is ignored. The
            // required fields still go through missingProperty, in argument order, so {"name":"x"}
            // throws for count.
            val localConstructor: Constructor<EmojiReaction> = this.constructorRef ?: EmojiReaction::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                count ?: throw Util.missingProperty("count", "count", reader),
                me ?: throw Util.missingProperty("me", "me", reader),
                avatars,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmojiReaction?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("me")
        meAdapter.toJson(writer, value.me)
        writer.name("avatars")
        avatarsAdapter.toJson(writer, value.avatars)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmojiReaction)"
    }
}
