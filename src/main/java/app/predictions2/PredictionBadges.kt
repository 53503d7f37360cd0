/*
 * Holds badge size constants, a composable that draws a short upper-case symbol on a rounded
 * square, and two helpers that check or parse hex colour strings. SymbolBadge takes its corner
 * radius and font size from the badge size and text length. Both colour helpers accept hex with or
 * without a leading '#' and parse it with android.graphics.Color.
 */
package app.predictions2

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.BadgeColors
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.theme2.smallBoldTextStyle
import java.util.Locale

object PredictionBadges {
	val badgeSizeSmall = 48.dp
	val badgeSizeMedium = 40.dp
	val badgeSizeLarge = 56.dp
	val paddingSmall = 8.dp
	val paddingLarge = 12.dp

	@Composable
	fun SymbolBadge(
		symbol: String,
		backgroundColor: ComposeColor = BadgeColors.background,
		badgeSize: Dp = badgeSizeMedium,
		textColor: ComposeColor = GrayPalette.gray100,
		modifier: Modifier = Modifier
	) {
		// Badges of 48.dp or more get the 12.dp radius, so the default 40.dp badge gets 8.dp.
		val cornerRadius = if (badgeSize >= badgeSizeSmall) paddingLarge else paddingSmall
		// Symbols are cut to four characters and upper-cased with Locale.ROOT, so the result is
		// the same on every device language.
		val text = symbol.take(4).uppercase(Locale.ROOT)
		val isLarge = badgeSize >= badgeSizeSmall
		// Longer symbols get a smaller font so they fit inside the badge
		val fontSize = when (text.length) {
			// Example: "btc" becomes "BTC" at 14.sp on a 56.dp badge and at 11.sp on the default
			// 40.dp badge.
			3 -> if (isLarge) 14.sp else 11.sp
			4 -> if (isLarge) 12.sp else 9.sp
			else -> if (isLarge) 16.sp else 13.sp
		}
		Box(
			modifier = modifier
				.size(badgeSize)
				.padding(1.dp)
				.background(backgroundColor, RoundedCornerShape(cornerRadius)),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = text,
				color = textColor,
				fontSize = fontSize,
				maxLines = 1,
				style = MaterialTheme.typography.smallBoldTextStyle()
			)
		}
	}

	/**
	 * Returns false for null, blank or unparseable input, since parseColor throws
	 * IllegalArgumentException for colours it cannot read.
	 */
	fun isValidColor(hex: String?): Boolean {
		if (hex.isNullOrBlank()) return false
		return try {
			Color.parseColor("#${hex.removePrefix("#")}")
			true
		} catch (e: Exception) {
			false
		}
	}

	/**
	 * Falls back to LightPalette.surface for null, blank or unparseable hex. "FF0000" and
	 * "#FF0000" give the same colour.
	 */
	fun parseColorOrDefault(hex: String?): ComposeColor {
		if (hex.isNullOrBlank()) return LightPalette.surface
		return try {
			ComposeColor(Color.parseColor("#${hex.removePrefix("#")}"))
		} catch (e: Exception) {
			LightPalette.surface
		}
	}
}
