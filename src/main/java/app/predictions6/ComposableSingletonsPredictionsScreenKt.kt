/*
 * Holds Compose content lambdas as properties of one object, so each lambda is built once and
 * reused. The public lambdas are the screen's navigation entry, a loading indicator, an empty
 * state and a padded loading view. The navigation entry obtains a PredictionsViewModel through
 * Hilt and hands it to PredictionsScreen.Route. The two private lambdas build a fixed
 * PredictionsUiState and pass it to PredictionsScreen.Screen with no-op callbacks. No lambda keeps
 * state between calls, so they can be invoked in any order.
 */
package app.predictions6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.R
import org.joda.time.DateTime
import app.ui.basic.EmptyStateLayout
import app.ui.basic.LoadingView
import components.LoadingIndicator
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus

// Composable lambdas of the predictions screen and its previews, kept as singletons.
object ComposableSingletonsPredictionsScreenKt {

    /**
     * The AnimatedContentScope receiver and NavBackStackEntry parameter match the content
     * signature of a navigation destination. The entry argument is ignored. hiltViewModel resolves
     * the view model from the current ViewModelStoreOwner, so recomposition reuses the existing
     * instance instead of creating a new one.
     */
    val screenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PredictionsScreen.Route(hiltViewModel<PredictionsViewModel>())
    }

    /**
     * Shows only the indicator, with no text or layout modifiers, so the caller decides where it
     * sits.
     */
    val loadingContent: @Composable () -> Unit = {
        LoadingIndicator()
    }

    /**
     * Both strings are resolved inside composition, so they follow the current configuration, such
     * as the locale. The layout fills the available width.
     */
    val emptyContent: @Composable () -> Unit = {
        val title = stringResource(R.string.predictions_empty_title)
        val message = stringResource(R.string.predictions_empty_message)
        EmptyStateLayout(title, message, Modifier.fillMaxWidth())
    }

    /**
     * fillMaxWidth comes before padding, so the 24 dp horizontal insets sit inside the full width
     * rather than widening it.
     */
    val loadingViewContent: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        LoadingView(stringResource(R.string.predictions_loading), modifier)
    }

    /**
     * Builds two events with two contracts each, and each pair's prices mirror each other, for
     * example 0.65 and 0.35. Event dates come from the current time, six days ahead and now, so
     * they move with every render. selectedCategory is categories.first(), which is "Trending".
     * The twenty-one no-op lambdas are passed by position, so their order and arities must track
     * Screen's parameter list; if that list changes, this call and the one in searchPreview must
     * change with it.
     */
    private val statusesPreview: @Composable () -> Unit = {
        val categories = listOf(
            PredictionCategory("1", "Trending"),
            PredictionCategory("2", "Sports"),
            PredictionCategory("3", "Financials"),
            PredictionCategory("4", "Elections"),
        )
        val electionDate = DateTime().plusDays(6)
        val electionContracts = listOf(
            PredictionContract("contract_1", "Donald J. Trump", "event_election_1", "0.65", "0.35", "active", "0.65"),
            PredictionContract("contract_2", "Joe Biden", "event_election_1", "0.35", "0.65", "active", "0.35"),
        )
        val electionEvent = PredictionEvent(
            "event_election_1", "ELECTION2024", "2024 Presidential Election", electionDate,
            type = "future",
            status = "active",
            category = "elections",
            subCategory = "",
            contracts = electionContracts,
        )
        val sportsDate = DateTime()
        val sportsContracts = listOf(
            PredictionContract("contract_nfl_1", "Chiefs", "event_nfl_1", "0.58", "0.42", "active", "0.58"),
            PredictionContract("contract_nfl_2", "Bills", "event_nfl_1", "0.42", "0.58", "active", "0.42"),
        )
        val sportsEvent = PredictionEvent(
            "event_nfl_1", "NFL1", "Chiefs vs Bills", sportsDate,
            type = "match",
            status = "live",
            category = "sports",
            subCategory = "nfl",
            contracts = sportsContracts,
        )
        val statuses = listOf(
            PredictionStatus(
                "status_1", 1245, 5234,
                "https://social.example/users/pollwatcher/statuses/status_1",
                "https://social.example/@pollwatcher/status_1", false, "",
                prediction = electionEvent,
            ),
            PredictionStatus(
                "status_2", 342, 1567,
                "https://social.example/users/sportsviewer/statuses/status_2",
                "https://social.example/@sportsviewer/status_2", false, "",
                prediction = sportsEvent,
            ),
        )
        val state = PredictionsUiState(
            false,
            searchQuery = "",
            isSearching = false,
            searchResultStatuses = emptyList(),
            predictionCategories = categories,
            selectedCategory = categories.first(),
            selectedSubCategory = null,
            predictionStatuses = statuses,
            isRefreshing = false,
        )
        PredictionsScreen.Screen(
            state,
            { _ -> },
            { _ -> },
            {},
            { _ -> },
            { _ -> },
            { _ -> },
            {},
            { _ -> },
            {},
            { _ -> },
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            { _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            { _, _, _ -> },
            {},
        )
    }

    /**
     * Uses the same category list and callback layout as statusesPreview. It sets the search query
     * to "Bitcoin" while isSearching is false and both searchResultStatuses and predictionStatuses
     * are empty, so the screen receives a query with no results and no statuses.
     */
    private val searchPreview: @Composable () -> Unit = {
        val categories = listOf(
            PredictionCategory("1", "Trending"),
            PredictionCategory("2", "Sports"),
            PredictionCategory("3", "Financials"),
            PredictionCategory("4", "Elections"),
        )
        val state = PredictionsUiState(
            false,
            searchQuery = "Bitcoin",
            isSearching = false,
            searchResultStatuses = emptyList(),
            predictionCategories = categories,
            selectedCategory = categories.first(),
            selectedSubCategory = null,
            predictionStatuses = emptyList(),
            isRefreshing = false,
        )
        PredictionsScreen.Screen(
            state,
            { _ -> },
            { _ -> },
            {},
            { _ -> },
            { _ -> },
            { _ -> },
            {},
            { _ -> },
            {},
            { _ -> },
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            { _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            { _, _, _ -> },
            {},
        )
    }
}
