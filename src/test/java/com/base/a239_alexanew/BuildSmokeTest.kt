package com.base.a239_alexanew

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The build's resources reach Robolectric: the manifest's label resolves through aapt's R. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun appLabelComesFromTheResources() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Alexa Helper", ctx.getString(alexapp.echodot.echoplus.tap.com.R.string.app_name))
    }
}
