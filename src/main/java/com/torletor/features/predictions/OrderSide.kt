/*
 * The two sides of a prediction order. Each side has a lowercase value for parsing, localized
 * texts and theme colors that can only be read during composition, and an apiValue that is
 * separate from value. Parsing is lenient and treats any string that is not "no" as YES.
 */
package com.torletor.features.predictions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme2.themedColor as themeColor
import app.theme2.StatusPalette as AppColors
import app.theme2.DarkPalette
import app.theme2.ShadowPalette

enum class OrderSide(val value: String) {
    YES("yes"),
    NO("no");

    /**
     * Every text property resolves through stringResource, so each must be read from a composable.
     */
    val displayText: String
        @Composable
        get() {
            return when (this) {
                YES -> stringResource(2131887417)
                NO -> stringResource(2131887369)
            }
        }

    val payoutText: String
        @Composable
        get() {
            return when (this) {
                YES -> stringResource(2131887387)
                NO -> stringResource(2131887384)
            }
        }

    val selectionText: String
        @Composable
        get() {
            return when (this) {
                YES -> stringResource(2131887319)
                NO -> stringResource(2131887316)
            }
        }

    /**
     * YES switches between light and dark shadow colors, while NO uses one fixed color in both
     * themes.
     */
    val color: Color
        @Composable
        get() {
            return when (this) {
                YES -> themeColor(ShadowPalette.shadowLight, ShadowPalette.shadowDark)
                NO -> Color(0xFFFF4774)
            }
        }

    /**
     * In the light theme both backgrounds use their base color at 12% alpha, and in the dark theme
     * each uses its own fixed dark color.
     */
    val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                YES -> themeColor(ShadowPalette.shadowLight.copy(alpha = 0.12f), Color(0xFF0A2917))
                NO -> themeColor(AppColors.error.copy(alpha = 0.12f), Color(0xFF2E0A0A))
            }
        }

    /**
     * apiValue is not composable, so it can be read outside composition, for example when building
     * a request.
     */
    val apiValue: String
        get() {
            return when (this) {
                YES -> "BUY" ///for prediction orders : to buy, we use "BUY"
                NO -> "SELL" ///for prediction orders : to sell, we use "SELL"
            }
        }

    companion object {
        /** "no" (any case) is NO; anything else is YES. */
        fun fromString(value: String?): OrderSide = if (value.equals(NO.value, ignoreCase = true)) NO else YES

        /**
         * fromValue and parse both delegate to fromString. For example, null or "maybe" becomes
         * YES, and "No" becomes NO.
         */
        fun fromValue(value: String?): OrderSide = fromString(value)

        fun parse(value: String?): OrderSide = fromString(value)
    }
}
