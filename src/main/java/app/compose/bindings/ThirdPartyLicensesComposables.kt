package app.compose.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.compose.ComposeLambdaInvoker
import app.features.ai.ComposableLambdaSwitch
import app.runtime.ComposableLambda
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import lambdas.ListItemLambda
import modifier.lazyListModifier
import resources.StringResources

object ThirdPartyLicensesComposables {

    val contentLambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = ComposableLambda(
        1019803811,
        ComposableLambdaSwitch(20),
        false
    )

    private val topBarLambda: Function3<ColumnScope, Composer, Int, Unit> = ComposableLambda(
        -1071300415,
        ComposeLambdaInvoker(20),
        false
    )

    val topBarActionLambda: Function2<Composer, Int, Unit> = ComposableLambda(
        528694107,
        ListItemLambda(6, 0.toByte()),
        false
    )

    val paddingLambda: Function3<PaddingValues, Composer, Int, Unit> = ComposableLambda(
        -1704507264,
        ComposeLambdaInvoker(21),
        false
    )

    @Composable
    private fun AnimatedContentScope.screenContent(navBackStackEntry: NavBackStackEntry) {
        ThirdPartyLicensesScreen.showRoute()
    }

    @Composable
    private fun ColumnScope.topBarComposable() {
        TopBarTitle(stringResource(StringResources.thirdPartyLicensesTitle), null, 0)
    }

    // Licences are listed alphabetically by title.
    private fun licenseItems(scope: LazyListScope) {
        // sortedWith is stable, so licences with equal titles keep their enum declaration order.
        val sorted = ThirdPartyLicence.entries.sortedWith(LicenseTitleComparator())
        val noKey = NoKeyLambda
        val count = sorted.size
        val keyLambda = LicenseItemKeyLambda(noKey, sorted)
        val itemContent = LicenseItemContent(sorted)
        val lambda = ComposableLambda(802480018, itemContent, true)
        // Arguments are count, key, contentType and itemContent: no key is passed, so rows are
        // keyed by position, and keyLambda gives every row a null content type.
        scope.items(count, null, keyLambda, lambda)
    }

    @Composable
    private fun topBarActionComposable() {
        TruthTopAppBar(title = topBarLambda)
    }

    @Composable
    private fun scaffoldComposable(paddingValues: PaddingValues) {
        // The same state goes to the modifier and the LazyColumn, so both see one scroll position.
        val listState = rememberLazyListState()
        // The 40dp bottom padding shrinks the list's own bounds, on top of paddingValues, which is
        // applied as content padding and scrolls with the rows.
        val modifier = Modifier.lazyListModifier(listState).padding(bottom = 40.dp)
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = paddingValues,
            content = { licenseItems(this) }
        )
    }
}
