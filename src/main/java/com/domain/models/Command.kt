package com.domain.models

import java.io.Serializable

/**
 * A category of voice commands. [name] identifies it ("favorite" is the favourites category),
 * [image] is a path inside the app's assets, [type] ties it to the setup guides of the same type,
 * and [commands] are its command texts. Serializable, as it travels in a navigation Bundle.
 */
data class Command(
    val name: String,
    val displayName: String,
    val image: String,
    val type: String,
    val commands: List<CommandItem>
) : Serializable
