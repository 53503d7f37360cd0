package app.features.ai;

import v0.Z0_2;
import v0.Z_2;

/** Zero-argument lambda over a captured state; {@link #kind} selects the {@link WebviewScreen} action. */
public final class ThunkCapture implements He.a_2 {

	public final Z0_2 source;
	public final int kind;

	public ThunkCapture(Z0_2 source, int kind) {
		this.source = source;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// The source must hold the type each kind casts to, or the cast throws ClassCastException.
		// Any kind above 1 reads progress.
		switch (kind) {
			case 0:
				return WebviewScreen.showLoading((Z_2) source);
			case 1:
				return WebviewScreen.hideLoading((Z_2) source);
			default:
				return WebviewScreen.getProgress((z5.m_2) this.source);
		}
	}
}
