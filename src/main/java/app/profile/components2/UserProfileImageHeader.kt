/*
 * Draws a cropped, clickable header image that fills the parent box, plus a right-aligned row of
 * verified and premium badges pinned over its bottom edge. The image loads through Coil at its
 * original size and shows one placeholder drawable while loading, on failure and for a null URL.
 * The badge labels come from fixed lambdas in UserProfileImageHeaderSingletons.
 */
package app.profile.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.account.Size78Dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.basic.Dimens
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

/**
 * Header image filling the parent box, with the verified / premium badges
 * placed over its bottom edge.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoxScope.imageHeader(url: String?, isVerified: Boolean, isPremium: Boolean, onImageProfileClick: (String) -> Unit) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Size.ORIGINAL loads the full image rather than a version scaled to the view, and crossfade
    // is off.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(Dimens.headerPlaceholder)
            .error(Dimens.headerPlaceholder)
            .fallback(Dimens.headerPlaceholder)
            .crossfade(false)
            .size(Size.ORIGINAL)
            .build()
    )

    // Clicks only reach the callback when a URL exists, and the callback receives that URL.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize()
            .clickable { if (url != null) onImageProfileClick(url) },
        contentScale = ContentScale.Crop,
    )

    FlowRow(
        modifier = Modifier
            .width(screenWidth - Size78Dp.Size78.value.dp - 16.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .offset(y = (-12).dp)
            .align(Alignment.BottomEnd),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The same shape is used for the border and the Surface, so the border follows the rounded
        // corners.
        val shape = RoundedCornerShape(4.dp)
        if (isVerified) {
            Surface(
                modifier = Modifier.border(1.dp, Color.Black.copy(alpha = 0.4f), shape),
                shape = shape,
                color = StatusPalette.verified,
                content = UserProfileImageHeaderSingletons.lambda1,
            )
        }
        // Light gray is provided as the content color only around the premium badge; the verified
        // badge above is outside this scope.
        CompositionLocalProvider(LocalContentColor provides GrayPalette.light) {
            if (isPremium) {
                Surface(
                    shape = shape,
                    color = GrayPalette.dark.copy(alpha = 0.5f),
                    content = UserProfileImageHeaderSingletons.lambda2,
                )
            }
        }
    }
}
