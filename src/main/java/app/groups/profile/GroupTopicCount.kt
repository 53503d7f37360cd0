package app.groups.profile

import com.torletor.core.data.models.groups.TruthGroupTag

/** How many truths of the group use the topic (the server's "uses"). */
internal val TruthGroupTag.count: Long? get() = uses
