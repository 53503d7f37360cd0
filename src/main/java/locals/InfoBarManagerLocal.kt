package locals

import androidx.compose.runtime.staticCompositionLocalOf
import infobar.InfoBarController

/** Where screens post info bar messages; TruthActivity provides the injected InfoBarManager. */
val LocalInfoBarManager = staticCompositionLocalOf<InfoBarController> {
    error("No InfoBarManager provided")
}
