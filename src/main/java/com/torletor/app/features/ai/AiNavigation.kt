package com.torletor.app.features.ai

import aisearch.applyDefaultStyle
import aisearch.configureImagesSection
import aisearch.setupScreen
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import navgraph.composable
import app.navigation.routes.TruthAiRoute

/**
 * Registers the AI search destinations on this navigation graph.
 */
fun NavGraphBuilder.addAiGraph(navController: NavController) {
    // AI search results destination
    composable(TruthAiRoute, content = TruthAIResultsComposables.routeContent)

    // These three run in this order, each on the same builder, after the results destination is
    // registered.
    setupScreen(this)

    configureImagesSection(this)

    applyDefaultStyle(this)
}

private val defaultScreen: TruthAIResultsScreen = TruthAIResultsScreen
