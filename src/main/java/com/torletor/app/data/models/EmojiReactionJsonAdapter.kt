/*
 * Converts EmojiReaction values to and from JSON objects with the keys name, count, me and
 * avatars. Each value goes through an adapter fetched from Moshi at construction. Writing emits
 * all four keys in a fixed order. Reading accepts keys in any order, skips unknown ones, and then
 * builds the object: directly when avatars was read, otherwise through a defaults constructor
 * found by reflection and cached.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Types
import S5.Util
import java.lang.reflect.Constructor

class EmojiReactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmojiReaction>() {
  /**
   * The order of keys here fixes what selectName returns: 0 name, 1 count, 2 me, 3 avatars, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "count", "me", "avatars")

  private val nameAdapter: JsonAdapter<String> = moshi
      .adapter(String::class.java, emptySet(), "name")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "count")

  private val meAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
      "me")

  private val avatarsAdapter: JsonAdapter<List<TorleTorUserAvatar>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TorleTorUserAvatar::class.java), emptySet(), "avatars")

  @Volatile
  private var constructorRef: Constructor<EmojiReaction>? = null

  public override fun toJson(writer: JsonWriter, value_: EmojiReaction?): Unit  {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("name")
      this.nameAdapter.toJson(writer, value_.name)
      writer.name("count")
      this.countAdapter.toJson(writer, value_.count)
      writer.name("me")
      this.meAdapter.toJson(writer, value_.me)
      writer.name("avatars")
      this.avatarsAdapter.toJson(writer, value_.avatars)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): EmojiReaction  {
    var name: String? = null
    var count: Int? = null
    var me: Boolean? = null
    var avatars: List<TorleTorUserAvatar>? = null
    // Every bit starts set. Reading avatars clears bit 3 (value 8), which turns -1 into -9.
    var `mask$0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required value throws here, while a missing key throws only after
          // the loop. If a key repeats, its last value wins.
          name = this.nameAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          count = this.countAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("count", "count", reader)
        }
        2 -> {
          me = this.meAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("me", "me", reader)
        }
        3 -> {
          avatars = this.avatarsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("avatars", "avatars", reader)
          `mask$0` = `mask$0` and -9
        }
      }
    }
    reader.endObject()
    // At -9 avatars was read, so every argument is known and the normal constructor can be called.
    // The cast holds because a null avatars was already rejected.
    if (`mask$0` == -9) {
      val nullName_ = name ?: throw Util.missingProperty("name", "name", reader)
      val nullCount_ = count ?: throw Util.missingProperty("count", "count", reader)
      val nullMe_ = me ?: throw Util.missingProperty("me", "me", reader)
      return EmojiReaction(nullName_, nullCount_, nullMe_, avatars as List<TorleTorUserAvatar>)
    }
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef =
          EmojiReaction::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Boolean::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    }
    // The mask tells the synthetic constructor to use the default declared for avatars. For
    // example, -1 means avatars was absent. The final null fills the marker parameter.
    return constructorRef.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        count ?: throw Util.missingProperty("count", "count", reader),
        me ?: throw Util.missingProperty("me", "me", reader),
        avatars,
        `mask$0`,
        null)
  }

  public override fun toString(): String  = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmojiReaction").append(')') }
}
