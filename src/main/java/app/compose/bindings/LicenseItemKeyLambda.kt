package app.compose.bindings

import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence

// Resolves a list index to the value produced for the licence at that index.
class LicenseItemKeyLambda(
    private val keyFunction: Function1<Any?, Any?>,
    private val licenses: List<ThirdPartyLicence>
) : Function1<Any?, Any?> {
    /**
     * The index must be a Number within the list bounds, or the cast or lookup throws.
     */
    override fun invoke(index: Any?): Any? = invokeAt((index as Number).toInt())
    fun invokeAt(index: Int): Any? = keyFunction(licenses[index])
}
