package app.groups.profile

import com.torletor.core.data.models.groups.TruthGroupTag
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order an owner sees a group's topics in (GroupProfileViewModel.TagComparator): pinned first,
 * hidden ones last, then the most used, then by name whatever its case.
 */
class GroupTopicsOrderTest {

    @Test
    fun pinnedFirstHiddenLastThenMostUsedThenByName() {
        val tags = listOf(
            TruthGroupTag("1", "roses", uses = 50),
            TruthGroupTag("2", "hidden", uses = 99, visible = false),
            TruthGroupTag("3", "pinned", uses = 1, pinned = true),
            TruthGroupTag("4", "Bees", uses = 12),
            TruthGroupTag("5", "ants", uses = 12),
            TruthGroupTag("6", "unused"),
        )
        val ordered = tags.sortedWith(GroupProfileViewModel.TagComparator()).map { it.name }
        assertEquals(listOf("pinned", "roses", "ants", "Bees", "unused", "hidden"), ordered)
    }
}
