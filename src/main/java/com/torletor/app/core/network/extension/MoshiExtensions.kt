package com.torletor.app.core.network.extension

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The adapter of [T] that refuses JSON null instead of returning null for it. */
inline fun <reified T> Moshi.nonNullJsonAdapter(): JsonAdapter<T> = adapter(T::class.java).nonNull()

/** This adapter, refusing JSON null. */
fun <T> JsonAdapter<T>.nonNullJsonAdapter(): JsonAdapter<T> = nonNull()
