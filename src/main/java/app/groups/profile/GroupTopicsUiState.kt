/*
 * Pairs a topics list with a scroll-to-top flag, defaulting to empty and false.
 */
package app.groups.profile

import com.torletor.core.data.models.groups.TruthGroupTag

data class GroupTopicsUiState(
    val topics: List<TruthGroupTag> = emptyList(),
    val scrollToTop: Boolean = false,
)
