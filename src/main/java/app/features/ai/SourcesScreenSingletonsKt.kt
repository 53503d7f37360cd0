/*
 * Keeps the sources screen's composable lambdas in top-level vals and exposes them through plain
 * functions, so each call returns the same lambda instance. The route lambda ignores its
 * navigation scope and entry and always shows AISourcesScreen.Route. The top bar lambda builds a
 * left-aligned "Sources" title with a back button. The body builds its state directly from a fixed
 * list.
 */
package app.features.ai

import I.x0_2
import I.y_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import buttons.BackButton
import com.torletor.core.data.models.ai.AISource
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Both parameters are ignored, so back stack arguments never change what this route renders.
 */
private val sourcesLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
    { _, _ -> AISourcesScreen.Route() }

fun sourcesRoute() = sourcesLambda

private val sourcesBodyLambda: @Composable () -> Unit = { sourcesBody() }

@Composable
private fun sourcesBody() {
    // The entries are hard-coded, so this body needs no view model or loading. One entry has a
    // null favicon url.
    val sources = listOf(
        AISource(
            name = "Climate Change Research Institute",
            url = "https://www.climateresearch.org/latest-findings",
            publishedDate = "2024-01-15",
            accessedAt = "2024-01-15T10:30:00Z",
            faviconUrl = null,
        ),
        AISource(
            name = "NASA - Earth Science Division",
            url = "https://www.nasa.gov/earth-science",
            publishedDate = "2024-01-14",
            accessedAt = "2024-01-14T15:45:00Z",
            faviconUrl = "https://www.nasa.gov/favicon.ico",
        ),
        AISource(
            name = "Environmental Protection Agency Report on Global Warming Trends",
            url = "https://www.epa.gov/climate-change-science/overview-greenhouse-gases",
            publishedDate = "2024-01-13",
            accessedAt = "2024-01-13T09:15:00Z",
            faviconUrl = "https://www.epa.gov/favicon.ico",
        ),
    )
    // The state is built here and passed straight to Screen, bypassing Route and its view model.
    AISourcesScreen.Screen(state = AiSourcesUiState(sources = sources))
}

private val titleLambda: @Composable (y_2) -> Unit = { scope ->
    Text(text = "Sources")
}

private val navigationIconLambda: @Composable (x0_2) -> Unit = { scope ->
    BackButton()
}

/**
 * centerTitle is false, so the title sits beside the back button rather than centred.
 */
private val topBarLambda: @Composable () -> Unit = {
    TruthTopAppBar(
        title = titleLambda,
        navigationIcon = navigationIconLambda,
        centerTitle = false,
    )
}

fun sourcesTopBar() = topBarLambda
