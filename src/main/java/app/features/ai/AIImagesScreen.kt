/*
 * Shows the AI result images for one result id. Route gets the view model from Hilt and hands it
 * to Screen. Screen collects the view model's UI state and asks it to load images for the id. The
 * scaffold holds a fixed bottom bar, and its padded content area shows a spinner while loading, a
 * staggered grid once images exist, or a centred message otherwise.
 */
package app.features.ai

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.scaffold.TorleTorScaffold
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.compose.ComposeConstants
import app.features.ai.StaggeredImageGrid as ShowStaggeredImageGrid

object AIImagesScreen : ComposeConstants() {
    @Composable
    fun Route(resultId: String) {
        // hiltViewModel scopes the instance to the nearest view model store owner, so
        // recompositions reuse the same view model instead of creating a new one.
        val viewModel = hiltViewModel<TruthAIImagesViewModel>()
        Screen(viewModel = viewModel, resultId = resultId)
    }

    @Composable
    fun Screen(
        viewModel: TruthAIImagesViewModel = hiltViewModel(),
        resultId: String
    ) {
        // Each new state value emitted by the view model recomposes this screen, and the delegate
        // unwraps it to a plain state object.
        val uiState by viewModel.uiState.collectAsState()
        
        // Keyed on resultId, so loading runs on first composition and again only when a different
        // id arrives, not on every recomposition.
        LaunchedEffect(resultId) {
            viewModel.loadImages(resultId)
        }
        
        val navHandler: NavHandler = LocalNavHandler.current
        
        TorleTorScaffold(
            bottomBar = { AiImagesComposables.ButtonContent() },
            content = { paddingValues ->
                imagesScreenContent(
                    navHandler = navHandler,
                    state = uiState,
                    paddingValues = paddingValues
                )
            }
        )
    }

    @Composable
    internal fun imagesScreenContent(
        navHandler: NavHandler,
        state: TruthAIImagesUiState,
        paddingValues: PaddingValues
    ) {
        // Applying the scaffold's padding keeps the spinner, grid and message clear of the bottom
        // bar.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Loading takes priority. A state that is loading but already holds images still shows
            // only the spinner, and an empty list after loading falls through to the message.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (state.images.isNotEmpty()) {
                ShowStaggeredImageGrid(
                    images = state.images,
                    navHandler = navHandler,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Text(
                    text = "No images available",
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
