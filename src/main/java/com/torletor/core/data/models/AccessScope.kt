package com.torletor.core.data.models

import com.squareup.moshi.Json

/**
 * This enum represents all of the access levels that an Access Token is associated with.
 */
enum class AccessScope(val key: String) {

    /**
     * The **read** access to access levels will grant read-only access to a accounts
     * information.
     */
    @Json(name = "READ") READ("read"),

    /**
     * The **write** access level will permit a user to perform write operations for a
     * users information.
     */
    @Json(name = "WRITE") WRITE("write"),

    /**
     * The **follow** access level permits a user to access a users follow directive.
     */
    @Json(name = "FOLLOW") FOLLOW("follow"),

    /**
     * The **push** access level allows a user to access a users push notification
     * related activity.
     */
    @Json(name = "PUSH") PUSH("push");
}
