/*
 * Converts PredictionCategory to and from JSON for Moshi. fromJson reads keys in any order and
 * notes in a bit mask which optional fields appeared. It builds the object with the primary
 * constructor when all of them did, and otherwise with the default-arguments constructor, found by
 * reflection and cached. The isSelected key is not a constructor parameter, so it is read
 * separately and assigned after construction; toJson writes it back alongside the six fields.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PredictionCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictionCategory>() {

    /**
     * Position here is the index selectName returns; isSelected at 6 has no matching constructor
     * parameter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "display_name", "default", "description", "subcategories", "isSelected")

    /**
     * Non-null String adapter, reused for name.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable String adapter, shared with description.
     */
    private val displayNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    private val defaultAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

    private val subCategoriesAdapter: JsonAdapter<List<PredictionSubCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PredictionSubCategory::class.java),
            emptySet(),
            "subCategories",
        )

    private val isSelectedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    /**
     * Default-arguments constructor, looked up on first need and reused across calls; Volatile
     * publishes the stored reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PredictionCategory>? = null

    override fun fromJson(reader: JsonReader): PredictionCategory {
        var id: String? = null
        var name: String? = null
        var displayName: String? = null
        var isDefault: Boolean? = null
        var description: String? = null
        var subCategories: List<PredictionSubCategory>? = null
        var isSelected: Boolean? = null
        // Starts with every bit set; each optional key read clears its bit (displayName 2, default
        // 3, description 4, subcategories 5), and a bit still set makes the default-arguments
        // constructor use that parameter's default. Bits 0 and 1 are never cleared.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit null fails here; a key that never appears fails after the loop
                    // with missingProperty.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = idAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    displayName = displayNameAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    isDefault = defaultAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    description = displayNameAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    subCategories = subCategoriesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isSelected = isSelectedAdapter.fromJson(reader)
                    if (isSelected == null) throw Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PredictionCategory
        // -61 is 0xFFFFFFC3, with bits 2 to 5 clear, reached only when all four optional keys
        // appeared. Example: JSON with just id and name leaves the mask at -1, so the else branch
        // runs and the four optional fields take their null defaults.
        if (mask == -61) {
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            result = PredictionCategory(
                id    = id,
                name  = name,
                displayName = displayName,
                default = isDefault,
                description = description,
                subCategories = subCategories,
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // Six fields, the Int mask and a DefaultConstructorMarker, matching the
                // newInstance call below.
                ctor = PredictionCategory::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType!!,
                    DefaultConstructorMarker::class.java,
                )
                constructorRef = ctor
            }
            // These checks run after the lookup, so the constructor is cached even when parsing
            // then fails.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            result = ctor.newInstance(id, name, displayName, isDefault, description, subCategories, mask, null)
        }
        // Assigned after construction; when the key was absent the instance keeps the value it was
        // constructed with.
        result.isSelected = isSelected ?: result.isSelected
        return result
    }

    override fun toJson(writer: JsonWriter, value: PredictionCategory?) {
        // Null is rejected; callers must wrap with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("default")
        defaultAdapter.toJson(writer, value.default)
        writer.name("description")
        displayNameAdapter.toJson(writer, value.description)
        writer.name("subcategories")
        subCategoriesAdapter.toJson(writer, value.subCategories)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictionCategory)"
}
