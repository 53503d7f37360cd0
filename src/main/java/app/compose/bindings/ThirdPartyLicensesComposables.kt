/*
 * Supplies the composable pieces of the third-party licences screen: content that shows the screen
 * route, a top app bar with a title and back button, and a scaffold body that lists every licence.
 * The body keeps a remembered lazy list state and passes the scaffold's padding through as content
 * padding. It adds 40 dp at the bottom and fills the list from the sorted licence entries.
 */
package app.compose.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import app.R.string as StringResources
import buttons.BackButton

object ThirdPartyLicensesComposables {

    val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { screenContent(it) }

    private val topBarLambda: @Composable ColumnScope.() -> Unit = { topBarComposable() }

    val topBarActionLambda: @Composable () -> Unit = { topBarActionComposable() }

    val paddingLambda: @Composable (PaddingValues) -> Unit = { scaffoldComposable(it) }

    @Composable
    private fun AnimatedContentScope.screenContent(navBackStackEntry: NavBackStackEntry) {
        ThirdPartyLicensesScreen.Route()
    }

    @Composable
    private fun ColumnScope.topBarComposable() {
        TopBarTitle(text = stringResource(StringResources.thirdPartyLicensesTitle))
    }

    // Licences are listed alphabetically by title.
    private fun licenseItems(scope: LazyListScope) {
        // The same sorted list goes to both the content helper and the key helper, so an index
        // means the same licence in each; giving them different orders would mismatch rows.
        val sorted = ThirdPartyLicence.entries.sortedWith(LicenseTitleComparator())
        val noKey = NoKeyLambda
        val count = sorted.size
        val keyLambda = LicenseItemKeyLambda(noKey, sorted)
        val itemContent = LicenseItemContent(sorted)
        // No key is given, and the lambda in the third slot maps each index through NoKeyLambda,
        // so every row gets null there and items are tracked by position.
        scope.items(count, null, keyLambda) { index -> itemContent.licenseItem(this, index) }
    }

    @Composable
    private fun topBarActionComposable() {
        // The title slot is the private topBarLambda, which renders the localized licences title.
        TruthTopAppBar(title = topBarLambda, navigationIcon = { BackButton() })
    }

    @Composable
    private fun scaffoldComposable(paddingValues: PaddingValues) {
        val listState = rememberLazyListState()
        val modifier = Modifier.padding(bottom = 40.dp)
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = paddingValues,
            content = { licenseItems(this) }
        )
    }
}
