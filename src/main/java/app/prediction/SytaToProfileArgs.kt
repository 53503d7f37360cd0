/*
 * Reads the screen's navigation arguments from saved state into typed fields.
 */
package app.prediction

import androidx.lifecycle.SavedStateHandle

data class SytaToProfileArgs(
    val groupId: String,
    val predictionCategory: String?,
    val predictionSubcategory: String?,
) {
    /**
     * If groupId is absent, construction throws IllegalArgumentException. Either category field
     * may be absent and then stays null.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        groupId = requireNotNull(savedStateHandle["groupId"]) { "groupId is required" },
        predictionCategory = savedStateHandle["predictionCategory"],
        predictionSubcategory = savedStateHandle["predictionSubcategory"],
    )
}
