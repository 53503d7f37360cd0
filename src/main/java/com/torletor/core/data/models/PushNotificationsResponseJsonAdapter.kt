/*
 * Reads and writes PushNotificationsResponse with Moshi and enforces which keys may be null.
 * fromJson stores each key in a local nullable variable, fails at once on an explicit null for id,
 * alerts or server_key, and fails after the loop if any of those three never appeared. endpoint is
 * the only key that may be null or missing.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PushNotificationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "endpoint", "alerts",
      "server_key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Both string adapters come from the same String lookup; the split only marks that endpoint may
   * be null, while serverKey is checked for null in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endPoint")

  /**
   * The nested alerts object is read by whatever adapter Moshi resolves for
   * PushNotificationAlerts.
   */
  private val alertsAdapter: JsonAdapter<PushNotificationAlerts> =
      moshi.adapter(PushNotificationAlerts::class.java, emptySet(), "alerts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serverKey")

  public override fun fromJson(reader: JsonReader): PushNotificationsResponse {
    var id: Int? = null
    var endPoint: String? = null
    var alerts: PushNotificationAlerts? = null
    var serverKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} throws here through unexpectedNull, while an object with no
        // "id" key gets through the loop and fails in missingProperty below.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> endPoint = nullableStringAdapter.fromJson(reader)
        2 -> alerts = alertsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alerts", "alerts", reader)
        3 -> serverKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverKey", "server_key",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after all keys are read, so the keys may come in any
    // order; each error names both the Kotlin property and the JSON key.
    return PushNotificationsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        endPoint = endPoint,
        alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
        serverKey = serverKey ?: throw Util.missingProperty("serverKey", "server_key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PushNotificationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("endpoint")
    nullableStringAdapter.toJson(writer, value.endPoint)
    writer.name("alerts")
    alertsAdapter.toJson(writer, value.alerts)
    writer.name("server_key")
    stringAdapter.toJson(writer, value.serverKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PushNotificationsResponse").append(')')
  }
}
