/*
 * Holds a widget type together with its resource.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.model.Resource

class PollWidget(val type: WidgetType, val resource: Resource)
