/*
 * Routes one Function3 entry point to one of 30 bodies chosen by the arity passed at construction:
 * cases 0 to 28 plus the else branch. Most cases cast the three untyped arguments to a scope, a
 * Composer and an Int flag word, then forward them to another object. Cases 3, 9 to 13 and 17 run
 * their bodies inline. The NewDeviceDetected singleton objects build instances with arity 0 and 1
 * and hand them to D0.e_2, and cases 0 and 1 call back into those objects' topAppBar methods. In
 * the inline bodies, each pair of trace calls is guarded by v0.r_2.f().
 */
package app.authenticator.newdevice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.actions.ActionComposables
import auth.challenge.AuthChallengeScreenSingletons
import app.bridge.ReportChatMessageComposables
import app.discover2.DiscoverSearchHashTagsTabComposables
import app.discover2.DiscoverSearchProfilesTabComposables
import app.home.HomeComposables
import app.dispatch3.LoginScreenComposables
import app.navigation.NavigationComposables
import app.toolbar.ToolbarComposables
import app.transitions.TransitionComposables
import app.ui.lambdas.ScopedStateCallback
import app.ui.modifier.PlacedCallback
import app.ui.theme.TypographyExtensions
import app.video.fullscreen.VideoControlsSingletons
import app.visuals.AnimatedComposables
import app.visuals.ListComposables
import app.visuals.OverlayComposables
import app.visuals.TrianglesOverlayKt
import app.votedby.VotedByComposables
import com.torletor.app.features.gems.GemsComposables

/**
 * Dispatches the shared composable lambdas; [arity] selects which lambda body runs.
 */
class ComposableLambdaDispatcher(val arity: Int) :
	kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Every argument is cast with as, so arguments that don't match the selected case throw
	 * ClassCastException. Any arity outside 0 to 28, negative ones included, reaches the else
	 * branch and runs TransitionComposables.content. Forwarding cases return the callee's result;
	 * inline cases yield Unit, except case 17, which yields a Modifier.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (arity) {
		0 -> NewDeviceDetectedScreenSingletons.topAppBar(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		1 -> NewDeviceDetectedVerifyCodeScreenSingletons.topAppBar(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		2 -> ReportChatMessageComposables.content(
			p1 as I.t_2,
			p2 as Composer,
			p3 as Int
		)

		3 -> {
			// Case 3 receives a content lambda taking a Composer and an Int, and calls it with
			// part of the flag word.
			val content = p1 as Function2<Composer, Int, Unit>
			val composer = p2 as Composer
			var changed = p3 as Int
			// The flags are filled in only when bits 1 and 2 of changed (mask 6) are both clear: 4
			// is ORed in when h(content) is true, 2 otherwise. For example, changed 0 with h true
			// becomes 4, while changed 2 is kept as is.
			if ((changed and 6) == 0) {
				changed = changed or if ((composer as v0.q_2).h(content)) 4 else 2
			}
			val composerImpl = composer as v0.q_2
			// R gets the low bit and whether changed masked with 0x13 differs from 18. For changed
			// 4 the mask gives 0, so that argument is true; for changed 18 it is false. When R
			// returns false, U is called and the content is skipped.
			if (composerImpl.R(changed and 1, (changed and 0x13) != 18)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.ComposableSingletons\$TruthTextViewKt.lambda\$1459792646.<anonymous> (TruthTextView.kt:326)")
				}
				// Only bits 1 to 3 are forwarded: changed 5 passes 5 and 0xe, which is 4.
				content(composerImpl, changed and 0xe)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		// No-op callback that ignores its three string arguments
		4 -> {
			p1 as String
			p2 as String
			p3 as String
			Unit
		}

		5 -> AuthChallengeScreenSingletons.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		6 -> VideoControlsSingletons.content(
			p1 as x.x_2,
			p2 as Composer,
			p3 as Int
		)

		7 -> LoginScreenComposables.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		8 -> NavigationComposables.destinationContent(
			p1 as NavBackStackEntry,
			p2 as Composer,
			p3 as Int
		)

		9 -> {
			// Cases 9 to 13 test the mask 0x11 against 16 instead of 0x13 against 18. Changed 16
			// gives R a false second argument; changed 0 or 17 gives true.
			p1 as I.y_2
			val composer = p2 as Composer
			val changed = p3 as Int
			val composerImpl = composer as v0.q_2
			if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.card.ComposableSingletons\$TruthCardKt.lambda\$-767329259.<anonymous> (TruthCard.kt:269)")
				}
				// This first text passes null where the second text passes a style.
				app.ui.prediction.W2_2.b("This is a TruthImageCard", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, composerImpl, 6, 0, 131070)
				if (v0.r_2.f()) {
					v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
				}
				// The typography is read through j with the key Z2_2.b, cast to Y2_2, and turned
				// into the secondary style for the second line.
				val typography = composerImpl.j(app.ui.prediction.Z2_2.b) as app.ui.prediction.Y2_2
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
				app.ui.prediction.W2_2.b("Content Line 2", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					TypographyExtensions.secondaryStyle(typography), composerImpl, 6, 0, 65534)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		10 -> {
			// Cases 10 to 13 differ only in their trace string and the single text they draw.
			p1 as I.t_2
			val composer = p2 as Composer
			val changed = p3 as Int
			val composerImpl = composer as v0.q_2
			if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.card.ComposableSingletons\$TruthCardKt.lambda\$-1079881086.<anonymous> (TruthCard.kt:205)")
				}
				app.ui.prediction.W2_2.b("This is a TruthCard", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, composerImpl, 6, 0, 131070)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		11 -> {
			p1 as I.t_2
			val composer = p2 as Composer
			val changed = p3 as Int
			val composerImpl = composer as v0.q_2
			if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.card.ComposableSingletons\$TruthCardKt.lambda\$1163105320.<anonymous> (TruthCard.kt:218)")
				}
				app.ui.prediction.W2_2.b("TruthCards can be clickable", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
					0, null, composerImpl, 6, 0, 131070)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		12 -> {
			p1 as I.t_2
			val composer = p2 as Composer
			val changed = p3 as Int
			val composerImpl = composer as v0.q_2
			if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.card.ComposableSingletons\$TruthCardKt.lambda\$-1931741952.<anonymous> (TruthCard.kt:230)")
				}
				app.ui.prediction.W2_2.b("This is a TruthGradientCard", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
					0, null, composerImpl, 6, 0, 131070)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		13 -> {
			p1 as I.t_2
			val composer = p2 as Composer
			val changed = p3 as Int
			val composerImpl = composer as v0.q_2
			if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
				if (v0.r_2.f()) {
					v0.r_2.i("com.torletor.core.ui.common.components.card.ComposableSingletons\$TruthCardKt.lambda\$1995173530.<anonymous> (TruthCard.kt:243)")
				}
				app.ui.prediction.W2_2.b("TruthGradientCards can be clickable", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, composerImpl, 6, 0, 131070)
				if (v0.r_2.f()) {
					v0.r_2.h()
				}
			} else {
				composerImpl.U()
			}
			Unit
		}

		14 -> VotedByComposables.FooterContent(
			p1 as LazyItemScope,
			p2 as Composer,
			p3 as Int
		)

		15 -> DiscoverSearchHashTagsTabComposables.HashTagsListLoadingStateFooter(
			p1 as LazyItemScope,
			p2 as Composer,
			p3 as Int
		)

		16 -> DiscoverSearchProfilesTabComposables.ProfilesListLoadingStateFooter(
			p1 as LazyItemScope,
			p2 as Composer,
			p3 as Int
		)

		// Modifier that animates placement changes
		17 -> {
			// Case 17 returns a Modifier built around p1 rather than Unit.
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			p3 as Int
			val composerImpl = composer as v0.q_2
			// This a0 call is paired with p(false) just before the result is returned, and no path
			// between them returns early.
			composerImpl.a0(-1321399036)
			if (v0.r_2.f()) {
				v0.r_2.i("com.torletor.core.ui.common.components.modifier.animatePlacement.<anonymous> (animatePlacement.kt:22)")
			}
			// Each of the five stored values follows the same steps: read it with O, compare it by
			// identity against the single value empty, and only on a match create it and store it
			// with l0. The reads always run in the same order.
			var rememberedScope = composerImpl.O()
			val empty: v0.T_2 = v0.l.a
			if (rememberedScope === empty) {
				rememberedScope = v0.b_2.o(composerImpl)
				composerImpl.l0(rememberedScope)
			}
			val coroutineScope = rememberedScope as gg.z_2
			var rememberedOffset = composerImpl.O()
			if (rememberedOffset === empty) {
				// targetOffset starts from C1.j_2(0L), placed from false and animatable from null,
				// each wrapped by v0.b_2.x.
				rememberedOffset = v0.b_2.x(C1.j_2(0L))
				composerImpl.l0(rememberedOffset)
			}
			val targetOffset = rememberedOffset as v0.Z_2
			var rememberedPlaced = composerImpl.O()
			if (rememberedPlaced === empty) {
				rememberedPlaced = v0.b_2.x(false)
				composerImpl.l0(rememberedPlaced)
			}
			val placed = rememberedPlaced as v0.Z_2
			var rememberedAnimatable = composerImpl.O()
			if (rememberedAnimatable === empty) {
				rememberedAnimatable = v0.b_2.x(null)
				composerImpl.l0(rememberedAnimatable)
			}
			val animatable = rememberedAnimatable as v0.Z_2
			var placedCallback = composerImpl.O()
			if (placedCallback === empty) {
				placedCallback = PlacedCallback(targetOffset, placed, 0)
				composerImpl.l0(placedCallback)
			}
			val placedModifier = androidx.compose.ui.layout.a_2.e(modifier, placedCallback as Function1<Any?, Unit>)
			// Unlike the other stored values, the offset callback is rebuilt whenever
			// h(coroutineScope) is true, not only on the first call. The new callback holds the
			// same placed, targetOffset and animatable objects.
			val scopeChanged = composerImpl.h(coroutineScope)
			var offsetCallback = composerImpl.O()
			if (scopeChanged || offsetCallback === empty) {
				offsetCallback = ScopedStateCallback(coroutineScope, placed, targetOffset, animatable, 7)
				composerImpl.l0(offsetCallback)
			}
			// The result nests three layers: the layout wrapper with the placement callback goes
			// around modifier, and the foundation wrapper with the offset callback goes around
			// that.
			val offsetModifier = androidx.compose.foundation.layout.a_2.i(placedModifier, offsetCallback as Function1<Any?, Any?>)
			if (v0.r_2.f()) {
				v0.r_2.h()
			}
			composerImpl.p(false)
			offsetModifier
		}

		// Cases 18 to 28 forward like cases 0 to 2, casting the first argument to the scope type
		// each callee takes: I.y_2, I.x0_2, x.x_2 or LazyItemScope.
		18 -> HomeComposables.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		19 -> GemsComposables.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		20 -> GemsComposables.listFooter(
			p1 as LazyItemScope,
			p2 as Composer,
			p3 as Int
		)

		21 -> GemsComposables.secondaryContent(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		22 -> ToolbarComposables.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		23 -> ToolbarComposables.scopedContent(
			p1 as I.x0_2,
			p2 as Composer,
			p3 as Int
		)

		24 -> ActionComposables.content(
			p1 as I.y_2,
			p2 as Composer,
			p3 as Int
		)

		25 -> AnimatedComposables.content(
			p1 as x.x_2,
			p2 as Composer,
			p3 as Int
		)

		26 -> OverlayComposables.content(
			p1 as I.x0_2,
			p2 as Composer,
			p3 as Int
		)

		27 -> ListComposables.itemContent(
			p1 as LazyItemScope,
			p2 as Composer,
			p3 as Int
		)

		28 -> TrianglesOverlayKt.backgroundTriangles(
			p1 as x.x_2,
			p2 as Composer,
			p3 as Int
		)

		else -> TransitionComposables.content(
			p1 as x.x_2,
			p2 as Composer,
			p3 as Int
		)
	}
}
