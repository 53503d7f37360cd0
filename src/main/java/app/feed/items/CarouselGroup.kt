package app.feed.items

import com.torletor.core.data.models.groups.TruthGroup

/** A group as a group carousel shows it: the server's group. */
typealias CarouselGroup = TruthGroup
