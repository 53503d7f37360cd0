/*
 * Builds a report form as a composable: a fixed top bar with a close button above a scrolling
 * column that holds the caller's content, a grouped list of selectable rules, a comment field and
 * a submit button. All state is hoisted, so the caller owns the comment text and the selected rule
 * ids and updates them through the change callbacks. ReportRulesLayout draws the rules as one card
 * of rows and maps each row's toggle back to a rule id.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import buttons.ButtonStyle
import buttons.CloseButton
import buttons.TruthButton
import com.torletor.core.data.models.RulesItem
import com.torletor.core.ui.common.components.basic.TopBarTitle as TopAppBarTitle
import com.torletor.core.ui.common.components.basic.AppDivider as TruthDivider
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import app.theme2.GrayPalette
import app.theme2.TextPalette
import app.theme2.adaptiveColor
import app.ui.textfield.TruthTextFields.TruthTextField
import app.theme2.heading as headingStyle
import app.theme2.labelStyle

/**
 * The layout keeps no state of its own, so the caller must feed the changed comment and selection
 * back in, or the form will not change on screen.
 */
@Composable
fun ReportContentLayout(
    title: String,
    comment: String,
    rules: List<RulesItem>,
    selectedRuleIds: Set<String>,
    onCommentChanged: (String) -> Unit,
    onRuleIdSelected: (String, Boolean) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        TruthTopAppBar(
            titleSlot = { TopAppBarTitle(title) },
            navigationIconSlot = { CloseButton { onDismiss() } },
        )
        // Only this inner column scrolls, so the top bar stays in place. The horizontal padding
        // comes after the scroll modifier, which puts it inside the scrolling area.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState(), true)
                .padding(horizontal = 16.dp)
        ) {
            // Caller content comes first inside the scroll area, so it scrolls together with the
            // form.
            content()
            VerticalSpacer(32.dp)
            Text(
                stringResource(R.string.report_rules_title),
                style = MaterialTheme.typography.headingStyle,
            )
            ReportRulesLayout(rules, selectedRuleIds, onRuleIdSelected)
            VerticalSpacer(32.dp)
            Text(
                stringResource(R.string.report_comment_title),
                color = adaptiveColor(TextPalette.mutedLight, TextPalette.mutedDark),
                style = MaterialTheme.typography.labelStyle,
            )
            VerticalSpacer(8.dp)
            TruthTextField(
                comment,
                onCommentChanged,
                placeholder = ReportContentSingletons.getContentLambda(),
            )
            VerticalSpacer(32.dp)
            // Submit stays disabled while the selection set is empty. The comment is not checked,
            // so a blank comment can still be submitted.
            TruthButton(
                stringResource(R.string.report_submit),
                ButtonStyle.Primary,
                enabled = selectedRuleIds.isNotEmpty(),
                fillMaxWidth = true,
                onClick = onSubmit,
            )
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
private fun ReportRulesLayout(
    rules: List<RulesItem>,
    selectedRuleIds: Set<String>,
    onRuleIdSelected: (String, Boolean) -> Unit,
) {
    // Rows share one background in the theme's medium shape, so the rules read as a single rounded
    // group.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                adaptiveColor(GrayPalette.gray800, GrayPalette.gray100),
                MaterialTheme.shapes.medium,
            )
    ) {
        // Each row looks up its selection by id, so ids in the set that match no rule have no
        // effect, and rules that share an id are shown and toggled together.
        rules.forEachIndexed { index, item ->
            val subtext = item.subtext
            val ruleId = item.id
            val text = item.text
            ReportRuleRow(selectedRuleIds.contains(ruleId), text, subtext) { checked ->
                // The row reports its current state; the rule is selected with the opposite one.
                onRuleIdSelected(ruleId, !checked)
            }
            // Dividers only go between rows, not after the last one.
            if (index != rules.size - 1) {
                // With three rules, index 2 is the last, so dividers are drawn only after rows 0
                // and 1. An empty list draws no rows and no dividers.
                TruthDivider()
            }
        }
    }
}
