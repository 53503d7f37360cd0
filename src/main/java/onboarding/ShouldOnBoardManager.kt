package onboarding

import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard

/**
 * Whether the onboarding steps still have to be shown after sign-up.
 */
class ShouldOnBoardManager(val preferencesManager: PreferencesManager) {
    fun shouldOnBoard(): Boolean = preferencesManager.getValue(ShouldOnBoard) == true

    fun setShouldOnBoard(shouldOnBoard: Boolean) {
        preferencesManager.setValue(ShouldOnBoard, shouldOnBoard)
    }

    fun setShouldOnboard(shouldOnBoard: Boolean) = setShouldOnBoard(shouldOnBoard)
}
