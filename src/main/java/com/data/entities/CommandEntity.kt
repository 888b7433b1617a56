package com.data.entities

import kotlinx.serialization.Serializable

/** A command category as the bundled catalogue stores it: its [commands] are the command texts. */
@Serializable
data class CommandEntity(
    val name: String,
    val displayName: String,
    val image: String,
    val type: String,
    val commands: List<String>
)
