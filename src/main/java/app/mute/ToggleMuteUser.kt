package app.mute

import app.support2.TruthResult

/**
 * Unmutes the account when it is currently muted, otherwise mutes it.
 */
class ToggleMuteUser (private val muteUser: MuteUser, private val unMuteUser: UnMuteUser) {

    suspend operator fun invoke(accountId : String, muting : Boolean): TruthResult<out Any?> {
        // `muting` is the current state, not the requested one: true unmutes, false mutes.
        return when(muting) {
            true -> unMuteUser(accountId)
            false -> muteUser(accountId)
        }
    }
}
