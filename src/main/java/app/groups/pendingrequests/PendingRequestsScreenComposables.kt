package app.groups.pendingrequests

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.buttons.BackButton
import app.ui.loading.LoadingIndicator
import app.ui.text.MessageText
import app.ui.video.VideoItem
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.TruthTopAppBarTitle

internal object PendingRequestsScreenComposables {

    // Content of the navigation destination.
    @Composable
    fun destination() {
        PendingRequestsRoute.Screen()
    }

    @Composable
    fun topBar() {
        // The title and back button come from the functions below, so each can also be called on
        // its own.
        TruthTopAppBar(
            title = { topBarTitle() },
            navigationIcon = { topBarNavigationIcon() },
        )
    }

    @Composable
    fun topBarTitle() {
        TruthTopAppBarTitle(text = stringResource(id = R.string.pending_requests_title))
    }

    @Composable
    fun topBarNavigationIcon() {
        BackButton()
    }

    // Intentionally draws nothing.
    @Composable
    fun emptyBody() {
    }

    @Composable
    fun placeholder() {
        VideoItem(null)
    }

    @Composable
    fun bodyText() {
        // The 24.dp horizontal padding keeps the full-width message off the screen edges.
        MessageText(
            stringResource(id = R.string.pending_requests_message),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }

    @Composable
    fun lazyItem(
        scope: LazyItemScope,
    ) {
        // with(scope) only puts LazyItemScope in receiver position; the Box uses no item-scope
        // modifiers.
        with(scope) {
            // The Box fills the item and centres the LoadingIndicator inside it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
    }
}
