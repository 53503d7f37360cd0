/*
 * Builds an AnnotatedString of a user's profile details, together with the inline icon content it
 * refers to. The constructor runs the caller's builder lambda with this class as its receiver.
 * That puts the extension appenders in scope, and they all write into one shared text builder and
 * one map of inline content. After construction, getAnnotatedString and getStrings return the text
 * and the icons, keyed by the ids used inside that text. The display name and the acct are
 * appended as links that run openProfile. Instances are created through
 * rememberUserInfoBlockString so they survive recomposition.
 */
package app.chat.userinfo

import android.content.Context
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat
import com.torletor.core.common.formatUsername
import com.torletor.core.data.models.TorleTorUser
import java.util.LinkedHashMap
import java.util.UUID
import org.joda.time.format.DateTimeFormatter

class UserInfoBlockString private constructor(
    private val account: TorleTorUser,
    private val context: Context,
    private val typography: Typography,
    private val colors: Colors,
    private val openProfile: () -> Unit,
    builder: UserInfoBlockString.(AnnotatedString.Builder) -> Unit,
) {

    /**
     * Both fields must be declared above the init block: Kotlin runs initializers in order, so
     * builder would otherwise see them uninitialized.
     */
    private val textBuilder: AnnotatedString.Builder = AnnotatedString.Builder()
    /**
     * A LinkedHashMap keeps the icons in the order they were appended.
     */
    private val strings: MutableMap<String, InlineTextContent> = LinkedHashMap()

    init {
        builder(textBuilder)
    }

    fun AnnotatedString.Builder.appendIcon(
        icon: ImageVector,
        size: TextUnit,
    ) {
        val placeholder = Placeholder(size, size, PlaceholderVerticalAlign.TextCenter)
        val str = newTag()
        // The map key is the same id that goes into the text, which is how the inline content is
        // matched to its placeholder. The placeholder is a square of the given size, centred
        // vertically on the text.
        strings[str] = InlineTextContent(placeholder) {
            Icon(icon, contentDescription = null)
        }
        // The string passed here is the alternate text used where the inline content cannot be
        // shown.
        appendInlineContent(str, "\uFFFD")
    }

    fun getTypography(): Typography {
        return typography
    }

    fun getContext(): Context {
        return context
    }

    fun AnnotatedString.Builder.appendAccountAcct() {
        withLink(createLink(spanStyle = acctStyle(), onClick = openProfile)) {
            append(formattedAcct())
        }
    }

    fun AnnotatedString.Builder.appendBio() {
        // Converts the HTML note to plain text and trims it. A note that is empty or contains only
        // whitespace after conversion, such as a paragraph holding just a space, appends nothing.
        val bio = HtmlCompat.fromHtml(account.getNote(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim().takeIf { it.isNotEmpty() }
        if (bio != null) {
            append(bio)
        }
    }

    fun AnnotatedString.Builder.appendDisplayName() {
        withLink(createLink(spanStyle = displayNameStyle(), onClick = openProfile)) {
            append(displayName())
        }
    }

    fun AnnotatedString.Builder.appendJoinedDate(
        formatter: DateTimeFormatter,
    ) {
        // Appends nothing when createdAt is null or when the formatter prints an empty string.
        val fmt = account.createdAt?.let { date -> formatter.print(date) }?.takeIf { it.isNotEmpty() }
        if (fmt != null) {
            append(context.getString(app.R.string.joined_date, fmt))
        }
    }

    fun AnnotatedString.Builder.appendStyledText(
        stringRes: Int,
        vararg formatArgs: Any,
    ) {
        // The format arguments are spread into getString, so their order must match the
        // placeholders in the resource.
        val string = context.getString(stringRes, *formatArgs)
        append(string)
    }

    fun getAnnotatedString(): AnnotatedString {
        return textBuilder.toAnnotatedString()
    }

    fun getColors(): Colors {
        return colors
    }

    /**
     * This returns the live map filled by the builder. It is complete once construction has
     * finished.
     */
    fun getStrings(): Map<String, InlineTextContent> {
        return strings
    }

    // Link styled with spanStyle that runs onClick when the link tagged linkTag is clicked
    private fun createLink(
        spanStyle: SpanStyle = SpanStyle(),
        linkTag: String = newTag(),
        onClick: () -> Unit,
    ): LinkAnnotation.Clickable {
        val textDecoration = TextDecoration.None
        val focusedStyle = SpanStyle(textDecoration = textDecoration)
        val hoveredStyle = SpanStyle(textDecoration = textDecoration)
        val pressedStyle = SpanStyle(background = Color.Transparent, textDecoration = textDecoration)
        val styles = TextLinkStyles(spanStyle, focusedStyle, hoveredStyle, pressedStyle)
        // Runs onClick only when the clicked annotation is a Clickable that carries this link's
        // own tag.
        return LinkAnnotation.Clickable(linkTag, styles) {
            if (it is LinkAnnotation.Clickable && it.tag == linkTag) {
                onClick()
            }
        }
    }

    private fun formattedAcct(): String {
        return formatUsername(account.acct)
    }

    private fun acctStyle(): SpanStyle {
        // Uses body2 in onSurface at 60% alpha, which makes the acct quieter than the display
        // name.
        return typography.body2.toSpanStyle().copy(color = colors.onSurface.copy(alpha = 0.6f))
    }

    private fun displayName(): String {
        return account.getDisplayNameOrAcct()
    }

    private fun displayNameStyle(): SpanStyle {
        return typography.subtitle1.toSpanStyle().copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }

    private fun newTag(): String {
        // A random UUID gives each icon and each link its own id, so two entries cannot overwrite
        // each other in the map.
        return UUID.randomUUID().toString()
    }

    companion object {

        /**
         * Remembers a UserInfoBlockString whose AnnotatedString is built by [builder].
         *
         * @param account the TorleTorUser whose info will be appended
         * @param openProfile action to be taken when the user taps on the display name or the acct
         * @param keys array of optional values used to create a new UserInfoBlockString remember instance
         * whenever a value changes. UserInfoBlockString own parameters will always trigger the creation
         * of a new instance.
         * @param builder the lambda UserInfoBlockString.(AnnotatedString.Builder) -> Unit extension function
         * used to build the AnnotatedString
         */
        @Composable
        fun rememberUserInfoBlockString(
            account: TorleTorUser,
            openProfile: () -> Unit,
            vararg keys: Any?,
            builder: UserInfoBlockString.(AnnotatedString.Builder) -> Unit,
        ): UserInfoBlockString {
            // The theme values and context are read outside remember because composition locals
            // can only be read during composition.
            val typography = MaterialTheme.typography
            val colors = MaterialTheme.colors
            val context = LocalContext.current

            // remember UserInfoBlockString's parameter values such that UserInfoBlockString will always
            // need to be re-built when one of the parameters change
            return remember(account, typography, colors, openProfile, *keys) {
                UserInfoBlockString(
                    account = account,
                    context = context,
                    typography = typography,
                    colors = colors,
                    openProfile = openProfile,
                    builder = builder
                )
            }
        }
    }
}
