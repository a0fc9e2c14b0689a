/*
 * Orders BilanHistory items newest first because the arguments are swapped, so dateMillis 2000
 * sorts before 1000.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanHistory

class BilanHistoriesSortComparator<T> : Comparator<BilanHistory> {
    override fun compare(a: BilanHistory, b: BilanHistory): Int {
        return compareValues(b.dateMillis, a.dateMillis)
    }
}
