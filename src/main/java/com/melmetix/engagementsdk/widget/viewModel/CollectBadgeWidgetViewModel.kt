/*
 * A view model for a badge-collection widget that passes all its shared dependencies straight to
 * the generic WidgetViewModel base. It keeps only the badge and the animation-event flow for
 * itself. Dismissing the widget first signals the badge-collected animation on that flow and then
 * runs the base dismissal.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.DataStoreDelegate
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.AnalyticsService
import com.melmetix.engagementsdk.DismissAction
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.ViewAnimationEvents
import com.melmetix.engagementsdk.core.data.models.RewardItem
import com.melmetix.engagementsdk.widget.data.models.Badge
import com.melmetix.engagementsdk.widget.domain.UserProfileDelegate
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The badge is public so views can read it. The remaining constructor arguments go unchanged to
 * the base class, in its parameter order.
 */
internal class CollectBadgeWidgetViewModel(
    val badge: Badge,
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    onDismiss: () -> Unit,
    analyticsService: AnalyticsService,
    private val animationEventsFlow: MutableStateFlow<ViewAnimationEvents>,
    networkApiClient: NetworkApiClient,
    rewardItemMapCache: MutableMap<String, RewardItem>,
    userProfileRewardDelegate: UserProfileDelegate?,
    dataStoreDelegate: DataStoreDelegate,
    viewModelDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher
) : WidgetViewModel<Resource>(
    configurationOnce,
    currentProfileOnce,
    onDismiss,
    analyticsService,
    networkApiClient,
    rewardItemMapCache,
    userProfileRewardDelegate, dataStoreDelegate, viewModelDispatcher, uiDispatcher
) {

    override fun dismissWidget(action: DismissAction) {
        // This is a StateFlow, so collectors get no new emission if the flow already holds
        // BADGE_COLLECTED.
        animationEventsFlow.value = ViewAnimationEvents.BADGE_COLLECTED
        super.dismissWidget(action)
    }

    /**
     * The body is empty, so any vote value passed here is ignored.
     */
    override fun vote(value: String) {
    }
}
