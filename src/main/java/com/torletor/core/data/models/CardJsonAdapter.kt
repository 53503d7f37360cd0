/*
 * Converts Card to and from JSON objects whose snake_case keys map onto Card's constructor
 * parameters. fromJson reads keys in any order into local nullable variables, using the options
 * index to pick the field. mask0 records which of the three defaulted parameters (blurhash, image,
 * group) were present. When the object ends, fromJson calls the constructor directly if all three
 * were seen, and otherwise calls Kotlin's synthetic defaults constructor by reflection, caching it
 * in constructorRef. toJson writes all fifteen keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.torletor.core.data.models.groups.TruthGroup
import java.lang.reflect.Constructor

internal class CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * The key order here fixes the index selectName returns, such as 0 for author_name, 2 for
   * blurhash, 7 for image, 13 for width and 14 for group. The when branches in fromJson rely on
   * this order, and indexes 2, 7 and 14 also match the positions of the defaulted constructor
   * parameters.
   */
  private val options: Options = Options.of(
    "author_name", "author_url", "blurhash", "description", "embed_url", "height", "html",
        "image", "provider_name", "provider_url", "title", "type", "url", "width", "group"
  )

  /**
   * Shared by all ten non-null String properties, even though it is created under the authorName
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "authorName",
  )

  /**
   * Same String type as stringAdapter, but blurhash and image accept its null result rather than
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "blurhash",
  )

  /**
   * Decodes height and width, and a missing or null value for either makes fromJson throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java,
      emptySet(),
      "height",
  )

  /**
   * Decodes the nested group object using whatever adapter Moshi resolves for TruthGroup.
   */
  private val groupAdapter: JsonAdapter<TruthGroup> = moshi.adapter(
      TruthGroup::class.java,
      emptySet(),
      "group",
  )

  @Volatile
  private var constructorRef: Constructor<Card>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Card)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Card {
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
    // Starts with every bit set. Reading blurhash, image or group clears bit 2, 7 or 14, matching
    // that parameter's position, so a bit still set later tells the constructor to use the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties throw unexpectedNull on a JSON null, and a duplicate key overwrites
        // the earlier value.
        0 -> authorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName",
            "author_name", reader)
        1 -> authorUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorUrl",
            "author_url", reader)
        2 -> {
          blurhash = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 even when the value read is null, so an explicit null blurhash
          // is passed through rather than defaulted.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        4 -> embedUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("embedUrl",
            "embed_url", reader)
        5 -> height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
            reader)
        6 -> html = stringAdapter.fromJson(reader) ?: throw unexpectedNull("html", "html", reader)
        7 -> {
          image = nullableStringAdapter.fromJson(reader)
          // 0xffffff7f clears bit 7, the position of image among the constructor parameters.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> providerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("providerName",
            "provider_name", reader)
        9 -> providerUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("providerUrl",
            "provider_url", reader)
        10 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        11 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        12 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        13 -> width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        14 -> {
          group = groupAdapter.fromJson(reader)
          // 0xffffbfff clears bit 14 for group, the last constructor parameter, and an explicit
          // JSON null also counts as present.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffbf7b is -1 with bits 2, 7 and 14 cleared, which is the value once all three optional
    // keys were read. For example, JSON that lacks only group leaves bit 14 set, so mask0 is
    // 0xffffbf7b plus that bit, 0xffffff7b, and the reflective branch runs.
    if (mask0 == 0xffffbf7b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Card(
          authorName = authorName ?: throw missingProperty("authorName", "author_name", reader),
          authorUrl = authorUrl ?: throw missingProperty("authorUrl", "author_url", reader),
          description = description ?: throw missingProperty("description", "description", reader),
          embedUrl = embedUrl ?: throw missingProperty("embedUrl", "embed_url", reader),
          height = height ?: throw missingProperty("height", "height", reader),
          html = html ?: throw missingProperty("html", "html", reader),
          providerName = providerName ?: throw missingProperty("providerName", "provider_name",
              reader),
          providerUrl = providerUrl ?: throw missingProperty("providerUrl", "provider_url", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          type = type ?: throw missingProperty("type", "type", reader),
          url = url ?: throw missingProperty("url", "url", reader),
          width = width ?: throw missingProperty("width", "width", reader),
          blurhash = blurhash,
          image = image,
          group = group
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Card> = this.constructorRef ?:
          Card::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          TruthGroup::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // Required properties are still checked on this path, so a missing key throws
      // missingProperty before any constructor is called.
      val authorNameValue = authorName ?: throw missingProperty("authorName", "author_name",
          reader)
      val authorUrlValue = authorUrl ?: throw missingProperty("authorUrl", "author_url", reader)
      val descriptionValue = description ?: throw missingProperty("description", "description",
          reader)
      val embedUrlValue = embedUrl ?: throw missingProperty("embedUrl", "embed_url", reader)
      val heightValue = height ?: throw missingProperty("height", "height", reader)
      val htmlValue = html ?: throw missingProperty("html", "html", reader)
      val providerNameValue = providerName ?: throw missingProperty("providerName",
          "provider_name", reader)
      val providerUrlValue = providerUrl ?: throw missingProperty("providerUrl", "provider_url",
          reader)
      val titleValue = title ?: throw missingProperty("title", "title", reader)
      val typeValue = type ?: throw missingProperty("type", "type", reader)
      val urlValue = url ?: throw missingProperty("url", "url", reader)
      val widthValue = width ?: throw missingProperty("width", "width", reader)
      // Arguments follow the constructor's parameter order. mask0 then tells the synthetic
      // constructor which defaulted parameters to fill, and the final null fills the
      // DEFAULT_CONSTRUCTOR_MARKER slot. Any other arrangement would not match the parameter types
      // looked up above.
      return localConstructor.newInstance(
          authorNameValue,
          authorUrlValue,
          blurhash,
          descriptionValue,
          embedUrlValue,
          heightValue,
          htmlValue,
          image,
          providerNameValue,
          providerUrlValue,
          titleValue,
          typeValue,
          urlValue,
          widthValue,
          group,
          mask0,
          null
      )
    }
  }

  /**
   * A null Card is rejected with NullPointerException, so writing null requires wrapping the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, nullableJsonPayload: Card?) {
    if (nullableJsonPayload == null) {
        throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All fifteen keys are named in the same order as options, and the nullable blurhash, image
    // and group values are handed to their adapters unchanged.
    writer.beginObject()
    writer.name("author_name")
    stringAdapter.toJson(writer, nullableJsonPayload.authorName)
    writer.name("author_url")
    stringAdapter.toJson(writer, nullableJsonPayload.authorUrl)
    writer.name("blurhash")
    nullableStringAdapter.toJson(writer, nullableJsonPayload.blurhash)
    writer.name("description")
    stringAdapter.toJson(writer, nullableJsonPayload.description)
    writer.name("embed_url")
    stringAdapter.toJson(writer, nullableJsonPayload.embedUrl)
    writer.name("height")
    intAdapter.toJson(writer, nullableJsonPayload.height)
    writer.name("html")
    stringAdapter.toJson(writer, nullableJsonPayload.html)
    writer.name("image")
    nullableStringAdapter.toJson(writer, nullableJsonPayload.image)
    writer.name("provider_name")
    stringAdapter.toJson(writer, nullableJsonPayload.providerName)
    writer.name("provider_url")
    stringAdapter.toJson(writer, nullableJsonPayload.providerUrl)
    writer.name("title")
    stringAdapter.toJson(writer, nullableJsonPayload.title)
    writer.name("type")
    stringAdapter.toJson(writer, nullableJsonPayload.type)
    writer.name("url")
    stringAdapter.toJson(writer, nullableJsonPayload.url)
    writer.name("width")
    intAdapter.toJson(writer, nullableJsonPayload.width)
    writer.name("group")
    groupAdapter.toJson(writer, nullableJsonPayload.group)
    writer.endObject()
  }
}
