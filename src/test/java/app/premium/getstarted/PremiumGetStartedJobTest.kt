package app.premium.getstarted

import app.features.FeatureServiceImpl
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.features.FeaturesApi
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premium.RequestPremiumSMS

/**
 * Truth+ get started sends the sign-up link by SMS to the account's phone. Without a phone
 * on the account the server refuses and the default message shows, with sending offered again.
 * Nothing here buys anything: the purchase itself stays with the store and is not made here.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumGetStartedJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun noPhoneIsRefusedThenTheSmsIsSent() {
        val requestSms = RequestPremiumSMS(FeatureServiceImpl(kit.api(FeaturesApi::class.java)))
        val vm = kit.inject(PremiumGetStartedViewModel(kit.sessionManager, requestSms, kit.infoBar, Dispatchers.IO))

        vm.onSendClicked()
        kit.awaitUntil("the refusal") { kit.infoBarTexts().isNotEmpty() }
        kit.awaitUntil("sending offered again") { vm.uiState.value.isSendButtonEnabled }

        synchronized(kit.server.store) { kit.account.phone = "+12025550123" }
        vm.onSendClicked()
        kit.awaitUntil("the check-your-messages note") { vm.uiState.value.showCheckMessages }
        assertNotNull(kit.server.lastSms("+12025550123"))
        assertTrue(!vm.uiState.value.isLoading)
    }
}
