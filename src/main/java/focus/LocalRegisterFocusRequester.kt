package focus

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/**
 * Lets a screen hand its search field's focus requester to the host that provides this; with no
 * provider the value is null and nothing is registered.
 */
val LocalRegisterFocusRequester = staticCompositionLocalOf<((FocusRequester) -> Unit)?> { null }
