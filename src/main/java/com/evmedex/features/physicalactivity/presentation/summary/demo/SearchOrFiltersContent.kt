/*
 * Draws a white top bar, rounded at the bottom, holding either a search text field or a round
 * search button, followed by a horizontally scrolling row of filter chips. Typing, closing the
 * search and tapping chips never change state here; they are sent to onAction as
 * DemoPhysicalActivityExercisesAction values. Only isSearching is written locally, by the search
 * button and the close icon. The chip row always starts with an "All" chip, then has one chip per
 * entry in state.filters.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilterModel
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The searching argument picks which branch is drawn; isSearching is the flag the buttons write
 * to, so the caller must feed its value back in for the switch to show.
 */
class SearchOrFiltersContent(
    private val state: DemoPhysicalActivityExercisesState,
    private val onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
    val isSearching: MutableState<Boolean>,
) {
    // Shows either the search field or the search button, followed by the filter chips
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        searching: Boolean
    ) {
        // background comes before padding in the chain, so the white shape also covers the
        // padding: 32dp above, 16dp below and 24dp on each side.
        Row(
            modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp
                    )
                )
                .padding(top = 32.dp, bottom = 16.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (searching) {
                // The text shown is state.query, so a keystroke appears only once new state
                // carrying the changed query comes back; remember(onAction) keeps the same
                // onValueChange lambda until onAction changes.
                OutlinedTextField(
                    value = state.query,
                    onValueChange = remember(onAction) {
                        { query: String ->
                            onAction(DemoPhysicalActivityExercisesAction.OnSearchQueryChange(query))
                        }
                    },
                    modifier = Modifier.Companion.fillMaxWidth(),
                    placeholder = searchPlaceholder,
                    leadingIcon = { searchLeadingIcon(onAction, isSearching) },
                    singleLine = true,
                    shape = RoundedCornerShape(20.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MHFTheme.color.blue.main,
                        unfocusedBorderColor = MHFTheme.color.blue.main
                    )
                )
            } else {
                // remember has no keys, so this onClick lambda is built once and reused on every
                // recomposition; it only sets isSearching and sends no action.
                IconButton(
                    onClick = remember {
                        { isSearching.value = true }
                    },
                    modifier = Modifier.Companion
                        .size(40.dp)
                        .background(
                            color = MHFTheme.color.grey.greySoft,
                            shape = CircleShape
                        ),
                    content = closeIcon,
                )
                // The 8dp gap is added only after the button; the text field branch has none.
                Spacer(modifier = Modifier.Companion.width(8.dp))
            }
            // weight(1f) gives the chip row the width left over by the other children in the Row.
            LazyRow(
                modifier = Modifier.Companion.weight(1f),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(state, onAction) {
                    {
                        // The "All" chip is always item 0, so the filter at index i in
                        // state.filters is item i + 1.
                        item {
                            filterHeader(state, onAction)
                        }
                        // Held in a local so count and itemContent read the same list.
                        val items = state.filters
                        // With FilterContentTypeNone, the content type is null for every filter,
                        // and since no key is given, items are keyed by position.
                        items(
                            count = items.size,
                            contentType = FilterItemKey(FilterContentTypeNone, items),
                            itemContent = { index -> filterItem(items[index], onAction) }
                        )
                    }
                }
            )
        }
    }
}

private val searchPlaceholder: @Composable () -> Unit = { Text(text = stringResource(R.string.search)) }

// Shown on the button that opens the search field.
private val closeIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }

/** Closes the search field and clears the query. */
@Composable
private fun searchLeadingIcon(
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
    isSearching: MutableState<Boolean>,
) {
    // The field is hidden and an empty query is sent in the same tap, so any text-based filtering
    // is cleared along with it.
    IconButton(
        onClick = {
            isSearching.value = false
            onAction(DemoPhysicalActivityExercisesAction.OnSearchQueryChange(""))
        }
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

/** "All": selected while no body part is, a tap clears the selection. */
@Composable
private fun filterHeader(
    state: DemoPhysicalActivityExercisesState,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
) {
    // Selected when no filter is selected, including when state.filters is empty; for example,
    // filters A and B, both unselected, leave "All" selected. The tap sends
    // OnCategoryToggle(null).
    FilterChip(
        selected = state.filters.none { it.isSelected },
        onClick = { onAction(DemoPhysicalActivityExercisesAction.OnCategoryToggle(null)) },
        label = { Text(text = stringResource(R.string.all)) }
    )
}

/** One body part; a tap selects it, or clears it when already selected. */
@Composable
private fun filterItem(
    item: PhysicalActivityDemoFilterModel,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
) {
    // item.name is passed to stringResource, so it must be a string resource id, not display text.
    FilterChip(
        selected = item.isSelected,
        onClick = { onAction(DemoPhysicalActivityExercisesAction.OnCategoryToggle(item)) },
        label = { Text(text = stringResource(item.name)) }
    )
}
