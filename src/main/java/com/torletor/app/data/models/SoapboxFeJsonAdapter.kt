/*
 * Converts a SoapboxFe to and from a JSON object with the keys search, frequently_used_emojis,
 * is_developer and notifications, handing each value to a Moshi adapter obtained once in the
 * constructor. While reading, a bit mask records which keys appeared. That mask then selects
 * either the plain constructor or a reflective defaults constructor, which is looked up on first
 * need and cached. Writing emits all four keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SoapboxFeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoapboxFe>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so the when
     * branches 0 to 3 must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search", "frequently_used_emojis", "is_developer", "notifications")
    private val searchAdapter: JsonAdapter<Search> = moshi.adapter(Search::class.java, emptySet(), "search")
    private val frequentlyUsedEmojisAdapter: JsonAdapter<FrequentlyUsedEmojis?> = moshi.adapter(FrequentlyUsedEmojis::class.java, emptySet(), "frequentlyUsedEmojis")
    private val isDeveloperAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeveloper")
    private val notificationsAdapter: JsonAdapter<Notifications?> = moshi.adapter(Notifications::class.java, emptySet(), "notifications")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SoapboxFe").append(')')
    }

    override fun fromJson(reader: JsonReader): SoapboxFe {
        var search: Search? = null
        var frequentlyUsedEmojis: FrequentlyUsedEmojis? = null
        var isDeveloper: Boolean? = null
        var notifications: Notifications? = null
        // Starts with every bit set, and bit n is cleared when the key at index n is read, so a
        // low bit still set afterwards means that property should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are skipped to ignore the key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    search = this.searchAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    frequentlyUsedEmojis = this.frequentlyUsedEmojisAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isDeveloper = this.isDeveloperAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    notifications = this.notificationsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 to 3 were all cleared, meaning all four keys appeared,
        // even if some held null. For example, an object with only search and notifications leaves
        // 0xfffffff6, so the else branch runs with bits 1 and 2 still set.
        if (mask == 0xfffffff0.toInt()) {
            return SoapboxFe(search = search, frequentlyUsedEmojis = frequentlyUsedEmojis, isDeveloper = isDeveloper, notifications = notifications)
        } else {
            // Not every property was read: fall back to the synthetic constructor that fills in defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SoapboxFe> = this.constructorRef ?: SoapboxFe::class.java.getDeclaredConstructor(Search::class.java, FrequentlyUsedEmojis::class.java, Boolean::class.javaObjectType, Notifications::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the defaults constructor which arguments to replace with the class's
            // declared defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(search, frequentlyUsedEmojis, isDeveloper, notifications, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SoapboxFe?) {
        // A null value is rejected here rather than written; wrapping this adapter with nullSafe()
        // makes it emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in this fixed order on every call, whatever their values.
        writer.beginObject()
        writer.name("search")
        this.searchAdapter.toJson(writer, value.search)
        writer.name("frequently_used_emojis")
        this.frequentlyUsedEmojisAdapter.toJson(writer, value.frequentlyUsedEmojis)
        writer.name("is_developer")
        this.isDeveloperAdapter.toJson(writer, value.isDeveloper)
        writer.name("notifications")
        this.notificationsAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    /**
     * Cached result of the reflective constructor lookup. It is volatile so other threads see it
     * once set, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SoapboxFe>? = null
}
