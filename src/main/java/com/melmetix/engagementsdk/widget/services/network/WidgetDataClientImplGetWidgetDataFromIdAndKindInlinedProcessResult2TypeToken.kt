/*
 * An empty TypeToken subclass whose superclass signature gives Gson the Resource type at run time.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.Resource

class WidgetDataClientImplGetWidgetDataFromIdAndKindInlinedProcessResult2TypeToken :
    TypeToken<Resource>()
