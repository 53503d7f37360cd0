package com.torletor.app.core.network.adapter

import org.joda.time.Duration as i_2
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object DurationAdapter {


    @FromJson
    fun fromJson(value: Long): i_2 {
        return i_2.standardSeconds(value)
    }

    @ToJson
    fun toJson(value: i_2): Long {
        // Integer division drops any remainder below 1000.
        return value.millis / 1000
    }

}
