package com.torletor.app.features.ai

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the copied indicator again after a short pause.
private suspend fun copyResetCoroutine(copied: MutableState<Boolean>) {
    // If the calling scope is cancelled during this 2250 ms wait, the reset never runs.
    delay(2250L)
    TruthAIScreen.setCopiedState(copied, false)
}
