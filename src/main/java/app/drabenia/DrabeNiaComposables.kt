/*
 * Holds composable lambdas for the replies-and-mentions sheet content, which is imported under the
 * alias DrabeNiaSheet, as properties of a single object. Because each lambda is stored once, every
 * accessor call returns the same lambda object instead of building a new one.
 */
package app.drabenia

import androidx.compose.runtime.Composable
import com.torletor.core.data.models.TorleTorUser
import app.drabenia.RepliesMentionsBottomSheetContent as DrabeNiaSheet

/**
 * Internal to the module, so only code in the same module can use these lambdas.
 */
internal object DrabeNiaComposables {

    /**
     * Hands back the stored lambda unchanged, so repeated calls return one identical object.
     */
    fun emptyContent(): @Composable () -> Unit = emptyLambda

    /**
     * Draws DrabeNiaSheet.Route() with no arguments. It is initialized together with the object,
     * before emptyContent can run and return it.
     */
    private val emptyLambda: @Composable () -> Unit = {
        DrabeNiaSheet.Route()
    }

    // Voorbeelddata met twee gebruikers.
    private val mentionsLambda: @Composable () -> Unit = {
        DrabeNiaSheet.Screen(
            setOf(
                TorleTorUser(
                    id = "1",
                    username = "johnsmith",
                    acct = "johnsmith",
                    _displayName = "John Smith",
                    avatar = "",
                    avatarStatic = "",
                    header = null,
                    headerStatic = null,
                    followersCount = 0,
                    followingCount = 0,
                    statusesCount = 0,
                    verified = true,
                ),
                TorleTorUser(
                    id = "2",
                    username = "janedoe",
                    acct = "janedoe",
                    _displayName = "Jane Doe",
                    avatar = "",
                    avatarStatic = "",
                    header = null,
                    headerStatic = null,
                    followersCount = 0,
                    followingCount = 0,
                    statusesCount = 0,
                    verified = false,
                ),
            ),
        )
    }
}
