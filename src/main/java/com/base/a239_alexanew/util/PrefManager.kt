/*
 * Keeps app flags as booleans in Kotpref-backed shared preferences. Each public property delegates
 * to a private booleanPref that holds its default, and the two properties ending in 2 only forward
 * to another property, so they share its stored value.
 */
package com.base.a239_alexanew.util

import com.chibatching.kotpref.KotprefModel

object PrefManager : KotprefModel() {



    /***
    Use for add shared preference setting below :
     */


    private val hadShowIntroductionPref = booleanPref(false)
    var hadShowIntroduction : Boolean by hadShowIntroductionPref
    var hadShowIntroduction2: Boolean
        get() {
        return PrefManager.hadShowIntroduction
    }
        set(value) {
            hadShowIntroduction = value
        }

    private val hadReviewedPref = booleanPref(false)
    var hadReviewed : Boolean by hadReviewedPref

    private val hadTrackFirstTimeOpenPref = booleanPref(false)
    var hadTrackFirstTimeOpen: Boolean by hadTrackFirstTimeOpenPref

    /**
     * Defaults to true, unlike the other flags here, so it reads true until set to false.
     */
    private val isShowGetStartedPref = booleanPref(true)
    var isShowGetStarted: Boolean by isShowGetStartedPref


    private val darkModePref = booleanPref(false)
    var darkMode: Boolean by darkModePref

    var darkMode2: Boolean
        get() {
        return PrefManager.darkMode
    }
        set(value) {
            darkMode = value
        }

    /** The theme confirmed on the theme screen (true = dark). */
    var themeCurrent: Boolean by booleanPref(false)

}
