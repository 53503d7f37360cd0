/*
 * Picks Long display colors for a prediction contract's yes and no sides. contractColor tries the
 * contract's own icon color, then a matching team color from the sporting event, then a side
 * default, parsing hex text through parseHexColor.
 */
package app.predictions5

import P0.N_2
import P0.s_2
import app.dispatch.ac.SportingEvent
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import com.torletor.core.data.models.predictions.GameTeam
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.SportingEventData.BaseballGameData
import com.torletor.core.data.models.predictions.SportingEventData.TeamGameData

object PredictionColors {
    fun sideColor(contract: PredictionContract, isYes: Boolean): Long =
        if (contract.title.equals("draw", ignoreCase = true)) {
            if (isYes) GrayPalette.gray400 else GrayPalette.gray300
        } else {
            if (isYes) StatusPalette.info else StatusPalette.highlight
        }

    fun parseHexColor(s: String?): s_2? {
        if (s == null || s.isBlank()) return null
        return try {
            // Any leading # is dropped and re-added, so "1a2b3c" and "#1a2b3c" both parse, and
            // parse failures yield null.
            val colorInt = android.graphics.Color.parseColor("#" + s.removePrefix("#"))
            s_2(N_2.c(colorInt))
        } catch (_: Exception) {
            null
        }
    }

    fun contractColor(contract: PredictionContract, sportingEvent: SportingEvent?, isYes: Boolean): Long {
        val fallback = if (isYes) StatusPalette.info else StatusPalette.highlight
        // Only the first icon color entry is used: dark background for yes, light for no. An
        // unparseable value falls through.
        contract.iconColors?.firstOrNull()?.let { contractColor ->
            val hex = if (isYes) contractColor.darkBackground else contractColor.lightBackground
            if (hex != null) {
                parseHexColor(hex)?.let { return it.a }
            }
        }

        when (val model = sportingEvent?.model) {
            is TeamGameData -> {
                val match = findTeamColor(contract, arrayListOf(model.homeTeam, model.awayTeam))
                // Unlike the final fallback, a team event without a matching team still uses the
                // draw-aware side color.
                return match?.a ?: sideColor(contract, isYes)
            }
            is BaseballGameData -> {
                val match = findTeamColor(contract, arrayListOf(model.homeTeam, model.awayTeam))
                return match?.a ?: sideColor(contract, isYes)
            }
            else -> {}
        }

        return fallback
    }

    private fun findTeamColor(contract: PredictionContract, teams: ArrayList<GameTeam>): s_2? {
        val contractName = contract.title.trim()
        // Matches on name against the trimmed title or on abbreviation against the icon
        // abbreviation, ignoring case.
        val team = teams.firstOrNull { gameTeam ->
            gameTeam.name.equals(contractName, ignoreCase = true) ||
                gameTeam.abbreviation.equals(contract.iconAbbrev, ignoreCase = true)
        }
        return team?.colors?.firstOrNull()?.let(::parseHexColor)
    }
}
