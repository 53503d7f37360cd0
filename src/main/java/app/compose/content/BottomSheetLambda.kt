/*
 * Builds composable lambdas to be run later. One draws a padded tertiary button with a leading
 * icon into a column. The other hands a list header's modifier, label resource and content to
 * listHeaderItem.
 */
package app.compose.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import app.messaging.inbox2.listHeaderItem
import buttons.MediumButtonWithIcon
import buttons.TertiaryButtonStyle
import app.util.stringResource

// Content of a BottomSheetLayout: a tertiary button, shown only when there is a click action.
public fun bottomSheetItemContent(
  onClick: (() -> Unit)?,
  labelRes: Int,
  icon: TextStyle?
): @Composable ColumnScope.() -> Unit = {
  if (onClick != null) {
    // The icon style is passed on as given, even when it is null.
    MediumButtonWithIcon(
      text = stringResource(res = labelRes),
      modifier = Modifier.padding(horizontal = 16.dp),
      onClick = onClick,
      icon = icon,
      leadingIcon = true,
      style = TertiaryButtonStyle
    )
  }
}

/**
 * Nothing is drawn until a lazy list runs the lambda, and its item scope is passed on as the last
 * argument.
 */
public fun listHeaderItemContent(
  modifier: Modifier,
  labelRes: Int,
  content: @Composable () -> Unit
): @Composable LazyItemScope.() -> Unit = {
  listHeaderItem(modifier, labelRes, content, this)
}
