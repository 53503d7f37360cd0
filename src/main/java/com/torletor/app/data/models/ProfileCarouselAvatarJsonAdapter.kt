/*
 * Reads and writes ProfileCarouselAvatar as a JSON object with four required keys. fromJson
 * collects each value into a nullable local and throws at once when a key holds null. It throws
 * again after the loop when a key never appeared, and otherwise builds the object.
 * writeProfileCarouselAvatar writes all four keys from the object's properties.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileCarouselAvatarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileCarouselAvatar>() {
  public override fun toJson(writer: JsonWriter, value: ProfileCarouselAvatar?): Unit =
      writeProfileCarouselAvatar(writer, value)

  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_avatar",
      "acct", "seen")

  /**
   * Shared by account_id, account_avatar and acct, since all three are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "seen")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProfileCarouselAvatar").append(')')
    }

  public override fun fromJson(reader: JsonReader): ProfileCarouselAvatar {
    var id: String? = null
    var avatar: String? = null
    var acct: String? = null
    var seen: Boolean? = null
    reader.h()
    while (reader.p()) {
      // Branch numbers follow the key order in options. A key that repeats overwrites the earlier
      // value.
      when (reader.G(options)) {
        -1 -> {
          reader.H()
          reader.I()
        }
        0 -> {
          // id
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.l("id", "account_id", reader)
          }
        }
        1 -> {
          // avatar
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.l("avatar", "account_avatar", reader)
          }
        }
        2 -> {
          // acct
          acct = stringAdapter.fromJson(reader)
          if (acct == null) {
            throw Util.l("acct", "acct", reader)
          }
        }
        3 -> {
          // seen
          seen = booleanAdapter.fromJson(reader)
          if (seen == null) {
            throw Util.l("seen", "seen", reader)
          }
        }
      }
    }
    reader.l()
    // Example: an object without seen reaches here with seen still null, so the Util.f result for
    // seen is thrown and no object is returned.
    return ProfileCarouselAvatar(
        id = id ?: throw Util.f("id", "account_id", reader),
        avatar = avatar ?: throw Util.f("avatar", "account_avatar", reader),
        acct = acct ?: throw Util.f("acct", "acct", reader),
        seen = seen ?: throw Util.f("seen", "seen", reader),
    )
  }

  /**
   * acct is written as stored in the data class, not in the formatted form passed to
   * CarouselAvatar.
   */
  public fun writeProfileCarouselAvatar(writer: JsonWriter, `value`: ProfileCarouselAvatar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.u("account_id")
    stringAdapter.toJson(writer, value.id)
    writer.u("account_avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.u("acct")
    stringAdapter.toJson(writer, value.acct)
    writer.u("seen")
    booleanAdapter.toJson(writer, value.seen)
    writer.n()
  }
}
