/*
 * Builds the bottom-sheet menu that offers a drava-tia toggle and a quote action for a truth, with
 * an extra notice when the truth belongs to a members-only group. The public composable picks the
 * toggle label and hands everything to a private item builder inside BottomSheetItemLayout. Each
 * item's click goes to a plain helper that records analytics events, asks the sheet to close, then
 * fires the caller's intent callback, always in that order.
 */
package app.ui.singletons

import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.DarkPalette
import app.theme2.ShadowPalette
import app.theme2.smallTextStyle
import app.ui.icons.IconResources as IconVectorFactory
import app.ui.sheet.BottomSheetItemLayout
import app.ui.theme.themedColor as pickColor
import com.torletor.core.data.models.groups.GroupVisibility
import locals.LocalAppAnalyticsManager as LocalAnalyticsTracker
import resources.StringResources

@Composable
fun DravaTiaMenuContent(
  modifier: Modifier = Modifier,
  canQuote: Boolean,
  isRetruthed: Boolean,
  visibility: GroupVisibility?,
  onDismiss: () -> Unit,
  onDravaTiaIntent: () -> Unit,
  onQuoteTruthIntent: () -> Unit,
) {
  // The same item toggles: the label depends on isRetruthed, but both states call onDravaTiaIntent,
  // so the callback must work out whether to dravatia or undo.
  val label = if (!isRetruthed) {
    stringResource(id = StringResources.dravaTia)
  } else {
    stringResource(id = StringResources.undoDravaTia)
  }

  BottomSheetItemLayout(
    modifier = modifier,
    onDismiss = onDismiss,
  ) {
    // canQuote is handed on as isSharedTruth; further down it only decides whether the extra
    // private-group analytics event is recorded.
    bottomSheetItem(
      visibility = visibility,
      label = label,
      isSharedTruth = canQuote,
      onDismiss = onDismiss,
      onDravaTiaIntent = onDravaTiaIntent,
      onQuoteTruthIntent = onQuoteTruthIntent,
    )
  }
}

@Composable
private fun ColumnScope.bottomSheetItem(
  visibility: GroupVisibility?,
  label: String,
  isSharedTruth: Boolean,
  onDismiss: () -> Unit,
  onDravaTiaIntent: () -> Unit,
  onQuoteTruthIntent: () -> Unit,
) {
  // The tracker is read here, during composition, because the click lambdas below run outside
  // composition and cannot read a CompositionLocal themselves.
  val analytics = LocalAnalyticsTracker.current

  // Only MembersOnly shows the notice; a null or any other visibility leaves just the two action
  // items.
  if (visibility == GroupVisibility.MembersOnly) {
    Text(
      text = stringResource(id = StringResources.membersOnlyNotice),
      style = MaterialTheme.typography.smallTextStyle(),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
      textAlign = TextAlign.Center,
    )
  }

  actionItem(
    label = label,
    icon = IconVectorFactory.getDravatiaIcon(),
    textColor = pickColor(
      ShadowPalette.shadowLight,
      DarkPalette.surfaceVariant,
    ),
    action = { dravaTiaAction(analytics, isSharedTruth, onDismiss, onDravaTiaIntent) },
  )

  actionItem(
    label = stringResource(id = StringResources.quoteTruth),
    icon = Icons.Outlined.Edit,
    action = { quoteAction(analytics, onDismiss, onQuoteTruthIntent) },
  )
}

/**
 * Records RE_TRUTH_INITIATE on every tap and adds RE_TRUTH_PRIVATE_GROUP_INITIATE only when
 * isSharedTruth is true, so a shared truth produces two events and any other produces one.
 */
private fun dravaTiaAction(
  analytics: AnalyticsTracker,
  isSharedTruth: Boolean,
  onDismiss: () -> Unit,
  onDravaTiaIntent: () -> Unit,
) {
  analytics.track(FirebaseMixpanelEvent.RE_TRUTH_INITIATE)

  if (isSharedTruth) {
    analytics.track(FirebaseMixpanelEvent.RE_TRUTH_PRIVATE_GROUP_INITIATE)
  }

  // The sheet is asked to close before the intent runs, so the callback starts with the close
  // already requested.
  onDismiss()
  onDravaTiaIntent()
}

private fun quoteAction(
  analytics: AnalyticsTracker,
  onDismiss: () -> Unit,
  onQuoteIntent: () -> Unit,
) {
  // Unlike the drava-tia action there is no private-group variant: a quote tap records exactly one
  // event.
  analytics.track(FirebaseMixpanelEvent.QUOTE_INITIATE)
  onDismiss()
  onQuoteIntent()
}
