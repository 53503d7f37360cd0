package app.compose

/**
 * The base of the app's bottom-sheet objects (a sheet route's composables live on an object that
 * extends it); it holds nothing of its own.
 */
abstract class BaseBottomSheet
