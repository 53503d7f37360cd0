/*
 * Draws the phone-number step of account creation with Jetpack Compose and passes every user
 * action to callbacks instead of changing state itself. renderRoute reads the view model's state
 * as Compose state and binds verifyPhone, onOptInChanged, onPhoneNumberChanged and a navigation to
 * the country-code picker to renderScreen. renderScreen draws nothing unless the state is the
 * State variant. The helpers it calls then cast back to State, so they depend on that earlier
 * check. One ScrollState is shared by the top bar, the content and the bottom bar, so the bars can
 * react to how far the content has scrolled.
 */
package app.authenticator.createaccount

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.screens.CreateAccountEnterPhoneRoute
import app.R.string as StringResources
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.captionTextStyle as footnote
import app.theme2.heading
import app.theme2.mediumTextStyle as paragraph
import app.theme2.textSecondary
import app.color.themed as withDarkTheme
import screens.BaseScreen as ComposeConstants
import app.ui.basic.TruthCheckBox
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.ExperimentalComposeUiApi
import app.ui.modifier.autofill
import app.progress.topBarIndicator
import app.ui.textfield.TruthTextField
import app.ui.scaffold.TorleTorScaffold
import locals.LocalNavHandler
import banner.Banner
import app.onboarding.components.BottomBarColumn
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar

object EnterPhoneScreen : ComposeConstants() {
    /**
     * CreateAccountEnterPhone
     *  Onboarding screen that allows user to enter phone number
     */
    @Composable
    fun renderRoute(viewModel: CreateAccountEnterPhoneViewModel = hiltViewModel()) {
        // A composition local can only be read inside a composable, so the handler is read here
        // and captured by the country-code lambda rather than looked up when that lambda runs.
        val navHandler = LocalNavHandler.current
        // collectAsState recomposes the screen on each value the state flow emits, and the by
        // delegate makes uiState the latest snapshot.
        val uiState by viewModel.uiState.collectAsState()
        // Each lambda only forwards to the view model or the navigator. Apart from scroll
        // position, every value the screen shows comes back through uiState.
        renderScreen(
            uiState = uiState,
            onNext = { viewModel.verifyPhone() },
            onOptInChecked = { viewModel.onOptInChanged(it) },
            onPhoneNumberChanged = { viewModel.onPhoneNumberChanged(it) },
            onSelectCountryCode = {
                navHandler.navigateTo(CreateAccountEnterPhoneRoute.CountryCodeSelectionRoute.CountryCodeSelectionPath, null)
            }
        )
    }

    /**
     * This stateless entry can be driven directly with any state and callbacks. For any other
     * state variant it returns early and emits nothing, which is what lets the private helpers
     * cast without checking.
     */
    @Composable
    fun renderScreen(
        uiState: CreateAccountEnterPhoneState,
        onNext: () -> Unit,
        onOptInChecked: (Boolean) -> Unit,
        onPhoneNumberChanged: (TextFieldValue) -> Unit,
        onSelectCountryCode: () -> Unit
    ) {
        if (uiState !is CreateAccountEnterPhoneState.State) return
        val context = LocalContext.current
        // rememberScrollState keeps the scroll offset across recompositions, and this one instance
        // goes to all three scaffold slots.
        val scrollState = rememberScrollState()

        // The scaffold's padding values go to the content column, so the scrolling area is laid
        // out with that padding around it.
        TorleTorScaffold(
            topBar = { renderTopAppBar(scrollState, uiState) },
            bottomBar = { renderBottomBarContent(scrollState, uiState, onNext) },
            content = { paddingValues ->
                renderScaffoldContent(
                    scrollState,
                    context,
                    uiState,
                    onOptInChecked,
                    onPhoneNumberChanged,
                    onNext,
                    onSelectCountryCode,
                    paddingValues
                )
            }
        )
    }


    /**
     * Shows progress as page out of numberOfPages, for example page 2 with 5 pages. isScrolled
     * becomes true once the content can scroll backward, meaning its offset is above zero.
     */
    @Composable
    private fun renderTopAppBar(scrollState: ScrollState, uiState: CreateAccountEnterPhoneState) {
        // This is an unchecked cast that would throw ClassCastException for another variant;
        // renderScreen's early return keeps that from happening.
        uiState as CreateAccountEnterPhoneState.State
        TruthTopAppBar(
            title = {
                topBarIndicator(current = uiState.pageOf.page, total = uiState.pageOf.numberOfPages)
            },
            isScrolled = scrollState.canScrollBackward,
            isLoading = uiState.isLoading,
            centerTitle = true
        )
    }

    /**
     * The opt-in is needed because the autofill modifier on the phone field uses AutofillType, an
     * experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderScaffoldContent(
        scrollState: ScrollState,
        context: Context,
        uiState: CreateAccountEnterPhoneState,
        onOptInChecked: (Boolean) -> Unit,
        onPhoneNumberChanged: (TextFieldValue) -> Unit,
        onNext: () -> Unit,
        onSelectCountryCode: () -> Unit,
        paddingValues: PaddingValues,
    ) {
        uiState as CreateAccountEnterPhoneState.State
        // Resources for the consent text come from the composition local, while the context
        // parameter is used only to resolve the error message.
        val resources = LocalContext.current.resources

        // Padding is applied before verticalScroll, so the scaffold padding surrounds the
        // scrolling region instead of scrolling with the content.
        Column(modifier = Modifier.padding(paddingValues = paddingValues).verticalScroll(scrollState)) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(StringResources.enter_phone_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = GrayPalette.gray900.withDarkTheme(GrayPalette.gray50),
                style = MaterialTheme.typography.heading
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(StringResources.enter_phone_subtitle),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.textSecondary,
                style = MaterialTheme.typography.paragraph,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Typed input reaches onPhoneNumberChanged through onValueChange, and autofill reaches
            // it through emitPhoneText. The field is disabled while loading and marked invalid
            // whenever an error message exists. The Done key goes through handleKeyboardSubmit,
            // which uses the same rule as the Next button.
            TruthTextField(
                modifier = Modifier
                    .autofill(listOf(AutofillType.PhoneNumber)) { emitPhoneText(onPhoneNumberChanged, it) }
                    .padding(horizontal = 16.dp),
                value = uiState.phoneNumber,
                onValueChange = { onPhoneNumberChanged.invoke(it) },
                enabled = !uiState.isLoading,
                singleLine = true,
                isValid = uiState.phoneErrorMessage == null,
                placeholder = { Text(text = stringResource(StringResources.phone_number_placeholder)) },
                leadingIcon = { renderCountryCodeSelector(uiState, onSelectCountryCode) },
                trailingIcon = { renderErrorIcon(uiState = uiState) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        handleKeyboardSubmit(
                            uiState,
                            onNext
                        )
                    }
                ),
                contentPadding = PaddingValues(0.dp),
            )
            // The server's or the check's message about the number, under the field
            uiState.phoneErrorMessage?.let { message ->
                Text(
                    text = message.asString(context),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = StatusPalette.error,
                    style = MaterialTheme.typography.footnote
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The whole row toggles the opt-in by sending the negation of the current value, so
            // tapping the label works like tapping the box. Both the row and the box are disabled
            // while loading.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !uiState.isLoading) { onOptInChecked.invoke(!uiState.optInIsChecked) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box is aligned to the row's top and moved up 10 dp, so it sits beside the
                // first line of the label rather than at the label's vertical centre.
                TruthCheckBox(
                    checked = uiState.optInIsChecked,
                    onCheckedChange = onOptInChecked,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.Top)
                        .offset(y = (-10).dp),
                    enabled = !uiState.isLoading
                )

                // weight(1f) gives the label all remaining width so it wraps, and it keeps 16 dp
                // from the end edge.
                Text(
                    modifier = Modifier.weight(1f).padding(end = 16.dp),
                    text = stringResource(StringResources.opt_in_text),
                    style = MaterialTheme.typography.footnote,
                    color = MaterialTheme.colors.textSecondary
                )
            }

            // This consent paragraph has three tappable link spans, all built by buildConsentText.
            Text(
                text = buildConsentText(resources = resources),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.footnote,
                color = MaterialTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * Joins six string resources in order: prefix, terms, the text after terms, privacy, the text
     * after privacy, and cookie. Only the text appended inside each withLink block carries a URL
     * annotation, so only those three spans respond to taps. Resources are passed in as a
     * parameter rather than read from a composition local.
     */
    @Composable
    private fun buildConsentText(resources: Resources): AnnotatedString {
        return buildAnnotatedString {
            // All three links share this one underlined style, with its colour chosen through
            // withDarkTheme between the warning and error colours.
            val linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = StatusPalette.warning.withDarkTheme(StatusPalette.error),
                    textDecoration = TextDecoration.Underline
                )
            )
            // Nothing is inserted between appends, so each plain resource must carry its own
            // spaces and punctuation next to the linked words.
            append(resources.getString(StringResources.consent_prefix))
            withLink(LinkAnnotation.Url("https://help.example/legal/terms-of-service", linkStyles)) {
                append(resources.getString(StringResources.consent_terms_of_service))
            }
            append(resources.getString(StringResources.consent_after_terms))
            withLink(LinkAnnotation.Url("https://help.example/legal/privacy-policy", linkStyles)) {
                append(resources.getString(StringResources.consent_privacy_policy))
            }
            append(resources.getString(StringResources.consent_after_privacy))
            withLink(LinkAnnotation.Url("https://help.example/legal/cookie-policy", linkStyles)) {
                append(resources.getString(StringResources.consent_cookie_policy))
            }
        }
    }

    /**
     * This is the leading icon of the phone field: the flag, then a plus sign followed by
     * phoneCode, so a phoneCode of 44 shows as +44. The row is at least 48 dp tall and cannot be
     * clicked while loading. Because clickable comes after padding, the 12 dp start and 8 dp end
     * padding lie outside the tap area. renderRoute wires the tap to the country-code selection
     * route.
     */
    @Composable
    fun renderCountryCodeSelector(
        uiState: CreateAccountEnterPhoneState,
        onSelectCountryCode: () -> Unit
    ) {
        uiState as CreateAccountEnterPhoneState.State
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .padding(start = 12.dp, end = 8.dp)
                .clickable(enabled = !uiState.isLoading, onClick = onSelectCountryCode),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.padding(4.dp)) {
                Text(text = uiState.countryCode.flag, fontSize = 24.sp, lineHeight = 24.sp)
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "+" + uiState.countryCode.phoneCode,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.paragraph
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }


    /**
     * Next is enabled only when nothing is loading and nextButtonEnabled is true. BottomBarColumn
     * receives the scroll state shared with the content column.
     */
    @Composable
    private fun renderBottomBarContent(
        scrollState: ScrollState,
        uiState: CreateAccountEnterPhoneState,
        onNext: () -> Unit
    ) {
        uiState as CreateAccountEnterPhoneState.State
        BottomBarColumn(scrollState = scrollState) {
            Banner()
            LargeButton(
                text = stringResource(StringResources.next),
                style = PrimaryStyle,
                enabled = !uiState.isLoading && uiState.nextButtonEnabled,
                onClick = { onNext.invoke() }
            )
        }
    }


    /**
     * When there is no error, nothing is emitted and the trailing slot stays empty. The null
     * content description means accessibility services skip the icon, while the error text under
     * the field carries the message.
     */
    @Composable
    private fun renderErrorIcon(uiState: CreateAccountEnterPhoneState) {
        uiState as CreateAccountEnterPhoneState.State
        if (uiState.phoneErrorMessage != null) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = StatusPalette.error
            )
        }
    }

    /**
     * The Done key is not disabled along with the Next button, so this repeats the button's rule.
     * Without the check, Done could start verification while loading or while nextButtonEnabled is
     * false.
     */
    private fun handleKeyboardSubmit(
        uiState: CreateAccountEnterPhoneState,
        onNext: () -> Unit
    ) {
        uiState as CreateAccountEnterPhoneState.State
        if (!uiState.isLoading && uiState.nextButtonEnabled) {
            onNext.invoke()
        }
    }

    // Autofilled text replaces the value with the cursor placed at its end
    private fun emitPhoneText(onPhoneNumberChanged: (TextFieldValue) -> Unit, text: String) {
        // Wraps the raw autofill text so it goes through the same callback as typed input. For the
        // text 12345 the selection is TextRange(5), a collapsed cursor after the last character.
        onPhoneNumberChanged.invoke(
            TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        )
    }
}
