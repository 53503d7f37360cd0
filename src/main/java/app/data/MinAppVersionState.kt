/*
 * Three outcomes of the minimum-version check, where only UpdateAvailable carries the fetched
 * minimum.
 */
package app.data

import com.torletor.core.data.models.MinAppVersion

sealed interface MinAppVersionState {
    data object UpToDate : MinAppVersionState

    data class UpdateAvailable(val minAppVersion: MinAppVersion) : MinAppVersionState

    data object UserChoseToSkip : MinAppVersionState
}
