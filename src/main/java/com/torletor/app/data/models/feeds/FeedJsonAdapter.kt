/*
 * Reads and writes Feed as a JSON object. fromJson matches each key by its index in the options
 * table, decodes it into a local, and records in a bit mask which of the three defaulted
 * properties appeared. After the object closes, required values are checked. The Feed is then
 * built through the normal constructor, or through Kotlin's defaults constructor found by
 * reflection and cached when a defaulted key was absent. toJson writes all eleven keys in a fixed
 * order.
 */
package com.torletor.app.data.models.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.lang.reflect.Constructor

public class FeedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Feed>() {
  /**
   * Positions here are the indices selectName returns and the cases matched in fromJson, so
   * reordering these names means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "can_unpin",
      "can_delete", "can_sort", "visibility", "created_by_account_id", "description", "pinned",
      "seen", "feed_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canUnpin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Asks for the boxed Boolean type so this adapter can yield null for pinned and seen.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "pinned")

  @Volatile
  private var constructorRef: Constructor<Feed>? = null

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Feed").append(')')
      }

  public override fun fromJson(reader: JsonReader): Feed {
    var id: String? = null
    var name: String? = null
    var canUnpin: Boolean? = null
    var canDelete: Boolean? = null
    var canSort: Boolean? = null
    var visibility: String? = null
    var createdByAccountId: String? = null
    var description: String? = null
    var pinned: Boolean? = null
    var seen: Boolean? = null
    var feedType: String? = null
    // Starts with all 32 bits set. A set bit tells the defaults constructor to use that
    // parameter's declared default, so reading description, pinned or seen clears bit 7, 8 or 9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
            canUnpin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canUnpin",
                "can_unpin", reader)
        }
        3 -> {
            canDelete = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canDelete",
                "can_delete", reader)
        }
        4 -> {
            canSort = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canSort", "can_sort",
                reader)
        }
        5 -> {
            visibility = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visibility",
                "visibility", reader)
        }
        6 -> {
            createdByAccountId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                "createdByAccountId", "created_by_account_id", reader)
        }
        7 -> {
            description = nullableStringAdapter.fromJson(reader)
            // Clears bit 7 (0x80), the parameter position of description, even when the JSON value
            // is null, because an explicit null still counts as provided.
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            pinned = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            seen = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            feedType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("feedType",
                "feed_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc7f is -1 with bits 7, 8 and 9 (0x380) cleared, so this branch runs only when all
    // three optional keys appeared. For example, a body lacking "seen" leaves mask0 at 0xfffffe7f
    // and falls through to the reflective path.
    if (mask0 == 0xfffffc7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Feed(
          id = id ?: throw missingProperty("id", "id", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          canUnpin = canUnpin ?: throw missingProperty("canUnpin", "can_unpin", reader),
          canDelete = canDelete ?: throw missingProperty("canDelete", "can_delete", reader),
          canSort = canSort ?: throw missingProperty("canSort", "can_sort", reader),
          visibility = visibility ?: throw missingProperty("visibility", "visibility", reader),
          createdByAccountId = createdByAccountId ?: throw
              missingProperty("createdByAccountId", "created_by_account_id", reader),
          description = description,
          pinned = pinned,
          seen = seen,
          feedType = feedType ?: throw missingProperty("feedType", "feed_type", reader)
      )
    }
    // Parameter types must match the synthetic constructor exactly. These are the eleven
    // properties, with primitive booleans for the three required flags and boxed ones for pinned
    // and seen, followed by the int mask and the marker.
    val localConstructorRef = this.constructorRef
        ?: Feed::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required values are still checked here, so a missing required key throws before reflection
    // runs; the trailing mask0 and null fill the mask and marker parameters.
    return localConstructorRef.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        name ?: throw missingProperty("name", "name", reader),
        canUnpin ?: throw missingProperty("canUnpin", "can_unpin", reader),
        canDelete ?: throw missingProperty("canDelete", "can_delete", reader),
        canSort ?: throw missingProperty("canSort", "can_sort", reader),
        visibility ?: throw missingProperty("visibility", "visibility", reader),
        createdByAccountId ?: throw missingProperty("createdByAccountId", "created_by_account_id",
            reader),
        description,
        pinned,
        seen,
        feedType ?: throw missingProperty("feedType", "feed_type", reader),
        mask0,
        null
    )
  }

  /**
   * Null input throws instead of writing JSON null; callers that need nullable output must wrap
   * the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Feed?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("can_unpin")
    booleanAdapter.toJson(writer, value_.canUnpin)
    writer.name("can_delete")
    booleanAdapter.toJson(writer, value_.canDelete)
    writer.name("can_sort")
    booleanAdapter.toJson(writer, value_.canSort)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("created_by_account_id")
    stringAdapter.toJson(writer, value_.createdByAccountId)
    // Null description, pinned or seen go through the nullable adapters. Whether the key then
    // appears with null or is dropped depends on the writer's serializeNulls setting.
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("pinned")
    nullableBooleanAdapter.toJson(writer, value_.pinned)
    writer.name("seen")
    nullableBooleanAdapter.toJson(writer, value_.seen)
    writer.name("feed_type")
    stringAdapter.toJson(writer, value_.feedType)
    writer.endObject()
  }
}
