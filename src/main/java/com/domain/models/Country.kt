package com.domain.models

/**
 * A language the phrase screen can recognise, shown with its country's flag. [isSelected] marks
 * the current choice in the language picker.
 */
data class Country(
    val flag: String,
    val langCode: String,
    val countryLang: String,
    val countryName: String,
    var isSelected: Boolean = false
)
