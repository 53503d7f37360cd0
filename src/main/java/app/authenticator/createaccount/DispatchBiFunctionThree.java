/*
 * Routes a screen and its view model to the matching static route method, chosen by variant. The
 * fields store both objects under their base types, BaseScreen and BaseViewModel, and each branch
 * downcasts them to one concrete pair. The two stored ints, flags and defaultFlags, are passed on
 * unchanged together with the call-time v0.m_2 and Integer. A screen and view model that do not
 * match the variant are not caught at construction. They fail with ClassCastException only when
 * invoke runs.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function2;

import ui.BaseScreen;

import app.common.base.BaseViewModel;

public final class DispatchBiFunctionThree implements Function2 {
    public final int variant;
    public final BaseScreen screen;
    public final BaseViewModel viewModel;
    public final int flags;
    public final int defaultFlags;

    /**
     * Argument order is screen, viewModel, flags, defaultFlags, variant. Callers must pair the
     * screen and view model types with the variant listed in invoke.
     */
    public DispatchBiFunctionThree(BaseScreen screen, BaseViewModel viewModel, int i, int i2, int i3) {
        this.variant = i3;
        this.screen = screen;
        this.viewModel = viewModel;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 4 each name one screen. Any other value, such as 5 or -1, falls to the
        // default branch and is treated as the EnterPhoneScreen pair.
        switch (this.variant) {
            case 0:
                // Variant 0 expects a CreateAccountAppIntegrityScreen with a
                // CreateAccountAppIntegrityViewModel and calls routeEntry.
                CreateAccountAppIntegrityScreen createAccountAppIntegrityScreen = (CreateAccountAppIntegrityScreen) this.screen;
                CreateAccountAppIntegrityViewModel createAccountAppIntegrityViewModel = (CreateAccountAppIntegrityViewModel) this.viewModel;
                v0.m_2 composer = (v0.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountAppIntegrityScreen.routeEntry(createAccountAppIntegrityScreen, createAccountAppIntegrityViewModel, this.flags, this.defaultFlags, composer, intValue);
            case 1:
                // Variant 1 expects a CreateAccountCompletedScreen with a
                // CreateAccountCompletedViewModel.
                CreateAccountCompletedScreen createAccountCompletedScreen = (CreateAccountCompletedScreen) this.screen;
                CreateAccountCompletedViewModel createAccountCompletedViewModel = (CreateAccountCompletedViewModel) this.viewModel;
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountCompletedScreen.routeEntry(createAccountCompletedScreen, createAccountCompletedViewModel, this.flags, this.defaultFlags, composer2, intValue2);
            case 2:
                // Variant 2 uses routeBinding rather than routeEntry, with a
                // CreateAccountEnterAccountInfoViewModel.
                CreateAccountScreen createAccountScreen = (CreateAccountScreen) this.screen;
                CreateAccountEnterAccountInfoViewModel createAccountEnterAccountInfoViewModel = (CreateAccountEnterAccountInfoViewModel) this.viewModel;
                v0.m_2 composer3 = (v0.m_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return CreateAccountScreen.routeBinding(createAccountScreen, createAccountEnterAccountInfoViewModel, this.flags, this.defaultFlags, composer3, intValue3);
            case 3:
                // Variant 3 pairs CreateAccountBirthdayScreen with an EnterBirthdayViewModel and
                // calls routeWrapper.
                CreateAccountBirthdayScreen createAccountBirthdayScreen = (CreateAccountBirthdayScreen) this.screen;
                EnterBirthdayViewModel enterBirthdayViewModel = (EnterBirthdayViewModel) this.viewModel;
                v0.m_2 composer4 = (v0.m_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return CreateAccountBirthdayScreen.routeWrapper(createAccountBirthdayScreen, enterBirthdayViewModel, this.flags, this.defaultFlags, composer4, intValue4);
            case 4:
                // Variant 4 expects the OTP screen and its CreateAccountEnterOtpViewModel.
                CreateAccountEnterOtpScreen createAccountEnterOtpScreen = (CreateAccountEnterOtpScreen) this.screen;
                CreateAccountEnterOtpViewModel createAccountEnterOtpViewModel = (CreateAccountEnterOtpViewModel) this.viewModel;
                v0.m_2 composer5 = (v0.m_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return CreateAccountEnterOtpScreen.routeEntry(createAccountEnterOtpScreen, createAccountEnterOtpViewModel, this.flags, this.defaultFlags, composer5, intValue5);
            default:
                // The default branch needs an EnterPhoneScreen and a
                // CreateAccountEnterPhoneViewModel and calls renderRouteBridge.
                EnterPhoneScreen enterPhoneScreen = (EnterPhoneScreen) this.screen;
                CreateAccountEnterPhoneViewModel createAccountEnterPhoneViewModel = (CreateAccountEnterPhoneViewModel) this.viewModel;
                v0.m_2 composer6 = (v0.m_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return EnterPhoneScreen.renderRouteBridge(enterPhoneScreen, createAccountEnterPhoneViewModel, this.flags, this.defaultFlags, composer6, intValue6);
        }
    }
}
