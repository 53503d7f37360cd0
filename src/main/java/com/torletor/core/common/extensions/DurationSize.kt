/*
 * Lists time units from seconds up to years, smallest first.
 */
package com.torletor.core.common.extensions

enum class DurationSize {

    SECONDS,
    MINUTES,
    HOURS,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS
}
