/*
 * Writes a TruthStatus to an Android Parcel under Robolectric, reads it back through CREATOR, and
 * checks that content and quotesEnabled survive. Only the constructor arguments the test needs are
 * passed; the rest take their default values.
 */
package com.torletor.core.data.models

import android.os.Parcel
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A truth written to a parcel and read back, as a screen's saved state carries it. */
@RunWith(RobolectricTestRunner::class)
class TruthStatusParcelTest {
    @Test
    fun quotesEnabledSurvivesTheRoundTrip() {
        val alice = TorleTorUser(
            id = "a1", username = "alice", acct = "alice", avatar = "", avatarStatic = "", header = "",
            features = Features(tvEnabled = false, forYouEnabled = true, editsEnabled = false, editsVisible = false),
        )
        val truth = TruthStatus(
            id = "1", mediaAttachments = emptyList(), createdAt = DateTime(0), mentions = emptyList(), tags = emptyList(),
            account = alice, content = "Hello", quotesEnabled = true,
        )
        val parcel = Parcel.obtain()
        truth.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this the read would begin after the written
        // bytes.
        parcel.setDataPosition(0)

        val read = TruthStatus.CREATOR.createFromParcel(parcel)
        // Recycled only after createFromParcel has read everything it needs.
        parcel.recycle()

        assertEquals("Hello", read.content)
        assertEquals(true, read.quotesEnabled)
    }
}
