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
}
