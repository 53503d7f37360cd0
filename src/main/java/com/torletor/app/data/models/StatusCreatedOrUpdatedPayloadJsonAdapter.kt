/*
 * Reads and writes a StatusCreatedOrUpdatedPayload as a JSON object with the keys placeholder_id,
 * url and status_id. placeholderId and url are required: a JSON null throws at once, and a missing
 * key throws after the object is closed. Only status_id is tracked in the mask, because it alone
 * has a default. When status_id is absent, the cached reflective constructor supplies that
 * default.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusCreatedOrUpdatedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<StatusCreatedOrUpdatedPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeholder_id", "url", "status_id"
    )
    /**
     * Non-null adapter used for both required strings, placeholderId and url.
     */
    private val placeholderIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "placeholderId"
    )
    private val statusIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "statusId"
    )

    @Volatile
    private var cachedConstructor: Constructor<StatusCreatedOrUpdatedPayload>? = null

    override fun fromJson(reader: JsonReader): StatusCreatedOrUpdatedPayload {
        reader.beginObject()
        var placeholderId: String? = null
        var url: String? = null
        var statusId: String? = null
        // Only bit 2 (value 4) is ever cleared, matching statusId's position as the third
        // parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placeholderId = placeholderIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails right here, naming both the
                    // property and its JSON key.
                    if (placeholderId == null) {
                        throw Util.unexpectedNull("placeholderId", "placeholder_id", reader)
                    }
                }

                1 -> {
                    url = placeholderIdAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }

                2 -> {
                    statusId = statusIdAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with bit 2 cleared, which means status_id was present. All arguments
        // are then known and the primary constructor is used once both required values are
        // confirmed.
        if (mask == 0xFFFFFFFB.toInt()) {
            if (placeholderId == null) {
                throw Util.missingProperty("placeholderId", "placeholder_id", reader)
            }
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            return StatusCreatedOrUpdatedPayload(placeholderId, url, statusId)
        } else {
            // This path is reached when status_id was absent. Bit 2 is still set, so the
            // defaults-aware constructor substitutes statusId's declared default.
            val localConstructor = cachedConstructor ?: StatusCreatedOrUpdatedPayload::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { cachedConstructor = it }
            // The required keys are still checked on this path, so a payload missing
            // placeholder_id or url fails the same way in both branches.
            return localConstructor.newInstance(placeholderId ?: throw Util.missingProperty("placeholderId", "placeholder_id", reader), url ?: throw Util.missingProperty("url", "url", reader), statusId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StatusCreatedOrUpdatedPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeholder_id")
        placeholderIdAdapter.toJson(writer, value.placeholderId)
        writer.name("url")
        placeholderIdAdapter.toJson(writer, value.url)
        writer.name("status_id")
        statusIdAdapter.toJson(writer, value.statusId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusCreatedOrUpdatedPayload)"
    }
}
