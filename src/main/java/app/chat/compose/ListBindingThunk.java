/*
 * Captures a ChatScreenKt owner, two objects and two ints into a function that takes a Composer
 * and an Integer. Invoke forwards everything, plus those two arguments, to chatContent when kind
 * is 0 or to chatRoute otherwise.
 */
package app.chat.compose;

import functions.Function2;

import ui.Modifier;

import runtime.Composer;

public final class ListBindingThunk implements Function2 {
    public final int kind;
    public final ChatScreenKt owner;
    /**
     * Holds an ErrorState for kind 0 and a ChatViewModel otherwise. In the same way, second holds
     * a Modifier or a String.
     */
    public final Object first;
    public final Object second;
    /**
     * Position and size pass through unchanged as the two int arguments that follow the cast
     * objects.
     */
    public final int position;
    public final int size;

    /**
     * Kind is the last constructor parameter, after the two ints.
     */
    public ListBindingThunk(ChatScreenKt chatScreenKt, Object obj, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = chatScreenKt;
        this.first = obj;
        this.second = obj2;
        this.position = i;
        this.size = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return ChatScreenKt.chatContent(this.owner, (ChatState.ErrorState) obj2, (Modifier) obj, this.position, this.size, (Composer) p0, (Integer) p1);
            default:
                return ChatScreenKt.chatRoute(this.owner, (ChatViewModel) obj2, (String) obj, this.position, this.size, (Composer) p0, (Integer) p1);
        }
    }
}
