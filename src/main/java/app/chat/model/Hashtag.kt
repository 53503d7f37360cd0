/*
 * Labels a wrapped HashtagResponse as "#" followed by its name.
 */
package app.chat.model

import com.torletor.core.data.models.HashtagResponse

data class Hashtag(val hashtag: HashtagResponse) : Labeled {

    override fun getLabel(): String = "#" + hashtag.name

}
