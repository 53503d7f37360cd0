/*
 * Injectable ContextNavProvider implementation that receives the shared NavHandler and the
 * application-scoped Context through its constructor.
 */
package app.navigation

import android.content.Context
import app.navhost.NavHandler
import app.navigation.api.ContextNavProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class ContextNavProviderImpl @Inject constructor(
    private val navHandler: NavHandler,
    @ApplicationContext private val context: Context,
) : ContextNavProvider
