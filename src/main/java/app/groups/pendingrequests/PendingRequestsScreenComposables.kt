/*
 * Composable pieces of the pending-requests screen, each a small function that the lambda values
 * at the bottom wrap as slots ready to pass. The destination draws PendingRequestsScreen.Route.
 * The top bar puts the localized title and a back button into TruthTopAppBar. The body shows a
 * message padded 24dp on each side, and the list item centers a loading indicator. Each slot only
 * calls its function, so changing a function changes every slot that wraps it.
 */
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
import app.R
import buttons.BackButton
import components.LoadingIndicator
import app.ui.basic.MessageText
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.TopBarTitle as TruthTopAppBarTitle

internal object PendingRequestsScreenComposables {

    // Content of the navigation destination.
    @Composable
    fun destination() {
        PendingRequestsScreen.Route()
    }

    @Composable
    fun topBar() {
        // The title and navigation icon go in as slots, so TruthTopAppBar decides where each is
        // placed.
        TruthTopAppBar(
            titleSlot = { topBarTitle() },
            navigationIconSlot = { topBarNavigationIcon() },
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
    fun bodyText() {
        MessageText(
            stringResource(id = R.string.pending_requests_message),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }

    @Composable
    fun lazyItem(
        scope: LazyItemScope,
    ) {
        with(scope) {
            // The Box fills the space it is given and centers the indicator inside that space.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
    }

    // The screen's slots, as the screen and the destination take them.
    val routeLambda: @Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit = { destination() }
    val topBarNavigationIconLambda: @Composable () -> Unit = { topBarNavigationIcon() }
    /**
     * This slot draws the top bar title string, not a separate placeholder.
     */
    val placeholderLambda: @Composable () -> Unit = { topBarTitle() }
    val emptyBodyLambda: @Composable () -> Unit = { emptyBody() }
    val bodyTextLambda: @Composable () -> Unit = { bodyText() }
    val bottomItemLambda: @Composable LazyItemScope.() -> Unit = { lazyItem(this) }
}
