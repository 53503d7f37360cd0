package com.torletor.app.common.components.component.basic.truthpicker

/** The half of the day a 12-hour clock time falls in (before noon, after noon). */
enum class Meridiem {
    AM,
    PM,
}
