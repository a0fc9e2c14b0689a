/*
 * Draws the header of the ingredient picker: a white row with square top and 20 dp rounded bottom
 * corners. In ingredient-selection mode it holds either a search button or a search field,
 * followed by a scrolling row of category labels. The class only carries the form state, the
 * action callback and a shared search flag. Its invoke runs in an AnimatedContent scope and picks
 * the layout from the searching argument, so a button that writes isSearching changes the view
 * only once the caller passes the new value back as searching.
 */
package com.evmedex.features.nutrision.presentation.form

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The field shows state.query, so typed text appears only after the caller handles
 * OnSearchQueryChange and supplies state with the new query.
 */
class NutritionAddIngredientsAnimatedContent(
    val state: FormNutritionState,
    val onAction: (FormNutritionAction) -> Unit,
    val isSearching: MutableState<Boolean>,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(searching: Boolean) {
        Row(
            modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp)).padding(all = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Outside selection mode neither search control is drawn and the category row takes
            // the whole width.
            if (state.isSelectIngredientMode) {
                // Closing the search hides the field and also sends an empty query, so the list is
                // not left filtered by text the user can no longer see.
                if (searching) {
                    // The field and the category row both have weight 1, so while searching they
                    // split the leftover width half and half.
                    OutlinedTextField(
                        value = state.query,
                        onValueChange = { onAction(FormNutritionAction.OnSearchQueryChange(it)) },
                        modifier = Modifier.weight(1.0f),
                        placeholder = { Text(text = "Search") },
                        leadingIcon = {
                            // Closes the search field
                            IconButton(
                                onClick = {
                                    isSearching.value = false
                                    onAction(FormNutritionAction.OnSearchQueryChange(""))
                                }
                            ) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(20.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MHFTheme.color.blue.main,
                            unfocusedBorderColor = MHFTheme.color.blue.main
                        )
                    )
                } else {
                    IconButton(
                        onClick = { isSearching.value = true },
                        modifier = Modifier.size(40.dp)
                            .background(MHFTheme.color.grey.greySoft, CircleShape)
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                    // Keeps the category row 8 dp clear of the 40 dp round search button.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            LazyRow(
                modifier = Modifier.weight(1.0f),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The fixed All label always comes first, so with an empty category list the row
                // shows only All.
                item {
                    Text(text = "All")
                }
                // Each category is shown through its toString(), so the label text depends on how
                // that type formats itself.
                items(count = state.ingredientCategories.size) { index ->
                    Text(text = state.ingredientCategories[index].toString())
                }
            }
        }
    }
}
