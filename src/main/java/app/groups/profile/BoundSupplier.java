/*
 * Turns a pair of captured objects into a no-argument action, so a click or launch handler can be
 * stored and run later with nothing passed in. kind selects one of seven targets. invoke casts
 * first and second to what that target needs and returns the target's result.
 */
package app.groups.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import app.navigation.NavHandler;
import app.query.GroupMember;
import com.torletor.core.data.models.groups.TruthGroup;
import kotlinx.coroutines.CoroutineScope;

// Order: 0 GroupProfileScreen.launchViewModelRefresh; 1 GroupProfileSearchScreen.showClearSearchText; 2 GroupProfileSearchScreen.showGroupIdClick; 3 GroupAboutTabKt.navigateToGroupMember; 4 GroupMembersListKt.clearSearch; 5 GroupMembersListKt.navigateToMemberProfileEntry; 6 GroupProfileScrollingHeaderKt.onGroupIdClick
public final class BoundSupplier implements Function0<Object> {
    public final int kind;
    /**
     * The roles of first and second differ by kind: the function value is second in kinds 1, 4 and
     * 6 but first in kind 2, so constructor argument order must follow the case that will read
     * them.
     */
    public final Object first;
    public final Object second;

    public BoundSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return GroupProfileScreen.launchViewModelRefresh((CoroutineScope) first, (GroupProfileViewModel) second);
            // The fields are swapped here: second is passed as the target's first parameter and
            // first as its second.
            case 1: return GroupProfileSearchScreen.showClearSearchText((Function1<? super String, Unit>) second, (MutableState) first);
            case 2: return GroupProfileSearchScreen.showGroupIdClick((Function1<? super TruthGroup, Unit>) first, (GroupProfileSearchUiState) second);
            case 3: return GroupAboutTabKt.navigateToGroupMember((NavHandler) first, (String) second);
            case 4: return GroupMembersListKt.clearSearch((MutableState) first, (Function2<String, Boolean, Unit>) second);
            case 5: return GroupMembersListKt.navigateToMemberProfileEntry((GroupMember) first, (NavHandler) second);
            // Every kind not matched above lands here, again passing second before first.
            default: return GroupProfileScrollingHeaderKt.onGroupIdClick((Function1<? super TruthGroup, Unit>) second, (TruthGroup) first);
        }
    }
}
