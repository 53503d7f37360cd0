/*
 * Converts StoredAccount to and from a JSON object with the keys name_hash, is_current and token
 * through Moshi. Reading matches each key by its index in a fixed option list, fills nullable
 * locals, and after the object closes fails if name_hash or is_current never appeared. Writing
 * always emits all three keys in the same order. The per-field adapters are looked up once from
 * the Moshi instance given to the constructor and reused for every call.
 */
package com.torletor.app.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class StoredAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoredAccount>() {
    /**
     * The position of each name sets the index selectName returns: 0 for name_hash, 1 for
     * is_current, 2 for token; reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name_hash",
        "is_current",
        "token",
    )

    private val nameHashAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nameHash",
    )

    private val isCurrentAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isCurrent",
    )

    /**
     * This is the same String lookup as nameHash; token may be null only because its branch below
     * accepts a null result instead of throwing.
     */
    private val encryptedAuthTokenAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "encryptedAuthToken",
    )

    override fun fromJson(reader: JsonReader): StoredAccount {
        // The locals start null so a key that never appears can be told apart after the loop; if a
        // key appears twice, the later value wins.
        var nameHash: String? = null
        var isCurrent: Boolean? = null
        var encryptedAuthToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Read each property into its matching local var.
                0 -> {
                    // A JSON null here throws at once instead of being treated as an absent key.
                    nameHash = nameHashAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nameHash", "name_hash", reader
                    )
                }
                1 -> {
                    isCurrent = isCurrentAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isCurrent", "is_current", reader
                    )
                }
                2 -> {
                    // Exceptionally nullable property.
                    encryptedAuthToken = encryptedAuthTokenAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value, nested objects included, leaves the
                    // reader at the next key, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_current":true} reaches this point with nameHash still null and throws
        // missingProperty, while a missing token simply leaves encryptedAuthToken null.
        return StoredAccount(
            nameHash = nameHash ?: throw missingProperty("nameHash", "name_hash", reader),
            isCurrent = isCurrent ?: throw missingProperty("isCurrent", "is_current", reader),
            encryptedAuthToken = encryptedAuthToken,
        )
    }

    override fun toJson(writer: JsonWriter, value: StoredAccount?) {
        // A null account cannot be written by this adapter itself; callers must wrap it with
        // nullSafe() to get JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name_hash")
        nameHashAdapter.toJson(writer, value.nameHash)
        writer.name("is_current")
        isCurrentAdapter.toJson(writer, value.isCurrent)
        writer.name("token")
        encryptedAuthTokenAdapter.toJson(writer, value.encryptedAuthToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"StoredAccount"})"
}
