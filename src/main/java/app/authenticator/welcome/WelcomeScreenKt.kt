package app.authenticator.welcome

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.R
import app.navigation.screens.WelcomeRoute
import app.navhost.routes.composable
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import app.theme2.captionTextStyle
import app.theme2.secondaryText
import links.ExternalLinks
import kotlin.math.hypot
import kotlinx.coroutines.delay

private const val TERMS_URL_TAG = "URL"
private const val TERMS_URL = "https://help.example/legal/terms-of-service"
private const val PRIVACY_URL = "https://help.example/legal/privacy-policy"

/** The small print of the footer. */
private val Typography.footnote get() = captionTextStyle

/** The muted text color of the footer. */
private val Colors.subtleText get() = secondaryText

/** Blurs what this layer draws by [radius] pixels (API 31 and later, where RenderEffect exists). */
private fun Modifier.blurLayer(radius: Int): Modifier = graphicsLayer {
    renderEffect = BlurEffect(radius.toFloat(), radius.toFloat(), TileMode.Decal)
}

/**
 * Cover the content with a faint layer of the background [androidx.compose.ui.graphics.Color].
 */
private fun ContentDrawScope.drawFadedBackground(colors: Colors) {
  // Content is drawn first so the 5% background rectangle lies over it.
  drawContent()
  drawRect(
    color = colors.background,
    alpha = 0.05f,
  )
}

/**
 * Content for decorative blobs in the background of the page.
 *
 * @param modifier A [Modifier] for the composable.
 * @param delayMillis Number of milliseconds to wait until triggering the rotation animation.
 */
@Composable
internal fun WelcomeBackground(
    modifier: Modifier = Modifier,
    delayMillis: Int = 0,
) {
    var rotation by remember { mutableFloatStateOf(0f) }

    // Keyed on Unit, so the effect starts once per entry into composition; the delay offsets its
    // start, and the infinite animate call never returns until the effect is cancelled.
    LaunchedEffect(Unit) {
        delay(delayMillis.toLong())
        // Linear easing over 8000 ms gives one full turn every eight seconds at constant speed;
        // restarting at 0 after 360 shows the same angle.
        animate(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 8000, easing = LinearEasing),
            ),
        ) { value, _ ->
            rotation = value
        }
    }

    // Read here because the draw lambda below is not composable and cannot reach MaterialTheme
    // itself.
    val colors = MaterialTheme.colors

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .drawWithContent { drawFadedBackground(colors) },
        contentAlignment = Alignment.Center,
    ) {
        // From API 31 the blobs are blurred by a layer; earlier versions use a separate drawable
        // sized below.
        val blobDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.drawable.welcome_blobs
        } else {
            R.drawable.welcome_blobs_legacy
        }
        val blobSizeModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Modifier.blurLayer(280)
        } else {
            // Size the blobs to the box diagonal so they keep covering it while rotating.
            val diagonal = remember(maxHeight, maxWidth) {
                // For example, a 300 × 400 dp box gives a 500 dp diagonal.
                hypot(maxWidth.value.toDouble(), maxHeight.value.toDouble())
            }.toFloat()
            Modifier.requiredSizeIn(minWidth = diagonal.dp, minHeight = diagonal.dp)
        }
        Image(
            painter = painterResource(blobDrawable),
            contentDescription = null,
            modifier = blobSizeModifier
                .matchParentSize()
                .graphicsLayer { rotationZ = rotation },
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Body content for the text based footer of our welcome page containing links to
 * terms and privacy policy.
 *
 * @param modifier A [Modifier] for the composable.
 */
@Composable
internal fun WelcomeFooter(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val beforeAnnotation = stringResource(R.string.welcome_terms_intro)
    val annotation = stringResource(R.string.terms_of_service)
    val conjunction = stringResource(R.string.and)
    val annotation2 = stringResource(R.string.privacy_policy)

    // No keys: the text is built once and keeps the strings read on first composition.
    val text = remember {
        buildAnnotatedString {
            append(beforeAnnotation)
            // The space and newline put the links on their own line after the intro.
            append(" \n")

            pushStringAnnotation(
                tag = TERMS_URL_TAG,
                annotation = TERMS_URL,
            )
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(annotation)
            }
            // Ending the annotation here keeps the conjunction and spaces from opening a link.
            pop()

            append(" ")

            append(conjunction)

            append(" ")

            pushStringAnnotation(
                tag = TERMS_URL_TAG,
                annotation = PRIVACY_URL,
            )
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(annotation2)
            }
            pop()

            append(".")
        }
    }

    // Both links share one tag; the annotation item carries the URL to open, and taps outside a
    // tagged range do nothing.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.footnote.copy(
            color = MaterialTheme.colors.subtleText,
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            // Open the link if the user clicked on a text containing the appropriate annotation.
            text.getStringAnnotations(
                tag = TERMS_URL_TAG,
                start = offset,
                end = offset,
            ).firstOrNull()?.let { annotation ->
                ExternalLinks.open(context, annotation.item)
            }
        },
    )
}

/**
 * Registers the welcome screen destination in the navigation graph.
 */
fun NavGraphBuilder.welcomeScreen() {
    composable(WelcomeRoute, content = WelcomeComposableSingletons.lambda1)
}
