/*
 * Shows an introductory bottom sheet about bookmarks: a title and a description stacked in a
 * padded row, then a full-width primary button. Route only delegates to Screen. Dismissing the
 * sheet and pressing the button both call navigateUp on the handler read from LocalNavHandler. A
 * caller must therefore provide that local before invoking Route, as the bookmark destination
 * does.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.bodyMedium
import app.theme2.h5Bold
import app.compose.BaseBottomSheet
import buttons.MediumButton
import buttons.PrimaryStyle
import app.theme2.themedColor
import com.torletor.core.ui.common.components.basic.HeightSpacer
import locals.LocalNavHandler
import res.R
import app.compose.bottomsheet.BottomSheetItemLayout

internal object BookmarkIntroBottomSheet : BaseBottomSheet() {

    /**
     * Entry point used by the navigation destination; it adds nothing beyond Screen.
     */
    @Composable
    fun Route() {
        Screen()
    }

    @Composable
    fun Screen() {
        // Read once per composition and shared by the dismiss callback and the button, so both
        // close the sheet the same way.
        val navHandler = LocalNavHandler.current

        BottomSheetItemLayout(onDismiss = navHandler::navigateUp) {
            // The 40 dp horizontal inset keeps the text narrower than the button below, which is
            // inset by only 24 dp.
            Row(
                modifier = Modifier.padding(horizontal = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.bookmark_intro_title),
                        color = themedColor(GrayPalette.textPrimaryLight, GrayPalette.textPrimaryDark),
                        style = MaterialTheme.typography.h5Bold,
                    )
                    HeightSpacer(8.dp)
                    Text(
                        text = stringResource(R.string.bookmark_intro_description),
                        color = themedColor(GrayPalette.textSecondaryLight, GrayPalette.textSecondaryDark),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            HeightSpacer(24.dp)
            // Acknowledgement only: the click runs nothing but navigateUp, matching a dismiss.
            MediumButton(
                text = stringResource(R.string.btn_got_it),
                onClick = navHandler::navigateUp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = PrimaryStyle
            )
        }
    }
}
