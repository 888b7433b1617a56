package com.base.a239_alexanew.presentation.setupDetail

import androidx.lifecycle.f
import com.domain.models.Setup

// Publishes the setup into the live data scope
suspend fun emitSetup(scope: f<Setup>, setup: Setup) {
    scope.a(setup)
}
