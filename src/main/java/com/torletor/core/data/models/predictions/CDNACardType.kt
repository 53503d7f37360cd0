/*
 * Lists card brands, each with a display label; UNKNOWN carries the generic label Card.
 */
package com.torletor.core.data.models.predictions

enum class CDNACardType(
    val displayName: String,
) {
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    UNKNOWN("Card"),
    ;

    companion object
}
