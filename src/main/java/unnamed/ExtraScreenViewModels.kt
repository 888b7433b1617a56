/*
 * Declares empty ViewModel subclasses so that each of these screens gets its own view model type
 * to register and request.
 */
package unnamed

import androidx.lifecycle.ViewModel

// View models the Koin module registers for screens that hold no state of their own (onboarding
// tutorial, premium, rating, policy, guide and help pages).

class OnboardingViewModel : ViewModel()

class TutorialViewModel : ViewModel()

class PremiumViewModel : ViewModel()

class RateViewModel : ViewModel()

class PolicyViewModel : ViewModel()

class GuideViewModel : ViewModel()

class HelpViewModel : ViewModel()
