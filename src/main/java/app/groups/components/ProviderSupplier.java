/*
 * Wraps one Function0 so that a zero-argument callback later hands it to one of seven click or
 * dismiss helpers. kind selects the helper.
 */
package app.groups.components;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int kind;
    public final Function0 provider;

    public ProviderSupplier(int kind, Function0 provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // Function0
    public final Object invoke() {
        int k = this.kind;
        Function0 p = this.provider;
        // 0 to 5 map to their own helpers. Any other value, negatives included, reaches
        // viewAllClickContent.
        switch (k) {
            case 0:
                return EditGroupDetailsAvatarKt.runAction(p);
            case 1:
                return GroupDetailsBarKt.onClickAction(p);
            case 2:
                return GroupDetailsBarKt.onDismissAction(p);
            case 3:
                return GroupMemberRowKt.invokeOnClick(p);
            case 4:
                return GroupMemberRowKt.invokeOnMoreClick(p);
            case 5:
                return GroupMemberRowKt.invokeOnRemoveClick(p);
            default:
                return GroupsRowSectionComposables.viewAllClickContent(p);
        }
    }
}
