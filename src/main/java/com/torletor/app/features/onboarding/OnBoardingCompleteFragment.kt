/*
 * Shows the final onboarding screen in Compose: a centered, scrollable column with a party icon, a
 * title, a description and one button. The button finishes the hosting activity, which ends the
 * flow instead of navigating within it.
 */
package com.torletor.app.features.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import base.BaseComposeFragment
import buttons.ButtonStyle
import buttons.PrimaryButton
import com.torletor.app.R
import layouts.ScreenContainer
import texts.BodyText
import texts.TitleText

class OnBoardingCompleteFragment : BaseComposeFragment() {

    override val screenName: String = "on_boarding_complete_screen"

    @Composable
    override fun ComposeContent() {
        // An empty topBar leaves the screen without a toolbar.
        ScreenContainer(
            topBar = {}
        ) { paddingValues ->
            Box(
                modifier = C.c_2.k(Modifier.padding(paddingValues))
            ) {
                // verticalScroll keeps every element reachable when the content is taller than the
                // screen, and the 32dp start and end padding keeps text off the edges.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = 32.dp,
                            end = 32.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 100dp top and 36dp bottom padding place the icon well below the top and
                    // separate it from the title.
                    Image(
                        painter = painterResource(R.drawable.ic_party_icon),
                        contentDescription = "Party icon",
                        modifier = Modifier
                            .padding(top = 100.dp, bottom = 36.dp)
                    )

                    TitleText(text = stringResource(R.string.you_are_all_set))

                    BodyText(text = stringResource(R.string.onboarding_complete_description_text))

                    // Calls finish on the hosting activity rather than navigating; if the fragment
                    // is detached, activity is null and the click does nothing.
                    PrimaryButton(
                        stringResource(R.string.start_trwing),
                        ButtonStyle.Primary,
                        modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                        onClick = {
                            activity?.finish()
                        }
                    )
                }
            }
        }
    }
}
