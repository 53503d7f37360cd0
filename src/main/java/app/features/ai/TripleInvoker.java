/*
 * Forwards a padding argument, plus composer and changed, to one of two screen bodies that take
 * two captured values. Kind 0 goes to AIImagesScreen.imagesScreenContent, and any other kind goes
 * to WebviewScreen.webviewScreenWithPadding.
 */
package app.features.ai;

import I.p0_2;

import v0.Z0_2;
import v0.Z_2;

public final class TripleInvoker implements He.o_2 {

	public final Object first;
	public final Z0_2 second;
	public final int kind;

	public TripleInvoker(Object first, Z_2 second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object paddingValues, Object composer, Object changed) {
		switch (kind) {
			case 0:
				return AIImagesScreen.imagesScreenContent((gd.a_2) first, second, (p0_2) paddingValues, (v0.m_2) composer, (Integer) changed);
			// This path casts first to String and casts second back to Z_2.
			default:
				return WebviewScreen.webviewScreenWithPadding((String) first, (Z_2) second, (p0_2) paddingValues, (v0.m_2) composer, (Integer) changed);
		}
	}
}
