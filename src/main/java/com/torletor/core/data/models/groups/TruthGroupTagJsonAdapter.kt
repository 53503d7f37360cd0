/*
 * Converts TruthGroupTag to and from JSON using the eight keys in options. toJson writes all eight
 * fields in order. fromJson accepts keys in any order, skips unknown ones, rejects null for id and
 * name, and clears one mask bit for each optional field it reads. When all six optional fields
 * were present it calls the data class constructor directly. Otherwise it fetches the
 * defaults-applying constructor once by reflection, caches it and invokes it with the mask.
 */
package com.torletor.core.data.models.groups

import app.flow.ToStringHelper
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class TruthGroupTagJsonAdapter(moshi: Moshi) : JsonAdapter<TruthGroupTag>() {

    /**
     * The index of each key here is what selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "name", "uses", "groups", "accounts", "url", "pinned", "visible"))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "id")
    /**
     * Boxed Long adapter shared by uses, groups and accounts, all of which keep any null they
     * read.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, EmptySet.INSTANCE, "uses")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "url")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet.INSTANCE, "pinned")

    /**
     * Set by the first fromJson call that needs the defaults constructor and reused afterwards;
     * concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<TruthGroupTag>? = null

    override fun toJson(writer: JsonWriter, truthGroupTag: TruthGroupTag?) {
        if (truthGroupTag == null) {
            // A null tag is refused rather than written as JSON null, so nullable use needs
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, truthGroupTag.id)
        writer.name("name")
        stringAdapter.toJson(writer, truthGroupTag.name)
        writer.name("uses")
        nullableLongAdapter.toJson(writer, truthGroupTag.uses)
        writer.name("groups")
        nullableLongAdapter.toJson(writer, truthGroupTag.groups)
        writer.name("accounts")
        nullableLongAdapter.toJson(writer, truthGroupTag.accounts)
        writer.name("url")
        nullableStringAdapter.toJson(writer, truthGroupTag.url)
        writer.name("pinned")
        nullableBooleanAdapter.toJson(writer, truthGroupTag.pinned)
        writer.name("visible")
        nullableBooleanAdapter.toJson(writer, truthGroupTag.visible)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.build(35, "GeneratedJsonAdapter(TruthGroupTag)")
    }

    override fun fromJson(reader: JsonReader): TruthGroupTag {
        reader.beginObject()
        // A cleared bit marks a parameter with a default that was read from the JSON.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var uses: Long? = null
        var groups: Long? = null
        var accounts: Long? = null
        var url: String? = null
        var pinned: Boolean? = null
        var visible: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so skipName runs before
                    // skipValue and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // id and name have no defaults, so they clear no bit and their presence is checked
                // only after the loop.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    uses = nullableLongAdapter.fromJson(reader)
                    // Bit 4 is 1 shl 2, the constructor index of uses; an explicit JSON null still
                    // clears it, so null replaces the default.
                    mask = mask and 4.inv()
                }

                3 -> {
                    groups = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    accounts = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    pinned = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    visible = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }

        reader.endObject()
        // -253 is -1 with bits 4, 8, 16, 32, 64 and 128 cleared (sum 252), so it matches only when
        // all six optional keys were present.
        if (mask == -253) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            return TruthGroupTag(id, name, uses, groups, accounts, url, pinned, visible)
        }

        // The types are the eight fields, then the Int mask and the marker type that select the
        // constructor filling in defaults.
        val constructor = cachedConstructor ?: TruthGroupTag::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            cachedConstructor = it
        }

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }

        // Example: JSON with only id and name leaves all six bits set, so the mask stays -1 and
        // every optional parameter takes its default; index 9 holds the null marker.
        val arguments = arrayOfNulls<Any?>(10)
        val argument9 = Integer.valueOf(mask)
        arguments[0] = id
        arguments[1] = name
        arguments[2] = uses
        arguments[3] = groups
        arguments[4] = accounts
        arguments[5] = url
        arguments[6] = pinned
        arguments[7] = visible
        arguments[8] = argument9
        arguments[9] = null

        // An exception thrown by the constructor arrives wrapped in InvocationTargetException, as
        // with any reflective call.
        return constructor.newInstance(*arguments)
    }
}
