/* Stand-in for charty (com.himanshoe:charty), which is not served here: only the members this project calls, written from its callers. */
package com.himanshoe.charty.pie.model

import com.himanshoe.charty.common.ChartColor

/** One slice: its value (slices share the circle in proportion), colours and label. */
data class PieChartData(
    val value: Float,
    val color: ChartColor,
    val labelColor: ChartColor,
    val label: String,
)
