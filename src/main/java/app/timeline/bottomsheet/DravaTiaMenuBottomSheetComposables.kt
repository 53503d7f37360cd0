/*
 * Supplies the DravaTia menu sheet's composables: a preview that renders the screen with a sample
 * ad item and no-op callbacks, and a content function that resolves a Hilt view model and passes
 * it to the route.
 */
package app.timeline.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.profile.SampleTruthStatus
import app.feed.items.AdResultItem

object DravaTiaMenuBottomSheetComposables {
    @Composable
    fun dravaTiaMenuSheetPreview() {
        DravaTiaMenuBottomSheetNew.Screen(
            AdResultItem(SampleTruthStatus.sampleStatus),
            {},
            {},
            {},
        )
    }

    @Composable
    fun dravaTiaMenuSheetContent(
        columnScope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Throws here rather than letting hiltViewModel run without an owner, so the view model is
        // always scoped to the owner the enclosing composition provides.
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )

        val viewModel: DravaTiaBottomSheetViewModel =
            hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)

        DravaTiaMenuBottomSheetNew.Route(
            viewModel = viewModel,
        )
    }
}
