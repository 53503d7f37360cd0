/*
 * Holds the top app bar lambda for the new-device-detected screen. The lambda wraps a dispatcher
 * of arity 0, whose case 0 calls back into topAppBar.
 */
package app.authenticator.newdevice

import androidx.compose.runtime.Composer

object NewDeviceDetectedScreenSingletons {
	val topAppBarLambda: Function3<*, *, *, *> =
		D0.e_2(
			757702528,
			ComposableLambdaDispatcher(0),
			false
		)

	@JvmStatic
	fun topAppBar(scope: I.y_2, composer: Composer, changed: Int): Unit =
		topAppBarBody(scope, composer, changed)

	// Top app bar content with nothing to draw
	@JvmStatic
	private fun topAppBarBody(scope: I.y_2, composer: Composer, changed: Int): Unit {
		val composerImpl = composer as v0.q_2
		// With changed 16, the masked value equals 16, so R gets a false second argument; when R
		// returns false, U runs.
		if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
			if (v0.r_2.f()) {
				v0.r_2.i("com.torletor.app.features.authenticator.newdevicedetected.ComposableSingletons\$NewDeviceDetectedScreenKt.lambda\$757702528.<anonymous> (NewDeviceDetectedScreen.kt:106)")
			}
			if (v0.r_2.f()) {
				v0.r_2.h()
			}
		} else {
			composerImpl.U()
		}
	}
}
