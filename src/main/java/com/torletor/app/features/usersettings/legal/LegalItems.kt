package com.torletor.app.features.usersettings.legal

import androidx.annotation.StringRes
import resources.R.string as StringResources

/**
 * An enum class containing the list of items displayed on the Legal screen.
 *
 * @property res The string resource ID.
 * @property url The legal item link.
 */
enum class LegalItems(
    @param:StringRes val res: Int,
    val url: String,
) {
    /**
     * Declaration order is the row order on the Legal screen, because the list is built from
     * entries. Each res must be a string resource and each url an absolute link.
     */
    TERMS_OF_SERVICE(StringResources.termsOfService, "https://help.app.example/legal/terms-of-service"),
    PRIVACY_POLICY(StringResources.privacyPolicy, "https://help.app.example/legal/privacy-policy"),
    LAW_ENFORCEMENT(StringResources.lawEnforcement, "https://help.app.example/legal/law-enforcement"),
    CCPA_PRIVACY_POLICY(StringResources.ccpaPrivacyPolicy, "https://help.app.example/legal/ccpa-privacy-policy"),
    CHILD_PROTECTION(StringResources.childProtection, "https://help.app.example/legal/child-protection"),
    GDPR(StringResources.gdpr, "https://help.app.example/legal/gdpr"),
    COMMUNITY_GUIDELINES_PAGE(StringResources.communityGuidelines, "https://help.app.example/community-guidelines-page"),
    OPEN_SOURCE(StringResources.openSource, "https://help.app.example/legal/open-source"),
}
