/*
 * Holds composable lambdas that are created once and reused by the user profile screen. The
 * navigation lambda takes a path from a deep-link intent and hands it to UserProfileScreenHost.
 * One lambda draws the header image, three do nothing, and one passes the icon description and
 * GrayPalette.white to N0_2.b.
 */
package app.profile

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import app.resources.Dimens
import app.resources.StringResources
import app.theme2.GrayPalette

internal object UserProfileScreenSingletons {
    /**
     * The intent is read from the entry's arguments under the Navigation library's deep-link key.
     * A missing bundle, a non-Intent value or an intent without data each give a null username.
     * The path passes through unchanged, leading slash included, so a data URI with path /a/b
     * yields "/a/b".
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStateEntry ->
            // Path of the deep-link intent, if the screen was opened from one
            val path =
                (backStateEntry.arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)
                    ?.data
                    ?.path
            UserProfileScreenHost(
                username = path
            )

        }

    /**
     * With a null contentDescription, accessibility services treat the header image as decorative.
     */
    val lambda4: @Composable I.t_2.() -> Unit =
        {
            Image(
                painter = painterResource(Dimens.profile_header),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                contentScale = d1.j_2.a
            )

        }

    val lambda5: @Composable I.t_2.() -> Unit =
        {

            // Empty composable

        }

    val lambda6: @Composable I.t_2.(I.p0_2, Float) -> Unit =
        { _, _ ->

            // Empty composable

        }

    val lambda7: @Composable I.y_2.() -> Unit =
        {

            // Empty composable

        }

    val lambda8: @Composable () -> Unit =
        {
            app.ui.prediction.N0_2.b(
                k0.f_2.h(),
                k0.i_2.v(currentComposer, StringResources.icon_description),
                null,
                GrayPalette.white,
                currentComposer,
                0,
                4
            )

        }
}
