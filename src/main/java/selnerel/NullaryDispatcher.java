/*
 * A zero-argument callback that runs one of fifteen static functions picked by kind and returns
 * that function's result; it captures nothing else. Kinds 0 to 5 reach the email-completed
 * previews, 6 and 7 the password-by-phone completed content, and 8 to 13 the username-by-phone
 * screens. Any other kind reaches ResetPasswordSingletons.emptyAction.
 */
package selnerel;

import kotlin.jvm.functions.Function0;

public final class NullaryDispatcher implements Function0 {
    public final int kind;

    public NullaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        // The case order does not follow the target names: for example, kind 0 calls
        // emptyPreviewFour and kind 3 calls emptyPreviewOne. Read the mapping here rather than
        // inferring it from a name.
        switch (this.kind) {
            case 0:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewFour();
            case 1:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewSix();
            case 2:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewFive();
            case 3:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewOne();
            case 4:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewThree();
            case 5:
                return SelneRelByEmailCompletedSingletonsKt.emptyPreviewTwo();
            case 6:
                return RecoverPasswordByPhoneCompletedComposables.emptyContentOne();
            case 7:
                return RecoverPasswordByPhoneCompletedComposables.emptyContentTwo();
            case 8:
                return RecoverUsernameByPhoneComposables.emptyScreenFive();
            case 9:
                return RecoverUsernameByPhoneComposables.emptyScreenTwo();
            case 10:
                return RecoverUsernameByPhoneComposables.emptyScreenSix();
            case 11:
                return RecoverUsernameByPhoneComposables.emptyScreenOne();
            case 12:
                return RecoverUsernameByPhoneComposables.emptyScreenThree();
            case 13:
                return RecoverUsernameByPhoneComposables.emptyScreenFour();
            default:
                return ResetPasswordSingletons.emptyAction();
        }
    }
}
