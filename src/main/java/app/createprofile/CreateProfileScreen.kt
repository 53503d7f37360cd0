/*
 * Builds the create-profile onboarding screen in Compose. Route collects the view model's state
 * and passes it, with the view model's methods as callbacks, to Screen, which has no view model of
 * its own. Screen lays out a scrolling column with a title, header and avatar pickers, and four
 * profile inputs. Below it sits a continue button that is enabled only when nothing is loading and
 * the state is valid. Back presses go through a confirm-exit dialog. All field values and errors
 * are read from the state, and every edit goes back out through a callback.
 */
package app.createprofile

import screens.BaseScreen as Destination
import app.profile.components.AvatarContainer
import buttons.LargeButton
import buttons.MediumButtonWithIcon
import buttons.PrimaryStyle as PrimaryButtonStyle
import buttons.SecondaryStyle as SecondaryButtonStyle
import app.theme2.themedColor
import app.dialog.TruthDialog as Dialogs
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.components.BottomBarColumn
import app.onboarding.components.OnboardingTopAppBar
import app.support2.LocalIsLoading
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.torletor.app.features.discover.UiStateOrContent
import app.R.string as StringResources
import app.ui.compose2.avatarOffset
import app.ui.scaffold.AppScaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import util.rememberInteractionSource
import app.theme2.GrayPalette.gray100 as AvatarBackground
import app.theme2.GrayPalette.gray100 as HeaderBackgroundDark
import app.theme2.GrayPalette.gray600 as HeaderBackgroundLight
import app.theme2.largeTextStyle
import app.profile.components.ProfileInputs

/**
 * The object holds no fields; its composables only keep per-composition values such as scroll
 * position and dialog visibility.
 */
object CreateProfileScreen : Destination() {

    @Composable
    fun Route(
        viewModel: CreateProfileViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes Route on each new emission, and the delegate reads the latest
        // CreateProfileState on every access.
        val uiState by viewModel.uiState.collectAsState()

        // Method references hand the view model functions straight to Screen, so Screen depends
        // only on plain lambdas and the state object.
        Screen(
            uiState = uiState,
            skipStep = viewModel::skipStep,
            nextStep = viewModel::nextStep,
            addHeader = viewModel::navigateToSelectHeaderPhoto,
            addAvatar = viewModel::navigateToSelectAvatarPhoto,
            displayNameChanged = viewModel::setDisplayName,
            bioChanged = viewModel::setBio,
            websiteChanged = viewModel::setWebsite,
            locationChanged = viewModel::setLocation
        )
    }

    /**
     * Typed text is not held locally: each input shows uiState's value, so an edit appears only
     * after the view model puts it into a new state.
     */
    @Composable
    fun Screen(
        uiState: CreateProfileState,
        skipStep: () -> Unit,
        nextStep: () -> Unit,
        addHeader: () -> Unit,
        addAvatar: () -> Unit,
        displayNameChanged: (TextFieldValue) -> Unit,
        bioChanged: (TextFieldValue) -> Unit,
        websiteChanged: (TextFieldValue) -> Unit,
        locationChanged: (TextFieldValue) -> Unit,
    ) {
        // One scroll state is shared by the top bar, the bottom bar column and the content
        // Column's verticalScroll.
        val scrollState = rememberScrollState()
        // Read during composition because the exit lambda runs later from a click, outside
        // composition, where composition locals cannot be read; when null, exiting only closes the
        // dialog.
        val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

        // Kept with remember, not rememberSaveable, so an open dialog is closed again if the
        // activity is recreated.
        var dialogVisible by remember { mutableStateOf(false) }

        if (dialogVisible) {
            // The dialog is hidden before onBackPressed, but recomposition has not run yet, so
            // this screen's BackHandler is still disabled. The press therefore reaches the next
            // handler and leaves, instead of reopening the dialog.
            Dialogs.AreYouSureExitOnboarding(
                dismissDialog = { dialogVisible = false },
                exitOnboarding = {
                    dialogVisible = false
                    backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }

        // Back presses open the dialog instead of leaving right away
        BackHandler(enabled = !dialogVisible) { dialogVisible = true }

        // The scaffold's loading flag is true only while the state is
        // CreateProfileState.Uploading.
        AppScaffold(
            topBar = {
                OnboardingTopAppBar(scrollState, false, onClick = skipStep)
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // Both conditions must hold: for example, a valid form still shows a disabled
                    // button while LocalIsLoading is true.
                    LargeButton(
                        text = stringResource(StringResources.continue_label),
                        style = PrimaryButtonStyle,
                        enabled = !LocalIsLoading.current && uiState.isValid(),
                        onClick = nextStep,
                    )
                }
            },
            isLoading = uiState is CreateProfileState.Uploading,
        ) { contentPadding ->
            UiStateOrContent(
                false,
                {},
                transitionSpec = {
                    fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90))
                },
            ) {
                // The order of padding matters: contentPadding first keeps the content clear of
                // the bars, and the inner 16dp sits inside verticalScroll so the margin scrolls
                // with the fields.
                Column(
                    modifier = Modifier
                        .padding(contentPadding)
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    ScreenTitle()

                    // Picking images is delegated to the callbacks; this column only displays the
                    // Uris the state returns afterwards.
                    HeaderAndAvatar(
                        header = uiState.headerImage,
                        avatar = uiState.avatarImage,
                        addHeader = addHeader,
                        addAvatar = addAvatar
                    )

                    // Each of the four inputs follows the same pattern: its value and error text
                    // come from the state, and its change callback goes to the view model.
                    ProfileInputs.TInputDisplayName(
                        value = uiState.displayName,
                        onValueChange = displayNameChanged,
                        errorText = uiState.displayNameError
                    )

                    ProfileInputs.TInputBio(
                        value = uiState.bio,
                        onValueChange = bioChanged,
                        errorText = uiState.bioError
                    )

                    ProfileInputs.TInputWebsite(
                        value = uiState.website,
                        onValueChange = websiteChanged,
                        errorText = uiState.websiteError
                    )

                    ProfileInputs.TInputLocation(
                        value = uiState.location,
                        onValueChange = locationChanged,
                        errorText = uiState.locationError
                    )
                }
            }
        }
    }

    @Composable
    private fun ScreenTitle() {
        Text(
            text = stringResource(StringResources.create_profile_title),
            style = MaterialTheme.typography.largeTextStyle
        )
    }

    /**
     * Uri.EMPTY marks a header that has not been chosen yet. The avatar Box below is shifted by
     * avatarOffset and centered under the header.
     */
    @Composable
    private fun HeaderAndAvatar(
        header: Uri,
        avatar: Uri,
        addHeader: () -> Unit,
        addAvatar: () -> Unit
    ) {
        Column {
            // clip comes before background and clickable, so the fill and the press feedback both
            // keep the 12dp rounded corners. Taps are ignored while LocalIsLoading is true.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .background(themedColor(HeaderBackgroundLight, HeaderBackgroundDark))
                    .height(144.dp)
                    .clickable(enabled = !LocalIsLoading.current, onClick = addHeader),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on the Uri, the content changes only when a different Uri arrives. An
                // equal Uri on recomposition starts no transition.
                AnimatedContent(
                    targetState = header,
                    contentAlignment = Alignment.Center,
                    label = "header"
                ) { state ->
                    if (state == Uri.EMPTY) {
                        // The button and the surrounding Box both call addHeader, and both are
                        // disabled by the same loading flag.
                        MediumButtonWithIcon(
                            text = stringResource(StringResources.add_header),
                            style = SecondaryButtonStyle,
                            icon = Icons.Default.Add,
                            enabled = !LocalIsLoading.current,
                            onClick = addHeader
                        )
                    } else {
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current).apply {
                                    data(state)
                                    // The memory and disk cache keys are the Uri's hashCode as
                                    // text, so the same Uri maps to the same cache entries on
                                    // every recomposition.
                                    memoryCacheKey(state.hashCode().toString())
                                    diskCacheKey(state.hashCode().toString())
                                }.build()
                            ),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // This is read in composition because MaterialTheme.colors is unavailable inside the
            // drawBehind lambda, which runs in the draw phase.
            val ringColor = MaterialTheme.colors.primary

            Box(
                modifier = Modifier
                    .avatarOffset()
                    .align(Alignment.CenterHorizontally)
                    // Ring drawn 4dp outside the avatar circle
                    .drawBehind {
                        // The circle is filled and drawn before clip, so it is not cut off by
                        // CircleShape. For a 78dp box its radius is 39dp + 4dp = 43dp, and the
                        // opaque background covers the inner 39dp, leaving a visible 4dp band.
                        drawCircle(
                            color = ringColor,
                            radius = size.minDimension / 2f + 4.dp.toPx()
                        )
                    }
                    .clip(CircleShape)
                    .clickable(
                        enabled = !LocalIsLoading.current,
                        interactionSource = rememberInteractionSource(),
                        indication = ripple(color = MaterialTheme.colors.primary),
                        onClick = addAvatar
                    )
                    .background(AvatarBackground)
                    .size(78.dp),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the header, there is no empty-Uri branch here: an Image is always
                // composed, drawn over the gray avatar background.
                AvatarContainer {
                    // A new avatar Uri triggers the default AnimatedContent transition between the
                    // old and new images.
                    AnimatedContent(
                        targetState = avatar,
                        contentAlignment = Alignment.Center,
                        label = "Avatar",
                    ) { state ->
                        Image(
                            painter = rememberAsyncImagePainter(state),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
