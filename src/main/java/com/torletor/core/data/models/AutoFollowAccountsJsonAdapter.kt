/*
 * Converts AutoFollowAccounts to and from JSON. categoryId, categoryName and autofollow are
 * required, while accounts may fall back to its default. Reading stores each recognized value in a
 * local and rejects JSON null for all four properties. mask0 records only whether accounts was
 * seen, and the mask then selects the plain constructor or the reflective defaults constructor
 * cached in constructorRef. Writing emits all four keys in options order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AutoFollowAccountsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutoFollowAccounts>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "category_id",
            "category_name",
            "accounts",
            "autofollow",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "categoryId",
        )

    private val listOfTorleTorUserAdapter: JsonAdapter<List<TorleTorUser>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TorleTorUser::class.java,
            ),
            emptySet(),
            "accounts",
        )

    /**
     * javaPrimitiveType requests the primitive boolean adapter; a JSON null for autofollow comes
     * back as null and is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "autofollow",
        )

    @Volatile
    private var constructorRef: Constructor<AutoFollowAccounts>? = null

    override fun fromJson(reader: JsonReader): AutoFollowAccounts? {
        var categoryId: String? = null
        var categoryName: String? = null
        var accounts: List<TorleTorUser>? = null
        var autofollow: Boolean? = null
        // Only accounts has a default, so only bit 2, its options index, is ever cleared. The
        // three required properties are tracked by their locals being non-null instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here with unexpectedNull, while an absent
                    // key fails later with missingProperty.
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId",
                        "category_id",
                        reader,
                    )
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryName",
                        "category_name",
                        reader,
                    )
                }
                2 -> {
                    accounts = listOfTorleTorUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accounts",
                        "accounts",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    autofollow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "autofollow",
                        "autofollow",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means accounts was read, so every parameter has a value from the JSON.
        if (mask0 == 0xfffffffb.toInt()) {
            // The named arguments are evaluated in order, so when several keys are missing the
            // error names categoryId first, then categoryName, then autofollow.
            return AutoFollowAccounts(
                categoryId = categoryId ?: throw Util.missingProperty(
                    "categoryId",
                    "category_id",
                    reader,
                ),
                categoryName = categoryName ?: throw Util.missingProperty(
                    "categoryName",
                    "category_name",
                    reader,
                ),
                accounts = accounts as List<TorleTorUser>,
                autofollow = autofollow ?: throw Util.missingProperty("autofollow", "autofollow", reader),
            )
        } else {
            // This branch is reached only when accounts was absent. mask0 is still -1 with bit 2
            // set, so the defaults constructor puts the empty list in place of the null passed for
            // accounts.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AutoFollowAccounts> =
                this.constructorRef ?: AutoFollowAccounts::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // The required properties are still checked before the call, so a missing one throws
            // missingProperty instead of reaching the constructor; the final null fills the marker
            // slot.
            return localConstructor.newInstance(
                categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                accounts,
                autofollow ?: throw Util.missingProperty("autofollow", "autofollow", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AutoFollowAccounts?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("accounts")
        listOfTorleTorUserAdapter.toJson(writer, value_.accounts)
        writer.name("autofollow")
        booleanAdapter.toJson(writer, value_.autofollow)
        writer.endObject()
    }

    /**
     * A capacity of 40 is the exact length of GeneratedJsonAdapter(AutoFollowAccounts).
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("AutoFollowAccounts").append(')') }
}
