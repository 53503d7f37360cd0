package app.tv2

import app.data.repository.AddDeviceRepositoryImpl
import app.navhost.NavControllerEvent
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.linkaccount.AddDeviceApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import devicelink.api.LinkDeviceApiServiceImpl
import devicelink.domain.LinkDeviceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.tvDevices

/**
 * Linking a TV from the add-device screen's view model: a code of the wrong length is refused on
 * the phone with the error message and reaches no server; the code the TV shows links it to the
 * signed-in account and the app goes back to the home feed.
 */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    private fun viewModel() = kit.inject(
        AddDeviceViewModel(
            LinkDeviceUseCase(AddDeviceRepositoryImpl(LinkDeviceApiServiceImpl(kit.api(AddDeviceApi::class.java))), kit.infoBar),
            kit.sessionManager, kit.navHandler,
        )
    )

    @Test
    fun wrongLengthIsRefusedThenTheShownCodeLinksTheTv() {
        synchronized(kit.server.store) { kit.server.store.tvDevices["TV42C"] = null }
        val vm = viewModel()
        kit.awaitUntil("the screen ready") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }

        vm.handleAuthorizationTokenChanged("TV4")
        vm.handleAddDeviceClicked()
        kit.awaitUntil("the error") { vm.uiState.value.loadingState == LoadingState.FAILED }
        assertEquals("Something went wrong. Please try again.", vm.uiState.value.errorMessage!!.getText(kit.context.resources))
        assertNull(synchronized(kit.server.store) { kit.server.store.tvDevices["TV42C"] })

        vm.handleAuthorizationTokenChanged("TV42C")
        vm.handleAddDeviceClicked()
        kit.awaitUntil("the TV linked") { synchronized(kit.server.store) { kit.server.store.tvDevices["TV42C"] } == kit.account.id }
        kit.awaitUntil("back to the feed") { synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Navigate } } }
        assertEquals(LoadingState.SUCCEEDED, vm.uiState.value.loadingState)
    }
}
