package app.groups.main

import androidx.annotation.StringRes
import app.chat.model.Identified
import com.torletor.core.data.models.groups.GroupCategory
import com.torletor.core.data.models.groups.TruthGroup

/**
 * A category with the first page of its groups, as the Groups tab fetches it for its search view
 * (one request per category); the categories are shown sorted by [title].
 */
data class CategoryGroupsItem(
    val category: GroupCategory,
    val groups: List<TruthGroup>,
) : Identified {
    val title: String get() = category.name
    override val id: String get() = category.id
    override val tag: String get() = "group_category_${category.id}"
}

/**
 * The suggested-groups carousel at the head of the explore list; [onSelectTabLambda] opens the
 * full list of suggested groups.
 */
data class SuggestedGroupsCarousel(
    val groups: List<TruthGroup>,
    @StringRes val title: Int,
    val loading: Boolean,
    val onSelectTabLambda: () -> Unit,
) : Identified {
    override val id: String get() = "suggested_groups"
    override val tag: String get() = id
}
