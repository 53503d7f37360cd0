/*
 * Shows a URL in a full-screen web view inside the app scaffold, with a looping Lottie loading
 * animation drawn on top while a page loads. A remembered loading flag is set true when
 * WebViewWithLoading reports a page start and false when it reports a page end. The overlay is
 * composed only while that flag is true, and Route simply forwards the URL to Screen.
 */
package app.features.ai

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.R
import app.compose.ComposeConstants
import app.ui.scaffold.TorleTorScaffold
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

object TruthWebviewScreen : ComposeConstants() {
    @Composable
    fun Route(url: String) {
        Screen(url = url)
    }

    @Composable
    fun Screen(url: String) {
        // Starts true so the animation shows before the first page-start callback arrives;
        // remember keeps the value across recompositions.
        var loading by remember { mutableStateOf(true) }
        // The topBar lambda is empty, so no app bar is drawn above the page.
        TorleTorScaffold(
            topBar = {},
            content = { paddingValues: PaddingValues ->
                Box(
                    modifier = Modifier.fillMaxSize()
                        .padding(paddingValues = paddingValues)
                ) {
                    // Placed first in the Box, so the animation composed after it is drawn over
                    // the web view.
                    WebViewWithLoading(
                        url = url,
                        onPageStartAlt = {
                            loading = true
                        },
                        onPageEndAlt = {
                            loading = false
                        },
                    )
                    // Loading animation drawn over the web view while a page is loading
                    if (loading) {
                        // The composition stays null until the raw resource has been loaded and
                        // parsed.
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.RawRes(R.raw.loading_animation)
                        )
                        // The animation repeats for as long as the page is loading.
                        val progress by animateLottieCompositionAsState(
                            composition,
                            iterations = LottieConstants.IterateForever,
                        )
                        // scale doubles the drawn size of the 80 by 40 dp box around its center,
                        // so the animation appears about 160 by 80 dp.
                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier
                                .width(80.dp)
                                .height(40.dp)
                                .scale(scaleX = 2f, scaleY = 2f)
                                .align(Alignment.Center)
                                .padding(top = 40.dp)
                        )
                    }
                }
            }
        )
    }
}
