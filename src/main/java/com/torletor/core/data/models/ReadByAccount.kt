package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * id is required. date may be null or absent, and then stays null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ReadByAccount(

    /**
     * The ID of the account.
     *
     */
    @Json(name = "id")
    val id: String,

    /**
     * The time of the read.
     *
     */
    @Json(name = "date")
    val date: DateTime?

) : Parcelable
