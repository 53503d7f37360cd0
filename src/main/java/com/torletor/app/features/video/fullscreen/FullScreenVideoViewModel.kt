/*
 * Holds state for a full-screen video screen: a media value, a native video ad and flags for
 * visibility and picture-in-picture mode. Ad data enters through updateAdData, is exposed
 * read-only as adData, and trackAdImpression reads its current value to report an impression.
 */
package com.torletor.app.features.video.fullscreen

import analytics.AnalyticsTracker as Analytics
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ads.AdImpressionManager
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.images.ImageProcessor
import app.images.UriAccessor

class FullScreenVideoViewModel(
    savedStateHandle: SavedStateHandle,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val adImpressionManager: AdImpressionManager,
    private val analytics: Analytics
) : ViewModel() {

    var mediaState = MutableStateFlow<Any?>(null)
        private set
    private val adDataState = MutableStateFlow<NativeVideoAdData?>(null)

    var visible: Boolean = false
    var pip: Boolean = false
        private set
    val adData = adDataState.asStateFlow()

    /**
     * Does nothing while no ad is set; each call sends another impression, with no repeat check
     * here.
     */
    fun trackAdImpression() {
        adData.value?.let {
            adImpressionManager.sendImpression(it.context, it.metrics.impression)
        }
    }

    fun updatePip(isPiP: Boolean) {
        Log.d("PIP_DEBUG", "ViewModel.setIsPiP called with: $isPiP. Previous value: ${this.pip}")
        // The setter is private, so pip changes only through this method.
        this.pip = isPiP
    }

    fun updateAdData(data: NativeVideoAdData?) {
        // Passing null clears the ad, so later trackAdImpression calls send nothing.
        adDataState.update { data }
    }

}
