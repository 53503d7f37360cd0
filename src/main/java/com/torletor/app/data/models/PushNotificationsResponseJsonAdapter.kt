/*
 * Reads and writes PushNotificationsResponse, where id, alerts and server_key are required and
 * endpoint may be absent or null. A required key holding null throws inside the loop, and one
 * never seen throws when the object is built. The nested alerts object goes through whatever
 * adapter moshi supplies for PushNotificationAlerts. Writing goes through the getters because the
 * properties are private.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PushNotificationsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushNotificationsResponse>() {
  public override fun toJson(writer: JsonWriter, value: PushNotificationsResponse?): Unit =
      writePushNotificationsResponse(writer, value)

  private val options: JsonReader.Options = JsonReader.Options.of("id", "endpoint", "alerts",
      "server_key")

  /**
   * Int::class.java is the primitive int, matching the non-null id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * A nullable String adapter used only for endpoint. serverKeyAdapter looks up the same String
   * type but is typed non-null for server_key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "endPoint")

  private val alertsAdapter: JsonAdapter<PushNotificationAlerts> =
      moshi.adapter(PushNotificationAlerts::class.java, emptySet(), "alerts")

  private val serverKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serverKey")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PushNotificationsResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): PushNotificationsResponse {
    var id: Int? = null
    var endPoint: String? = null
    var alerts: PushNotificationAlerts? = null
    var serverKey: String? = null
    reader.h()
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          reader.H()
          reader.I()
        }
        0 -> {
          // id
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.l("id", "id", reader)
          }
        }
        // endpoint has no null check, so an explicit null and a missing key both leave endPoint
        // null.
        1 -> {
          // endPoint
          endPoint = stringAdapter.fromJson(reader)
        }
        2 -> {
          // alerts
          alerts = alertsAdapter.fromJson(reader)
          if (alerts == null) {
            throw Util.l("alerts", "alerts", reader)
          }
        }
        3 -> {
          // serverKey
          serverKey = serverKeyAdapter.fromJson(reader)
          if (serverKey == null) {
            throw Util.l("serverKey", "server_key", reader)
          }
        }
      }
    }
    reader.l()
    // Example: input with id and alerts but no server_key ends the loop with serverKey null, so
    // the Util.f result for serverKey is thrown.
    return PushNotificationsResponse(
        id = id ?: throw Util.f("id", "id", reader),
        endPoint = endPoint,
        alerts = alerts ?: throw Util.f("alerts", "alerts", reader),
        serverKey = serverKey ?: throw Util.f("serverKey", "server_key", reader),
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  public fun writePushNotificationsResponse(writer: JsonWriter, `value`: PushNotificationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.u("id")
    intAdapter.toJson(writer, value.getId())
    writer.u("endpoint")
    stringAdapter.toJson(writer, value.getEndPoint())
    writer.u("alerts")
    alertsAdapter.toJson(writer, value.getAlerts())
    writer.u("server_key")
    serverKeyAdapter.toJson(writer, value.getServerKey())
    writer.n()
  }
}
