/*
 * Converts between stored entities, network DTOs and domain models field by field. Each mapper is
 * a plain constructor call and does no validation.
 */
package com.data.repository

import com.data.entities.CommandEntity
import com.data.entities.CountryEntity
import com.data.entities.TranslateRecentEntity
import com.domain.models.Command
import com.domain.models.CommandItem
import com.domain.models.Country
import com.domain.models.TranslateRecent
import unnamed.CountryDto

/** A catalogue category as the screens read it; its texts start as non-favourite items. */
fun CommandEntity.toCommand(): Command =
    Command(name, displayName, image, type, commands.map { CommandItem(it, isFavorite = false) })

/**
 * Fields are passed by position, so the constructor order of both types must match.
 */
fun CountryEntity.toCountry(): Country = Country(flag, langCode, countryLang, countryName)

fun CountryDto.toCountry(): Country = Country(flag, langCode, countryLang, countryName)

fun Country.toEntity(): CountryEntity = CountryEntity(flag, langCode, countryLang, countryName)

/**
 * The entity's createdAt becomes the model's date, and toEntity maps date back into that slot.
 */
fun TranslateRecentEntity.toDomain(): TranslateRecent = TranslateRecent(id, text, createdAt, langCode)

fun TranslateRecent.toEntity(): TranslateRecentEntity = TranslateRecentEntity(id, text, date, langCode)
