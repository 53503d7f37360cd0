/*
 * Holds the top app bar lambda for the verify-code screen. The lambda wraps a dispatcher of arity
 * 1, whose case 1 calls back into topAppBar.
 */
package app.authenticator.newdevice

import androidx.compose.runtime.Composer

object NewDeviceDetectedVerifyCodeScreenSingletons {
	val topAppBarLambda: Function3<*, *, *, *> =
		D0.e_2(
			640484149,
			ComposableLambdaDispatcher(1),
			false
		)

	@JvmStatic
	fun topAppBar(scope: I.y_2, composer: Composer, changed: Int): Unit =
		topAppBarBody(scope, composer, changed)

	// Top app bar content with nothing to draw
	@JvmStatic
	private fun topAppBarBody(scope: I.y_2, composer: Composer, changed: Int): Unit {
		val composerImpl = composer as v0.q_2
		// With changed 17, the masked value is 17, not 16, so R gets a true second argument; when
		// R returns false, U runs.
		if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
			if (v0.r_2.f()) {
				v0.r_2.i("com.torletor.app.features.authenticator.newdevicedetected.ComposableSingletons\$NewDeviceDetectedVerifyCodeScreenKt.lambda\$640484149.<anonymous> (NewDeviceDetectedVerifyCodeScreen.kt:91)")
			}
			if (v0.r_2.f()) {
				v0.r_2.h()
			}
		} else {
			composerImpl.U()
		}
	}
}
