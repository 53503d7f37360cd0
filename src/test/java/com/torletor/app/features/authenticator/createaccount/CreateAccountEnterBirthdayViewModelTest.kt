package com.torletor.app.features.authenticator.createaccount

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.authenticator.createaccount.EnterBirthdayState
import app.dispatch3.SignInWiring
import app.navhost.NavHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The rules of the sign-up's birthday step: the pickers start at the youngest birthday the server's
 * minimum age allows, Next is off for a younger one, and a day the new month lacks is clamped.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountEnterBirthdayViewModelTest {
    private val server = StubServer.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun nextIsOffForABirthdayUnderTheMinimumAgeAndDaysAreClamped() {
        synchronized(server.store) { server.store.signupChallenges = mutableListOf("age", "sms", "realuser") }
        val repository = wiring.createAccountRepository
        runBlocking { scope.apiCalls { with(repository) { startCreateAccountSession() } }.join() }
        val vm = CreateAccountEnterBirthdayViewModel(NavHandler(scope), repository, wiring.infoBar, wiring.analytics)

        fun state() = vm.uiState.value as EnterBirthdayState.State
        val youngest = LocalDate().minusYears(18)
        assertEquals(youngest.year, state().year)
        assertEquals(0, state().pageOf.page)
        assertEquals(5, state().pageOf.numberOfPages)
        assertTrue(state().nextButtonEnabled)

        // a year later is too young
        vm.onYearChanged(youngest.year + 1)
        assertFalse(state().nextButtonEnabled)

        // 31 January, then February: the day becomes February's last
        vm.onYearChanged(2000)
        vm.onDayChanged(31)
        vm.onMonthChanged(Month.January)
        vm.onMonthChanged(Month.February)
        assertEquals(29, state().dayOfMonth)
        assertEquals((1..29).toList(), state().dayOptions)
        assertTrue(state().nextButtonEnabled)
    }
}
