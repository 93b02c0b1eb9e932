/*
 * An empty TypeToken subclass, so Gson can read ProgramModel from its generic superclass at run
 * time.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.ProgramModel

class WidgetDataClientImplGetProgramData1InvokeSuspendInlinedProcessResult2TypeToken :
    TypeToken<ProgramModel>()
