package com.torletor.app.common.di

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.core.common.DefaultEnumValue

/**
 * Adapter for notification categories:
 * - It uses the `@Json` names to convert the values
 * - It hands unknown values to [NotificationCategory] as a fallback
 * - It uses the `@DefaultEnumValue` constant as a default value
 */
object NotificationCategoryAdapter : JsonAdapter<NotificationCategory>() {
    
    private val defaultCategory: NotificationCategory
    private val categoriesByJsonName: Map<String, NotificationCategory>

    init {
        val categories = NotificationCategory::class.java
            .enumConstants
            .filterIsInstance<NotificationCategory>()

        val enumFields = NotificationCategory::class.java.fields
            .filter { it.isEnumConstant }

        val defaultFieldName = enumFields.filter { field ->
            field.isAnnotationPresent(DefaultEnumValue::class.java)
        }.let { defaults ->
            require(defaults.size <= 1) {
                "You can only provide one \"${DefaultEnumValue::class.simpleName}\""
            }

            defaults.firstOrNull()?.name
        }

        // Exactly one constant must carry @DefaultEnumValue. With none, defaultFieldName is null,
        // nothing matches, and casting null throws during object initialisation.
        defaultCategory = categories.firstOrNull { it.name == defaultFieldName } as NotificationCategory

        categoriesByJsonName = enumFields.mapNotNull { field ->
            val category = categories.firstOrNull { it.name == field.name }
                ?: return@mapNotNull null

            // A @Json name replaces the constant name as the key, so a constant with @Json(name =
            // "x") is found only by "x".
            val name = field.getAnnotation(Json::class.java)?.name ?: field.name

            // withDefault only affects getValue; the [] lookup in fromJson still returns null for
            // unknown names.
            name to category
        }.toMap().withDefault { getDefaultCategory(it) }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: NotificationCategory?) {
        // Writes the @Json name if present, else the constant name; a null value writes JSON null.
        val jsonName = value?.javaClass
            ?.getField(value.name)
            ?.getAnnotation(Json::class.java)
            ?.name
            ?: value?.name

        writer.value(jsonName)
    }

    @FromJson
    override fun fromJson(reader: JsonReader): NotificationCategory {
        // The null token must be consumed before returning, or the reader stays on it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            val category = NotificationCategory.fallbackFor(null)
            return category
        }

        return reader.nextString().let {
            val category = categoriesByJsonName[it]

            /*
            *  - if we can find the category we will return it, and we want to return it only
            *  if its not the default one
            *  - otherwise we let NotificationCategory resolve the raw value
             */
            when {
                category == null -> NotificationCategory.fallbackFor(it)
                else -> category.takeIf { defaultCategory != it } ?: NotificationCategory.fallbackFor(it)
            }
        }
    }

    /**
     * Ignores its argument; every unknown key maps to the same constant.
     */
    private fun getDefaultCategory(json: String?): NotificationCategory {
        val category = defaultCategory
        return category
    }
}
