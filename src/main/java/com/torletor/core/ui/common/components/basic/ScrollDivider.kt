package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A divider shown only while [visible] (e.g. while the list next to it can scroll that way). */
@Composable
fun ScrollDivider(modifier: Modifier = Modifier, visible: Boolean) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        TruthDivider(Modifier.fillMaxWidth())
    }
}
