/*
 * Defines the three forms the inbox screen state can take. The chat list state holds chats with
 * their loading state. The search-focused state holds avatar previews and recent searches. The
 * searching state holds the query together with account and message results. Each class writes its
 * own equality, hash and string form over all of its fields, as a data class would, so states with
 * the same content compare equal rather than by identity.
 */
package app.messaging.inbox

import app.common.base.UiState
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.TorleTorUserAvatar

sealed interface MessagesInboxState : UiState {

    /**
     * Uses LoadingState, while both search states use UiLoadingState instead.
     */
    class ChatsList(val loadingState: LoadingState,
                    val chats: List<ChatAndInboxMetaData>) : MessagesInboxState {
        /**
         * Equal only when both loading state and chat list match; list equality relies on the
         * element type's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatsList) return false

            if (loadingState != other.loadingState) return false
            if (chats != other.chats) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines field hashes with the multiplier 31; for example, hashes 2 and 5 give
            // 31*2+5 = 67.
            var result = loadingState.hashCode()
            result = 31 * result + chats.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChatsList(loadingState=$loadingState, chats=$chats)"
        }
    }

    /**
     * Results are compared in order, so the same previews in a different order are not equal.
     */
    class SearchFocused(val loadingState: UiLoadingState,
                        val previews: List<TorleTorUserAvatar>,
                        val recentSearches: List<String>
    ) : MessagesInboxState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchFocused) return false

            if (loadingState != other.loadingState) return false
            if (previews != other.previews) return false
            if (recentSearches != other.recentSearches) return false

            return true
        }

        override fun hashCode(): Int {
            var result = loadingState.hashCode()
            result = 31 * result + previews.hashCode()
            result = 31 * result + recentSearches.hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchFocused(loadingState=$loadingState, previews=$previews, recentSearches=$recentSearches)"
        }
    }

    /**
     * Carries the query alongside the results, so the same results for different queries are never
     * equal.
     */
    class Searching(val searchValue: String,
                    val loadingState: UiLoadingState,
                    val accounts: List<TorleTorUserAvatar>,
                    val messages: List<ChatSearchMessage>) : MessagesInboxState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Searching) return false

            if (searchValue != other.searchValue) return false
            if (loadingState != other.loadingState) return false
            if (accounts != other.accounts) return false
            if (messages != other.messages) return false

            return true
        }

        /**
         * Must cover every field that equals compares, or equal states could hash differently.
         */
        override fun hashCode(): Int {
            var result = searchValue.hashCode()
            result = 31 * result + loadingState.hashCode()
            result = 31 * result + accounts.hashCode()
            result = 31 * result + messages.hashCode()
            return result
        }

        override fun toString(): String {
            return "Searching(searchValue=$searchValue, loadingState=$loadingState, accounts=$accounts, messages=$messages)"
        }
    }
}
