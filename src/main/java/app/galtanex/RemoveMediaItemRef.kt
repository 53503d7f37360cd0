/*
 * Wraps the view model's removeMediaItem as a callback that takes a String.
 */
package app.galtanex

internal class RemoveMediaItemRef(private val receiver: GaltaNexViewModel) :
    Function1<String, Unit> {
    fun removeMediaItem2(p0: String) = receiver.removeMediaItem(p0)

    override fun invoke(p1: String) = removeMediaItem2(p1)
}
