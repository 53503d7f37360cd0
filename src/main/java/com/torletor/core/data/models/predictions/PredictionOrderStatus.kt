/*
 * Defines six order states, each storing in value the same uppercase text as its constant's name.
 */
package com.torletor.core.data.models.predictions

enum class PredictionOrderStatus(val value: String) {
    NEW("NEW"),
    PENDING("PENDING"),
    FILLED("FILLED"),
    REJECTED("REJECTED"),
    PARTIAL("PARTIAL"),
    CANCELED("CANCELED");

    companion object
}
