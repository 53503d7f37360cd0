/*
 * Declares an enum with exactly two constants, BottomContent and MainContent, carrying no fields
 * or behavior.
 */
package com.torletor.app.features.groups.create

enum class CreateGroupsScaffoldLayoutContent { BottomContent, MainContent }
