package com.torletor.app.ui.common

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/**
 * Where a screen hands its focus requester to the host around it (a sheet that focuses the
 * screen's field once it is shown); null when no host asks for it.
 */
val LocalFocusRequesterCallback = staticCompositionLocalOf<((FocusRequester) -> Unit)?> { null }
