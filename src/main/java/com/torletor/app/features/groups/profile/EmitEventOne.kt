/*
 * Invoking navigates the model's navHandler to Route.Section.Entry, with false as second argument.
 */
package com.torletor.app.features.groups.profile

import navigation.Route

internal class EmitEventOne(private val model: GroupProfileViewModel) {

    suspend operator fun invoke() {
        model.navHandler.navigate(Route.Section.Entry, false)
    }
}
