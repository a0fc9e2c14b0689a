/*
 * Animates a pager by a relative number of pages from its current page, so an offset of -1 from
 * page 3 goes to page 2.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.animateToPageOffset(offset: Int) {
    this.animateScrollToPage(this.currentPage + offset)
}
