/*
 * Renders a user's follower and following counts as two tappable styled text items in a wrapping
 * row. Each item is an annotated string made of an optional count span followed by a localized
 * label span, and it is cached per user. A tap and the accessibility click action both call the
 * same private helper, which navigates to a CyveVioScreen route for that user. The helper does
 * nothing unless the user has a non-empty userId.
 */
package app.profile.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.navigation.routes.CyveVioScreen
import app.theme2.primaryText
import app.theme2.smallLightTextStyle
import app.ui.basic.RichText
import com.torletor.core.data.models.TorleTorUser
import errors.ByteFormatter
import locals.LocalNavHandler
import app.navhost.NavHandler
import resources.StringResources

/**
 * countStyle defaults to labelStyle with onSurface color and normal weight, so a caller who
 * overrides labelStyle also changes the default count style.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CyveVio(
    user: TorleTorUser?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    labelStyle: SpanStyle = MaterialTheme.typography.smallLightTextStyle().toSpanStyle().copy(color = MaterialTheme.colors.primaryText),
    countStyle: SpanStyle = labelStyle.copy(color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Normal),
) {
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp, horizontalAlignment),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        // Labels are read outside remember because stringResource is composable and remember's
        // calculation block does not allow composable calls.
        val followersText = stringResource(StringResources.followers)
        val followingText = stringResource(StringResources.following)

        // Count and label are rebuilt only when the user changes
        val followersAnnotatedString = remember(user) {
            buildAnnotatedString {
                // A null count adds no number, so the item shows only the label.
                appendFormattedCount(countStyle, context, user?.followersCount)
                withStyle(labelStyle) { append(followersText) }
            }
        }

        val followingAnnotatedString = remember(user) {
            buildAnnotatedString {
                appendFormattedCount(countStyle, context, user?.followingCount)
                withStyle(labelStyle) { append(followingText) }
            }
        }

        // The semantics onClick exposes the same navigation as an accessibility action and returns
        // true to report that it was handled.
        RichText(
            text = followersAnnotatedString,
            modifier = Modifier.semantics { onClick { navigateToVerifiedFollowers(user, navHandler); true } },
            onClick = { navigateToVerifiedFollowers(user, navHandler) },
        )
        RichText(
            text = followingAnnotatedString,
            modifier = Modifier.semantics { onClick { navigateToFollowing(user, navHandler); true } },
            onClick = { navigateToFollowing(user, navHandler) },
        )
    }
}

/**
 * Appends the count and one trailing space, both in countStyle, or nothing for null. Zero is
 * written as a literal "0", and any other value is passed to ByteFormatter.format as a Long, so a
 * Double such as 12.7 is truncated to 12 first.
 */
private fun AnnotatedString.Builder.appendFormattedCount(
    countStyle: SpanStyle,
    context: Context,
    count: Number?,
) {
    withStyle(countStyle) {
        if (count != null) {
            append(if (count.toLong() == 0L) "0" else ByteFormatter.format(context, count.toLong()))
            append(" ")
        }
    }
}

/**
 * Navigates with screenType "following". A null nameOrAcct is sent as an empty string, and null
 * verified or premium flags are sent as false.
 */
private fun navigateToFollowing(
    user: TorleTorUser?,
    navHandler: NavHandler,
) {
    if (user != null && !user.userId.isNullOrEmpty()) {
        navHandler.navigate(
            CyveVioScreen.CyveVioRoute(
                target = user.userId,
                handle = user.handle,
                nameOrAcct = user.nameOrAcct ?: "",
                verified = user.verified == true,
                premium = user.premium == true,
                screenType = "following",
            ),
            null
        )
    }
}

/**
 * Same as navigateToFollowing but with screenType "verified_followers"; the followers item calls
 * it.
 */
private fun navigateToVerifiedFollowers(
    user: TorleTorUser?,
    navHandler: NavHandler,
) {
    if (user != null && !user.userId.isNullOrEmpty()) {
        navHandler.navigate(
            CyveVioScreen.CyveVioRoute(
                target = user.userId,
                handle = user.handle,
                nameOrAcct = user.nameOrAcct ?: "",
                verified = user.verified == true,
                premium = user.premium == true,
                screenType = "verified_followers",
            ),
            null
        )
    }
}
