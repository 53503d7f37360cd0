/*
 * Renders the notification opt-in step of onboarding as a Compose screen and routes its two
 * actions to EnableNotificationsViewModel. Route builds a permission launcher and click lambdas,
 * then passes plain callbacks to the stateless Screen. Screen lays out a top bar with a continue
 * action, a title block, three sample notification cards over a backdrop, and an enable button.
 * The enable button calls onEnableNotifications with a callback that either launches the
 * POST_NOTIFICATIONS request or opens the notification settings. A permission result then chooses
 * between subscribeAndGoNext and unsubscribeAndGoNext.
 */
package app.enablenotifications

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import screens.BaseScreen as ComposeConstants
import app.notifications.settings.openNotificationSettings
import app.onboarding.components.BottomBarColumn
import app.onboarding.components.OnboardingTopAppBar as OnboardingTopAppBarContent
import app.theme2.themedColor
import app.theme2.AppTheme
import app.ui.account.CustomSizeDp
import app.ui.account.avatar
import app.ui.backdrop.Backdrop
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import app.ui.scaffold.AppScaffold
import buttons.LargeButton
import buttons.PrimaryStyle

/** Enable notifications onboarding step screen. */
object EnableNotificationsScreen : ComposeConstants() {

    @Composable
    fun Route(viewModel: EnableNotificationsViewModel = hiltViewModel()) {
        val context = LocalContext.current
        // The launcher is remembered across recompositions. Every grant or denial it reports goes
        // to handlePermissionResult, so this is the only path on which the view model learns the
        // runtime permission outcome.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted -> handlePermissionResult(viewModel, granted) }
        // Keyed on viewModel, the same function reference survives recompositions. It is rebuilt
        // only when a different view model instance arrives.
        val onContinueClick = remember(viewModel) { viewModel::skipStep }
        // Keyed on all three captured values, so the lambda never calls an old launcher or context
        // after one of them changes.
        val onEnableClick = remember(viewModel, launcher, context) {
            { onEnableClick(viewModel, launcher, context) }
        }
        // Screen receives only lambdas, so it can be composed without a view model or a launcher.
        Screen(onContinueClick, onEnableClick)
    }

    @Composable
    fun Screen(skipStep: () -> Unit, turnOnNotifications: () -> Unit) {
        AppScaffold(
            topBar = { renderContinueButton(skipStep) },
            bottomBar = { renderBottomBar(turnOnNotifications) },
        ) {
            renderScreenTitle()
            renderNotificationExamples()
        }
    }

    @Composable
    private fun renderContinueButton(onClick: () -> Unit) {
        // skipStep reaches the top bar only through onClick, so continuing never touches the
        // permission flow.
        OnboardingTopAppBarContent(null, true, false, true, onClick = onClick)
    }

    @Composable
    private fun renderBottomBar(onEnableClick: () -> Unit) {
        BottomBarColumn(
            backgroundColor = Color.Transparent,
            content = { renderBottomBarButton(onEnableClick) },
        )
    }

    @Composable
    private fun ColumnScope.renderBottomBarButton(onEnableClick: () -> Unit) {
        // Kotlin's uppercase() is locale-invariant, so the label is converted the same way on
        // every device locale.
        val buttonText = stringResource(R.string.enable_notifications).uppercase()
        LargeButton(
            text = buttonText,
            style = PrimaryStyle,
            onClick = onEnableClick,
        )
    }

    @Composable
    private fun renderScreenTitle() {
        Column {
            val typography = MaterialTheme.typography
            Text(
                text = stringResource(R.string.notifications_title),
                style = AppTheme.displayTextStyle(typography),
            )
            Text(text = stringResource(R.string.notifications_subtitle))
        }
    }

    @Composable
    private fun renderNotificationExamples() {
        // Box stacks its children in order, so Backdrop draws first and the card column draws over
        // it.
        Box {
            Backdrop()
            // Padding comes before clip, so the 24dp rounding applies to the inset column's outer
            // corners. The 2dp spacing leaves gaps between cards where the backdrop shows through.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 56.dp)
                    .clip(RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                renderExampleNotification1()
                renderExampleNotification2()
                renderExampleNotification3()
            }
        }
    }

    @Composable
    private fun renderExampleNotification1() {
        renderNotificationLayout(
            avatarRes = R.drawable.avatar_one,
            titleRes = R.string.notification_1_title,
            bodyRes = R.string.notification_1_body,
            timeRes = R.string.notification_1_time,
        )
    }

    @Composable
    private fun renderExampleNotification2() {
        renderNotificationLayout(
            avatarRes = R.drawable.avatar_two,
            titleRes = R.string.notification_2_title,
            bodyRes = R.string.notification_2_body,
            timeRes = R.string.notification_2_time,
        )
    }

    @Composable
    private fun renderExampleNotification3() {
        renderNotificationLayout(
            avatarRes = R.drawable.avatar_three,
            titleRes = R.string.notification_3_title,
            bodyRes = R.string.notification_3_body,
            timeRes = R.string.notification_3_time,
        )
    }

    @Composable
    private fun renderNotificationLayout(
        avatarRes: Int,
        titleRes: Int,
        bodyRes: Int,
        timeRes: Int,
    ) {
        // Each style gives themedColor one value for light and one for dark. Title and body differ
        // in size (15sp vs 13sp) and weight (500 vs 400).
        val titleTextStyle = TextStyle(
            color = themedColor(light = Color(0xFF000000), dark = Color(0xFFFBFAFB)),
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily.SansSerif,
        )
        val bodyTextStyle = TextStyle(
            color = themedColor(light = Color(0xFF656175), dark = Color(0xFF868393)),
            fontSize = 13.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily.SansSerif,
        )
        // An alpha byte of 0xE0 is 224/255, about 88% opaque, so the backdrop shows faintly
        // through each card.
        val cardColor = themedColor(light = Color(0xE0FFFFFF), dark = Color(0xE008051B))
        // Background is applied before padding, so the card colour also fills the 16dp and 14dp
        // padded area. fillMaxWidth stretches each card across the column.
        Row(
            modifier = Modifier
                .background(cardColor, RoundedCornerShape(2.dp))
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The drawable resource id is passed straight in as the avatar model, at a fixed 36dp
            // size, with an empty trailing lambda.
            avatar(avatarModel = avatarRes, sizeDp = CustomSizeDp(36f)) {}
            HorizontalSpacer(8, this)
            Column {
                // Title, separator and time on one line, body below
                Row {
                    Text(stringResource(titleRes), style = titleTextStyle)
                    // The middle dot with surrounding spaces separates title and time and uses the
                    // body style, so it matches the time text.
                    Text(text = " \u00b7 ", style = bodyTextStyle)
                    Text(text = stringResource(timeRes), style = bodyTextStyle)
                }
                Text(text = stringResource(bodyRes), style = bodyTextStyle)
            }
        }
    }

    /**
     * The permission request is wrapped in a callback for the view model, so it runs only if and
     * when onEnableNotifications invokes it.
     */
    private fun onEnableClick(
        viewModel: EnableNotificationsViewModel,
        launcher: ActivityResultLauncher<String>,
        context: Context,
    ) {
        viewModel.onEnableNotifications {
            requestPostNotificationsPermission(launcher, context)
        }
    }

    private fun requestPostNotificationsPermission(
        launcher: ActivityResultLauncher<String>,
        context: Context,
    ) {
        // Android 13+ asks for the runtime permission; older versions open the notification settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // On this branch nothing is launched, so handlePermissionResult is not reached and
            // neither result method runs from here.
            openNotificationSettings(context)
        }
    }

    /**
     * Both branches advance to the next step, so a denial does not block onboarding. The flag only
     * decides between subscribing and unsubscribing.
     */
    private fun handlePermissionResult(viewModel: EnableNotificationsViewModel, granted: Boolean) {
        if (granted) {
            viewModel.subscribeAndGoNext()
        } else {
            viewModel.unsubscribeAndGoNext()
        }
    }
}
