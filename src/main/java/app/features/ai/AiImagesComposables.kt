package app.features.ai

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import locals.LocalNavHandler

/**
 * The AI images screen's pieces (written from AIImagesScreen's call): its bottom bar, the button
 * back to the answer (the screen has no top bar).
 */
object AiImagesComposables {
    @Composable
    fun ButtonContent() {
        val navHandler = LocalNavHandler.current
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
            IconButton(onClick = { navHandler.navigateUp() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.discover_search_back))
            }
        }
    }
}

/**
 * The images screen's destination content (configureImagesSection's call): the screen for the
 * answer the route's resultId names.
 */
object TruthAIImagesComposables {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        AIImagesScreen.Route(entry.arguments?.getString("resultId").orEmpty())
    }

    fun screenContent() = content
}
