/*
 * Hands Moshi a MinAppVersionAdapter only when the requested type is exactly the MinAppVersion
 * class; returning null for other types lets Moshi try other factories.
 */
@file:JvmName("MinAppVersionAdapterFactoryKt")

package com.torletor.app.common.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.torletor.core.data.models.MinAppVersion

private val factory = JsonAdapter.Factory { type, _, moshi ->
    if (type != MinAppVersion::class.java) null else MinAppVersionAdapter(moshi)
}

val MinAppVersionAdapterFactory: JsonAdapter.Factory
    get() = factory
