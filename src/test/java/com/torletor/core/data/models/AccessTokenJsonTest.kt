/*
 * Checks Moshi reading and writing of AccessToken: the access_token key maps to token both ways,
 * other keys such as scope are dropped, and a missing or null access_token throws
 * JsonDataException.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The sign-in token is read through its checked-in Moshi adapter. */
class AccessTokenJsonTest {
    private val adapter = Moshi.Builder().build().adapter(AccessToken::class.java)

    @Test
    fun readsTokenAndSkipsUnknownKeys() {
        val token = adapter.fromJson("""{"access_token":"abc","scope":"read"}""")
        assertEquals("abc", token?.token)
        // Writing a fresh token yields access_token alone, so token is the only key that is
        // serialized.
        assertEquals("""{"access_token":"abc"}""", adapter.toJson(AccessToken("abc")))
    }

    @Test
    fun missingOrNullTokenFails() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"access_token":null}""") }
    }
}
