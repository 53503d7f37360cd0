/*
 * Holds the four filter chips and the starting selection for the CyveVio screen.
 * CyveVioViewModelState uses both values as its defaults.
 */
package app.cyvevio

import app.chat.model.FollowersFilter
import app.chat.model.FollowingFilter
import app.chat.model.MutualsFilter
import app.chat.model.VerifiedFilter
import com.torletor.core.ui.common.components.basic.PreferenceKey

object CyveVioDefaults {
    val filters: List<PreferenceKey> = listOf(
        PreferenceKey(
            key = MutualsFilter.MUTUALS,
            index = 1
        ),
        PreferenceKey(
            key = VerifiedFilter.VERIFIED,
            index = 2
        ),
        PreferenceKey(
            key = FollowersFilter.FOLLOWERS,
            index = 3
        ),
        PreferenceKey(
            key = FollowingFilter.FOLLOWING,
            index = 4
        )
    )


    private val selectedFilter: MutualsFilter = MutualsFilter.MUTUALS

    /**
     * Object properties are initialised from top to bottom, so selectedFilter must stay above this
     * line. If it were moved below, it would still be null when this line runs.
     */
    val defaultFilter: PreferenceKey = PreferenceKey(
        key = selectedFilter
    )
}
