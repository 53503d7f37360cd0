/*
 * Draws a premium sign-up flow built around phone verification. Route collects
 * PremiumGetStartedUiState from a Hilt-provided view model and passes it to Screen, which shows
 * either the entry page or the check-messages page depending on showCheckMessages. Both pages get
 * the same callback, so the first send and any later resend both reach the view model's
 * onSendClicked. Both pages also use the navigation handler that Screen reads once, for their back
 * buttons. Apart from rendering state, the only side effect here is opening the device's messaging
 * app from the check-messages page.
 */
package app.premium.getstarted

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.resources.R
import app.theme.AppFonts
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme.PrimaryPalette
import app.theme2.bodyText
import app.theme2.pageTitle
import app.theme2.themedColor
import app.ui.scaffold.AppScaffold
import buttons.BackButton
import buttons.IconTextButton
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.AppTopAppBar

/**
 * The suppression lets the composable functions use capitalised names. The object holds only
 * stateless composables, so any changing data arrives through uiState.
 */
@Suppress("FunctionName")
object PremiumGetStartedScreen : BaseScreen() {

    @Composable
    fun Route(
        viewModel: PremiumGetStartedViewModel = hiltViewModel(),
    ) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. A
        // state emitted while the screen is stopped shows up when it starts again, and each new
        // value recomposes Screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Only the state and the send handler cross this boundary, so Screen can be previewed or
        // tested without a view model.
        Screen(
            uiState = uiState,
            onSendClicked = viewModel::onSendClicked,
        )
    }

    @Composable
    fun Screen(
        uiState: PremiumGetStartedUiState,
        onSendClicked: () -> Unit,
    ) {
        // The handler is read here once and passed down, so neither page reads LocalNavHandler on
        // its own.
        val nav = LocalNavHandler.current
        // This flag alone picks the page. Flipping it in the view model swaps the whole scaffold,
        // and neither page keeps its own state across the switch.
        if (uiState.showCheckMessages) {
            CheckMessagesScreen(
                uiState = uiState,
                onResendClicked = onSendClicked,
                navHandler = nav,
            )
        } else {
            EntryScreen(
                uiState = uiState,
                onSendClicked = onSendClicked,
                navHandler = nav,
            )
        }
    }

    @Composable
    fun CheckMessagesScreen(
        uiState: PremiumGetStartedUiState,
        onResendClicked: () -> Unit,
        navHandler: NavHandler,
    ) {
        val context = LocalContext.current
        // The top bar matches EntryScreen's. Back always goes through navHandler.back(), whichever
        // page is showing.
        AppScaffold(
            topBar = {
                AppTopAppBar(
                    title = { Text(stringResource(R.string.premium_get_started_title)) },
                    navigationIcon = { BackButton(onBackClick = { navHandler.back() }) },
                )
            },
            content = { paddingValues ->
                val tempModifier = Modifier.fillMaxSize().padding(paddingValues)
                Column(
                    tempModifier.padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(48.dp))

                    // The icon is 40dp with 20dp of padding on each side, so the tinted circle
                    // comes out 80dp across.
                    Surface(
                        shape = CircleShape,
                        color = themedColor(PrimaryPalette.primaryLight, PrimaryPalette.primaryDark),
                        content = { Icon(Icons.Outlined.Sms, null, Modifier.padding(20.dp).size(40.dp), tint = themedColor(StatusPalette.warning, StatusPalette.error)) },
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    Text(
                        text = stringResource(R.string.phone_verifying),
                        style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                        color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    val phoneTemplate = R.string.phone_sent_directions_template
                    // Country code, one space, then the phone number without its own
                    // calling code, which the region code stands for ("US (***) ***-1234").
                    val formattedNumber = buildString {
                        // substringAfter splits at the first space only, and returns the whole
                        // string when there is none. For example, country code "US" with phone
                        // number "+1 555 0100" gives "US 555 0100", while "5550100" with no space
                        // gives "US 5550100".
                        append(uiState.countryCode)
                        append(" ")
                        val phoneNumber = uiState.phoneNumber
                        append(phoneNumber.substringAfter(" "))
                    }
                    // The built number fills the format argument of the template string, so its
                    // placement and wording come from the resource.
                    val formattedPhone = stringResource(phoneTemplate, formattedNumber)

                    Text(
                        text = formattedPhone,
                        style = MaterialTheme.typography.bodyText,
                        color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The trailing space becomes part of the button text, which is drawn ahead of
                    // the trailing icon.
                    val messagesLabel = stringResource(R.string.phone_send_new_messages) + " "

                    // Opens the device's default messaging app
                    val launchMessagingApp: () -> Unit = {
                        try {
                            // ACTION_MAIN plus CATEGORY_APP_MESSAGING asks the system for
                            // whichever app is registered as the messaging app. No data is passed,
                            // so the app opens on its own start screen, not on a particular
                            // conversation.
                            context.startActivity(Intent(Intent.ACTION_MAIN).apply {
                                addCategory(Intent.CATEGORY_APP_MESSAGING)
                            })
                        } catch (e: ActivityNotFoundException) {
                            // No messaging app is available; the tap does nothing.
                        }
                    }

                    // The button is always enabled and does not look at isLoading. Unlike the send
                    // button, it can be tapped at any time.
                    IconTextButton(
                        text = messagesLabel,
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.primary,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        ),
                        style = PrimaryStyle,
                        enabled = true,
                        fillMaxWidth = true,
                        leadingIcon = null,
                        trailingIcon = { Icon(Icons.AutoMirrored.Outlined.OpenInNew, null, tint = GrayPalette.gray800) },
                        onClick = launchMessagingApp,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    val cantReceiveText = stringResource(R.string.phone_cant_receive_text)

                    // Tapping this text calls the same handler as the entry page's send button.
                    // The clickable comes after the vertical padding, so the 8dp above and below
                    // is part of the touch area.
                    Text(
                        text = cantReceiveText,
                        color = PrimaryPalette.primary,
                        style = MaterialTheme.typography.bodyText.copy(fontWeight = FontWeight.Bold),
                        modifier = Modifier.padding(vertical = 8.dp).clickable(onClick = { onResendClicked() }),
                    )
                }
            },
        )
    }

    @Composable
    fun EntryScreen(
        uiState: PremiumGetStartedUiState,
        onSendClicked: () -> Unit,
        navHandler: NavHandler,
    ) {
        // Unlike the check-messages page, this page puts its action in the bottom bar. The bar's
        // column stacks 16dp of padding, the navigation-bar inset and another 24dp on top, so the
        // button sits 40dp below the content area plus the inset.
        AppScaffold(
            topBar = {
                AppTopAppBar(
                    title = { Text(stringResource(R.string.premium_get_started_title)) },
                    navigationIcon = { BackButton(onBackClick = { navHandler.back() }) },
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier.padding(16.dp).navigationBarsPadding().padding(top = 24.dp),
                ) {
                    // The label is resolved inside the bottom-bar lambda, so it follows
                    // configuration changes like the other strings.
                    val sendLabel = stringResource(R.string.phone_send_code)

                    // Both flags must agree: isSendButtonEnabled true with isLoading true still
                    // disables the button. Taps made while loading never reach onSendClicked.
                    LargeButton(
                        text = sendLabel,
                        style = PrimaryStyle,
                        enabled = uiState.isSendButtonEnabled && !uiState.isLoading,
                        onClick = onSendClicked,
                    )
                }
            },
            content = { paddingValues ->
                val tempModifier = Modifier.fillMaxSize().padding(paddingValues)
                Column(
                    tempModifier.padding(horizontal = 16.dp),
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.phone_create_account),
                        style = MaterialTheme.typography.pageTitle,
                        color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The background and border are drawn before the inner padding. The 12dp by
                    // 16dp padding therefore falls inside the rounded outline, not outside it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(themedColor(GrayPalette.gray700, GrayPalette.gray100), RoundedCornerShape(8.dp))
                            .border(1.dp, themedColor(GrayPalette.gray300, GrayPalette.gray600), RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The country code and number are read straight from state, with no
                        // formatting, unlike the check-messages page.
                        val countryText = uiState.countryCode
                        Text(text = countryText, fontSize = 24.sp, lineHeight = 24.sp)
                        // padding(4.dp) on an empty Spacer adds 4dp on every side, so the gap
                        // between code and number is 8dp wide.
                        Spacer(modifier = Modifier.padding(4.dp))
                        val phoneText = uiState.phoneNumber
                        // The weight takes the rest of the row after the country code, so long
                        // numbers wrap instead of pushing the row wider. The number is shown here
                        // as stored, with its calling code, which the check-messages screen drops.
                        Text(
                            text = phoneText,
                            modifier = Modifier.weight(1.0f, true),
                            style = MaterialTheme.typography.bodyText,
                            fontWeight = FontWeight.Medium,
                            color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // This hint is fixed text and does not change with uiState.
                    val instructionsText = stringResource(R.string.phone_not_sure_try_method)

                    Text(
                        text = instructionsText,
                        style = MaterialTheme.typography.bodyText,
                        color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                    )
                }
            },
        )
    }
}
