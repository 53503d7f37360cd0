package app.galtanex

/** Notifies the composer view-model that back was pressed. */
internal class BackPressedHandler(
  private val viewModel: GaltaNexViewModel,
) : () -> Unit {
  override fun invoke() {
    // Forwards directly to the view-model; this handler keeps no state.
    viewModel.onBackPressed()
  }
}
