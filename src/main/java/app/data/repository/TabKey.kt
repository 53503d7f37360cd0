/*
 * Defines a closed set of three tab singletons, each built with its own preference key and given
 * fixed equality, hash and display text.
 */
package app.data.repository

import app.preferences.PreferenceKey as TruthKey
import com.torletor.app.data.preferences.TruthPrefKey.RecentGroupSearches
import com.torletor.app.data.preferences.TruthPrefKey.RecentMessagesSearches
import app.preferences.RecentPredictionSearches

/**
 * The search tabs, each bound to its own [TruthKey].
 */
sealed class TabKey(val truthKey: TruthKey) {

    /**
     * Equal only to itself or another GroupsTab. The constant hash stays the same on every run,
     * and toString gives the tab's label.
     */
    object GroupsTab : TabKey(RecentGroupSearches) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupsTab) return false
            return true
        }

        override fun hashCode(): Int = 1528974147

        override fun toString(): String = "Groups"
    }

    /**
     * The same pattern as GroupsTab, with its own constant hash and label.
     */
    object MessagesTab : TabKey(RecentMessagesSearches) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessagesTab) return false
            return true
        }

        override fun hashCode(): Int = -503131397

        override fun toString(): String = "Messages"
    }

    /**
     * Matches the other two tabs, so a when over TabKey covers three cases.
     */
    object PredictionsTab : TabKey(RecentPredictionSearches) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PredictionsTab) return false
            return true
        }

        override fun hashCode(): Int = -1135729227

        override fun toString(): String = "Predictions"
    }
}
