/*
 * Converts TruthBasicGroup to and from JSON for Moshi. fromJson collects each field into a
 * nullable local and tracks in mask0 whether url was read. It then calls either the primary
 * constructor or, when url was absent, a cached reflective constructor that fills url from its
 * default. Six fields are required and throw when null or missing, while locked and owner may be
 * null or absent. toJson writes all ten keys in a fixed order.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TruthBasicGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TruthBasicGroup>() {
  /**
   * The index of each name here is the branch number matched in fromJson, so reordering this list
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar",
      "avatar_static", "header_static", "group_visibility", "url", "members_count", "locked",
      "owner")

  /**
   * One String adapter serves id, display_name, avatar, avatar_static and header_static; url has
   * its own nullable adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val groupVisibilityAdapter: JsonAdapter<GroupVisibility> =
      moshi.adapter<GroupVisibility>(GroupVisibility::class.java, emptySet(), "groupVisibility")

  private val urlAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "url")

  private val memberCountAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "memberCount")

  private val lockedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "locked")

  private val ownerAdapter: JsonAdapter<GroupOwner?> =
      moshi.adapter<GroupOwner?>(GroupOwner::class.java, emptySet(), "owner")

  /**
   * Cached after the first reflective lookup; volatile so the cache is visible across threads, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TruthBasicGroup>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TruthBasicGroup").append(')') 
  }

  override fun fromJson(reader: JsonReader): TruthBasicGroup {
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
    // A cleared bit marks a defaulted property that was read; set bits fall back to the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, naming both the Kotlin property
        // and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
            reader)
        3 -> avatarStatic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarStatic",
            "avatar_static", reader)
        4 -> headerStatic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerStatic",
            "header_static", reader)
        5 -> groupVisibility = groupVisibilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupVisibility", "group_visibility", reader)
        6 -> {
          url = urlAdapter.fromJson(reader)
          // -65 is -1 with bit 6 (value 64) cleared, telling the constructor that url was
          // supplied, even if it was null.
          mask0 = -65
        }
        7 -> memberCount = memberCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount", "members_count", reader)
        // Nullable without a default: an explicit null and an absent key both leave these null.
        8 -> locked = lockedAdapter.fromJson(reader)
        9 -> owner = ownerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fast path when url was read: for example, a JSON url of null plus the required keys gives
    // mask0 -65 and a direct call with url null.
    if (mask0 == -65) {
      // Required keys absent from the object throw here, checked in parameter order, so the first
      // missing one is reported.
      return TruthBasicGroup(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
          avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
          avatarStatic = avatarStatic ?: throw Util.missingProperty("avatarStatic", "avatar_static",
              reader),
          headerStatic = headerStatic ?: throw Util.missingProperty("headerStatic", "header_static",
              reader),
          groupVisibility = groupVisibility ?: throw Util.missingProperty("groupVisibility",
              "group_visibility", reader),
          url = url,
          memberCount = memberCount ?: throw Util.missingProperty("memberCount", "members_count", reader),
          locked = locked,
          owner = owner
      )
    }
    // Missing properties take their defaults through the synthetic default constructor.
    val localConstructor: Constructor<TruthBasicGroup> = this.constructorRef
        ?: TruthBasicGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, GroupVisibility::class.java,
            String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
            GroupOwner::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Reached when url was absent: mask0 stays -1, so bit 6 makes the synthetic constructor use
    // url's default null. The same required-field checks apply, and the final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        avatarStatic ?: throw Util.missingProperty("avatarStatic", "avatar_static", reader),
        headerStatic ?: throw Util.missingProperty("headerStatic", "header_static", reader),
        groupVisibility ?: throw Util.missingProperty("groupVisibility", "group_visibility", reader),
        url,
        memberCount ?: throw Util.missingProperty("memberCount", "members_count", reader),
        locked,
        owner,
        mask0,
        null
    )
  }

  /**
   * Writes every key in declaration order; whether keys holding null appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TruthBasicGroup?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
    // Writes the constant's @Json name, such as members_only; Unknown has none, so its constant
    // name is written.
    groupVisibilityAdapter.toJson(writer, value.groupVisibility)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("members_count")
    memberCountAdapter.toJson(writer, value.memberCount)
    writer.name("locked")
    lockedAdapter.toJson(writer, value.locked)
    writer.name("owner")
    ownerAdapter.toJson(writer, value.owner)
    writer.endObject()
  }
}
