package com.base.a239_alexanew.presentation.setupDetail

import androidx.lifecycle.LiveDataScope
import com.domain.models.Setup

// Publishes the setup into the live data scope
suspend fun emitSetup(scope: LiveDataScope<Setup>, setup: Setup) {
    scope.emit(setup)
}
