/*
 * Exposes the view model's showAdExpiredBanner as a no-argument callback.
 */
package app.galtanex

internal class ShowAdExpiredBannerRef(private val receiver: GaltaNexViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.showAdExpiredBanner()
    }
}
