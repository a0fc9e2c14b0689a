/*
 * Draws the add icon, whose tint shows whether a sleep entry can be added: the theme's black when
 * the state allows it, otherwise light grey.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.evmedex.mhf.designsystem.theme.MHFTheme

class AddSleepIconContent(
    private val state: AddSleepState,
) : @Composable () -> Unit{
    @Composable
    override fun invoke(

    ) {
        // Only the tint depends on state. The icon has no click handling of its own.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Add",
            tint = if (state.canAddSleep){
                MHFTheme.color.black
            }else{
                MHFTheme.color.grey.greyLight
            }
        )
    }
}
