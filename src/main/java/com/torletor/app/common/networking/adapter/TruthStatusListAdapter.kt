package com.torletor.app.common.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.TruthStatus


class TruthStatusListAdapter(private val moshi: Moshi) : JsonAdapter<List<TruthStatus>>() {

    /**
     * A null list is written as empty. A status that fails to write is printed and skipped while
     * the rest are still written.
     */
    override fun toJson(writer: JsonWriter, value: List<TruthStatus>?) {
        runCatching {
            writer.beginArray()
            (value ?: emptyList()).forEach { status ->
                runCatching {
                    moshi.adapter(TruthStatus::class.java).lenient().nonNull().toJson(writer, status)
                }.onFailure {
                    it.printStackTrace()
                }
            }
            writer.endArray()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Never returns null: a failure of the whole read gives an empty list.
     */
    override fun fromJson(reader: JsonReader): List<TruthStatus>? = runCatching {
        val list = arrayListOf<TruthStatus>()
        reader.beginArray()

        while (reader.hasNext()) {
            reader.peekJson().apply {
                // Each element is read from a peeked copy so a malformed status is skipped, not fatal.
                val status = runCatching {
                    (moshi.adapter(TruthStatus::class.java).lenient().nonNull().nonNull()
                        as JsonAdapter<TruthStatus>).fromJson(this)
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
                close()
                reader.skipValue()
                // Statuses that failed to parse are null here and are dropped, so the result can
                // be shorter than the JSON array.
                if (status != null) list.add(status)
            }
        }

        reader.endArray()

        list.toList()
    }.onFailure {
        it.printStackTrace()
    }.getOrNull() ?: emptyList()
}
