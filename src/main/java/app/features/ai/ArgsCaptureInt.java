package app.features.ai;

/**
 * Composable lambda that forwards its captured values to one of two {@link WebviewScreen} bodies,
 * chosen by {@link #mode}.
 */
public final class ArgsCaptureInt implements He.n_2 {

	public final WebviewScreen owner;
	public final String label;
	public final int index;
	public final int mode;

	public ArgsCaptureInt(WebviewScreen owner, String label, int index, int mode) {
		this.owner = owner;
		this.label = label;
		this.index = index;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// Only mode 0 reaches routeEntry. Every other value, including negative ones, falls
		// through to screenEntry.
		switch (mode) {
			case 0:
				return WebviewScreen.routeEntry(owner, label, index, (v0.m_2) composer, (Integer) changed);
			default:
				return WebviewScreen.screenEntry(owner, label, index, (v0.m_2) composer, (Integer) changed);
		}
	}
}
