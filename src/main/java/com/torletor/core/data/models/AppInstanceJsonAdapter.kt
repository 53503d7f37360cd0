/*
 * Converts AppInstance to and from JSON one property at a time, using child adapters taken from
 * the Moshi instance given to the constructor. Reading walks the object's keys and matches each
 * against options. It stores the value in a local and clears that property's bit in mask0.
 * Afterwards the mask chooses between the plain constructor and the reflective defaults
 * constructor cached in constructorRef. Writing emits every property under its JSON key in a fixed
 * order, and the child adapters are resolved once, when the adapter is built.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppInstanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInstance>() {
    /**
     * The key order fixes the indices that selectName returns, from 0 for short_description to 14
     * for email. The when branches and the mask bits in fromJson depend on this order, so
     * reordering one without the others puts values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "short_description",
            "thumbnail",
            "registrations",
            "languages",
            "configuration",
            "approval_required",
            "invites_enabled",
            "description",
            "rules",
            "title",
            "uri",
            "version",
            "urls",
            "feature_quote",
            "email",
        )

    /**
     * One String? adapter serves all seven nullable string properties; the name argument is only
     * the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "shortDescription",
        )

    /**
     * javaObjectType requests boxed Boolean so that JSON null can be read and written; the four
     * Boolean? properties share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "registrations",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "languages",
        )

    private val nullableConfigurationAdapter: JsonAdapter<Configuration?> =
        moshi.adapter(
            Configuration::class.java,
            emptySet(),
            "configuration",
        )

    /**
     * Unlike the other child adapters this one is non-nullable, matching the non-null rules
     * property.
     */
    private val listOfRulesItemAdapter: JsonAdapter<List<RulesItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RulesItem::class.java,
            ),
            emptySet(),
            "rules",
        )

    private val nullableUrlsAdapter: JsonAdapter<Urls?> =
        moshi.adapter(
            Urls::class.java,
            emptySet(),
            "urls",
        )

    @Volatile
    private var constructorRef: Constructor<AppInstance>? = null

    /**
     * A key that appears twice keeps its last value, because each read overwrites the local and
     * clears a bit that is already cleared.
     */
    override fun fromJson(reader: JsonReader): AppInstance? {
        var shortDescription: String? = null
        var thumbnail: String? = null
        var registrations: Boolean? = null
        var languages: List<String>? = null
        var configuration: Configuration? = null
        var approvalRequired: Boolean? = null
        var invitesEnabled: Boolean? = null
        var description: String? = null
        var rules: List<RulesItem>? = null
        var title: String? = null
        var uri: String? = null
        var version: String? = null
        var urls: Urls? = null
        var featureQuote: Boolean? = null
        var email: String? = null
        // All 32 bits start set, and bit n is cleared once the key at options index n is read,
        // even when its value is JSON null. For example, input holding only title clears bit 9 and
        // leaves 0xfffffdff.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, unless the
                    // reader was configured to fail on unknown names.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    registrations = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    languages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    configuration = nullableConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    approvalRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    invitesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // An explicit JSON null for rules throws rather than falling back to the empty
                    // list, because only an absent key gets the default.
                    rules =
                        listOfRulesItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rules",
                            "rules",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    urls = nullableUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    featureQuote = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is -1 with bits 0 to 14 cleared, so all fifteen keys were present. The casts
        // then hold: rules is non-null because its bit is cleared only after a non-null read.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppInstance(
                shortDescription as String?,
                thumbnail as String?,
                registrations as Boolean?,
                languages as List<String>?,
                configuration as Configuration?,
                approvalRequired as Boolean?,
                invitesEnabled as Boolean?,
                description as String?,
                rules as List<RulesItem>,
                title as String?,
                uri as String?,
                version as String?,
                urls as Urls?,
                featureQuote as Boolean?,
                email as String?,
            )
        } else {
            // Otherwise the constructor takes the fifteen properties plus an int mask and a
            // marker, and each set bit makes it apply that parameter's default. In the title-only
            // example rules is passed as null with bit 8 still set, so the result gets an empty
            // list.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AppInstance> =
                this.constructorRef ?: AppInstance::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Configuration::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Urls::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // The argument order must match the parameter types listed above; the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                shortDescription,
                thumbnail,
                registrations,
                languages,
                configuration,
                approvalRequired,
                invitesEnabled,
                description,
                rules,
                title,
                uri,
                version,
                urls,
                featureQuote,
                email,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all fifteen properties in options order, including null ones; whether a null actually
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AppInstance?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("registrations")
        nullableBooleanAdapter.toJson(writer, value_.registrations)
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value_.languages)
        writer.name("configuration")
        nullableConfigurationAdapter.toJson(writer, value_.configuration)
        writer.name("approval_required")
        nullableBooleanAdapter.toJson(writer, value_.approvalRequired)
        writer.name("invites_enabled")
        nullableBooleanAdapter.toJson(writer, value_.invitesEnabled)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("rules")
        listOfRulesItemAdapter.toJson(writer, value_.rules)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("urls")
        nullableUrlsAdapter.toJson(writer, value_.urls)
        writer.name("feature_quote")
        nullableBooleanAdapter.toJson(writer, value_.featureQuote)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * A capacity of 33 is the exact length of GeneratedJsonAdapter(AppInstance).
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("AppInstance").append(')') }
}
