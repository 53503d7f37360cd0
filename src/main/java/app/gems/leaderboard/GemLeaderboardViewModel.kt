package app.gems.leaderboard

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the gem leaderboard sort sheet.
 *
 * Exposes the current sort and updates it through the gem interactors.
 */
@HiltViewModel
class GemLeaderboardViewModel @Inject constructor(
    private val gemsInteractors: GemsInteractors
) : ViewModel() {

    /**
     * Invoked once per view model, so recompositions share one flow.
     */
    val currentSortFlow = gemsInteractors.getCurrentGemsSort.invoke()

    fun selectSort(sort: String) {
        // Nothing returns; the change shows only via currentSortFlow.
        gemsInteractors.updateGemsSort.invoke(sort)
    }
}
