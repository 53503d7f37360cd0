package compat

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base on AndroidX: an AppCompat activity (fragments, result launchers,
 * lifecycle, saved state and the AppCompat theme the window switches to after the splash).
 */
abstract class CompatActivity : AppCompatActivity()
