/*
 * Defines the suggested profiles destination's parts as stored composable lambdas: the route body,
 * a top bar with a back button and a title, an empty bottom bar and content slot, an empty
 * full-width Surface, a header LoadingView and a list item with a centered spinner. Each is a val
 * on an object, so every access returns the same lambda instance.
 */
package cylavio

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import locals.LocalNavHandler
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import app.ui.basic.LoadingView
import androidx.compose.material.CircularProgressIndicator
import progress.LocalMinItemHeight
import app.R

// Composable lambdas shared by the suggested profiles screen.
object CylaVioComposables {
    /**
     * Ignores the back stack entry argument, because CylaVioScreen.Route() is called with no
     * arguments.
     */
    val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CylaVioScreen.Route()
    }

    /**
     * The nav handler is read from the composition local when the bar composes, and clicking the
     * back icon calls navigateUp on it.
     */
    val topBarLambda: @Composable () -> Unit = {
        val navHandler = LocalNavHandler.current
        TruthTopAppBar(
            navigationIconSlot = {
                IconButton(onClick = { navHandler.navigateUp() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            },
            titleSlot = {
                TopBarTitle(text = stringResource(R.string.suggested_profiles_title))
            },
        )
    }

    /** No bar of its own: the signed-in host shows the bottom tabs around every screen. */
    val bottomBarLambda: @Composable () -> Unit = {}

    /**
     * Places a Surface that spans the width and has no child content.
     */
    val scaffoldLambda: @Composable ColumnScope.() -> Unit = {
        Surface(modifier = Modifier.fillMaxWidth()) {}
    }

    // Intentionally empty content slot.
    val emptyLambda: @Composable () -> Unit = {}

    val sectionLambda: @Composable () -> Unit = {
        LoadingView(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.suggested_profiles_header),
        )
    }

    /**
     * heightIn comes before padding, so the 16dp padding on each side counts inside the minimum
     * height. With a 64dp LocalMinItemHeight, the spinner area is at least 32dp tall. Where the
     * list gives unbounded height, fillMaxSize fills only the width.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .heightIn(min = LocalMinItemHeight.current)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
