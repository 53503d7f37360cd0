/*
 * Forwards three captured values and two ints, with the composer and changed arguments, to one of
 * two composable entries. Kind 0 goes to AIImagesScreen.screenEntry, and any other kind goes to
 * TruthAIImagesScreenKt.StaggeredImageGridEntry.
 */
package app.features.ai;

import I0.t_2;

import java.util.List;

/** Composable lambda with three captured values; {@link #kind} selects which body runs. */
public final class QuadInvoker implements He.n_2 {

	public final Object first;
	public final Object second;
	public final Object third;
	public final int index1, index2;
	public final int kind;

	/**
	 * Only kind fixes the types. For kind 0, first, second and third must be an AIImagesScreen, a
	 * TruthAIImagesViewModel and a String; for any other kind they must be a List, a t_2 and a
	 * gd.a_2.
	 */
	public QuadInvoker(Object first, Object second, Object third, int index1, int index2, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.index1 = index1;
		this.index2 = index2;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (kind) {
			case 0:
				return AIImagesScreen.screenEntry((AIImagesScreen) first, (TruthAIImagesViewModel) second, (String) third, index1, index2, (v0.m_2) composer, (Integer) changed);
			default:
				return TruthAIImagesScreenKt.StaggeredImageGridEntry((List) first, (t_2) second, (gd.a_2) third, index1, index2, (v0.m_2) composer, (Integer) changed);
		}
	}
}
