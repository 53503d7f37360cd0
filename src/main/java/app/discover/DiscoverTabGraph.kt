package app.discover

import androidx.navigation.NavGraphBuilder
import app.brivobex.configure as trendingTruthsNavigation
import app.features.ai.configureImagesSection
import app.features.ai.setupScreen
import app.hashtags.HashTagScreen
import app.hashtags.trendingHashTagsNavigation
import app.navhost.routes.composable
import app.navigation.routes.AiAssistantRoute
import app.navigation.routes.DiscoverRoute
import app.navigation.routes.HashtagRoute
import com.torletor.app.features.ai.TruthAIResultsScreen

/**
 * The Discover tab's screens: its start screen (trending content and the search), a hashtag's
 * timeline (which any tab may open) and the AI assistant the search button opens, with its
 * answers' sources and images.
 */
fun NavGraphBuilder.discoverTabDestinations() {
    discoverNavGraph()
    composable(HashtagRoute) { HashTagScreen.RouteContent() }
    composable(AiAssistantRoute) { TruthAIResultsScreen.Route() }
    // The AI answer's sources and images, which the answer opens.
    setupScreen()
    configureImagesSection()
    // The trending hashtags and trending truths lists (registered; nothing in the first commit opens them).
    trendingHashTagsNavigation()
    trendingTruthsNavigation()
}
