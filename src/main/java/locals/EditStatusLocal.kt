package locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.placeholder.EditStatus as EditStatusUsecase

// The edit-status use case TruthActivity provides to every screen (kept apart from AppLocals.kt
// until app.data.repository.PlaceholderRepository exists).

val LocalEditStatusUsecase = staticCompositionLocalOf<EditStatusUsecase> {
    error("No EditStatusUsecase provided")
}
