/*
 * Gives Kotpref the app context at startup through androidx.startup.
 */
package com.chibatching.kotpref.initializer

import android.content.Context
import androidx.startup.Initializer
import com.chibatching.kotpref.Kotpref

/** App-startup initializer that gives Kotpref its context (the kotpref "initializer" artifact is not served). */
class KotprefInitializer : Initializer<Kotpref> {
    override fun create(context: Context): Kotpref {
        Kotpref.init(context)
        return Kotpref
    }

    /**
     * It waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
