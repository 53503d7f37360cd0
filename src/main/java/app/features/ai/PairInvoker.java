/*
 * Forwards a captured screen, one value and an index, with the composer and changed arguments, to
 * a screen body chosen by kind: AIImagesScreen.routeEntry for 0 and
 * AISourcesScreen.renderScreenBridge otherwise.
 */
package app.features.ai;

/** Composable lambda capturing a screen and one value; {@link #kind} selects which screen body runs. */
public final class PairInvoker implements He.n_2 {

	public final Gc.a_2 owner;
	public final Object value;
	public final int index;
	public final int kind;

	/**
	 * The caller must pair kind with matching types: kind 0 needs an AIImagesScreen and a String,
	 * and other kinds need an AISourcesScreen and an AiSourcesUiState.
	 */
	public PairInvoker(Gc.a_2 owner, Object value, int index, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.value = value;
		this.index = index;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (kind) {
			case 0:
				return AIImagesScreen.routeEntry((AIImagesScreen) owner, (String) value, index, (v0.m_2) composer, (Integer) changed);
			default:
				return AISourcesScreen.renderScreenBridge((AISourcesScreen) owner, (AiSourcesUiState) value, index, (v0.m_2) composer, (Integer) changed);
		}
	}
}
