/*
 * Defines the closed set of actions offered from a profile screen; each is a singleton data
 * object, so a when over ProfileAction can cover every case without an else branch.
 */
package com.torletor.app.features.profile

sealed class ProfileAction {
    /**
     * Each case overrides toString to return exactly its own name, such as "UnMute" with its
     * capital M.
     */
    data object EditProfile : ProfileAction() {
        override fun toString() = "EditProfile"
    }

    data object Follow : ProfileAction() {
        override fun toString() = "Follow"
    }

    data object Unfollow : ProfileAction() {
        override fun toString() = "Unfollow"
    }

    data object NotificationsOn : ProfileAction() {
        override fun toString() = "NotificationsOn"
    }

    data object NotificationsOff : ProfileAction() {
        override fun toString() = "NotificationsOff"
    }

    data object Mute : ProfileAction() {
        override fun toString() = "Mute"
    }

    data object UnMute : ProfileAction() {
        override fun toString() = "UnMute"
    }

    data object Block : ProfileAction() {
        override fun toString() = "Block"
    }

    data object UnBlock : ProfileAction() {
        override fun toString() = "UnBlock"
    }

    data object Report : ProfileAction() {
        override fun toString() = "Report"
    }
}
