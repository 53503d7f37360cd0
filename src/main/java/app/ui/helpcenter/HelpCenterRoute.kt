/*
 * Shows the help-center start page in the app web view, with JavaScript enabled and no toolbar or
 * loading indicator.
 */
package app.ui.helpcenter

import androidx.compose.runtime.Composable
import app.common.ui.webview.AppWebView
import screens.BaseScreen as ComposeConstants

object HelpCenterScreen : ComposeConstants() {

    @Composable
    fun Route() {
        AppWebView(
            url = "https://help.app.example/",
            javaScriptEnabled = true,
            showToolbar = false,
            showLoadingIndicator = false
        )
    }
}
