package app.theme2

/**
 * The app theme the user picked; System follows the device setting.
 */
enum class ThemeMode { System, Light, Dark }
