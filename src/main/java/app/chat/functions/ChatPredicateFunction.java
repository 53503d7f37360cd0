/*
 * Exposes a stored Function1 as a java.util.function.Predicate. test is routed to
 * UpdateChatAndMessagesCoroutine.testPredicate for tag 0 and to ChatRepository.applyBooleanBlock
 * for any other tag.
 */
package app.chat.functions;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class ChatPredicateFunction implements Predicate {

    public final int $id;

    public final Function1 state;

    /**
     * Tag 0 requires a ChatListFunction and other tags a ChatMessageHandler. The field accepts any
     * Function1, so a wrong kind surfaces as ClassCastException in test.
     */
    public ChatPredicateFunction(Function1 function1, int i) {
        this.$id = i;
        this.state = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {


        int i = this.$id;
        Function1 function1 = this.state;

        switch (i) {
            case 0:
                return UpdateChatAndMessagesCoroutine.testPredicate((ChatListFunction) function1, obj);
            default:
                return ChatRepository.applyBooleanBlock((ChatMessageHandler) function1, obj);
        }
    }

}
