package app.compose

/**
 * The base of a screen object: the object groups a screen's Route (which reads its ViewModel) and
 * its stateless Screen.
 */
abstract class ComposeConstants
