package app.groups.profile

/**
 * Each call runs showAdExpiredBanner on the held view model.
 */
internal class ShowAdExpiredBannerRef(private val receiver: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = receiver.showAdExpiredBanner()
}
