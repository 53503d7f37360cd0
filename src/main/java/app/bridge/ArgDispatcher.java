/*
 * Holds a ReportChatMessageUiState and an int selector, and on a three-argument invoke forwards
 * the state and the arguments to one of two functions in ReportChatMessageBottomSheetContentKt.
 * The second argument is cast to v0.m_2 and the third is unboxed to an int.
 */
package app.bridge;

import I.t_2;

import I.y_2;

public final class ArgDispatcher implements He.o_2 {
    public final int kind;
    public final ReportChatMessageUiState source;

    public ArgDispatcher(ReportChatMessageUiState reportChatMessageUiState, int kind) {
        this.kind = kind;
        this.source = reportChatMessageUiState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return ReportChatMessageBottomSheetContentKt.ReportContentLayout$lambda$5(this.source, (y_2) arg0, (v0.m_2) arg1, ((Integer) arg2).intValue());
            // Any kind other than 0 lands here, so 1, 7 or -1 all reach the same call.
            default:
                return ReportChatMessageBottomSheetContentKt.ReportChatMessageBottomSheetContent$lambda$8$lambda$4$lambda$3(this.source, (t_2) arg0, (v0.m_2) arg1, ((Integer) arg2).intValue());
        }
    }
}
