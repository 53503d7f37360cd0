/*
 * Lists, revokes one and then revokes all other sessions of the kit's account, and checks each
 * step both through the use cases' results and, at the end, in the stub server's token store. A
 * repository over the kit's API and scope is wrapped in the three use cases, and every step runs
 * against that one server state. The order matters: the extra tokens must exist before the first
 * listing, and revoke-all comes last so that the earlier counts hold.
 */
package activesessions

import activesessions.domain.GetActiveSessions
import activesessions.domain.RevokeActiveSession
import activesessions.domain.RevokeAllActiveSessions
import app.activesessions.ActiveSessionsServiceImpl
import app.data.repository.ActiveSessionsRepository
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.activesessions.ActiveSessionsApi
import com.torletor.core.data.models.activesessions.ActiveSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in sessions are listed with this device marked; one other session can be
 * signed out, then all the others, through the session use cases and repository the
 * ActiveSessionsViewModel calls (the view model itself: ActiveSessionsAppJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class ActiveSessionsJobTest {
    /**
     * Holds the stub server, the signed-in account, its token and the scope; closing it after each
     * test frees them.
     */
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun listRevokeOneThenRevokeAllOthers() = runBlocking {
        // Two more tokens for alice, issued before the first listing, so the list holds three
        // sessions: the kit's own plus tablet and laptop.
        val tablet = kit.server.tokenFor("alice")
        val laptop = kit.server.tokenFor("alice")
        val repository = ActiveSessionsRepository(kit.scope, ActiveSessionsServiceImpl(kit.api(ActiveSessionsApi::class.java)))
        val sessions = ActiveSessionsInteractors(GetActiveSessions(repository), RevokeActiveSession(repository), RevokeAllActiveSessions(repository))

        val listed = sessions.getActiveSessions()
        assertNull(listed.failureOf())
        // The failure was already ruled out, so this cast fails only on an unexpected result type.
        val data = listed.value as app.sessions.ActiveSessionsData
        assertEquals(3, data.activeSessions.size)
        assertTrue(data.currentSession.currentToken)
        // Picking a non-current session keeps this device signed in for the later steps.
        val other = data.activeSessions.first { !it.currentToken }

        assertNull(sessions.revokeActiveSession(other.id).failureOf())
        // A fresh listing gives 3 − 1 = 2, so the revocation is seen by the server and not only
        // locally.
        assertEquals(2, (sessions.getActiveSessions().value as app.sessions.ActiveSessionsData).activeSessions.size)
        assertNotNull("an unknown session is refused", sessions.revokeActiveSession("no-such-session").failureOf())

        assertNull(sessions.revokeAllActiveSessions().failureOf())
        // Reads the server's tokens directly, keeping only the kit's account, instead of trusting
        // the use case's result.
        val left = kit.server.store.tokens.values.filter { it.account.id == kit.account.id }.map { it.value }
        assertEquals(listOf(kit.token), left)
        assertTrue(tablet !in left && laptop !in left)
    }

    @Test
    fun aSessionOfTheAndroidAppIsNamedAndroid() {
        // As the server lists this app's sessions: platform "android", the app's own name.
        assertEquals("Android", ActiveSession(appName = "TorleTor", platform = "android").platformName())
    }
}
