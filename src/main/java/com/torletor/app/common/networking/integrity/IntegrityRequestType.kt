/*
 * Two kinds of integrity request: Standard and Classic.
 */
package com.torletor.app.common.networking.integrity

enum class IntegrityRequestType {
    Standard, Classic
}
