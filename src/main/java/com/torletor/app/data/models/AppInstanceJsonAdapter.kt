/*
 * Converts AppInstance to and from JSON with Moshi, handing each value to an adapter for its type
 * that is obtained once from the Moshi instance. fromJson matches each key by its index in
 * options, stores the value in a local, and clears that index's bit in mask; it skips unknown
 * keys. After the object closes, mask shows which of the fifteen keys never appeared. If none are
 * missing, the public constructor runs; otherwise a cached reflective constructor lets Kotlin fill
 * in the defaults. toJson writes all fifteen keys in the same fixed order.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util

import java.lang.reflect.Constructor

public class AppInstanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppInstance>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("short_description", "thumbnail",
      "registrations", "languages", "configuration", "approval_required", "invites_enabled",
      "description", "rules", "title", "uri", "version", "urls", "feature_quote", "email")

  /**
   * This one String adapter serves all seven String properties, and the Boolean adapter below
   * serves all four Boolean ones.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "shortDescription")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "registrations")

  private val listStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "languages")

  private val configurationAdapter: JsonAdapter<Configuration?> =
      moshi.adapter(Configuration::class.java, emptySet(), "configuration")

  /**
   * The type is non-nullable, so a JSON null for rules is rejected in fromJson instead of being
   * stored.
   */
  private val rulesListAdapter: JsonAdapter<List<RulesItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RulesItem::class.java), emptySet(),
      "rules")

  private val urlsAdapter: JsonAdapter<Urls?> = moshi.adapter(Urls::class.java, emptySet(), "urls")

  @Volatile
  private var constructorRef: Constructor<AppInstance>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppInstance)"


  override fun fromJson(reader: JsonReader): AppInstance {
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
      // All 32 bits start set, and reading the key at index i clears bit i, so any set bit among
      // the low fifteen marks a key that never appeared. An explicit JSON null still clears its
      // bit, so null is passed to the constructor instead of the default.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            shortDescription = stringAdapter.fromJson(reader)
            // If a key appears again later, its value overwrites the earlier one, and clearing the
            // already-cleared bit changes nothing.
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            thumbnail = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
            registrations = booleanAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }
          3 -> {
            languages = listStringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }
          4 -> {
            configuration = configurationAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }
          5 -> {
            approvalRequired = booleanAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
          }
          6 -> {
            invitesEnabled = booleanAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
          }
          7 -> {
            description = stringAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
          }
          8 -> {
            // rules is the only key whose null value throws, because its property is non-nullable.
            rules = rulesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
                "rules", reader)
            mask = mask and 0xfffffeff.toInt()
          }
          9 -> {
            title = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffdff.toInt()
          }
          10 -> {
            uri = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffbff.toInt()
          }
          11 -> {
            version = stringAdapter.fromJson(reader)
            mask = mask and 0xfffff7ff.toInt()
          }
          12 -> {
            urls = urlsAdapter.fromJson(reader)
            mask = mask and 0xffffefff.toInt()
          }
          13 -> {
            featureQuote = booleanAdapter.fromJson(reader)
            mask = mask and 0xffffdfff.toInt()
          }
          14 -> {
            email = stringAdapter.fromJson(reader)
            mask = mask and 0xffffbfff.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skips the value as well, including any nested object or array, so the loop resumes
            // at the next name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xffff8000 has the low fifteen bits clear, which happens only when all fifteen keys were
      // read. Example: an object holding only title clears bit 9 alone and leaves mask at
      // 0xfffffdff, so the else branch runs and the other fourteen properties take their defaults.
      if (mask == 0xffff8000.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return AppInstance(
            shortDescription = shortDescription,
            thumbnail = thumbnail,
            registrations = registrations,
            languages = languages,
            configuration = configuration,
            approvalRequired = approvalRequired,
            invitesEnabled = invitesEnabled,
            description = description,
            rules = rules as List<RulesItem>,
            title = title,
            uri = uri,
            version = version,
            urls = urls,
            featureQuote = featureQuote,
            email = email)
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AppInstance> = this.constructorRef ?:
            AppInstance::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaObjectType, List::class.java, Configuration::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            Urls::class.java, Boolean::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // The arguments follow the declared parameter order. Next comes mask, whose set bits tell
        // the Kotlin defaults constructor which parameters to replace with their defaults, and
        // then null for the marker parameter.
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
            mask,
            null)
      }
      }


  /**
   * Throws on a null AppInstance instead of writing JSON null. Every property's name is written in
   * a fixed order, each followed by whatever its adapter writes for the value, null values
   * included.
   */
  override fun toJson(writer: JsonWriter, value_: AppInstance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("short_description")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("registrations")
    booleanAdapter.toJson(writer, value_.registrations)
    writer.name("languages")
    listStringAdapter.toJson(writer, value_.languages)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.name("approval_required")
    booleanAdapter.toJson(writer, value_.approvalRequired)
    writer.name("invites_enabled")
    booleanAdapter.toJson(writer, value_.invitesEnabled)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("rules")
    rulesListAdapter.toJson(writer, value_.rules)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("urls")
    urlsAdapter.toJson(writer, value_.urls)
    writer.name("feature_quote")
    booleanAdapter.toJson(writer, value_.featureQuote)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
