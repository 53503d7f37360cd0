/*
 * Defines the read-only snapshot of the CyveVio screen, which CyveVioViewModelState.toUiState
 * builds. It carries the account header fields, the filter chips, four user lists and
 * UserRelationship entries keyed by String.
 */
package app.cyvevio

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.PreferenceKey
import kotlinx.coroutines.flow.StateFlow

/**
 * selectedFilter is a StateFlow rather than a plain value, so a later selection reaches readers
 * without building a new snapshot.
 */
data class CyveVioUiState(
    val loadingState: LoadingState,
    val userDisplayName: String,
    val acct: String,
    val accountId: String,
    val isVerified: Boolean,
    val isPremium: Boolean,
    val filters: List<PreferenceKey>,
    val selectedFilter: StateFlow<PreferenceKey>,
    val followers: List<TruthBasicUser>,
    val following: List<TruthBasicUser>,
    val mutualFollowers: List<TruthBasicUser>,
    val verifiedFollowers: List<TruthBasicUser>,
    val userRelationships: Map<String, UserRelationship>,
) : UiState
