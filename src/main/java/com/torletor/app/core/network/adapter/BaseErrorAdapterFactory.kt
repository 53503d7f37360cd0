/*
 * Exposes a shared Moshi factory that supplies ApiErrorAdapter only when the requested type is
 * exactly BaseError. For any other type it returns null, so Moshi tries other factories.
 */
package com.torletor.app.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.result.BaseError
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

private val ApiErrorAdapterFactory = object : JsonAdapter.Factory {
    @OptIn(ExperimentalStdlibApi::class)
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
        typeOf<BaseError>().javaType -> ApiErrorAdapter(moshi)
        else -> null
    }
}

val getApiErrorAdapter: JsonAdapter.Factory
    get() {
        // Returns the same factory object every time.
        return ApiErrorAdapterFactory
    }
