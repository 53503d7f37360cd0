package app.account

/**
 * The three states are mutually exclusive, so a when over them needs no else.
 */
internal sealed class FollowState {
    /** Unfollowed state */
    object Unfollow : FollowState()

    /** Followed state with the [hideFollowedByIcon] toggle */
    data class Follow(val hideFollowedByIcon: Boolean) : FollowState()

    /** Requested state */
    object Requested : FollowState()
}
