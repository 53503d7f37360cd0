/*
 * Converts FeatureMetadata to and from a JSON object by hand, matching keys against a fixed name
 * table and delegating the enum and the six string fields to adapters from the given Moshi.
 * fromJson gathers values into locals and records in a bit mask which optional keys appeared. If
 * all six appeared it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, cached in cachedConstructor. toJson writes all seven
 * keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureMetadata>() {
    /**
     * Index order must match the when branches in fromJson, from feature at 0 to subtext at 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "feature",
            "title",
            "message",
            "cta",
            "url",
            "cancel_button_title",
            "subtext",
        )

    private val featureAdapter: JsonAdapter<Feature> = moshi.adapter<Feature>(Feature::class.java, emptySet(), "feature")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<FeatureMetadata>? = null

    override fun fromJson(reader: JsonReader): FeatureMetadata {
        var feature: Feature? = null
        var title: String? = null
        var message: String? = null
        var cta: String? = null
        var url: String? = null
        var cancelButtonTitle: String? = null
        var subtext: String? = null

        // All bits start set; each optional key that appears clears its own bit, from title at 0x2
        // to subtext at 0x40, while bit 0 for feature is never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null feature fails here at once, while an absent one fails
                    // only after the whole object is read.
                    feature = featureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature", "feature", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    cta = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    cancelButtonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    subtext = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 is the mask with all six optional bits cleared, meaning every optional key
        // was seen and no defaults are needed. Example: only title present gives 0xfffffffd, which
        // differs and takes the reflective path.
        if (mask == 0xffffff81.toInt()) {
            return FeatureMetadata(
                feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
                title = title,
                message = message,
                cta = cta,
                url = url,
                cancelButtonTitle = cancelButtonTitle,
                subtext = subtext,
            )
        } else {
            // Finds the constructor taking the seven fields, the mask and a marker; the bits still
            // set in the mask tell it which parameters get their declared defaults.
            val localConstructor: Constructor<FeatureMetadata> =
                this.cachedConstructor
                    ?: FeatureMetadata::class.java
                        .getDeclaredConstructor(
                            Feature::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.cachedConstructor = it }
            // feature is checked before the call, so a missing feature throws missingProperty
            // instead of reaching the constructor.
            return localConstructor.newInstance(
                feature ?: throw Util.missingProperty("feature", "feature", reader), // 1: feature
                title, // 2: title
                message, // 4: message
                cta, // 8: cta
                url, // 16: url
                cancelButtonTitle, // 32: cancelButtonTitle
                subtext, // 64: subtext
                mask, // mask
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeatureMetadata?,
    ) {
        // Rejects a null value outright; nulls can only be written through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // writer.name is called for every field, including those whose value is null.
        writer.name("feature")
        featureAdapter.toJson(writer, value.feature)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("cancel_button_title")
        stringAdapter.toJson(writer, value.cancelButtonTitle)

        writer.name("subtext")
        stringAdapter.toJson(writer, value.subtext)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureMetadata)"
}
