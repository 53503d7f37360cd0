/*
 * Wraps one of two DeliveryInfoCoroutine lookups as a no-argument function. The constructor that
 * runs fixes both the tag and the kind of payload, and invoke forwards the stored UUID and payload
 * to the matching helper.
 */
package app.chat.functions;

import He.Function0;
import com.torletor.core.data.models.ChatMessage;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class ChatInvokeFunction implements Function0 {
    public final int $id;
    /**
     * Holds the ChatMessage for tag 0 or the LinkedHashMap for tag 1. Only the constructors assign
     * it, so the casts in invoke always see the type their tag expects.
     */
    public final Object id;
    public final UUID uuid;

    public ChatInvokeFunction(LinkedHashMap linkedHashMap, UUID uuid) {
        this.$id = 1;
        this.id = linkedHashMap;
        this.uuid = uuid;
    }

    public ChatInvokeFunction(UUID uuid, ChatMessage chatMessage) {
        this.$id = 0;
        this.uuid = uuid;
        this.id = chatMessage;
    }

    @Override // He.Function0
    public final Object invoke() {
        int i = this.$id;
        UUID uuid = this.uuid;
        Object obj = this.id;

        switch (i) {
            case 0:
                return DeliveryInfoCoroutine.matchesMessageId(uuid, (ChatMessage) obj);
            default:
                return DeliveryInfoCoroutine.getStatusForUuid((LinkedHashMap) obj, uuid);
        }
    }

}
