/*
 * Reads and writes AutoFollowAccounts with Moshi, using one adapter per value type. fromJson
 * collects the four keys into locals in any order, throws on explicit nulls, skips unknown keys,
 * and records in mask whether accounts was seen. Missing required keys throw only after the object
 * is closed. When accounts is absent, the cached defaults constructor builds the object so that
 * its empty-list default applies.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util

import java.lang.reflect.Constructor

public class AutoFollowAccountsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoFollowAccounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "category_name",
      "accounts", "autofollow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  private val listAdapter: JsonAdapter<List<TorleTorUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TorleTorUser::class.java),
      emptySet(), "accounts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autofollow")

  @Volatile
  private var constructorRef: Constructor<AutoFollowAccounts>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AutoFollowAccounts)"


  override fun fromJson(reader: JsonReader): AutoFollowAccounts {
      var categoryId: String? = null
      var categoryName: String? = null
      var accounts: List<TorleTorUser>? = null
      var autofollow: Boolean? = null
      // Only bit 2 is ever cleared, matching accounts as the third constructor parameter; the
      // other three fields are required and are not tracked.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // Required fields have no mask bit: an explicit null throws here, while an absent key is
          // caught later by missingProperty.
          0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "category_id", reader)

          1 -> categoryName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryName", "category_name", reader)

          2 -> {
            accounts = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
                "accounts", reader)

            mask = mask and 0xfffffffb.toInt()
          }
          3 -> autofollow = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("autofollow", "autofollow", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: when accounts is present, mask becomes -1 and 0xfffffffb, which equals the
      // target, so the direct constructor runs; without accounts, mask stays -1 and the else
      // branch runs.
      if (mask == 0xfffffffb.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return AutoFollowAccounts(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                "category_name", reader),
            accounts = accounts as List<TorleTorUser>,
            autofollow = autofollow ?: throw Util.missingProperty("autofollow", "autofollow",
                reader))
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AutoFollowAccounts> = this.constructorRef ?:
            AutoFollowAccounts::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The argument order must match the types given to getDeclaredConstructor. missingProperty
        // is thrown here as well, so a missing required key fails in either branch.
        return localConstructor.newInstance(
            categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
            accounts,
            autofollow ?: throw Util.missingProperty("autofollow", "autofollow", reader),
            mask,
            null)
      }
      }


  /**
   * Throws on a null value instead of writing JSON null; all four keys are written in a fixed
   * order.
   */
  override fun toJson(writer: JsonWriter, value_: AutoFollowAccounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("accounts")
    listAdapter.toJson(writer, value_.accounts)
    writer.name("autofollow")
    booleanAdapter.toJson(writer, value_.autofollow)
    writer.endObject()
  }
}
