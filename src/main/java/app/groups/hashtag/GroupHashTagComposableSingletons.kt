/*
 * Keeps each Compose slot lambda (scaffold, top bar, bottom bar, FAB and screen content) as a
 * field of one object, so callers reuse the same instance instead of building a new lambda. Each
 * lambda calls a public content function, which then calls a private builder. The screen content
 * shows GroupHashTagTruthsScreen.Route, the top bar shows a back button, and the bottom bar shows
 * TruthBottomNav. The FAB slot shows a full-width loading view, and the scaffold slot shows
 * nothing.
 */
package app.groups.hashtag

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.res.stringResource
import app.R.string as StringResources
import app.ui.basic.FullWidthLoadingView
import buttons.BackButton
import app.ui.navigation.TruthBottomNav

object GroupHashTagComposableSingletons {
  val scaffoldLambda: @Composable ColumnScope.() -> Unit = { scaffoldContent(this) }
  val topBarLambda: @Composable RowScope.() -> Unit = { topBarContent(this) }
  val bottomBarLambda: @Composable () -> Unit = { bottomBarContent() }
  val fabLambda: @Composable () -> Unit = { fabContent() }
  /**
   * The lambda passes its AnimatedContentScope receiver and the back stack entry along, but
   * buildScreenContent uses neither, so Route gets no arguments from them.
   */
  val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry -> screenContent(this, backStackEntry) }

  @Composable
  fun scaffoldContent(it: ColumnScope) {
    buildScaffold(it)
  }

  @Composable
  fun topBarContent(it: RowScope) {
    buildTopBar(it)
  }

  @Composable
  fun bottomBarContent() {
    buildBottomBar()
  }

  @Composable
  fun fabContent() {
    buildFab()
  }

  @Composable
  fun screenContent(animatedContext: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    buildScreenContent(animatedContext, backStackEntry)
  }

  @Composable
  private fun buildScreenContent(animatedContext: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    GroupHashTagTruthsScreen.Route()
  }

  @Composable
  private fun buildTopBar(it: RowScope) {
    BackButton()
  }

  @Composable
  private fun buildScaffold(it: ColumnScope) {
    // The scaffold slot has no content of its own.
  }

  @Composable
  private fun buildBottomBar() {
    TruthBottomNav(null)
  }

  @Composable
  private fun buildFab() {
    // The label comes from the loading string resource, and the view is padded 24dp on the left
    // and right.
    FullWidthLoadingView(stringResource(StringResources.loading), Modifier.fillMaxWidth().padding(horizontal = 24.dp))
  }
}
