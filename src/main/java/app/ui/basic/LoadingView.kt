/*
 * Shows a looping Lottie loading animation from a raw resource with a bold, centered caption
 * beneath it. FullWidthLoadingView only adds full width and top padding to the caller's modifier
 * and hands everything to LoadingView, which owns the layout. The caption color is picked by
 * adaptiveColor from two gray palette entries.
 */
package app.ui.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.adaptiveColor
import app.resources.R
import app.theme2.GrayPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Takes the same text and modifier as LoadingView, and its layout is LoadingView's with full width
 * and a 24.dp top gap added.
 */
@Composable
fun FullWidthLoadingView(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its padding sits outside the extra top
    // gap: passing padding(16.dp) gives 16 + 24 = 40.dp above the content.
    LoadingView(
        text = text,
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        ),
    )
}

/**
 * Stacks the animation over the caption, both centered horizontally and the pair centered
 * vertically within whatever size the modifier gives the column.
 */
@Composable
fun LoadingView(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The composition is remembered across recompositions, so the resource is loaded once per
        // time this view enters composition.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        // The animation repeats for as long as the view is shown. Until the
        // raw resource loads, composition is null and nothing is drawn.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever,
        )
        // Layout reserves an 80 by 40 dp slot, while scale doubles only the drawing, so the
        // animation appears about 160 by 80 dp around that slot without pushing the caption down.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .width(80.dp)
                .height(40.dp)
                .scale(2f, 2f),
        )
        // The 24.sp line height keeps wrapped multi-line captions evenly spaced under the
        // animation.
        Text(
            text = text,
            color = adaptiveColor(GrayPalette.textOnLight, GrayPalette.textOnDark),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }
}
