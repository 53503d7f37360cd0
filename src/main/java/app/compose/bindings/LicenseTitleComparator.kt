/*
 * Orders licences by title using compareValues; an object that is not a ThirdPartyLicence makes
 * compare throw a ClassCastException.
 */
package app.compose.bindings

import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence

class LicenseTitleComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val leftTitle = (left as ThirdPartyLicence).title
        val rightTitle = (right as ThirdPartyLicence).title
        return compareValues(leftTitle, rightTitle)
    }
}
