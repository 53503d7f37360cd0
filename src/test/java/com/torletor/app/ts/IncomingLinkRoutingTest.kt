package com.torletor.app.ts

import android.content.Intent
import android.net.Uri
import app.common.config.AppInstanceManager
import app.instance.InstanceServiceImpl
import app.link.AppLinkParser
import app.link.ShareParser
import app.link.ShareText
import app.link.WebRoute
import app.paging2.ApiResponse
import buildinfo.AppBuildInfo
import com.torletor.app.data.api.service.instance.InstanceApi
import com.torletor.core.data.models.AppInstance
import com.torletor.core.data.models.MinAppVersion
import com.torletor.features.deeplinks.DeepLinkRouter_Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launcher activity's router (built as the DI component builds it) sends a link to one
 * of the service's pages to that page and a shared text to a new post.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingLinkRoutingTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /** The server is unreachable here: the instance settings keep their defaults. */
    private val offlineInstanceApi = object : InstanceApi {
        override suspend fun getAppInstance(): ApiResponse<AppInstance> = ApiResponse.defaultError
        override suspend fun getMinAppVersion(): ApiResponse<MinAppVersion> = ApiResponse.defaultError
    }

    private val router = DeepLinkRouter_Factory.newInstance(
        AppLinkParser(AppBuildInfo(baseUrl = "https://social.example.test/")),
        ShareParser(AppInstanceManager(InstanceServiceImpl(offlineInstanceApi), scope)),
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aLinkAndASharedTextAreRouted() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example.test/@alice/posts/1"))
        assertEquals("@alice/posts/1", (router.route(link) as WebRoute).path)

        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello from another app")
        assertEquals("hello from another app", (router.route(share) as ShareText).text)
    }
}
