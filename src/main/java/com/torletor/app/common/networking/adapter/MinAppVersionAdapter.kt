/*
 * Reads and writes MinAppVersion wrapped in an outer object under the key "android", handing the
 * inner value to MinAppVersionJsonAdapter. Any failure is printed and swallowed, so reading yields
 * null instead of throwing.
 */
package com.torletor.app.common.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.MinAppVersion
import com.torletor.core.data.models.MinAppVersionJsonAdapter

class MinAppVersionAdapter(private val moshi: Moshi) : JsonAdapter<MinAppVersion>() {

    override fun toJson(writer: JsonWriter, value: MinAppVersion?) {
        runCatching {
            writer.beginObject()
            MinAppVersionJsonAdapter(moshi).toJson(writer.name("android"), value)
            writer.endObject()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun fromJson(reader: JsonReader): MinAppVersion? = runCatching {
        reader.peekJson().use { peeked ->
            peeked.beginObject()
            // Skips the first key whatever its text, so any single key is accepted on read.
            peeked.skipName()
            val version = MinAppVersionJsonAdapter(moshi).fromJson(peeked)
            // Throws if the object has a second entry, which turns the whole read into null.
            peeked.endObject()
            version
        }
    }.onFailure {
        it.printStackTrace()
    }.getOrNull().also { reader.skipValue() }
}
