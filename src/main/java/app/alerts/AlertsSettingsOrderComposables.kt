/*
 * Supplies the composable pieces of the alert settings order screen as stored lambdas. These are a
 * navigation entry that shows the routed screen, a body with a title-only top bar, a footer with
 * the bottom navigation, and a sheet that draws the screen from fixed data. Each of the five
 * lambdas only hands off to its matching private builder function.
 */
package app.alerts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.resources.StringResources
import app.ui.compose2.TruthBottomNav
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

object AlertsSettingsOrderComposables {
  @Suppress("unused")
  val navHostLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    buildNavHostLambda(this, backStackEntry)
  }

  private val topAppBarLambda: @Composable ColumnScope.() -> Unit = {
    buildTopAppBarLambda(this)
  }
  @Suppress("unused")
  val bodyLambda: @Composable () -> Unit = {
    buildBodyLambda()
  }
  @Suppress("unused")
  val footerLambda: @Composable () -> Unit = {
    buildFooterLambda()
  }
  @Suppress("unused")
  private val sheetLambda: @Composable () -> Unit = {
    buildSheetLambda()
  }

  @Composable
  private fun buildTopAppBarLambda(scope: ColumnScope) {
    TopBarTitle(stringResource(StringResources.alerts_settings_order_title))
  }

  @Composable
  private fun buildBodyLambda() {
    Column {
        // The divider is turned off, and the title slot takes topAppBarLambda, which shows the
        // localized order title.
        TruthTopAppBar(
        title = topAppBarLambda,
        showDivider = false,
      )
    }
  }

  @Composable
  private fun buildFooterLambda() {
    TruthBottomNav(null)
  }

  @Composable
  private fun buildNavHostLambda(
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
  ) {
    // Neither parameter is read, so the routed screen is drawn the same way for every back stack
    // entry.
    AlertsSettingsOrderScreen.RouteScreen()
  }

  // Preview content with static data and no-op callbacks
  @Composable
  private fun buildSheetLambda() {
    // The three trailing positional arguments fill the state constructor's parameters that follow
    // filters, in order. Changing that constructor's parameter order could shift them, and no
    // named argument here would show it.
    AlertsSettingsOrderScreen.RenderScreen(
      uiState = AlertSettingsOrderUiState(
        loadingState = UiLoadingState.SUCCEEDED,
        filters = AlertsMentionsDefaults.filters,
        null,
        null,
        true,
      ),
      onBackClicked = {
        // no op
      },
      onOrderItemSelected = {
        // no op
      },
      onReorderCompleted = { _, _ ->
        // no op
      },
      onDoneClicked = {
        // no op
      }
    )
  }
}
