package messaging.inbox.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import messaging.inbox.components.ChatListItemPlaceholder

/**
 * Singleton holder for the ChatsListScreen composable lambdas.
 */
internal object ChatsListSingletons {
    
    @Composable private fun topBarContent() { ChatsListScreen.TopBar() }
    @Composable private fun listHeaderContent() { ChatsListScreen.ListHeader() }
    @Composable private fun itemContent() { ChatListItemPlaceholder() }
    
    /**
     * Object-level vals give callers one lambda instance per slot, which stays the same across
     * recompositions.
     */
    val TopBarLambda: @Composable () -> Unit = { topBarContent() }
    val ListHeaderLambda: @Composable () -> Unit = { listHeaderContent() }

    // Lazy list item; the item index is not used.
    val ItemLambda: @Composable LazyItemScope.(Int) -> Unit = { itemContent() }
}
