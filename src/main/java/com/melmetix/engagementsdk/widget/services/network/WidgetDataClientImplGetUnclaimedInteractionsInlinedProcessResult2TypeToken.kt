/*
 * An empty TypeToken subclass whose superclass signature keeps PredictionWidgetUserInteraction as
 * PaginationResponse's argument, which a plain class literal would lose to erasure.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PredictionWidgetUserInteraction
import com.melmetix.utils.PaginationResponse

class WidgetDataClientImplGetUnclaimedInteractionsInlinedProcessResult2TypeToken :
    TypeToken<PaginationResponse<PredictionWidgetUserInteraction>>()
