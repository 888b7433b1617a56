package com.data.entities

import kotlinx.serialization.Serializable

/** A translated text in its stored (serialized) form. */
@Serializable
data class TranslateResultEntity(val text: String)
