package com.torletor.app.core.network.extension

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The adapter for T that fails on a JSON null instead of returning null.
 */
inline fun <reified T> Moshi.nonNullJsonAdapter(): JsonAdapter<T> = adapter(T::class.java).nonNull()

/** This adapter, refusing JSON null. */
fun <T> JsonAdapter<T>.nonNullJsonAdapter(): JsonAdapter<T> = nonNull()
