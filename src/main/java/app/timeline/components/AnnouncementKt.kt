package app.timeline.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import locals.LocalAppBuildInfo
import app.navhost.NavHandler
import links.ExternalLinks
import locals.LocalNavHandler
import app.navigation.routes.WebviewRoute
import app.theme.themeColors
import app.theme.themeTypography
import app.theme2.AppTheme
import app.theme2.Fonts
import app.theme2.bodyTextColor
import buttons.MediumButton
import buttons.PrimaryStyle
import coil.compose.AsyncImage
import com.torletor.core.data.models.announcements.Announcement
import com.torletor.core.data.models.announcements.ThumbnailShape
import com.torletor.core.ui.common.components.basic.DividerThickness
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Displays an announcement card with an optional thumbnail, a title, a text,
 * a call-to-action button and an optional disclaimer.
 *
 * @param announcement The announcement to display.
 * @param onSeen Called with the announcement id when the announcement is marked as not seen.
 */
@Composable
fun Announcement(
    announcement: Announcement,
    onSeen: (String) -> Unit = {},
) {
    // Keyed on Unit, this runs once each time the card enters composition, not each time the
    // announcement changes. Only an explicit false triggers onSeen; a null seen does not.
    LaunchedEffect(Unit) {
        if (announcement.seen == false) {
            onSeen(announcement.id)
        }
    }

    val appBuildInfo = LocalAppBuildInfo.current
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current

    // Check if a thumbnail is present
    val thumbnail = announcement.thumbnail
    // An empty thumbnail string counts the same as a missing one, so no image or spacer is drawn
    // for it.
    val hasThumbnail = remember(thumbnail) { !thumbnail.isNullOrEmpty() }

    // Determine clip shape based on thumbnailShape
    val thumbnailClipShape = when (announcement.thumbnailShape) {
        ThumbnailShape.SQUARE -> RoundedCornerShape(16.dp)
        // A missing shape falls back to the circle.
        ThumbnailShape.CIRCLE, null -> CircleShape
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The card has a horizontal orientation:
            //     thumbnail on the left, title and text on the right
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The image and its 12dp gap are both skipped when there is no thumbnail, so the
                // text starts at the card's edge.
                if (hasThumbnail) {
                    AsyncImage(
                        model = thumbnail,
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(thumbnailClipShape),
                        contentScale = ContentScale.Crop
                    )
                    HorizontalSpacer(12.dp)
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a thumbnail the title uses the smaller bold style so it fits beside the
                    // 80dp image. Without one it uses the 24sp headline font.
                    if (hasThumbnail) {
                        Text(
                            text = announcement.title,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 24.sp,
                            style = AppTheme.mediumBoldTextStyle(MaterialTheme.typography)
                        )
                        VerticalSpacer(4.dp)

                    } else {
                        Text(
                            text = announcement.title,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = Fonts.headline,
                            lineHeight = 32.sp,
                            style = AppTheme.mediumTextStyle(MaterialTheme.typography)
                        )
                        VerticalSpacer(4.dp)
                    }
                    Text(
                        text = announcement.text,
                        color = bodyTextColor(themeColors()),
                        fontSize = 13.sp,
                        style = AppTheme.smallTextStyle(themeTypography())
                    )
                }
            }

            VerticalSpacer(16.dp)

            // The click decides internal or external with the same prefix test used to choose the
            // button icon, so the icon matches where the tap goes.
            val onButtonClick = {
                handleUrlClick(announcement.url, appBuildInfo.DEFAULT_api_base_url, navHandler, context)
            }

            MediumButton(
                text = announcement.cta,
                style = PrimaryStyle,
                modifier = Modifier.fillMaxWidth(),
                trailingContent =
                    if (announcement.url.isExternalUrl(appBuildInfo.DEFAULT_api_base_url)) {
                        // external links get a trailing icon
                        { AnnouncementComposables.IconPreview() }
                    } else {
                        null
                    },
                onClick = onButtonClick
            )

            // Spacing before the disclaimer
            announcement.disclaimer?.let {
                // The gap is only added when a disclaimer exists, so the button stays the last
                // item otherwise.
                VerticalSpacer(12.dp)
                Text(
                    text = it,
                    color = bodyTextColor(themeColors()),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    style = AppTheme.captionTextStyle(themeTypography())
                )
            }

        }
        // The divider sits at the bottom of the Box, inside the 16dp bottom padding left by the
        // Column.
        DividerThickness(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Handles clicks on any URL, differentiating between internal app links
 * and external web links to navigate or hand them off accordingly.
 *
 * @param url The resolved url to be opened
 * @param apiBaseUrl The default api base url
 * @param navHandler The navigation handler for navigating within the app.
 * @param context The context used for opening internal links.
 */
internal fun handleUrlClick(
    url: String,
    apiBaseUrl: String,
    navHandler: NavHandler,
    context: Context
) {
    val resolvedUrl: String = url
    Log.d("Announcement", "Handling URL click: $resolvedUrl")

    if (resolvedUrl.isExternalUrl(apiBaseUrl)) {
        // external links are opened through the webview route
        val encodedUrl = URLEncoder.encode(resolvedUrl, StandardCharsets.UTF_8.toString())
        navHandler.navigate(WebviewRoute.WebviewInstance(encodedUrl), null)
    } else {
        // URLs that start with apiBaseUrl are passed to ExternalLinks.open along with the base
        // URL.
        ExternalLinks.open(context, navHandler, resolvedUrl, apiBaseUrl)
    }
}

/**
 * Checks if entire url is external to the applicaition's api URL.
 *
 * @param apiBaseUrl The base API URL.
 * @receiver The url or route to check.
 * @return `true` if the url is determined to be an external web link, `false` otherwise.
 */
private fun String.isExternalUrl(apiBaseUrl: String): Boolean {
    return !this.startsWith(apiBaseUrl)
}
