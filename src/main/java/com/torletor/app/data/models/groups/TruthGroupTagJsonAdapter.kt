/*
 * Reads and writes TruthGroupTag values as JSON objects through Moshi. fromJson matches keys
 * against an options table by index and reads each value with one of four field-held adapters. It
 * clears one bit of an Int mask for each defaulted field it meets. If all six defaulted keys
 * appeared, it calls the constructor directly. Otherwise it looks up and caches Kotlin's
 * default-argument constructor and passes the mask, so absent fields take their defaults. toJson
 * writes the eight keys back in the same order.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * @suppress
 */
public class TruthGroupTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruthGroupTag>() {
    /**
     * The index of each name is both the constructor parameter position and the mask bit for that
     * field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "uses",
            "groups",
            "accounts",
            "url",
            "pinned",
            "visible",
        )
    /**
     * Shared by id and name, both of which reject a JSON null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * One boxed Long adapter serves uses, groups and accounts, so each keeps a JSON null as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "uses",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )
    /**
     * Shared by pinned and visible.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "pinned",
        )

    @Volatile
    private var constructorRef: Constructor<TruthGroupTag>? = null

    override fun fromJson(reader: JsonReader): TruthGroupTag {
        var id: String? = null
        var name: String? = null
        var uses: Long? = null
        var groups: Long? = null
        var accounts: Long? = null
        var url: String? = null
        var pinned: Boolean? = null
        var visible: Boolean? = null
        // All bits start set, and branches 2 to 7 clear bit n for option n. A key with an explicit
        // JSON null still clears its bit, so the null is kept instead of the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the whole value are skipped, so the
                    // loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // id and name clear no bit; they have no default, so a missing one is reported
                // after the loop through missingProperty.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    uses = nullableLongAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    groups = nullableLongAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    accounts = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }

                6 -> {
                    pinned = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }

                7 -> {
                    visible = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF03 is -1 with bits 2 through 7 (0xFC) cleared, which is reached only when all
        // six optional keys appeared. Example: an object with only id, name and uses leaves mask
        // at 0xFFFFFFFB, so the else path runs.
        if (mask == 0xFFFFFF03.toInt()) {
            val invalidId =
                id
                    ?: throw missingProperty("id", "id", reader)
            val invalidName =
                name
                    ?: throw missingProperty("name", "name", reader)
            return TruthGroupTag(
                id = invalidId,
                name = invalidName,
                uses = uses,
                groups = groups,
                accounts = accounts,
                url = url,
                pinned = pinned,
                visible = visible,
            )
        } else {
            // The types must match TruthGroupTag's parameters exactly, followed by the Int mask
            // and the DefaultConstructorMarker of Kotlin's default-argument constructor.
            val constructor =
                this.constructorRef
                    ?: TruthGroupTag::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Integer.TYPE,
                            DefaultConstructorMarker::class.java,
                        ).also { this.constructorRef = it }

            // id and name are still required on this path; only the six defaulted fields may be
            // absent.
            val invalidId =
                id
                    ?: throw missingProperty(
                        "id",
                        "id",
                        reader,
                    )
            val invalidName =
                name
                    ?: throw missingProperty(
                        "name",
                        "name",
                        reader,
                    )
            // The mask tells the constructor which of uses through visible to replace with
            // defaults, and the final null fills the marker slot.
            return constructor.newInstance(
                invalidId,
                invalidName,
                uses,
                groups,
                accounts,
                url,
                pinned,
                visible,
                mask,
                null,
            )
        }
    }

    /**
     * A null tag is refused, so nullable callers must wrap this adapter with nullSafe(). Every
     * field, nulls included, goes to the same adapter fromJson reads it with.
     */
    override fun toJson(
        writer: JsonWriter,
        truthGroupTag: TruthGroupTag?,
    ) {
        if (truthGroupTag == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            truthGroupTag.id,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            truthGroupTag.name,
        )
        writer.name("uses")
        nullableLongAdapter.toJson(
            writer,
            truthGroupTag.uses,
        )
        writer.name("groups")
        nullableLongAdapter.toJson(
            writer,
            truthGroupTag.groups,
        )
        writer.name("accounts")
        nullableLongAdapter.toJson(
            writer,
            truthGroupTag.accounts,
        )
        writer.name("url")
        nullableStringAdapter.toJson(
            writer,
            truthGroupTag.url,
        )
        writer.name("pinned")
        nullableBooleanAdapter.toJson(
            writer,
            truthGroupTag.pinned,
        )
        writer.name("visible")
        nullableBooleanAdapter.toJson(
            writer,
            truthGroupTag.visible,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TruthGroupTag)"
}
