/*
 * Hands Moshi a TruthStatusListAdapter only for the type List<TruthStatus>, returning null
 * otherwise so other factories are tried.
 */
@file:JvmName("TruthStatusListAdapterFactoryKt")

package com.torletor.app.common.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.torletor.core.data.models.TruthStatus

import com.squareup.moshi.Types

private val factory = JsonAdapter.Factory { type, _, moshi ->
    if (type != Types.newParameterizedType(
            List::class.java,
            TruthStatus::class.java
        )
    ) null else TruthStatusListAdapter(moshi)
}

val TruthStatusListAdapterFactory: JsonAdapter.Factory
    get() = factory
