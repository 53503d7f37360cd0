/*
 * Supplies the composable pieces of the legal screen. routeLambda is the navigation entry and
 * calls LegalScreen.Route. That route puts contentLambda in the scaffold's top bar, where it
 * builds an app bar from topBarLambda's title and a back button. It puts itemLambda in the body,
 * where every LegalItems entry becomes a tappable row.
 */
package com.torletor.app.features.usersettings.legal

import androidx.compose.foundation.layout.ColumnScope
import buttons.BackButton
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.torletor.core.ui.common.components.basic.DividerThickness
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import links.ExternalLinks
import app.R.string as StringResources

/**
 * Contains all composable lambda implementations for [LegalScreen].
 */
internal object LegalScreenLambdas {
    /**
     * Neither the animation scope nor the back-stack entry is read, because the legal screen needs
     * no navigation arguments.
     */
    @Composable
    fun routeContent(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        LegalScreen.Route()
    }

    /**
     * The receiver here is the AnimatedContentScope, which is passed to routeContent.
     */
    val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry -> routeContent(this, navBackStackEntry) }

    @Composable
    fun topBarContent(it: ColumnScope) {
        TopBarTitle(text = stringResource(StringResources.legalTitle))
    }

    val topBarLambda: @Composable ColumnScope.() -> Unit = { topBarContent(it = this) }

    @Composable
    fun contentBody() {
        TruthTopAppBar(title = topBarLambda, navigationIcon = { BackButton() })
    }

    val contentLambda: @Composable () -> Unit = { contentBody() }

    @Composable
    fun itemContent(it: PaddingValues) {
        // The context is read here because buildLazyList is not composable; the row click handlers
        // close over this value.
        val context = LocalContext.current
        val lazyListState = rememberLazyListState()
        // The scaffold's padding becomes contentPadding, so it is applied inside the scrolling
        // list and not around it.
        LazyColumn(state = lazyListState, contentPadding = it) {
            buildLazyList(context, this)
        }
    }

    val itemLambda: @Composable (PaddingValues) -> Unit = { itemContent(it = it) }

    /**
     * Populates the lazy list with legal item rows.
     */
    private fun buildLazyList(
        context: Context,
        lazyList: LazyListScope,
    ) {
        // entries keeps declaration order, so Terms of Service is the first row and Open Source is
        // the last.
        val legalItems = LegalItems.entries
        lazyList.items(legalItems) { item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // clickable comes before padding and fillMaxWidth, so the whole padded, full-width
                // row is the tap target.
                Text(
                    text = stringResource(item.res),
                    modifier =
                        Modifier
                            .clickable(onClick = { ExternalLinks.openUrl(context, item.url) })
                            .padding(16.dp)
                            .fillMaxWidth(),
                )
                // This divider follows every row, including the last, and is inset by the same
                // 16dp as the text.
                DividerThickness(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
