/*
 * Holds one shared composable lambda each for the accounts and messages tab placeholders and the
 * search field, each calling a private composable wrapper.
 */
package messaging.inbox.screen

import androidx.compose.runtime.Composable
import app.ui.components.SearchField

/**
 * Singleton holder for the ActiveSearchTab composable lambdas.
 */
internal object ActiveSearchTabSingletons {
    
    @Composable private fun accountsTabContent() { ActiveSearchTabs.AccountsTabPlaceholder() }
    @Composable private fun messagesTabContent() { ActiveSearchTabs.MessagesTabPlaceholder() }
    @Composable private fun searchFieldContent() { SearchField() }
    
    /**
     * As object vals, these lambdas are created once and keep the same instance across
     * recompositions.
     */
    val AccountsTabLambda: @Composable () -> Unit = { accountsTabContent() }
    val MessagesTabLambda: @Composable () -> Unit = { messagesTabContent() }
    val SearchFieldLambda: @Composable () -> Unit = { searchFieldContent() }
}
