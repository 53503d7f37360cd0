/*
 * Converts Alert to and from JSON by hand through Moshi's reader and writer. fromJson reads keys
 * into nullable locals, routing each through an adapter chosen by its position in the option
 * table, and builds the Alert once the object ends. toJson writes all seven properties under their
 * JSON names. A required property fails in one of two ways: an explicit JSON null throws as soon
 * as it is read, while an absent key throws only after the whole object has been consumed.
 */
package com.torletor.app.data.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.torletor.app.data.models.TruthBasicStatus
import com.torletor.app.data.models.TruthBasicUser
import com.torletor.app.data.models.groups.TruthBasicGroup
import com.torletor.app.features.alerts.models.AlertType
import ff.a_2

class AlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Alert>() {
    /**
     * The position of each name in this table is the index selectName returns, so the when
     * branches in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "total_count",
        "status", "group", "alert_at", "accounts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val alertTypeAdapter: JsonAdapter<AlertType> = moshi.adapter(AlertType::class.java,
        emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val statusAdapter: JsonAdapter<TruthBasicStatus?> =
        moshi.adapter(TruthBasicStatus::class.java, emptySet(), "status")

    private val groupAdapter: JsonAdapter<TruthBasicGroup?> = moshi.adapter(
        TruthBasicGroup::class.java, emptySet(), "group")

    private val alertAtAdapter: JsonAdapter<a_2> = moshi.adapter(a_2::class.java,
        emptySet(), "alertAt")

    private val accountsAdapter: JsonAdapter<List<TruthBasicUser>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TruthBasicUser::class.java),
        emptySet(), "accounts")

    /**
     * The locals start as null so that a required local still null after the loop means its key
     * never appeared; a duplicate key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Alert {
        var id: String? = null
        var type: AlertType? = null
        var count: Int? = null
        var status: TruthBasicStatus? = null
        var group: TruthBasicGroup? = null
        var alertAt: a_2? = null
        var accounts: List<TruthBasicUser>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> type = alertTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)

                // Errors name the Kotlin property first and the JSON key second, which here are
                // count and total_count.
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "total_count", reader)

                // status and group accept null, so no check follows these two reads.
                3 -> status = statusAdapter.fromJson(reader)

                4 -> group = groupAdapter.fromJson(reader)

                5 -> alertAt = alertAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertAt",
                    "alert_at", reader)

                6 -> accounts = accountsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accounts", "accounts", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must come before
                    // skipValue or the reader would lose its place.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required local is checked here. For example, an object that lacks alert_at reaches
        // this point with alertAt still null and throws a missing-property error.
        return Alert(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            count = count ?: throw Util.missingProperty("count", "total_count", reader),
            status = status,
            group = group,
            alertAt = alertAt ?: throw Util.missingProperty("alertAt", "alert_at", reader),
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Alert?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        alertTypeAdapter.toJson(writer, value.type)
        writer.name("total_count")
        intAdapter.toJson(writer, value.count)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("alert_at")
        alertAtAdapter.toJson(writer, value.alertAt)
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    /**
     * The capacity of 27 is the exact string length: 21 for the prefix, 5 for Alert and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Alert").append(')')
        }
}
