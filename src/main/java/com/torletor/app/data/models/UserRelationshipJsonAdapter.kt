/*
 * Converts UserRelationship to and from JSON by matching keys against a fixed name table and
 * writing them back in the same order. fromJson collects each field into a nullable local and
 * tracks which defaulted parameters were seen in a bit mask. It then calls either the primary
 * constructor or, when a default is needed, a cached reflective constructor that takes the mask.
 * toJson hands off to writeValue, which emits every property under its JSON name. One Boolean
 * adapter serves all twelve flag fields, while two String adapters serve id and note.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRelationshipJsonAdapter(moshi: Moshi) : JsonAdapter<UserRelationship>() {
  /**
   * Each name's position in this list is the index that the when branches in fromJson switch on,
   * so adding or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "following", "requested",
      "endorsed", "followed_by", "muting", "muting_notifications", "showing_reblogs", "notifying",
      "blocking", "domain_blocking", "blocked_by", "can_message", "note")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      setOf(), "following")

  /**
   * Unlike idAdapter, this is typed as nullable, because a JSON null for note is accepted and
   * stored as is.
   */
  private val noteAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, setOf(),
      "note")

  @Volatile private var cachedConstructor: Constructor<UserRelationship>? = null

  override fun toJson(writer: JsonWriter, value_: UserRelationship?) {
    writeValue(writer, value_)
  }

  override fun fromJson(reader: JsonReader): UserRelationship {
    reader.h()
    // Starts with all bits set. Bit 12 (0x1000) is cleared when can_message is read and bit 13
    // (0x2000) when note is read, matching those parameters' positions in the constructor.
    var mask = -1
    var id: String? = null
    // Required flags stay null until their key is read, so an absent key can be told apart from
    // false and reported after the loop.
    var following: Boolean? = null
    var requested: Boolean? = null
    var endorsed: Boolean? = null
    var followedBy: Boolean? = null
    var muting: Boolean? = null
    var mutingNotifications: Boolean? = null
    var showingReblogs: Boolean? = null
    var notifying: Boolean? = null
    var blocking: Boolean? = null
    var domainBlocking: Boolean? = null
    var blockedBy: Boolean? = null
    // Needs no null marker, because the mask tracks whether it was read. When it was not read, the
    // defaults constructor ignores this value.
    var canMessage = false
    var note: String? = null
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          reader.H()
          reader.I()
        }
        0 -> {
          // A JSON null for any non-nullable field throws at once, while a missing key is only
          // caught after the loop.
          id = idAdapter.fromJson(reader) ?: throw Util.l("id", "id", reader)
        }
        1 -> {
          following = booleanAdapter.fromJson(reader) ?: throw Util.l("following", "following",
              reader)
        }
        2 -> {
          requested = booleanAdapter.fromJson(reader) ?: throw Util.l("requested", "requested",
              reader)
        }
        3 -> {
          endorsed = booleanAdapter.fromJson(reader) ?: throw Util.l("endorsed", "endorsed",
              reader)
        }
        4 -> {
          followedBy = booleanAdapter.fromJson(reader) ?: throw Util.l("followedBy", "followed_by",
              reader)
        }
        5 -> {
          muting = booleanAdapter.fromJson(reader) ?: throw Util.l("muting", "muting", reader)
        }
        6 -> {
          mutingNotifications = booleanAdapter.fromJson(reader) ?: throw Util.l("mutingNotifications",
              "muting_notifications", reader)
        }
        7 -> {
          showingReblogs = booleanAdapter.fromJson(reader) ?: throw Util.l("showingReblogs",
              "showing_reblogs", reader)
        }
        8 -> {
          notifying = booleanAdapter.fromJson(reader) ?: throw Util.l("notifying", "notifying",
              reader)
        }
        9 -> {
          blocking = booleanAdapter.fromJson(reader) ?: throw Util.l("blocking", "blocking", reader)
        }
        10 -> {
          domainBlocking = booleanAdapter.fromJson(reader) ?: throw Util.l("domainBlocking",
              "domain_blocking", reader)
        }
        11 -> {
          blockedBy = booleanAdapter.fromJson(reader) ?: throw Util.l("blockedBy", "blocked_by",
              reader)
        }
        12 -> {
          canMessage = booleanAdapter.fromJson(reader) ?: throw Util.l("canMessage", "can_message",
              reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          // An explicit null is kept and still clears bit 13. It gives the same result as a
          // missing note only because the default is also null.
          note = noteAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
      }
    }
    reader.l()
    // 0xffffcfff is -1 with bits 12 and 13 cleared, so this path runs only when both can_message
    // and note were present. For example, JSON with note but no can_message leaves mask at
    // 0xffffefff and goes to the reflective branch.
    return if (mask == 0xffffcfff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserRelationship(
        id = id ?: throw Util.f("id", "id", reader),
        following = following ?: throw Util.f("following", "following", reader),
        requested = requested ?: throw Util.f("requested", "requested", reader),
        endorsed = endorsed ?: throw Util.f("endorsed", "endorsed", reader),
        followedBy = followedBy ?: throw Util.f("followedBy", "followed_by", reader),
        muting = muting ?: throw Util.f("muting", "muting", reader),
        mutingNotifications = mutingNotifications ?: throw Util.f("mutingNotifications",
            "muting_notifications", reader),
        showingReblogs = showingReblogs ?: throw Util.f("showingReblogs", "showing_reblogs",
            reader),
        notifying = notifying ?: throw Util.f("notifying", "notifying", reader),
        blocking = blocking ?: throw Util.f("blocking", "blocking", reader),
        domainBlocking = domainBlocking ?: throw Util.f("domainBlocking", "domain_blocking",
            reader),
        blockedBy = blockedBy ?: throw Util.f("blockedBy", "blocked_by", reader),
        canMessage = canMessage,
        note = note
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = cachedConstructor ?: UserRelationship::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.c).also { this.cachedConstructor = it }
      // Bits still set in mask tell the Kotlin defaults constructor which arguments to replace
      // with their declared defaults. So the canMessage or note passed here is ignored when its
      // key was absent, while required fields are still checked for null first.
      localConstructor.newInstance(
          id ?: throw Util.f("id", "id", reader),
          following ?: throw Util.f("following", "following", reader),
          requested ?: throw Util.f("requested", "requested", reader),
          endorsed ?: throw Util.f("endorsed", "endorsed", reader),
          followedBy ?: throw Util.f("followedBy", "followed_by", reader),
          muting ?: throw Util.f("muting", "muting", reader),
          mutingNotifications ?: throw Util.f("mutingNotifications", "muting_notifications",
              reader),
          showingReblogs ?: throw Util.f("showingReblogs", "showing_reblogs", reader),
          notifying ?: throw Util.f("notifying", "notifying", reader),
          blocking ?: throw Util.f("blocking", "blocking", reader),
          domainBlocking ?: throw Util.f("domainBlocking", "domain_blocking", reader),
          blockedBy ?: throw Util.f("blockedBy", "blocked_by", reader),
          canMessage,
          note,
          mask,
          null
      )
    }
  }

  /**
   * Writes all fourteen keys in the same order as options, passing note to noteAdapter even when
   * it is null, so every field appears under its JSON name.
   */
  fun writeValue(writer: JsonWriter, value_: UserRelationship?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.u("id")
    idAdapter.toJson(writer, value_.id)
    writer.u("following")
    booleanAdapter.toJson(writer, value_.following)
    writer.u("requested")
    booleanAdapter.toJson(writer, value_.requested)
    writer.u("endorsed")
    booleanAdapter.toJson(writer, value_.endorsed)
    writer.u("followed_by")
    booleanAdapter.toJson(writer, value_.followedBy)
    writer.u("muting")
    booleanAdapter.toJson(writer, value_.muting)
    writer.u("muting_notifications")
    booleanAdapter.toJson(writer, value_.mutingNotifications)
    writer.u("showing_reblogs")
    booleanAdapter.toJson(writer, value_.showingReblogs)
    writer.u("notifying")
    booleanAdapter.toJson(writer, value_.notifying)
    writer.u("blocking")
    booleanAdapter.toJson(writer, value_.blocking)
    writer.u("domain_blocking")
    booleanAdapter.toJson(writer, value_.domainBlocking)
    writer.u("blocked_by")
    booleanAdapter.toJson(writer, value_.blockedBy)
    writer.u("can_message")
    booleanAdapter.toJson(writer, value_.canMessage)
    writer.u("note")
    noteAdapter.toJson(writer, value_.note)
    writer.n()
  }

  /**
   * The capacity 38 is exactly the length of the appended text.
   */
  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(UserRelationship)") }
}
