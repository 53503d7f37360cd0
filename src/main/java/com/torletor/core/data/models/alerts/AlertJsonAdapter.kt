/*
 * Converts Alert to and from its JSON object with Moshi, handing each field to a typed adapter
 * that is taken once from the Moshi instance when the adapter is built. Reading matches keys by
 * index against options, skips unknown keys, and rejects a null or absent value for any of the
 * five required properties. A bitmask records which of the two defaulted properties, status and
 * group, appeared. When both appeared, fromJson calls the constructor directly; otherwise it uses
 * Kotlin's synthetic defaults constructor, found by reflection and cached. Writing emits all seven
 * keys in one fixed order.
 */
package com.torletor.core.data.models.alerts

import com.squareup.moshi.Types

import org.joda.time.DateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.groups.TruthBasicGroup

import com.squareup.moshi.`internal`.Util

import com.torletor.app.features.alerts.models.AlertType

import java.lang.reflect.Constructor

class AlertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Alert>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 is id and 6 is accounts,
   * matching the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "total_count", "status", "group",
      "alert_at", "accounts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<AlertType> = moshi.adapter(AlertType::class.java,
      emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  private val statusAdapter: JsonAdapter<TruthBasicStatus> = moshi.adapter(TruthBasicStatus::class.java,
      emptySet(), "status")

  private val groupAdapter: JsonAdapter<TruthBasicGroup> = moshi.adapter(TruthBasicGroup::class.java,
      emptySet(), "group")

  private val alertAtAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "alertAt")

  private val accountsAdapter: JsonAdapter<List<TruthBasicUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TruthBasicUser::class.java),
      emptySet(), "accounts")

  @Volatile
  private var constructorRef: Constructor<Alert>? = null

  override fun fromJson(reader: JsonReader): Alert {
    // Starts with every bit set; a cleared bit n means constructor parameter n was read from JSON,
    // so the bits still set mark parameters left to their defaults.
    var mask0 = -1
    var id: String? = null
    var type: AlertType? = null
    var count: Int? = null
    var status: TruthBasicStatus? = null
    var group: TruthBasicGroup? = null
    var alertAt: DateTime? = null
    var accounts: List<TruthBasicUser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For required fields an explicit JSON null throws here, while a missing key is only
        // caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "total_count",
            reader)
        3 -> {
          status = statusAdapter.fromJson(reader)
          // status is parameter 3, so this clears bit 3; a JSON null still counts as present and
          // clears the bit.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          group = groupAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefu.toInt()
        }
        5 -> alertAt = alertAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertAt", "alert_at",
            reader)
        6 -> accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
            "accounts", reader)
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both status and group were present in
    // the object.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Alert(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          count = count ?: throw Util.missingProperty("count", "total_count", reader),
          status = status,
          group = group,
          alertAt = alertAt ?: throw Util.missingProperty("alertAt", "alert_at", reader),
          accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Alert> = this.constructorRef ?:
          Alert::class.java.getDeclaredConstructor(String::class.java, AlertType::class.java,
          Int::class.javaPrimitiveType, TruthBasicStatus::class.java, TruthBasicGroup::class.java,
          DateTime::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localId = id ?: throw Util.missingProperty("id", "id", reader)
      val localType = type ?: throw Util.missingProperty("type", "type", reader)
      val localCount = count ?: throw Util.missingProperty("count", "total_count", reader)
      val localAlertAt = alertAt ?: throw Util.missingProperty("alertAt", "alert_at", reader)
      val localAccounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
      // The mask tells the defaults constructor which parameters take their defaults; for example,
      // if only status was present, mask0 stays at 0xfffffff7 with bit 4 set, so group gets its
      // default null. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          localId,
          localType,
          localCount,
          status,
          group,
          localAlertAt,
          localAccounts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Alert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("total_count")
    intAdapter.toJson(writer, value_.count)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    writer.name("alert_at")
    alertAtAdapter.toJson(writer, value_.alertAt)
    writer.name("accounts")
    accountsAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }

  /**
   * 27 is the exact length of "GeneratedJsonAdapter(Alert)", so the builder never has to grow.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Alert").append(')') }
}
