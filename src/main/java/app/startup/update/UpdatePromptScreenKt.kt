/*
 * Builds the minimum-app-version update prompt and registers a navigation route for it.
 * showMinAppUpdatePrompt passes its arguments down a chain of composables: a scaffold on
 * ScreenBackground, then a centered text style, then a Column. Only that final layout reads the
 * arguments. canSkip chooses whether the spinner or the secondary button is shown, and a forced
 * version also drops the secondary button. The route function captures the startup state and hands
 * its minAppVersion, along with the manager's skip method, to UpdatePromptScreen.Route.
 */
package app.startup.update

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.R
import app.ui.scaffold.TorleTorScaffold
import buttons.AccentButtonStyle
import buttons.InvisibleOnBackgroundStyle
import buttons.LargeButton
import buttons.MediumButton
import com.torletor.app.features.startup.StartupState
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.data.models.MinAppVersion
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.WeightSpacer
import theme.ScreenBackground
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle

@Composable
internal fun updateContentColumn(
    padding: PaddingValues,
    canSkip: Boolean,
    onSkip: () -> Unit,
    version: MinAppVersion?,
    onUpdate: () -> Unit,
) {
    // Arguments are passed by position, and each hop in this chain orders them differently. onSkip
    // and onUpdate share the type () -> Unit, so swapping them would still compile.
    updatePromptLayout(padding, canSkip, onSkip, version, onUpdate)
}

@Composable
private fun updatePromptSurfaceContent(
    padding: PaddingValues,
    canSkip: Boolean,
    onSkip: () -> Unit,
    version: MinAppVersion?,
    onUpdate: () -> Unit,
) {
    // padding moves from the first position to the last here to match updatePromptSurface.
    updatePromptSurface(canSkip, onSkip, version, onUpdate, padding)
}

/** Secondary button, left out when [version] is forced. */
@Composable
private fun AnimatedVisibilityScope.versionGatedMessage(
    version: MinAppVersion?,
    onClick: () -> Unit,
) {
    // A null version makes this comparison false, so the button still shows. Only forced == true
    // removes it: null shows the button, forced true shows nothing.
    if (version?.forced == true) {
        // no-op for forced updates
    } else {
        MediumButton(
            text = stringResource(R.string.min_app_update_secondary_button),
            style = InvisibleOnBackgroundStyle,
            modifier = Modifier.padding(horizontal = 32.dp),
            onClick = onClick,
        )
    }
}

@Composable
private fun updatePromptDialog(
    version: MinAppVersion?,
    canSkip: Boolean,
    onSkip: () -> Unit,
    onUpdate: () -> Unit,
) {
    // The scaffold's inner padding reaches the Column, which applies it before the safe-drawing
    // insets.
    TorleTorScaffold(
        backgroundColor = ScreenBackground,
        content = { padding ->
            updatePromptSurfaceContent(padding, canSkip, onSkip, version, onUpdate)
        },
    )
}

@Composable
fun showMinAppUpdatePrompt(
    _version: MinAppVersion?,
    canSkip: Boolean,
    onSkip: () -> Unit,
    onUpdate: () -> Unit,
) {
    // The underscore-prefixed parameter is forwarded unchanged as the version.
    updatePromptDialog(_version, canSkip, onSkip, onUpdate)
}

@Composable
private fun updatePromptSurface(
    canSkip: Boolean,
    onSkip: () -> Unit,
    version: MinAppVersion?,
    onUpdate: () -> Unit,
    padding: PaddingValues,
) {
    // This copies the current LocalTextStyle with centered alignment. Text calls that keep their
    // default style pick it up, while the title and message pass their own explicit styles.
    ProvideTextStyle(LocalTextStyle.current.copy(textAlign = TextAlign.Center)) {
        updateContentColumn(padding, canSkip, onSkip, version, onUpdate)
    }
}

@Composable
private fun updatePromptLayout(
    padding: PaddingValues,
    canSkip: Boolean,
    onSkip: () -> Unit,
    version: MinAppVersion?,
    onUpdate: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(padding)
                .safeDrawingPadding()
                .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        WeightSpacer(2f)
        Text(stringResource(R.string.min_app_update_title), style = MaterialTheme.typography.displayTextStyle)
        HeightSpacer(8.dp)
        Text(stringResource(R.string.min_app_update_message), style = MaterialTheme.typography.mediumTextStyle, modifier = Modifier.padding(horizontal = 32.dp))
        WeightSpacer(1f)
        // The spinner and the secondary button use opposite conditions, so once canSkip settles
        // only one of them is on screen. canSkip true shows the spinner.
        AnimatedVisibility(canSkip) {
            CircularProgressIndicator()
        }
        WeightSpacer(1f)
        // The accent primary button fires onSkip, not onUpdate.
        LargeButton(
            text = stringResource(R.string.min_app_update_primary_button),
            style = AccentButtonStyle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            onClick = onSkip,
        )
        HeightSpacer(16.dp)
        AnimatedVisibility(!canSkip) {
            // versionGatedMessage extends AnimatedVisibilityScope, so it can only be called inside
            // a block like this one. It receives onUpdate as its click handler.
            versionGatedMessage(version, onUpdate)
        }
        HeightSpacer(16.dp)
    }
}

/**
 * Registers the prompt under the fixed route string min-app-update-prompt, and navigation must use
 * exactly that string.
 */
fun NavGraphBuilder.addUpdatePromptRoute(
    truthAppAuthState: StartupState.MinAppUpgrade,
    truthAppAuthStateManager: TruthAppAuthStateManager,
) {
    composable("min-app-update-prompt") {
        // minAppVersion is read from the captured startup state each time the destination
        // composes. skipMinAppVersion is passed as a bound method reference.
        UpdatePromptScreen.Route(
            truthAppAuthState.minAppVersion,
            truthAppAuthStateManager::skipMinAppVersion,
        )
    }
}
