/*
 * An empty TypeToken subclass whose generic superclass tells Gson at run time to build
 * PublishedWidgetListResponse.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse

class WidgetDataClientImplGetAllPublishedWidgetsInlinedProcessResult2TypeToken :
    TypeToken<PublishedWidgetListResponse>()
