/*
 * Declares two group access modes, Manage and Create, nothing more.
 */
package com.torletor.app.features.groups.components

enum class GroupAccessType {
    Manage,
    Create
}
