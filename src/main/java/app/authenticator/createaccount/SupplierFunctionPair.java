/*
 * Holds the captured values for two different three-argument content functions and reuses the same
 * fields for both. The choice of constructor fixes the variant. Variant 0 forwards to
 * CreateAccountBirthdayScreen.body and variant 1 forwards to
 * CreateAccountEnterOtpScreen.contentEntry. The call-time arguments, an I.p0_2, a v0.m_2 and an
 * Integer, are appended after the captured values.
 */
package app.authenticator.createaccount;

import A.a1_2;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import ui.UiState;

public final class SupplierFunctionPair implements Function3 {
    public final int variant;
    public final a1_2 scheme;
    public final Function1 callback;
    public final UiState state;
    /**
     * Holds a Function1 for variant 0 and a Context for variant 1.
     */
    public final Object capture;
    /**
     * Holds a Function1 for variant 0 and a Function0 for variant 1, so it is typed as the common
     * Function.
     */
    public final Function function;

    /**
     * The first Function1 becomes callback, the second goes into capture and the third goes into
     * function.
     */
    public SupplierFunctionPair(a1_2 scheme, DiscoverState discoverState, Function1 function1, Function1 function12, Function1 function13) {
        this.variant = 0;
        this.scheme = scheme;
        this.state = discoverState;
        this.callback = function1;
        this.capture = function12;
        this.function = function13;
    }

    /**
     * Here callback is the last parameter. Capture receives the Context and function receives the
     * Function0.
     */
    public SupplierFunctionPair(a1_2 scheme, CreateAccountEnterOtpState createAccountEnterOtpState, Context context, Function0 function0, Function1 function1) {
        this.variant = 1;
        this.scheme = scheme;
        this.state = createAccountEnterOtpState;
        this.capture = context;
        this.function = function0;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the two constructors set variant, and each stores the types its own branch casts
        // back. The casts below therefore match whenever the object was built through those
        // constructors.
        switch (this.variant) {
            case 0:
                DiscoverState discoverState = (DiscoverState) this.state;
                Function1 function1 = this.callback;
                Function1 function12 = (Function1) this.capture;
                Function1 function13 = (Function1) this.function;
                I.p0_2 padding = (I.p0_2) obj;
                v0.m_2 composer = (v0.m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                return CreateAccountBirthdayScreen.body(this.scheme, discoverState, function1, function12, function13, padding, composer, intValue);
            default:
                CreateAccountEnterOtpState createAccountEnterOtpState = (CreateAccountEnterOtpState) this.state;
                Context context = (Context) this.capture;
                Function0 function0 = (Function0) this.function;
                I.p0_2 padding2 = (I.p0_2) obj;
                v0.m_2 composer2 = (v0.m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Callback moves here from third place to fifth, after the Context and the
                // Function0, because contentEntry takes its arguments in that order.
                return CreateAccountEnterOtpScreen.contentEntry(this.scheme, createAccountEnterOtpState, context, function0, this.callback, padding2, composer2, intValue2);
        }
    }
}
