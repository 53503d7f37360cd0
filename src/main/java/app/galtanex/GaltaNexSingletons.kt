/*
 * Holds ready-made Compose content lambdas on one object, so callers pass the same instance each
 * time. The navigation lambda renders the screen route, and the sheet lambda renders the composer
 * bottom sheet. The other lambdas draw an empty column, a centered media icon, a caption title and
 * a preview of the screen. The preview feeds a default state converted with toUiState, two new
 * scroll positions and do-nothing handlers. It also passes the two private callback classes below,
 * kept in remember so recomposition reuses one instance of each.
 */
package app.galtanex

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import app.compose.callbacks.ComposerCallbacks
import app.timeline.actions.PollActionListener
import app.scroll.ScrollPosition
import app.sheet.ComposerBottomSheet
import app.theme.captionTextStyle
import app.theme.primaryText
import java.util.UUID

/**
 * A collection of lambdas and callbacks to reduce memory allocations.
 */
internal object GaltaNexSingletons {

  /**
   * Ignores the back stack entry it receives and renders the route the same way for every
   * destination.
   */
  val navHostLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GaltaNexScreen.Route()
  }

  val bottomSheetLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    ComposerBottomSheet.Content()
  }

  /**
   * Empty body, so the column it is given gets no extra children.
   */
  val scaffoldLambda: @Composable ColumnScope.() -> Unit = {
  }

  /**
   * Fills the width with 8dp padding and centers a 32dp media icon both vertically and
   * horizontally.
   */
  val removableBoxLambda: @Composable BoxScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_media),
        contentDescription = stringResource(R.string.media_icon_description),
        modifier = Modifier.size(32.dp)
      )
    }
  }

  /**
   * Label uses the caption text style and the theme's primary text color.
   */
  val titleTextLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.composer_label),
      color = MaterialTheme.colors.primaryText,
      style = MaterialTheme.typography.captionTextStyle,
    )
  }

  // Preview content with default state and no-op callbacks.
  val screenLambda: @Composable () -> Unit = {
    GaltaNexScreen.Content(
      ComposerViewModelState().toUiState(),
      ScrollPosition(),
      ScrollPosition(),
      {},
      {},
      {},
      { it },
      {},
      {},
      {},
      {},
      {},
      callbacks = remember { MediaCallbacks() },
      pollCallbacks = remember { PollCallbacks() },
      onSubmit = {},
      onDiscard = {},
      onItemAction = {},
    )
  }
}

/**
 * Every composer action has an empty body, so the preview can be tapped without effect.
 */
private class MediaCallbacks : ComposerCallbacks {
  override fun addMedia() {}
  override fun mediaAdded(uris: List<Uri>) {}

  override fun shareWithFollowersToggled(isChecked: Boolean) {}
  override fun editDrafts() {}
  override fun submit() {}
  override fun discard() {}
}

/**
 * Every poll edit, including option updates and duration changes, is dropped.
 */
private class PollCallbacks : PollActionListener {
  override fun reset() {}
  override fun setMultipleChoice(isChecked: Boolean) {}
  override fun setDurationDays(days: Int) {}
  override fun setDurationHours(hours: Int) {}
  override fun setDurationMinutes(minutes: Int) {}
  override fun updateOption(id: UUID, value: TextFieldValue) {}
  override fun removeOption(id: UUID) {}
}
