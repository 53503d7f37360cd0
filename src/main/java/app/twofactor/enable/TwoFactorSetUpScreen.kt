/*
 * Renders the screen for turning on two-factor authentication: a secret key with a copy button, an
 * expandable QR code, and a form taking a password and a code. renderRoute collects the view
 * model's state and passes it to renderScreen, together with four view model actions as callbacks.
 * renderScreen keeps only two pieces of local state, password focus and password visibility;
 * everything else comes in through uiState. User input travels up through onPasswordChange,
 * onCodeChanged, onToggleQRCodeVisibility and onSubmit, and the updated state flows back down.
 * While the state is loading, the fields and the submit paths are disabled.
 */
package app.twofactor.enable

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import buttons.AppButton
import buttons.TruthButton as AppTextButton
import buttons.ButtonStyle
import ui.card.AppCard
import screens.BaseScreen
import app.ui.scaffold.AppScaffold
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.textfield.AppTextField
import app.ui.modifier.autofill
import app.ui.theme.AppColors
import app.ui.theme.StatusColors
import app.ui.theme.actionLabel
import app.ui.theme.bodyText
import app.ui.theme.codeText
import app.ui.theme.screenTitle
import app.ui.theme.secondaryText
import app.ui.theme.sectionTitle
import app.ui.theme.themedColor
import app.util.qr.generateQrCode
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.AppTopBar

/**
 * The suppression sits on the object, so it covers renderScreen, which lays out every step of the
 * screen in one long composable body.
 */
@Suppress("LongMethod")
object TwoFactorSetUpScreen : BaseScreen() {

    /** The set-up route's content (the graph's registration calls it). */
    @Composable
    fun Content() = renderRoute()

    /**
     * hiltViewModel supplies the default view model, scoped to the current navigation back stack
     * entry or activity, so it outlives recomposition; a caller can pass its own instance instead.
     */
    @Composable
    fun renderRoute(
        viewModel: Enable2FASetUpViewModel = hiltViewModel()
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // the delegated uiState is read again on each recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Method references hand the view model's functions to renderScreen as plain lambdas, so
        // renderScreen never depends on the view model type and can be driven by any state value.
        renderScreen(
            uiState = uiState,
            onToggleQRCodeVisibility = viewModel::toggleQRCodeVisibility,
            onPasswordChange = viewModel::passwordChange,
            onCodeChanged = viewModel::codeChange,
            onSubmit = viewModel::enable2FA
        )
    }

    /**
     * The opt-ins cover the experimental Compose UI and Material APIs used below, such as the
     * software keyboard controller and the label-less text field padding.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun renderScreen(
        uiState: Enable2FASetUpUiState,
        onToggleQRCodeVisibility: () -> Unit,
        onPasswordChange: (String) -> Unit,
        onCodeChanged: (String) -> Unit,
        onSubmit: () -> Unit
    ) {
        // The context resolves the toast text and the error messages; isPasswordFocused only
        // decides whether the visibility toggle is shown, while isPasswordVisible holds the
        // toggle's result and persists when focus moves away.
        val context = LocalContext.current
        val clipboardManager = LocalClipboardManager.current
        var isPasswordFocused by remember { mutableStateOf(false) }
        var isPasswordVisible by remember { mutableStateOf(false) }
        // The controller can be null, so the submit lambda below calls hide through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Drops focus and hides the keyboard before submitting
        val submit: () -> Unit = {
            focusManager.clearFocus(true)
            keyboardController?.hide()
            onSubmit()
        }
        // The top bar hides its navigation icon and shows loading from uiState.isLoading. The
        // content padding is applied before the navigation-bar and IME insets, so the column
        // clears the bars and the keyboard. verticalScroll is applied before the horizontal
        // padding, so the scrollable area spans the full width while the content is inset by 16dp.
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { Text(stringResource(R.string.enable_2fa_title)) },
                    showNavigationIcon = false,
                    isLoading = uiState.isLoading
                )
            }
        ) { paddingValues: PaddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).navigationBarsPadding().imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_one_title),
                    color = themedColor(AppColors.TextOnLight, AppColors.TextOnDark),
                    style = MaterialTheme.typography.screenTitle
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_one_description),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.bodyText
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_two_title),
                    color = themedColor(AppColors.TextOnLight, AppColors.TextOnDark),
                    style = MaterialTheme.typography.sectionTitle
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_two_description),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.bodyText
                )
                Spacer(Modifier.height(16.dp))
                // The card presents the secret key, the value a user can enter by hand instead of
                // scanning the QR code.
                AppCard(
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 24.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The key is shown verbatim, centred across the full width, so a long key
                        // wraps around the middle line.
                        Text(
                            text = uiState.secretKey,
                            modifier = Modifier.fillMaxWidth(),
                            color = themedColor(AppColors.TextOnLight, AppColors.TextOnDark),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.codeText
                        )
                        Spacer(Modifier.height(14.dp))
                        // The click lambda is recreated on each recomposition, so it copies the
                        // current uiState.secretKey. ClipboardManager.setText takes an
                        // AnnotatedString, so the plain key is wrapped first, and a long toast
                        // confirms the copy.
                        AppTextButton(
                            text = stringResource(R.string.enable_2fa_copy_key),
                            style = ButtonStyle.Secondary,
                            onClick = {
                                clipboardManager.setText(AnnotatedString(uiState.secretKey))
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.enable_2fa_key_copied),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
                // The whole row is the tap target. The toggle goes through the view model rather
                // than local state, so QR visibility is part of uiState.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onToggleQRCodeVisibility),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrow points up while the QR code is expanded and down while it is
                    // collapsed; it has no content description because the text beside it states
                    // the action.
                    Icon(
                        imageVector = if (uiState.isQRCodeVisible) {
                            Icons.Filled.KeyboardArrowUp
                        } else {
                            Icons.Filled.KeyboardArrowDown
                        },
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = themedColor(AppColors.TextOnLight, AppColors.AccentOnDark)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.enable_2fa_show_qr_code),
                        color = themedColor(AppColors.TextOnLight, AppColors.AccentOnDark),
                        style = MaterialTheme.typography.actionLabel
                    )
                    Spacer(Modifier.width(8.dp))
                    // This icon is decorative only, so it also has a null description.
                    Icon(
                        imageVector = Icons.Filled.QrCode,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = themedColor(AppColors.TextOnLight, AppColors.AccentOnDark)
                    )
                }
                // Content inside AnimatedVisibility is composed only while it is shown or
                // animating. As a result, the QR bitmap below is built only once the section has
                // been expanded, and it is forgotten after the section collapses.
                AnimatedVisibility(visible = uiState.isQRCodeVisible) {
                    Column {
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.enable_2fa_qr_code_description),
                            color = MaterialTheme.colors.secondaryText,
                            style = MaterialTheme.typography.bodyText
                        )
                        Spacer(Modifier.height(22.dp))
                        // QR code bitmap is generated at 213dp in pixels
                        val qrCodeSize = with(LocalDensity.current) { 213.dp.toPx() }.toInt()
                        // The bitmap is keyed on both the content and the pixel size, so it is
                        // regenerated only when one of them changes. For example, at density
                        // 2.625, 213 × 2.625 = 559.125, which truncates to 559 px; at density 3.0
                        // the same content gives 639 px.
                        val qrCode = remember(uiState.qrCodeContent, qrCodeSize) {
                            generateQrCode(uiState.qrCodeContent, qrCodeSize).asImageBitmap()
                        }
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Because the bitmap's pixel size was derived from 213dp, the image
                            // shows at about 213dp on any density; the Box centres it
                            // horizontally.
                            Image(bitmap = qrCode, contentDescription = null)
                        }
                    }
                }
                // The divider separates the key and QR steps from the verification form below.
                Spacer(Modifier.height(24.dp))
                AppDivider()
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_three_title),
                    color = themedColor(AppColors.TextOnLight, AppColors.TextOnDark),
                    style = MaterialTheme.typography.sectionTitle
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.enable_2fa_step_three_description),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.bodyText
                )
                Spacer(Modifier.height(16.dp))
                // The transformation is remembered, so the same instance is reused across
                // recompositions instead of a new one each time.
                val passwordTransformation = remember { PasswordVisualTransformation() }
                // The password value comes from uiState, and both typed edits and password
                // autofill are routed through onPasswordChange. Focus changes update the local
                // flag that shows or hides the trailing toggle. The field is disabled while
                // loading, and its error text is resolved from passwordError through the context;
                // when the error is null, no message is shown.
                AppTextField(
                    value = uiState.password,
                    onValueChange = onPasswordChange,
                    modifier = Modifier
                        .onFocusChanged { isPasswordFocused = it.isFocused }
                        .autofill(listOf(AutofillType.Password), onPasswordChange),
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = false,
                    label = { Text(stringResource(R.string.enable_2fa_password)) },
                    trailingIcon = {
                        if (isPasswordFocused) {
                            // The toggle appears only while the field has focus. It shows the
                            // open-eye icon while the text is masked and the crossed-out eye while
                            // it is visible, and tapping it flips the local flag.
                            Icon(
                                imageVector = if (!isPasswordVisible) {
                                    Icons.Filled.Visibility
                                } else {
                                    Icons.Filled.VisibilityOff
                                },
                                contentDescription = null,
                                modifier = Modifier.clickable { isPasswordVisible = !isPasswordVisible },
                                tint = AppColors.IconTint
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    visualTransformation = if (isPasswordVisible) {
                        // With no transformation the password is shown as typed; otherwise the
                        // remembered mask is used.
                        VisualTransformation.None
                    } else {
                        passwordTransformation
                    },
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.passwordError?.asString(context)
                )
                Spacer(Modifier.height(12.dp))
                // The code field is marked valid exactly when codeError is null. SMS one-time-code
                // autofill feeds the same onCodeChanged callback as typing, and the IME action is
                // Done, which can submit directly from the keyboard.
                AppTextField(
                    value = uiState.code,
                    onValueChange = onCodeChanged,
                    modifier = Modifier.autofill(listOf(AutofillType.SmsOtpCode), onCodeChanged),
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = uiState.codeError == null,
                    label = { Text(stringResource(R.string.enable_2fa_code)) },
                    trailingIcon = {
                        if (uiState.codeError != null) {
                            // The error icon is drawn only while codeError is set, matching the
                            // error message passed in below.
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = StatusColors.Error
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (!uiState.isLoading && uiState.canSubmit) {
                                // The Done action is not tied to the button's enabled state, so it
                                // repeats the button's gate here; without this check, pressing
                                // Done could submit while loading or while canSubmit is false.
                                submit()
                            }
                        }
                    ),
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.codeError?.asString(context)
                )
                Spacer(Modifier.height(24.dp))
                // The button uses the same gate as the Done action. Its click runs submit, which
                // clears focus and hides the keyboard before calling onSubmit.
                AppButton(
                    text = stringResource(R.string.enable_2fa_submit),
                    style = ButtonStyle.Primary,
                    enabled = !uiState.isLoading && uiState.canSubmit,
                    onClick = submit
                )
                // The trailing space keeps the button off the bottom edge when the column is
                // scrolled to its end.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
