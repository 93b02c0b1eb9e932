package app.profile.composables

import com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceViewModel

// Returns the fan data held by the view model's session.
suspend fun ProfileSportsAllianceViewModel.FanMe() = session.fan
