/*
 * Lays out a bottom sheet as one padded column: an optional header, then the content, then an
 * optional footer. BottomSheetLayout only forwards its arguments to BottomSheetBasicLayout, and
 * both use contentPadding by default.
 */
package app.compose.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Default padding is 8 dp on start, top and end, and 16 dp at the bottom.
 */
public val contentPadding: PaddingValues =
  PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)

@Composable
public fun BottomSheetLayout(
  modifier: Modifier = Modifier,
  padding: PaddingValues = contentPadding,
  header: @Composable() (ColumnScope.() -> Unit)? = null,
  footer: @Composable() (ColumnScope.() -> Unit)? = null,
  content: @Composable() ColumnScope.() -> Unit
) {
  BottomSheetBasicLayout(modifier, padding, header, footer, content)
}

@Composable
public fun BottomSheetBasicLayout(
  modifier: Modifier = Modifier,
  padding: PaddingValues = contentPadding,
  header: @Composable() (ColumnScope.() -> Unit)? = null,
  footer: @Composable() (ColumnScope.() -> Unit)? = null,
  content: @Composable() ColumnScope.() -> Unit
) {
  // Sets the minimum interactive size to 0 dp for everything inside, so Material 3 controls in the
  // sheet are not padded out to the usual touch target size.
  CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
    Column(
      modifier = modifier.padding(padding),
      content = {
        if (header != null) {
          // A null header or footer adds nothing, so the column can hold just the content.
          header()
        }
        content()
        if (footer != null) {
          footer()
        }
      }
    )
  }
}
