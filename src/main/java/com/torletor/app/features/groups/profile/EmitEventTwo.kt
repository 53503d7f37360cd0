/*
 * Invoking navigates the model's navHandler to Screen.Section.Entry, passing false as the second
 * argument.
 */
package com.torletor.app.features.groups.profile

import navigation.Screen

internal class EmitEventTwo(private val model: GroupProfileViewModel) {

    suspend operator fun invoke() {
        model.navHandler.navigate(Screen.Section.Entry, false)
    }
}
