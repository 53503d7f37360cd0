/*
 * Orders CountryInfo items by ascending value; compareValues puts a null value before any non-null
 * one.
 */
package com.torletor.app.features.authenticator.account

import country.CountryInfo

import java.util.Comparator

class ByValueComparator : Comparator<CountryInfo> {
  override fun compare(o1: CountryInfo, o2: CountryInfo): Int {
      return compareValues(o1.value, o2.value)
  }
}
