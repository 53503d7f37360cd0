/*
 * Reads and writes SportingEvent as an object with a "type" string and a "data" payload whose
 * shape depends on that type. Reading maps the type through parseData to one of five data
 * adapters. When "data" comes before "type", the payload is held as a plain value and re-parsed
 * once the type is known. The factory hands this adapter to Moshi only for SportingEvent.
 */
package com.torletor.core.data.models.predictions

import okio.Buffer as DataBuffer
import com.squareup.moshi.Types
import app.dispatch.ac.SportingEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class SportingEventJsonAdapter(private val moshi: Moshi) : JsonAdapter<SportingEvent>() {

    /**
     * Each data adapter is fetched from moshi on first use, not when this adapter is built.
     */
    private val teamGameAdapter by lazy { moshi.adapter(SportingEventData.TeamGameData::class.java) }
    private val baseballAdapter by lazy { moshi.adapter(SportingEventData.BaseballGameData::class.java) }
    private val tennisAdapter by lazy { moshi.adapter(SportingEventData.TennisMatchData::class.java) }
    private val golfAdapter by lazy { moshi.adapter(SportingEventData.GolfEventData::class.java) }
    private val mmaAdapter by lazy { moshi.adapter(SportingEventData.MMAFightData::class.java) }

    private val options = JsonReader.Options.of("type", "data")

    override fun toJson(writer: JsonWriter, value: SportingEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value(value.type)
        writer.name("data")
        // The branch is chosen from the runtime class of data, not from value.type.
        when (val data = value.data) {
            is SportingEventData.TeamGameData -> teamGameAdapter.toJson(writer, data)
            is SportingEventData.BaseballGameData -> baseballAdapter.toJson(writer, data)
            is SportingEventData.TennisMatchData -> tennisAdapter.toJson(writer, data)
            is SportingEventData.GolfEventData -> golfAdapter.toJson(writer, data)
            is SportingEventData.MMAFightData -> mmaAdapter.toJson(writer, data)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SportingEvent? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }

        var type: String? = null
        var data: SportingEventData? = null
        var rawData: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = reader.nextString()
                1 -> {
                    // Without a known type yet, keep the raw value and parse it once the object is read
                    data = if (type != null) {
                        parseData(reader, type)
                    } else {
                        // readJsonValue turns the payload into maps, lists, strings, numbers,
                        // booleans or null.
                        rawData = reader.readJsonValue()
                        null
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: for {"data":{...},"type":"MLB"}, the payload is stored in rawData and type
        // becomes "MLB" afterwards. Here the raw value is encoded back to JSON text and fed
        // through a fresh reader to the baseball adapter. If "data" held JSON null, rawData stays
        // null and no re-parse happens.
        if (data == null && type != null && rawData != null) {
            val json = moshi.adapter<Any>(Any::class.java).toJson(rawData)
            val buffer = DataBuffer()
            buffer.writeUtf8(json)
            val newReader = JsonReader.of(buffer)
            data = parseData(newReader, type)
        }

        // A missing type, an unrecognised type, or a payload the data adapter returned as null all
        // yield null instead of an exception.
        return if (type != null && data != null) SportingEvent(type, data) else null
    }

    private fun parseData(reader: JsonReader, type: String): SportingEventData? {
        // Upper-casing makes the match case-insensitive, so "nba" and "Nba" both reach the
        // team-game adapter.
        return when (type.uppercase()) {
            "NBA", "NFL", "MLS", "SOCCER", "CFB", "CBB", "EPL" -> teamGameAdapter.fromJson(reader)
            "MLB" -> baseballAdapter.fromJson(reader)
            "TENNIS" -> tennisAdapter.fromJson(reader)
            "GOLF" -> golfAdapter.fromJson(reader)
            "MMA" -> mmaAdapter.fromJson(reader)
            else -> {
                // Skipping the unused payload leaves the reader positioned after it, so the
                // enclosing object can continue.
                reader.skipValue()
                null
            }
        }
    }

    companion object {
        @JvmField
        val FACTORY = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val rawType = Types.getRawType(type)
                // Returning null lets Moshi try its other factories, and getRawType drops any type
                // arguments before the comparison.
                if (rawType != SportingEvent::class.java) return null
                return SportingEventJsonAdapter(moshi)
            }
        }
    }
}
