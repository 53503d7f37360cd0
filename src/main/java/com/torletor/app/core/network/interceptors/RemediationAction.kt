/*
 * Defines six remediation action constants, with NONE declared first.
 */
package com.torletor.app.core.network.interceptors

enum class RemediationAction {
    NONE,
    GET_LICENSED,
    CLOSE_UNKNOWN_ACCESS_RISK,
    CLOSE_ALL_ACCESS_RISK,
    GET_INTEGRITY,
    GET_STRONG_INTEGRITY
}
