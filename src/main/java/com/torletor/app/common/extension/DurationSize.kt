/*
 * Seven duration units, declared in order from seconds up to years.
 */
package com.torletor.app.common.extension

enum class DurationSize {
    SECONDS, MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS
}
