package ui.preferences

/** Which side of a [PreferenceRow] takes the width left over. */
enum class PreferenceRowAlignment { Start, End }
