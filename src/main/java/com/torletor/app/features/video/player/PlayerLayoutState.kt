package com.torletor.app.features.video.player

/**
 * This class represents the layout type of the player
 */
enum class PlayerLayoutState {
    /**
     * There are five layouts. Adding one breaks every exhaustive when expression over this enum
     * until it handles the new value.
     */
    LANDSCAPE,
    PORTRAIT,
    IN_FEED,
    PIP,
    VERTICAL
}
