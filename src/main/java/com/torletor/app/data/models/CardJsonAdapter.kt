/*
 * Reads and writes Card objects as JSON with Moshi, mapping snake_case keys such as author_name
 * onto the constructor parameters. fromJson walks the object once, matching each key by its index
 * in the options table and storing the value in a local variable. It also clears a bit in mask0
 * for each of the three parameters that may be omitted: blurhash, image and group. When all three
 * were seen, it calls the Card constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor by reflection and passes mask0, so the missing ones fall back to their
 * defaults; that constructor is cached in constructorCache, and toJson writes every property back
 * under the same keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.data.models.groups.TruthGroup
import java.lang.reflect.Constructor

class CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Card>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by that position. Here the positions also match the constructor parameter order
     * that the mask bits follow, so a key inserted in the middle shifts the branches, the mask
     * constants and the reflective parameter list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "author_name",
            "author_url",
            "blurhash",
            "description",
            "embed_url",
            "height",
            "html",
            "image",
            "provider_name",
            "provider_url",
            "title",
            "type",
            "url",
            "width",
            "group",
        )

    /**
     * Shared by every non-null String property (author_url, description, embed_url, html,
     * provider_name, provider_url, title, type and url), not only author_name, so a change here
     * affects all of them.
     */
    private val authorNameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "authorName",
        )

    /**
     * Used for the two nullable String properties, blurhash and image; a null it returns is stored
     * as is rather than rejected.
     */
    private val blurhashAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "blurhash",
        )

    /**
     * Primitive int adapter, shared by height and width.
     */
    private val heightAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "height",
        )

    /**
     * Nullable adapter for group, so a JSON null yields a null group instead of an error.
     */
    private val groupAdapter: JsonAdapter<TruthGroup?> =
        moshi.adapter<TruthGroup?>(
            TruthGroup::class.java,
            emptySet(),
            "group",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Card)"
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes it whole, then returns a
     * Card or throws. If a key appears twice, the last value wins, because each branch simply
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()

        // Every local starts as null. For required properties, a JSON null is rejected while
        // reading, so after the loop a null here can only mean the key never appeared.
        var authorName: String? = null
        var authorUrl: String? = null
        var blurhash: String? = null
        var description: String? = null
        var embedUrl: String? = null
        var height: Int? = null
        var html: String? = null
        var image: String? = null
        var providerName: String? = null
        var providerUrl: String? = null
        var title: String? = null
        var type: String? = null
        var url: String? = null
        var width: Int? = null
        var group: TruthGroup? = null
        // All bits start set. Bit n stands for constructor parameter n, and a set bit means that
        // parameter was not read and should take its default. Only bits 2, 7 and 14 are ever
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognized key, both the name and its whole value are dropped,
                    // nested objects included, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required String fails at once with unexpectedNull, which
                    // names both the Kotlin property and the JSON key and uses the reader's
                    // current position.
                    authorName =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "authorName",
                                "author_name",
                                reader,
                            )
                }

                1 -> {
                    authorUrl =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "authorUrl",
                                "author_url",
                                reader,
                            )
                }

                2 -> {
                    // Clearing bit 2 records that blurhash was present even when its value is
                    // null, so an explicit null reaches Card instead of the default.
                    blurhash = blurhashAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    description =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )
                }

                4 -> {
                    embedUrl =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "embedUrl",
                                "embed_url",
                                reader,
                            )
                }

                5 -> {
                    height =
                        heightAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
                                reader,
                            )
                }

                6 -> {
                    html =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "html",
                                "html",
                                reader,
                            )
                }

                7 -> {
                    image = blurhashAdapter.fromJson(reader)
                    // 0x80 is bit 7, which is image's position in the constructor.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    providerName =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "providerName",
                                "provider_name",
                                reader,
                            )
                }

                9 -> {
                    providerUrl =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "providerUrl",
                                "provider_url",
                                reader,
                            )
                }

                10 -> {
                    title =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                }

                11 -> {
                    type =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )
                }

                12 -> {
                    url =
                        authorNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "url",
                                "url",
                                reader,
                            )
                }

                13 -> {
                    width =
                        heightAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )
                }

                14 -> {
                    group = groupAdapter.fromJson(reader)
                    // 0x4000 is bit 14, which is group's position in the constructor.
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFBF7B is all ones with bits 2, 7 and 14 cleared (0x4084 inverted), meaning all
        // three optional keys were seen. For example, JSON with blurhash and image but no group
        // leaves mask0 at 0xFFFFFF7B. That value fails this test and takes the reflective path
        // with bit 14 still set.
        if (mask0 == 0xFFFFBF7B.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Card(
                authorName =
                    authorName
                        ?: throw Util.missingProperty(
                            "authorName",
                            "author_name",
                            reader,
                        ),
                authorUrl =
                    authorUrl
                        ?: throw Util.missingProperty(
                            "authorUrl",
                            "author_url",
                            reader,
                        ),
                description =
                    description
                        ?: throw Util.missingProperty(
                            "description",
                            "description",
                            reader,
                        ),
                embedUrl =
                    embedUrl
                        ?: throw Util.missingProperty(
                            "embedUrl",
                            "embed_url",
                            reader,
                        ),
                height =
                    height
                        ?: throw Util.missingProperty(
                            "height",
                            "height",
                            reader,
                        ),
                html =
                    html
                        ?: throw Util.missingProperty(
                            "html",
                            "html",
                            reader,
                        ),
                providerName =
                    providerName
                        ?: throw Util.missingProperty(
                            "providerName",
                            "provider_name",
                            reader,
                        ),
                providerUrl =
                    providerUrl
                        ?: throw Util.missingProperty(
                            "providerUrl",
                            "provider_url",
                            reader,
                        ),
                title =
                    title
                        ?: throw Util.missingProperty(
                            "title",
                            "title",
                            reader,
                        ),
                type =
                    type
                        ?: throw Util.missingProperty(
                            "type",
                            "type",
                            reader,
                        ),
                url =
                    url
                        ?: throw Util.missingProperty(
                            "url",
                            "url",
                            reader,
                        ),
                width =
                    width
                        ?: throw Util.missingProperty(
                            "width",
                            "width",
                            reader,
                        ),
                blurhash = blurhash,
                image = image,
                group = group,
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments: the fifteen
            // parameters, then the int mask, then a DefaultConstructorMarker slot. These types
            // must match Card's primary constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException. Two threads on their first call may each do the lookup; both
            // find the same constructor, so whichever write lands is kept.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Card> =
                this.constructorCache ?: Card::class.java.getDeclaredConstructor(
                    String::class.java, // 0 authorName
                    String::class.java, // 1 authorUrl
                    String::class.java, // 2 blurhash
                    String::class.java, // 3 description
                    String::class.java, // 4 embedUrl
                    Int::class.javaPrimitiveType, // 5 height
                    String::class.java, // 6 html
                    String::class.java, // 7 image
                    String::class.java, // 8 providerName
                    String::class.java, // 9 providerUrl
                    String::class.java, // 10 title
                    String::class.java, // 11 type
                    String::class.java, // 12 url
                    Int::class.javaPrimitiveType, // 13 width
                    TruthGroup::class.java, // 14 group
                    Int::class.javaPrimitiveType,
                    // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER, // DefaultConstructorMarker
                ).also { this.constructorCache = it }
            // Arguments go in constructor order, not key order. Absent required properties still
            // throw missingProperty, checked in this order. Absent optional ones are passed as
            // null together with a set mask bit, so Card substitutes their defaults. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                authorName
                    ?: throw Util.missingProperty(
                        "authorName",
                        "author_name",
                        reader,
                    ),
                authorUrl
                    ?: throw Util.missingProperty(
                        "authorUrl",
                        "author_url",
                        reader,
                    ),
                blurhash,
                description
                    ?: throw Util.missingProperty(
                        "description",
                        "description",
                        reader,
                    ),
                embedUrl
                    ?: throw Util.missingProperty(
                        "embedUrl",
                        "embed_url",
                        reader,
                    ),
                height
                    ?: throw Util.missingProperty(
                        "height",
                        "height",
                        reader,
                    ),
                html
                    ?: throw Util.missingProperty(
                        "html",
                        "html",
                        reader,
                    ),
                image,
                providerName
                    ?: throw Util.missingProperty(
                        "providerName",
                        "provider_name",
                        reader,
                    ),
                providerUrl
                    ?: throw Util.missingProperty(
                        "providerUrl",
                        "provider_url",
                        reader,
                    ),
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
                type
                    ?: throw Util.missingProperty(
                        "type",
                        "type",
                        reader,
                    ),
                url
                    ?: throw Util.missingProperty(
                        "url",
                        "url",
                        reader,
                    ),
                width
                    ?: throw Util.missingProperty(
                        "width",
                        "width",
                        reader,
                    ),
                group,
                mask0,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    /**
     * Writes all fifteen keys in a fixed order, using the same adapters as fromJson. A null Card
     * is refused with NullPointerException, so callers that need null output wrap this adapter
     * with nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Card?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_name")
        authorNameAdapter.toJson(
            writer,
            value_.authorName,
        )
        writer.name("author_url")
        authorNameAdapter.toJson(
            writer,
            value_.authorUrl,
        )
        // blurhash, image and group may be null. Their nullable adapters then write a JSON null,
        // and the writer's serializeNulls setting decides whether the key is kept.
        writer.name("blurhash")
        blurhashAdapter.toJson(
            writer,
            value_.blurhash,
        )
        writer.name("description")
        authorNameAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("embed_url")
        authorNameAdapter.toJson(
            writer,
            value_.embedUrl,
        )
        writer.name("height")
        heightAdapter.toJson(
            writer,
            value_.height,
        )
        writer.name("html")
        authorNameAdapter.toJson(
            writer,
            value_.html,
        )
        writer.name("image")
        blurhashAdapter.toJson(
            writer,
            value_.image,
        )
        writer.name("provider_name")
        authorNameAdapter.toJson(
            writer,
            value_.providerName,
        )
        writer.name("provider_url")
        authorNameAdapter.toJson(
            writer,
            value_.providerUrl,
        )
        writer.name("title")
        authorNameAdapter.toJson(
            writer,
            value_.title,
        )
        writer.name("type")
        authorNameAdapter.toJson(
            writer,
            value_.type,
        )
        writer.name("url")
        authorNameAdapter.toJson(
            writer,
            value_.url,
        )
        writer.name("width")
        heightAdapter.toJson(
            writer,
            value_.width,
        )
        writer.name("group")
        groupAdapter.toJson(
            writer,
            value_.group,
        )
        writer.endObject()
    }

    @Volatile
    private var constructorCache: Constructor<Card>? = null
}
