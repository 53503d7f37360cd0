/*
 * Keeps the my-groups tab's composable lambdas in a singleton, so each one has a single identity
 * across recompositions. itemsContent renders a card layout, built from two null arguments, with
 * LocalTimestamp fixed at 0L. headerContent centres the all-for-now text in a box that fills the
 * available space.
 */
package app.groups.singletons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.groups.components.GroupCardLayout
import app.ui.common.AllForNowText
import app.ui.locals.LocalTimestamp

/**
 * Object containing composable lambdas for the my groups tab.
 * Prevents recreation on every recomposition.
 */
internal object MyGroupsTabComposables {

    @Composable
    private fun renderPlaceholder() {
        GroupCardLayout(null, null)
    }

    @Composable
    private fun renderItems(item: LazyItemScope, index: Int) {
        // Everything inside placeholderContent reads 0L from LocalTimestamp rather than the
        // surrounding composition's value.
        CompositionLocalProvider(LocalTimestamp provides 0L, content = placeholderContent)
    }

    @Composable
    private fun renderHeader(item: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            AllForNowText()
        }
    }

    /**
     * Declaring this after renderItems is fine, because the field is read only during composition,
     * after the object has finished initialising.
     */
    private val placeholderContent: @Composable () -> Unit = { renderPlaceholder() }

    val itemsContent: @Composable (LazyItemScope, Int) -> Unit = { item, index -> renderItems(item, index) }

    val headerContent: @Composable (LazyItemScope) -> Unit = { item -> renderHeader(item) }
}
