/*
 * Carries the user and optional title override read by the Following top bar.
 */
package app.dispatch.aa

import com.torletor.core.data.models.TorleTorUser

data class FollowingUiStateExtraData(
    val user: TorleTorUser,
    val overrideTitle: String? = null
)
