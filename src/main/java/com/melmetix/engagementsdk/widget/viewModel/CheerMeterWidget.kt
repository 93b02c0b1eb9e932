/*
 * Pairs a widget type with the resource that holds its data.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.model.Resource

class CheerMeterWidget(val type: WidgetType, val resource: Resource)
