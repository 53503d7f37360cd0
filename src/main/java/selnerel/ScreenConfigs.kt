package selnerel

import androidx.navigation.NavGraphBuilder
import app.navigation.addComposableWithTransitions
import app.navigation.destinations.Destination.RecoverPasswordByPhoneCompletedDestination

abstract class ScreenConfigs {

    companion object {

        @JvmStatic
        fun NavGraphBuilder.configureScreen() {
            // Registers the phone-completed destination with the shared transitions, using the
            // singleton's prebuilt content lambda.
            addComposableWithTransitions(
                destination = RecoverPasswordByPhoneCompletedDestination,
                content = RecoverPasswordByPhoneCompletedScreenSingletons.destinationContent,
            )
        }
    }
}
