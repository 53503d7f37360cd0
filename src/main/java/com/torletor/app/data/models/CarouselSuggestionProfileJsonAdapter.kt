/*
 * Converts CarouselSuggestionProfile to and from JSON with Moshi. fromJson reads the object key by
 * key into locals, rejects nulls for required properties and tracks in mask0 whether premium, the
 * only optional key, appeared. If it did, the data class constructor is called directly. Otherwise
 * Kotlin's synthetic defaults constructor is found by reflection, cached in constructorCache and
 * called with mask0, so premium takes its default. toJson writes all seven properties back under
 * the same keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselSuggestionProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarouselSuggestionProfile>() {
    /**
     * selectName returns a key's position in this list, and the when branches use it as their
     * index. It also matches the constructor parameter order that mask0's bits follow, so these
     * three must be kept in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "account_id",
            "account_avatar",
            "display_name",
            "acct",
            "note",
            "verified",
            "premium",
        )

    /**
     * One String adapter serves all five String properties: id, avatar, displayName, acct and
     * note.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Primitive boolean adapter for the required verified flag.
     */
    private val verifiedAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "verified",
        )

    /**
     * Boxed Boolean adapter, matching premium's nullable type, so a JSON null reads as null.
     */
    private val premiumAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "premium",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarouselSuggestionProfile)"
    }

    /**
     * Expects the reader at a JSON object and consumes it whole. Required keys present with a null
     * value throw unexpectedNull during the loop, and required keys that are missing throw
     * missingProperty after it. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CarouselSuggestionProfile {
        reader.beginObject()

        var id: String? = null
        var avatar: String? = null
        var displayName: String? = null
        var acct: String? = null
        var note: String? = null
        var verified: Boolean? = null
        var premium: Boolean? = null
        // All bits start set, and a set bit n means constructor parameter n should use its
        // default. Only bit 6, premium's position, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops both the unrecognized name and its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null id fails here, while the reader still sits at the bad value, rather
                    // than after the whole object has been read.
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "account_id",
                                reader,
                            )
                }

                1 -> {
                    avatar =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "avatar",
                                "account_avatar",
                                reader,
                            )
                }

                2 -> {
                    displayName =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "display_name",
                                reader,
                            )
                }

                3 -> {
                    acct =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "acct",
                                "acct",
                                reader,
                            )
                }

                4 -> {
                    note =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "note",
                                "note",
                                reader,
                            )
                }

                5 -> {
                    verified =
                        verifiedAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "verified",
                                "verified",
                                reader,
                            )
                }

                6 -> {
                    // A premium that is present but null still clears bit 6, so the direct
                    // constructor path is taken. Since premium's default is null, the result is
                    // the same either way.
                    premium = premiumAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFBF is all ones minus bit 6 (0x40), meaning premium was seen. An object with all
        // six required keys but no premium leaves mask0 at -1 and goes to the reflective branch.
        if (mask0 == 0xFFFFFFBF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarouselSuggestionProfile(
                id =
                    id
                        ?: throw Util.missingProperty(
                            "id",
                            "account_id",
                            reader,
                        ),
                avatar =
                    avatar
                        ?: throw Util.missingProperty(
                            "avatar",
                            "account_avatar",
                            reader,
                        ),
                displayName =
                    displayName
                        ?: throw Util.missingProperty(
                            "displayName",
                            "display_name",
                            reader,
                        ),
                acct =
                    acct
                        ?: throw Util.missingProperty(
                            "acct",
                            "acct",
                            reader,
                        ),
                note =
                    note
                        ?: throw Util.missingProperty(
                            "note",
                            "note",
                            reader,
                        ),
                verified =
                    verified
                        ?: throw Util.missingProperty(
                            "verified",
                            "verified",
                            reader,
                        ),
                premium = premium,
            )
        } else {
            // The synthetic constructor takes the seven properties in declaration order, then the
            // int mask and a DefaultConstructorMarker. verified must be the primitive boolean and
            // premium the boxed Boolean, matching the data class, or the lookup throws
            // NoSuchMethodException. Concurrent first calls may each do the lookup, and any stored
            // result works.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarouselSuggestionProfile> =
                this.constructorCache ?: CarouselSuggestionProfile::class.java.getDeclaredConstructor(
                    String::class.java, // 0 id
                    String::class.java, // 1 avatar
                    String::class.java, // 2 displayName
                    String::class.java, // 3 acct
                    String::class.java, // 4 note
                    Boolean::class.javaPrimitiveType, // 5 verified
                    Boolean::class.javaObjectType, // 6 premium
                    Int::class.javaPrimitiveType,
                    // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER, // DefaultConstructorMarker
                ).also { this.constructorCache = it }
            // With bit 6 set, the premium argument passed here is ignored and the declared
            // default, null, is used; the last null fills the marker slot.
            return localConstructor.newInstance(
                id
                    ?: throw Util.missingProperty(
                        "id",
                        "account_id",
                        reader,
                    ),
                avatar
                    ?: throw Util.missingProperty(
                        "avatar",
                        "account_avatar",
                        reader,
                    ),
                displayName
                    ?: throw Util.missingProperty(
                        "displayName",
                        "display_name",
                        reader,
                    ),
                acct
                    ?: throw Util.missingProperty(
                        "acct",
                        "acct",
                        reader,
                    ),
                note
                    ?: throw Util.missingProperty(
                        "note",
                        "note",
                        reader,
                    ),
                verified
                    ?: throw Util.missingProperty(
                        "verified",
                        "verified",
                        reader,
                    ),
                premium,
                mask0,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    /**
     * Writes every property in the options order, including premium even when it is null. A null
     * value_ throws, so nullable slots need nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CarouselSuggestionProfile?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        idAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("account_avatar")
        idAdapter.toJson(
            writer,
            value_.avatar,
        )
        writer.name("display_name")
        idAdapter.toJson(
            writer,
            value_.displayName,
        )
        writer.name("acct")
        idAdapter.toJson(
            writer,
            value_.acct,
        )
        writer.name("note")
        idAdapter.toJson(
            writer,
            value_.note,
        )
        writer.name("verified")
        verifiedAdapter.toJson(
            writer,
            value_.verified,
        )
        writer.name("premium")
        premiumAdapter.toJson(
            writer,
            value_.premium,
        )
        writer.endObject()
    }

    @Volatile
    private var constructorCache: Constructor<CarouselSuggestionProfile>? = null
}
