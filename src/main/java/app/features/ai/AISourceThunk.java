/*
 * Defers an action on one AI source until invoke is called, and hands the captured source and
 * owner to the AISourcesScreen handler that kind picks.
 */
package app.features.ai;

import com.torletor.core.data.models.ai.AISource;

/** Zero-argument lambda over an AI source; {@link #kind} selects the action. */
public final class AISourceThunk implements He.a_2 {

	public final AISource source;
	public final gd.a_2 owner;
	public final int kind;

	public AISourceThunk(AISource source, gd.a_2 owner, int kind) {
		this.kind = kind;
		this.source = source;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return AISourcesScreen.onSourceTap(source, owner);
			// Any kind other than 0 falls through to onSourceClick.
			default:
				return AISourcesScreen.onSourceClick(source, owner);
		}
	}
}
