/*
 * Holds the top-level remote config read from JSON, with one nested DTO under each snake_case key.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
/**
 * Only appNavigation is non-nullable, so a missing or null key fails parsing; the last two fields
 * use their property names as keys and default to null.
 */
data class RemoteConfigDto(
    @JsonName(name = "app_design") val appDesign: AppDesignDto?,
    @JsonName(name = "app_general") val appGeneral: GeneralConfigDto?,
    @JsonName(name = "app_navigation_design") val appNavigation: AppNavigationDto,
    @JsonName(name = "app_profile_screen") val appProfileScreen: AppProfileScreenDto?,
    @JsonName(name = "app_reactions") val appReactions: AppReactionsDto?,
    @JsonName(name = "app_theme_overrides") val appThemeOverrides: AppThemeOverridesDto?,
    @JsonName(name = "app_segmentation") val appSegmentation: AppSegmentationDto?,
    val melmeTixKey: String? = null,
    val useQuaviLor: String? = null
)
