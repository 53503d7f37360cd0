package stubs.server

// Push subscriptions: the app sends its device token with the alert settings (one switch per
// notification category); the stand-in keeps them per account. No push is ever sent from here (no
// messaging service can be reached); tests hand push data to the app's messaging service directly.

class PushSubscription(val id: Int, val token: String, val alerts: Map<String, Any?>)

fun pushRoutes(r: Router) {
    r.get("/api/v1/push/subscription") { c ->
        val sub = c.store.pushSubscriptions[c.me.id] ?: throw notFound()
        subscriptionView(sub)
    }
    r.put("/api/v1/push/subscription") { c ->
        val me = c.me
        val token = c.field("device_token")?.takeIf { it.isNotBlank() }
            ?: throw invalid("UNPROCESSABLE_ENTITY", "device_token is required", "device_token")
        @Suppress("UNCHECKED_CAST")
        val alerts = ((c.json["data"] as? Map<String, Any?>)?.get("alerts") as? Map<String, Any?>) ?: emptyMap()
        val sub = PushSubscription(c.store.pushSubscriptions[me.id]?.id ?: (c.store.pushSubscriptions.size + 1), token, alerts)
        c.store.pushSubscriptions[me.id] = sub
        subscriptionView(sub)
    }
    r.delete("/api/v1/push/subscription") { c ->
        c.store.pushSubscriptions.remove(c.me.id)
        Unit
    }
}

private fun subscriptionView(sub: PushSubscription) = mapOf(
    "id" to sub.id,
    "endpoint" to null,
    "alerts" to sub.alerts,
    "server_key" to "",
)
