package com.torletor.core.ui.timeline.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.model.Identified
import com.torletor.core.data.models.Ad

/**
 * A sponsored item of a list, written from its caller (the thread list's ad rows): the ad, and
 * whether its link was asked to open (the row opens it once, then clears the flag).
 */
class AdItemState(val ad: Ad, override val id: String, override val tag: String = "ad:$id") : Identified {
    val openLinkRequested: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the ad's row is on screen (the list sets it as the row comes and goes). */
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    /** How many times the ad was counted as shown; the ad service gets only a plain stand-in. */
    var impressions: Int = 0
        private set

    fun trackImpression(context: android.content.Context) {
        if (isVisible.value) impressions++
    }
}
