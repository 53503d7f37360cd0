package app.tv2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import destination.ComposeConstants
import navigation.LocalNavigator
import utils.openApp

internal object TruthPlusModalBottomSheet : ComposeConstants() {
    @Composable
    override fun Route() {
        Screen()
    }

    @Composable
    fun Screen() {
        // Read during composition because the click callbacks run outside it.
        val context = LocalContext.current
        val navigator = LocalNavigator.current

        // Both actions close the sheet; the plus action first opens the app by package name.
        DismissClickedContent(
            onDismissClicked = {
                navigator.navigateBack()
            },
            openTruthPlusEvent = {
                openApp(context, "com.torletor.android.app.plus")
                navigator.navigateBack()
            },
        )
    }
}
