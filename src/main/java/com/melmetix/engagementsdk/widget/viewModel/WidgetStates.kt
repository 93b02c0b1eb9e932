package com.melmetix.engagementsdk.widget.viewModel

/** The steps a displayed widget goes through, in order. */
enum class WidgetStates { READY, INTERACTING, RESULTS, FINISHED }
