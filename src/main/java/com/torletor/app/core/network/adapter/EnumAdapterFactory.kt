/*
 * Builds an EnumJsonAdapter for any enum type. It uses reflection on each constant's field
 * annotations to work out a fallback constant and a lookup table from JSON strings to constants.
 */
package com.torletor.app.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType
import com.torletor.core.common.DefaultEnumValue
import java.lang.reflect.Type

object EnumAdapterFactory : JsonAdapter.Factory {

    private const val TAG = "EnumAdapterFactory"

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = type.rawType
        // Types that are not enums, or enums with no constants, return null so Moshi asks the next
        // factory.
        if (!rawType.isEnum) return null

        val enumConstants = (rawType.enumConstants?.toList() as List<Enum<*>>?)
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        // The first constant whose field carries DefaultEnumValue becomes the fallback; with none,
        // unknown values read as null.
        val defaultValue = enumConstants.firstOrNull { value ->
            try {
                val field = rawType.getField(value.name)
                // A reflection failure counts as not annotated.
                field?.isAnnotationPresent(DefaultEnumValue::class.java) == true
            } catch (e: Exception) {
                false
            }
        }

        // Example: PENDING annotated @Json(name = "waiting") gets the keys "waiting" and
        // "PENDING", and an unannotated Active gets "Active" and "active". If two constants share
        // a key, the later one is kept.
        val nameMap = buildMap<String, Enum<*>> {
            enumConstants.forEach { value ->
                try {
                    val field = rawType.getField(value.name)
                    val jsonName = field?.getAnnotation(Json::class.java)?.name

                    put(jsonName ?: value.name, value)
                    // Unannotated constants are also read by their lowercase name
                    if (jsonName == null && value.name.lowercase() != value.name) {
                        put(value.name.lowercase(), value)
                    }
                    // If JSON name differs from enum name, map both
                    if (jsonName != null && jsonName != value.name) {
                        put(value.name, value)
                    }
                } catch (e: Exception) {
                    // Fallback: map by name (exact and lowercase)
                    put(value.name, value)
                    val lowercaseName = value.name.lowercase()
                    if (lowercaseName != value.name) {
                        put(lowercaseName, value)
                    }
                }
            }
        }

        return EnumJsonAdapter(defaultValue, nameMap, rawType, enumConstants)
    }
}
