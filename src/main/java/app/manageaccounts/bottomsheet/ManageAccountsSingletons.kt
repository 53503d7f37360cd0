package app.manageaccounts.bottomsheet

import androidx.compose.runtime.Composable

// [ManageAccountsSingletons]: holds the composable lambda that shows the manage accounts bottom sheet route.
object ManageAccountsSingletons {

    /**
     * Created once with the object, so every caller shares this one lambda instance.
     */
    val manageAccountsLambda: @Composable () -> Unit = { ManageAccountsBottomSheet.renderRouteComposable() }
}
