package locals

import androidx.compose.runtime.staticCompositionLocalOf
import infobar.InfoBarActionHandler
import infobar.InfoBarHostState

/** The queue of info bar messages that InfoBarHost shows. */
val LocalInfoBarHostState = staticCompositionLocalOf<InfoBarHostState> {
    error("No InfoBarHostState provided")
}

/** What an info bar action acts on; the host state by default. */
val LocalInfoBarActionHandler = staticCompositionLocalOf<InfoBarActionHandler> {
    object : InfoBarActionHandler {
        override fun dismissCurrent() {}
    }
}
