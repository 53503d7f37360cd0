/*
 * Shows a bottom sheet with a fixed title, an optional centered text taken from the route
 * argument, and a full-width dismiss button that navigates up. route calls renderScreen, which
 * reads the NavHandler from LocalNavHandler and gives BottomSheetBasicLayout a header slot that
 * calls renderTitleContent and a content slot that reaches bottomSheetContent through
 * bottomSheetBody. Every composable takes the caller's ColumnScope explicitly, because
 * renderTitleContent needs it for the weight modifier.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.compose.content.BottomSheetBasicLayout
import buttons.MediumButton
import buttons.TertiaryButtonStyle
import app.ui.header.SheetHeader
import resources.StringResources
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.compose.ComposeConstants

object AltDescriptionBottomSheetRoute :
    ComposeConstants() {
    @Composable
    fun bottomSheetTitle(
        title: String?,
        columnScope: ColumnScope
    ) {
        renderTitleContent(
            title = title,
            columnScope = columnScope
        )
    }
    @Composable
    fun bottomSheetBody(navHandler: NavHandler, columnScope: ColumnScope) {
        bottomSheetContent(
            navHandler = navHandler,
            columnScope = columnScope
        )
    }

    @Composable
    private fun renderScreen(route: String?) {
        val nav = LocalNavHandler.current
        // Both slot lambdas pass their receiver on as columnScope, so the slots must run in a
        // ColumnScope.
        BottomSheetBasicLayout(
            content = { bottomSheetBody(navHandler = nav, columnScope = this) },
            header = { renderTitleContent(title = route, columnScope = this) }
        )
    }

    @Composable
    fun bottomSheetContent(
        navHandler: NavHandler,
        columnScope: ColumnScope
    ) {
        // The only action is navigateUp, which closes the sheet; columnScope is accepted but not
        // used here.
        MediumButton(
            text = stringResource(StringResources.dismissLabel),
            style = TertiaryButtonStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            fullWidth = true,
            onClick = navHandler::navigateUp
        )
    }

    @Composable
    fun renderTitleContent(title: String?, columnScope: ColumnScope) {
        // The header always shows the fixed title resource with an empty second argument; the
        // route text only adds the block below it.
        SheetHeader(stringResource(StringResources.sheetTitle), "")
        // A null title leaves the header alone, with no empty scroll area.
        if (title != null) {
            Column(
                modifier = with(columnScope) {
                    // Padding before verticalScroll stays fixed, while the bottom padding after it
                    // scrolls with the text. weight(1f, fill = false) lets the column shrink to
                    // its text but caps it at the space left in the parent column, so long text
                    // scrolls instead of overflowing.
                    Modifier
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp)
                        .verticalScroll(rememberScrollState(), true)
                        .padding(bottom = 16.dp)
                        .weight(1.0f, fill = false)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = ColorDefaults.getPrimary(MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = AppTheme.smallLightTextStyle(MaterialTheme.typography)
                )
            }
        }
    }

    /**
     * Public entry point: the route string becomes the centered description text.
     */
    @Composable
    fun route(route: String?) {
        renderScreen(route = route)
    }
}
