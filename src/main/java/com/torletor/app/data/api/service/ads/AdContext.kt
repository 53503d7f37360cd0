/*
 * Identifies where an ad is shown: a scope key, a position index and the impression source. It is
 * Parcelable so it can travel in bundles, writing the source by constant name.
 */
package com.torletor.app.data.api.service.ads

import android.os.Parcel
import android.os.Parcelable

import com.torletor.core.data.models.AdImpressionSource

data class AdContext(
  val scopeKey: String,
  val index: Int,
  val source: AdImpressionSource
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<AdContext> {
    /**
     * Fields must be read in the exact order writeToParcel writes them; the source name is
     * restored with valueOf, which throws on an unknown name.
     */
    override fun createFromParcel(source: Parcel): AdContext {
      return AdContext(
          scopeKey = source.readString()!!,
          index = source.readInt(),
          source = AdImpressionSource.valueOf(source.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<AdContext?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(scopeKey)
    dest.writeInt(index)
    dest.writeString(source.name)
  }
}
