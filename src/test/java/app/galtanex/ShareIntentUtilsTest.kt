package app.galtanex

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules for what another app shares into the composer: text and one stream from SEND,
 * several streams from SEND_MULTIPLE (whose text is not read), nothing from other actions.
 */
@RunWith(RobolectricTestRunner::class)
class ShareIntentUtilsTest {
    private val picture = Uri.parse("content://photos/1")
    private val clip = Uri.parse("content://videos/2")

    @Test
    fun sendGivesItsTextAndStream() {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Look at this https://example.test/a")
            .putExtra(Intent.EXTRA_STREAM, picture)
        assertEquals("Look at this https://example.test/a", ShareIntentUtils.getSharedText(intent))
        assertEquals(listOf(picture), ShareIntentUtils.getSharedUris(intent))
    }

    @Test
    fun sendMultipleGivesItsStreamsButNoText() {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_TEXT, "ignored")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(picture, clip))
        assertEquals(listOf(picture, clip), ShareIntentUtils.getSharedUris(intent))
        assertNull(ShareIntentUtils.getSharedText(intent))
        assertNull(ShareIntentUtils.getSharedUris(Intent(Intent.ACTION_VIEW, picture)))
        assertEquals("a b", ShareIntentUtils.decodeUrl("a%20b"))
    }
}
