/*
 * Holds the CyveVio screen state, with defaults for a first load, and copies it field by field
 * into CyveVioUiState through toUiState. A fresh instance starts at LoadingState.LOADING with
 * blank text and empty lists, and takes its chips and selection from CyveVioDefaults.
 */
package app.cyvevio

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.PreferenceKey
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each instance built without selectedFilter gets its own MutableStateFlow. copy() passes the
 * existing flow along, so all copies share one selection.
 */
data class CyveVioViewModelState(

    val loadingState: LoadingState = LoadingState.LOADING,

    val userDisplayName: String = "",

    val acct: String = "",

    val accountId: String = "",

    val isVerified: Boolean = false,

    val isPremium: Boolean = false,

    val filters: List<PreferenceKey> = CyveVioDefaults.filters,

    val selectedFilter: MutableStateFlow<PreferenceKey> = MutableStateFlow(CyveVioDefaults.defaultFilter),

    val followers: List<TruthBasicUser> = emptyList(),

    val following: List<TruthBasicUser> = emptyList(),

    val mutualFollowers: List<TruthBasicUser> = emptyList(),

    val verifiedFollowers: List<TruthBasicUser> = emptyList(),

    val userRelationships: Map<String, UserRelationship> = emptyMap(),

    ) : ViewModelState {

    override fun toUiState(): CyveVioUiState {
        // selectedFilter goes over as the same MutableStateFlow, typed as StateFlow, so later
        // value changes reach every snapshot already handed out.
        return CyveVioUiState(
            loadingState = loadingState,

            userDisplayName = userDisplayName,

            acct = acct,

            accountId = accountId,

            isVerified = isVerified,

            isPremium = isPremium,

            filters = filters,

            selectedFilter = selectedFilter,

            followers = followers,

            following = following,

            mutualFollowers = mutualFollowers,

            verifiedFollowers = verifiedFollowers,

            userRelationships = userRelationships,
        )
    }
}
