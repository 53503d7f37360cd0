/*
 * Adapts three chat list helpers to a one-argument function. The tag given at construction picks
 * the helper, and the stored state is passed first and the invoke argument second.
 */
package app.chat.functions;

import kotlin.jvm.functions.Function1;
import com.torletor.core.data.models.ChatMessage;

import java.util.List;

public final class ChatListFunction implements Function1 {

    public final int $id;

    public final Object state;

    /**
     * Callers must pair tag and state: 0 needs a List, 1 a ve.g_2 and any other value a
     * ChatMessage. A mismatch fails with ClassCastException only when invoke runs.
     */
    public ChatListFunction(Object obj, int i) {
        this.$id = i;
        this.state = obj;
    }

    @Override // He.Function1
    public final Object invoke(Object obj) {
        int i = this.$id;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                return LoadMoreMessagesContinuation.appendMessages((List) obj2, (List) obj);
            case 1:
                return UpdateChatAndMessagesCoroutine.isDuplicateEntry((ve.g_2) obj2, (ChatMessage) obj);
            default:
                return ChatRepository.addOrReplaceMessage((ChatMessage) obj2, (List) obj);
        }
    }
}
