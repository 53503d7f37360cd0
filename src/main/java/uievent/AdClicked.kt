/*
 * UI event that wraps the clicked ad as an Identified value.
 */
package uievent

import app.chat.model.Identified

data class AdClicked(val ad: Identified) : UiEvent()
