/*
 * Converts GroupMembership to and from JSON, with a required role and optional id and account.
 * fromJson records in a bit mask which optional keys appeared; when both did, it calls the primary
 * constructor directly. Otherwise it looks up the class's synthetic defaults constructor, caches
 * it, and passes the mask so absent fields take their Kotlin defaults. toJson writes all three
 * keys in order.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.data.models.TorleTorUser
import java.lang.reflect.Constructor

class GroupMembershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMembership>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role", "id", "account")

  private val roleAdapter: JsonAdapter<GroupRole> = moshi.adapter(GroupRole::class.java, emptySet(),
      "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val accountAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(TorleTorUser::class.java, emptySet(),
      "account")

  /**
   * Cached after the first lookup; Volatile lets threads sharing this adapter see a constructor
   * another thread already found, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GroupMembership>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("GroupMembership").append(')') }

  override fun fromJson(reader: JsonReader): GroupMembership {
    var role: GroupRole? = null
    var id: String? = null
    var account: TorleTorUser? = null
    // All bits start set; bit 1 is cleared when id is seen and bit 2 when account is seen, so -1
    // means neither appeared and -7 means both did.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        }
        1 -> {
          // A JSON null for id or account is kept as null and still clears its bit, since both
          // properties are nullable.
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          account = accountAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -7) {
      return GroupMembership(
        role = role ?: throw Util.missingProperty("role", "role", reader),
        id = id,
        account = account
      )
    }
    // Absent optional properties: use the synthetic constructor that applies the defaults
    @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
        GroupMembership::class.java.getDeclaredConstructor(GroupRole::class.java, String::class.java,
        TorleTorUser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: JSON with only role leaves mask0 at -1, so the defaults constructor sets id and
    // account to their defaults; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        role ?: throw Util.missingProperty("role", "role", reader),
        id,
        account,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupMembership?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("account")
    accountAdapter.toJson(writer, value_.account)
    writer.endObject()
  }
}
