/*
 * Holds fixed composable lambdas for the create-profile flow: a navigation entry that shows the
 * route, an empty slot, a full-width loading view, and an avatar slot that picks between a
 * placeholder icon and a bordered image by URI. Three private lambdas render CreateProfileScreen
 * with hard-coded states: editable with no errors, uploading, and editable with every field in
 * error. All three are wired to the same no-op callbacks at the bottom. Because the lambdas live
 * in an object, each is created once and then reused wherever it is referenced.
 */
package app.createprofile

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import Jc.AvatarWithBorder
import Jc.Size78Dp
import app.ui.basic.FullWidthLoadingView
import app.ui.prediction.IconComponent
import app.theme2.GrayPalette
import I0.ModifierCompanion
import a4.NavBackStackEntry
import k0.IconVectors
import k0.StringResources
import v1.SearchValue
import x.AnimatedContentScope

object ComposableSingletons {

    /**
     * Navigation content that ignores both the animation scope and the back-stack entry, so the
     * route gets no arguments from the destination.
     */
    val defaultScreenLambda =
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            CreateProfileRoute()
        }

    /**
     * Renders nothing, for slots that need a composable but no content.
     */
    val placeholderLambda =
        @Composable {
        }

    /**
     * Shows a loading view with the loading text resource, stretched to the full available width.
     */
    val iconLambda =
        @Composable {
            FullWidthLoadingView(
                text = StringResources.getString(g6.StringResources.loadingText),
                modifier = ModifierCompanion.fillMaxWidth()
            )
        }

    /**
     * The animation scope is unused; only the URI decides which branch is drawn, and the avatar is
     * fixed at the 78 dp size.
     */
    val avatarTransitionLambda =
        @Composable { _: AnimatedContentScope, image: Uri ->
            // No avatar picked yet: show the placeholder icon instead of an image
            if (image == Uri.EMPTY) {
                IconComponent(IconVectors.emptyAvatar(), null, tint = GrayPalette.white)
            } else {
                AvatarWithBorder(
                    avatarUrl = image,
                    avatarSize = Size78Dp.Size78,
                )
            }
        }

    /**
     * Both images are Uri.EMPTY and all four errors are null, so this form shows the placeholder
     * avatar and no error messages, with each text field seeded from its own label.
     */
    private val formLambda =
        @Composable {
            CreateProfileScreen(
                state = CreateProfileState.CreateProfileStateImpl(
                    headerImage = Uri.EMPTY,
                    avatarImage = Uri.EMPTY,
                    displayName = SearchValue("Display Name"),
                    bio = SearchValue("Bio"),
                    website = SearchValue("Website"),
                    location = SearchValue("Location"),
                    displayNameError = null,
                    bioError = null,
                    websiteError = null,
                    locationError = null,
                ),
                onNameChanged = ::onNameChanged,
                onBioTextChanged = ::doBioChange,
                onWebsiteChanged = ::doLinkChange,
                onLocationChanged = ::doTagChange,
                onConfirm = ::doConfirm,
                onCancel = ::doCancel,
                onRetry = ::doRetry,
                onDelete = ::onDelete,
            )
        }

    /**
     * Same values as the editable form, but wrapped in Uploading, a subtype of
     * CreateProfileStateImpl, so code checking the state type can tell it apart.
     */
    private val uploadingFormLambda =
        @Composable {
            CreateProfileScreen(
                state = CreateProfileState.Uploading(
                    headerImage = Uri.EMPTY,
                    avatarImage = Uri.EMPTY,
                    displayName = SearchValue("Display Name"),
                    bio = SearchValue("Bio"),
                    website = SearchValue("Website"),
                    location = SearchValue("Location"),
                    displayNameError = null,
                    bioError = null,
                    websiteError = null,
                    locationError = null,
                ),
                onNameChanged = ::onNameChanged,
                onBioTextChanged = ::doBioChange,
                onWebsiteChanged = ::doLinkChange,
                onLocationChanged = ::doTagChange,
                onConfirm = ::doConfirm,
                onCancel = ::doCancel,
                onRetry = ::doRetry,
                onDelete = ::onDelete,
            )
        }

    /**
     * Every error is a non-null string, so hasNoErrors is false and isValid returns false whatever
     * the display name holds.
     */
    private val errorFormLambda =
        @Composable {
            CreateProfileScreen(
                state = CreateProfileState.CreateProfileStateImpl(
                    headerImage = Uri.EMPTY,
                    avatarImage = Uri.EMPTY,
                    displayName = SearchValue("Display Name"),
                    bio = SearchValue("Bio"),
                    website = SearchValue("Website"),
                    location = SearchValue("Location"),
                    displayNameError = "Error message",
                    bioError = "Error message",
                    websiteError = "Error message",
                    locationError = "Error message",
                ),
                onNameChanged = ::onNameChanged,
                onBioTextChanged = ::doBioChange,
                onWebsiteChanged = ::doLinkChange,
                onLocationChanged = ::doTagChange,
                onConfirm = ::doConfirm,
                onCancel = ::doCancel,
                onRetry = ::doRetry,
                onDelete = ::onDelete,
            )
        }

    /**
     * No-op handlers let the fixed states render without any side effects; any edit or button
     * press changes nothing.
     */
    private fun onNameChanged(@Suppress("UNUSED_PARAMETER") value: SearchValue) {}
    private fun doBioChange(@Suppress("UNUSED_PARAMETER") bio: SearchValue) {}
    private fun doConfirm() {}
    private fun onDelete() {}
    private fun doLinkChange(@Suppress("UNUSED_PARAMETER") link: SearchValue) {}
    private fun doTagChange(@Suppress("UNUSED_PARAMETER") tag: SearchValue) {}
    private fun doCancel() {}
    private fun doRetry() {}
}
