package app.common.ui.webview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.TruthWebView
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout

/**
 * A web page inside the app (help centre and similar pages): [TruthWebView] filling the screen,
 * under a top bar with a back button and the address when [showToolbar] is set.
 */
@Composable
fun AppWebView(
    url: String,
    modifier: Modifier = Modifier,
    javaScriptEnabled: Boolean = true,
    showToolbar: Boolean = true,
    showLoadingIndicator: Boolean = true,
) {
    Column(modifier.fillMaxSize()) {
        if (showToolbar) {
            TopAppBarLayout(
                title = { Text(url) },
                navigationIcon = { BackButton() },
                showProgress = false,
            )
        }
        TruthWebView(modifier = Modifier.fillMaxSize(), url = url, javaScriptEnabled = javaScriptEnabled)
    }
}
