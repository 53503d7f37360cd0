/*
 * Cross-fades between the caller's content and a loading overlay, depending on visible. Each side
 * sits in its own AnimatedVisibility with opposite conditions, so only one stays shown once a fade
 * ends, though both can be drawn during the transition. The overlay places a looping animation, a
 * message from messageRes and a cancel button over a 60%-alpha background. The button's label
 * comes from LoadingViewSingletons.textButtonContent.
 */
package ui.loading

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun fullScreenLoadingView(
	visible: Boolean,
	onCancel: () -> Unit,
	@StringRes messageRes: Int,
	content: @Composable () -> Unit
) {
	// The content stays composed during its fade-out and is removed only after the exit animation
	// finishes.
	AnimatedVisibility(!visible, enter = fadeIn(), exit = fadeOut()) {
		content()
	}

	AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
		// The composition loads from a raw resource and can be null until loading finishes.
		val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
		// IterateForever keeps the animation looping for as long as the overlay is composed.
		val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

		Box(
			Modifier
				.fillMaxSize()
				.background(MaterialTheme.colors.background.copy(alpha = .6f))
		) {
			Column(
				Modifier
					.fillMaxWidth()
					.align(Alignment.Center)
			) {
				// Passing progress as a lambda lets the animation read the value when it draws,
				// rather than when this block composes. scale(3f) enlarges only the drawing, so
				// the layout stays 80x40 dp while the image spreads over neighbouring space.
				LottieAnimation(
					composition,
					{ progress },
					Modifier
						.width(80.dp)
						.height(40.dp)
						.scale(3f)
						.align(Alignment.CenterHorizontally)
				)
				Spacer(Modifier.height(36.dp))

				Text(
					stringResource(messageRes),
					Modifier.align(Alignment.CenterHorizontally),
					color = MaterialTheme.colors.onBackground,
					fontSize = 16.sp,
					fontWeight = FontWeight.Bold,
					textAlign = TextAlign.Center
				)
				Spacer(Modifier.height(32.dp))

				// The button calls onCancel on each click and does not hide the overlay itself;
				// the caller must change visible.
				TextButton(
					onClick = { onCancel() },
					modifier = Modifier.align(Alignment.CenterHorizontally),
					content = LoadingViewSingletons.textButtonContent
				)
			}
		}
	}
}
