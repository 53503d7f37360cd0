/*
 * Holds two composable lambdas for a chat-message report card. One renders
 * ReportChatMessageBottomSheet.Route() for preview use. The other draws the card's icon and title
 * in a vertically centred row inside a BoxScope that the caller supplies.
 */
package app.bridge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.lightDarkColor
import com.torletor.app.R
import app.theme2.AppColors
import app.theme2.cardTitle
import com.torletor.core.ui.common.components.basic.HorizontalSpacer

object ReportChatMessageComposables {

  /**
   * Takes no parameters, so it calls the bottom sheet's Route with no arguments.
   */
  val bottomSheetPreviewLambda: @Composable () -> Unit = {
    ReportChatMessageBottomSheet.Route()
  }

  /**
   * Content of the gradient card: an icon, a spacer and the title text in a row.
   */
  val titleLabelLambda: @Composable BoxScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The content description comes from a string resource, so accessibility services announce
      // the icon.
      Icon(
        painter = painterResource(R.drawable.report_card_icon),
        contentDescription = stringResource(R.string.report_card_icon_description),
        tint = AppColors.cardIconTint,
      )
      // Here this is the RowScope of the enclosing Row, not the lambda's BoxScope receiver,
      // because the innermost receiver wins.
      HorizontalSpacer(8, this)
      // The text colour switches between light and dark variants, while the icon tint above is one
      // colour for both.
      Text(
        text = stringResource(R.string.report_card_title),
        color = lightDarkColor(AppColors.cardTextLight, AppColors.cardTextDark),
        style = MaterialTheme.typography.cardTitle,
      )
    }
  }
}
