/*
 * Member request states, including the in-progress accepting and rejecting steps.
 */
package com.torletor.app.features.groups.profile.pendingmembers

enum class PendingMemberStatus {
    Pending,
    Accepted,
    Accepting,
    Rejected,
    Rejecting
}
