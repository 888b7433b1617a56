package com.data.entities

import com.domain.models.SetupType
import kotlinx.serialization.Serializable

/** A setup guide as the bundled catalogue stores it. */
@Serializable
data class SetupEntity(
    val title: String,
    val icon: String,
    val type: String,
    val setupType: SetupType,
    val steps: String
)
