/*
 * A Parcelable holding one optional Int, read from the grinning key and null by default.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FrequentlyUsedEmojis(
	@Json(name ="grinning") val grinning: Int? = null,
) : Parcelable
