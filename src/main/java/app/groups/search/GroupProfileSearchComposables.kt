/*
 * Renders a full-width loading view with the group search message, padded 24dp at the start and
 * end and 44dp at the top. Both the stored lambda and the public composable call the same private
 * builder, so the two entry points always draw identical content.
 */
package app.groups.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.basic.LoadingView
import g6.StringResources

object GroupProfileSearchComposables {
  /**
   * Holding the content as a value lets callers pass it where a composable lambda is expected.
   */
  val truthsLambda: @Composable () -> Unit = { buildContent() }

  @Composable
  fun content() {
    buildContent()
  }

  @Composable
  private fun buildContent() {
    Box(modifier = Modifier.fillMaxWidth()) {
      LoadingView.fullWidthLoadingViewImpl(
          message = stringResource(StringResources.group_search_truths_message),
          modifier = Modifier
              .fillMaxHeight()
              .padding(
                  start = 24.dp,
                  top = 44.dp,
                  end = 24.dp
              )
      )
    }
  }
}
