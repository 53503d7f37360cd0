package app.compose.callbacks

/** What the composer's edit bar shows: the character count and the share-with-followers option. */
sealed interface EditBarState {
    val characterCount: Int
    val characterLimit: Int
    val isShareWithFollowersOptionVisible: Boolean
    val isShareWithFollowersChecked: Boolean

    data class Default(
        override val characterCount: Int,
        override val characterLimit: Int,
        override val isShareWithFollowersOptionVisible: Boolean,
        override val isShareWithFollowersChecked: Boolean,
    ) : EditBarState
}
