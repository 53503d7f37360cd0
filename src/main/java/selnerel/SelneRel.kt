package selnerel

import a4.A_2
import navhost.addComposableDestination
import app.navigation.screens.SignInNavGraph

/**
 * Adds the credential recovery destination to this navigation graph.
 */
fun A_2.selneRelDestination() {
    // Shows SelneRelScreen for the SelneRel route.
    addComposableDestination(
        SignInNavGraph.SelneRel,
        content = { SelneRelScreen() },
    )
}
