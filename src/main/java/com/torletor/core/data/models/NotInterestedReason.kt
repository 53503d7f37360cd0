/*
 * Enumerates two reasons, one naming a profile and one naming a group.
 */
package com.torletor.core.data.models

enum class NotInterestedReason {
    NOT_INTERESTED_IN_PROFILE,
    NOT_INTERESTED_IN_GROUP
}
