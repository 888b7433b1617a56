package com.domain.models

import java.io.Serializable

/** One command text of a category, and whether the user keeps it among the favourites. */
data class CommandItem(
    val command: String,
    var isFavorite: Boolean = false
) : Serializable
