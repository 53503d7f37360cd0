package screens

/**
 * Base of the screen holders (`object XScreen : BaseScreen()`), which group a screen's Route
 * (the entry that obtains the view model) and its stateless Screen composables.
 */
abstract class BaseScreen
