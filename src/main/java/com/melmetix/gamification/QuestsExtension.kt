package com.melmetix.gamification

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.gamification.IQuestsClient

/** The quests of the current profile; a new client per call, like comment(). */
fun MelmeTixKotlin.quests(): IQuestsClient =
    InternalMelmeTixQuestClient(sdkConfigurationOnce, profile().currentProfileOnce, sdkScope, uiScope, networkClient)
