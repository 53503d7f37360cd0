/*
 * Maps JSON whole seconds to a Joda Duration and back.
 */
package com.torletor.app.core.network.adapter

import org.joda.time.Duration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object DurationAdapter {


    @FromJson
    fun fromJson(value: Long): Duration {
        return Duration.standardSeconds(value)
    }

    @ToJson
    fun toJson(value: Duration): Long {
        // Integer division drops fractions: 1500 ms writes as 1.
        return value.millis / 1000
    }

}
