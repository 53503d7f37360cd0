package app.features.ai

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import components.BackButton
import core.ui.common.components.basic.TopAppBar

/**
 * Composable lambdas for the images destination. They are held as values, so each use receives the
 * same lambda instance instead of a new one.
 */
internal object AiImagesComposables {
  /** Destination content; a missing "resultId" argument is passed on as an empty string. */
  val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry: NavBackStackEntry ->
      AiImagesScreen.Content(backStackEntry.arguments?.getString("resultId").orEmpty())
    }

  /**
   * The back button serves as the top bar's navigation icon.
   */
  private val navigationContent: @Composable RowScope.() -> Unit = {
    BackButton()
  }

  private val titleContent: @Composable ColumnScope.() -> Unit = {
    Text(text = "Images")
  }

  /** Top app bar with the "Images" title and a back button. */
  val actionContent: @Composable () -> Unit = {
    TopAppBar(
      title = titleContent,
      navigationIcon = navigationContent,
      showDivider = false,
    )
  }
}
