/*
 * Converts TruthBasicGroup to and from a JSON object, using one delegate adapter per field type.
 * fromJson reads keys in any order into nullable locals, rejects explicit nulls for required
 * fields and records in mask0 whether url appeared. After the object ends, it checks that each
 * required field was seen. It then builds the group through the primary constructor when url was
 * present, or otherwise through the cached reflective default-argument constructor, which fills
 * url with its default. toJson emits all ten keys in declaration order.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TruthBasicGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TruthBasicGroup>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches in
   * fromJson rely on them; reordering one list without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "display_name", "avatar", "avatar_static",
      "header_static", "group_visibility", "url", "members_count", "locked", "owner")

  /**
   * All five required string fields share this adapter; it yields null for a JSON null, which
   * fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val groupVisibilityAdapter: JsonAdapter<GroupVisibility> =
      moshi.adapter(GroupVisibility::class.java, emptySet(), "groupVisibility")

  /**
   * Uses the same String type as stringAdapter but is kept separate for the optional url, whose
   * null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Int is requested as the primitive type; a JSON null still comes back as null and is rejected
   * at members_count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "memberCount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locked")

  private val nullableGroupOwnerAdapter: JsonAdapter<GroupOwner?> =
      moshi.adapter(GroupOwner::class.java, emptySet(), "owner")

  /**
   * Filled on the first decode that lacks url and reused afterwards.
   */
  @Volatile
  private var cachedConstructor: Constructor<TruthBasicGroup>? = null

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(TruthBasicGroup)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TruthBasicGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): TruthBasicGroup {
    // Every local starts null so that an absent key can be detected after the loop; only url,
    // locked and owner may legitimately stay null.
    var id: String? = null
    var displayName: String? = null
    var avatar: String? = null
    var avatarStatic: String? = null
    var headerStatic: String? = null
    var groupVisibility: GroupVisibility? = null
    var url: String? = null
    var memberCount: Int? = null
    var locked: Boolean? = null
    var owner: GroupOwner? = null
    // Bit 6 matches url, the seventh constructor parameter and the only one with a default; all
    // bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails at once with unexpectedNull, rather than
          // waiting for the missing-field checks.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayName", "display_name", reader)
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatar", "avatar", reader)
        }
        3 -> {
          avatarStatic = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatarStatic", "avatar_static", reader)
        }
        4 -> {
          headerStatic = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("headerStatic", "header_static", reader)
        }
        5 -> {
          groupVisibility = groupVisibilityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groupVisibility", "group_visibility", reader)
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Clearing bit 6 (0x40) from -1 gives 0xffffffbf. The bit is cleared even if url is
          // explicitly null, because the key was present.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          memberCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("memberCount", "members_count", reader)
        }
        8 -> {
          // There is no mask bit and no null check here: locked has no default, so a missing or
          // null value simply stays null.
          locked = nullableBooleanAdapter.fromJson(reader)
        }
        9 -> {
          owner = nullableGroupOwnerAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with every key leaves mask0 at 0xffffffbf and takes this branch, while a
    // body missing url leaves mask0 at -1 and falls through to the reflective constructor.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters of the primary constructor are provided
      if (id == null) {
          throw Util.missingProperty("id", "id", reader)
      }
      if (displayName == null) {
          throw Util.missingProperty("displayName", "display_name", reader)
      }
      if (avatar == null) {
          throw Util.missingProperty("avatar", "avatar", reader)
      }
      if (avatarStatic == null) {
          throw Util.missingProperty("avatarStatic", "avatar_static", reader)
      }
      if (headerStatic == null) {
          throw Util.missingProperty("headerStatic", "header_static", reader)
      }
      if (groupVisibility == null) {
          throw Util.missingProperty("groupVisibility", "group_visibility", reader)
      }
      if (memberCount == null) {
          throw Util.missingProperty("memberCount", "members_count", reader)
      }
      return TruthBasicGroup(
          id = id,
          displayName = displayName,
          avatar = avatar,
          avatarStatic = avatarStatic,
          headerStatic = headerStatic,
          groupVisibility = groupVisibility,
          url = url,
          memberCount = memberCount,
          locked = locked,
          owner = owner
      )
    }
    // The parameter types mirror the primary constructor in order, followed by the Int mask and
    // the marker that Kotlin adds to default-argument constructors; the memberCount slot is a
    // primitive int.
    val localConstructor: Constructor<TruthBasicGroup> = this.cachedConstructor ?:
        TruthBasicGroup::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        GroupVisibility::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Boolean::class.javaObjectType,
        GroupOwner::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.cachedConstructor = it }
    // These checks are repeated on this path because reflection would accept nulls for non-null
    // properties; memberCount must also be non-null to unbox into the primitive int slot.
    if (id == null) {
        throw Util.missingProperty("id", "id", reader)
    }
    if (displayName == null) {
        throw Util.missingProperty("displayName", "display_name", reader)
    }
    if (avatar == null) {
        throw Util.missingProperty("avatar", "avatar", reader)
    }
    if (avatarStatic == null) {
        throw Util.missingProperty("avatarStatic", "avatar_static", reader)
    }
    if (headerStatic == null) {
        throw Util.missingProperty("headerStatic", "header_static", reader)
    }
    if (groupVisibility == null) {
        throw Util.missingProperty("groupVisibility", "group_visibility", reader)
    }
    if (memberCount == null) {
        throw Util.missingProperty("memberCount", "members_count", reader)
    }
    // With bit 6 set, the constructor discards the passed url and uses its default; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
            id,
            displayName,
            avatar,
            avatarStatic,
            headerStatic,
            groupVisibility,
            url,
            memberCount,
            locked,
            owner,
            mask0,
        null
     )
  }

  override fun toJson(writer: JsonWriter, value: TruthBasicGroup?) {
    // Only a null top-level value is rejected; null fields inside it are handed to their nullable
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("avatar_static")
    stringAdapter.toJson(writer, value.avatarStatic)
    writer.name("header_static")
    stringAdapter.toJson(writer, value.headerStatic)
    writer.name("group_visibility")
    groupVisibilityAdapter.toJson(writer, value.groupVisibility)
    // url, locked and owner are written through nullable adapters, so a null value becomes a JSON
    // null on the writer rather than an error.
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("members_count")
    intAdapter.toJson(writer, value.memberCount)
    writer.name("locked")
    nullableBooleanAdapter.toJson(writer, value.locked)
    writer.name("owner")
    nullableGroupOwnerAdapter.toJson(writer, value.owner)
    writer.endObject()
  }
}
