/*
 * A Parcelable holder that bundles an ad's context and metrics with an optional title and url, so
 * it can be passed between Android components.
 */
package com.torletor.app.data.api.service.ads

import android.os.Parcelable
import app.chat.model.AdContext
import com.torletor.core.data.models.AdMetrics
import kotlinx.parcelize.Parcelize

@Parcelize
data class NativeVideoAdData(
    val context: AdContext,
    val metrics: AdMetrics,
    val title: String?,
    val url: String?,
) : Parcelable
