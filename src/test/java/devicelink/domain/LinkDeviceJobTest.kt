/*
 * Runs LinkDeviceUseCase over the real repository and API service against the SettingsTestKit
 * server. A refused code must also post exactly one info bar text. The accepted code must record
 * the signed-in account's id in the server's tvDevices map.
 */
package devicelink.domain

import app.data.repository.AddDeviceRepositoryImpl
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.linkaccount.AddDeviceApi
import devicelink.api.LinkDeviceApiServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.tvDevices

/**
 * Link a TV by the code it shows. A wrong code is refused with the server's message; the
 * right one links the TV to the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class LinkDeviceJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun wrongCodeIsRefusedThenTheShownCodeLinksTheTv() = runBlocking {
        // The store is shared with the server's request handling, so it is written under its lock.
        // A null value registers the code with no account linked yet.
        synchronized(kit.server.store) { kit.server.store.tvDevices["TV42CODE"] = null }
        val linkDevice = LinkDeviceUseCase(
            AddDeviceRepositoryImpl(LinkDeviceApiServiceImpl(kit.api(AddDeviceApi::class.java))),
            kit.infoBar,
        )

        // failureOf is non-null for the refused code here and null for the accepted code below.
        assertNotNull(linkDevice.linkDevice("WRONG000").failureOf())
        assertEquals(listOf("This code is not valid or has expired"), kit.infoBarTexts())

        assertNull(linkDevice.linkDevice("TV42CODE").failureOf())
        // The lookup also takes the store's lock, so the linked account id is read consistently.
        assertEquals(kit.account.id, synchronized(kit.server.store) { kit.server.store.tvDevices["TV42CODE"] })
    }
}
