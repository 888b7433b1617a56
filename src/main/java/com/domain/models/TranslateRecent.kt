package com.domain.models

import java.util.Date

/**
 * A recognised phrase kept in the recents list ([id] 0 until stored), in the language [langCode]
 * it was spoken in. [isSelected] marks it in the list's selection mode.
 */
data class TranslateRecent(
    val id: Long = 0,
    val text: String,
    val date: Date,
    val langCode: String,
    var isSelected: Boolean = false
)
