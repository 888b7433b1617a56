/*
 * One settings row: its icon and title resource ids, plus the type that decides its click action,
 * made Parcelable through @Parcelize.
 */
package com.base.a239_alexanew.presentation.setting

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val type: SettingModelType,
): Parcelable
