/*
 * Captures arguments for one of two composables and supplies them when called with a scope,
 * Composer and Integer. The LoadingState form sets kind 1 and calls SmsVerificationScreen.screen
 * with a p0_2 scope. The Set form sets kind 0 and calls
 * EventDetailsScreenKt2.contractGroupItemWrapper with an a_2 lazy scope. The shared Object fields
 * hold different types per kind and are cast back in invoke.
 */
package app.predictions.eventdetails;

import I.p0_2;

import androidx.compose.foundation.lazy.a_2;
import androidx.compose.runtime.Composer;

import app.smsverification.SmsVerificationScreen;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoadingListLambda
        implements Function3 {
    public final int kind;
    public final boolean align;
    public final boolean channel;
    public final Object context;
    public final Object content;
    public final int count;
    public final String text;
    public final Object status;
    public final Object target;
    public final Function1 mapper;
    public final Object width;

    /**
     * SMS form: context holds the LoadingState, content and target the two Function0 values, width
     * the Integer and status the second string.
     */
    public LoadingListLambda(LoadingState loadingState, String string2, boolean bl, int n, boolean bl2, Function0 function0, Function0 function02, Integer n2, Function1 function1, String string3) {
        this.kind = 1;
        this.context = loadingState;
        this.text = string2;
        this.align = bl;
        this.count = n;
        this.channel = bl2;
        this.content = function0;
        this.target = function02;
        this.width = n2;
        this.mapper = function1;
        this.status = string3;
    }

    /**
     * Contract-group form: context holds the Set, content the List, target the
     * EventDetailsUiState, and width and status the two Function2 callbacks.
     */
    public LoadingListLambda(Set set, String string2, List list, int n, boolean bl, boolean bl2, Function1 function1, EventDetailsUiState eventDetailsUiState, Function2 function2, Function2 function22) {
        this.kind = 0;
        this.context = set;
        this.text = string2;
        this.content = list;
        this.count = n;
        this.align = bl;
        this.channel = bl2;
        this.mapper = function1;
        this.target = eventDetailsUiState;
        this.width = function2;
        this.status = function22;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Any nonzero kind takes the SMS path; only kind 0 reaches the contract-group call below.
        if (this.kind != 0) {
            LoadingState loadingState = (LoadingState)this.context;
            String string2 = this.text;
            boolean bl = this.align;
            int n = this.count;
            boolean bl2 = this.channel;
            Function0 function0 = (Function0)this.content;
            Function0 function02 = (Function0)this.target;
            Integer n2 = (Integer)this.width;
            Function1 function1 = this.mapper;
            String string3 = (String)this.status;
            // Arguments follow the first constructor's order, with the p0_2 scope, Composer and
            // Integer appended last.
            return SmsVerificationScreen.screen(loadingState, string2, bl, n, bl2, function0, function02, n2, function1, string3, (p0_2)object, (Composer)object2, (Integer)object3);
        }
        Set set = (Set)this.context;
        String string4 = this.text;
        List list = (List)this.content;
        int n = this.count;
        boolean bl = this.align;
        boolean bl2 = this.channel;
        Function1 mapper = this.mapper;
        EventDetailsUiState state = (EventDetailsUiState)this.target;
        Function2 onRename = (Function2)this.width;
        Function2 onDuplicate = (Function2)this.status;
        // Arguments follow the second constructor's order, with the lazy scope, Composer and
        // Integer appended last.
        return EventDetailsScreenKt2.contractGroupItemWrapper(set, string4, list, n, bl, bl2, mapper, state, onRename, onDuplicate, (a_2)object, (Composer)object2, (Integer)object3);
    }
}
