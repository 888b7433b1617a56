package unnamed

/** An owned subscription: its product id and purchase token (null while unverified). */
data class SubscriptionItem(val id: String, val token: String?)
