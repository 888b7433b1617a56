package com.domain.models

import java.io.Serializable

/**
 * A device setup guide. [icon] is a drawable name for [SetupType.ECHO_SHOW] guides and an asset
 * path for the others; [type] matches the [Command.type] of the category the guide starts;
 * [steps] is the guide's text. Serializable, as it travels in a navigation Bundle.
 */
data class Setup(
    val title: String,
    val icon: String,
    val type: String,
    val setupType: SetupType,
    val steps: String
) : Serializable
