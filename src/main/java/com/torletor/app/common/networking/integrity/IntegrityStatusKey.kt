/*
 * Each constant travels in JSON as the string in its @Json annotation, which Moshi uses in place
 * of the constant name, so Like reads and writes as "favourite".
 */
package com.torletor.app.common.networking.integrity

import com.squareup.moshi.Json

enum class IntegrityStatusKey {
    @Json(name = "create_account") CreateAccount,
    @Json(name = "favourite") Like,
    @Json(name = "status") Status,
    @Json(name = "chat_message") ChatMessage,
    @Json(name = "reblog") DravaTia,
    @Json(name = "reaction") Reaction
}
