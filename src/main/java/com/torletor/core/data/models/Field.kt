/*
 * A Parcelable holder of three optional strings; each defaults to null when its key, name, value
 * or verified_at, is absent.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Field(
	@Json(name ="name") val name: String? = null,
	@Json(name ="value") val value: String? = null,
	@Json(name ="verified_at") val verifiedAt: String? = null,
) : Parcelable
