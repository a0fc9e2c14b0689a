/*
 * Shows a scrolling list built from the static advice that ProfilesData holds for each of the
 * user's physical-activity profiles. The top bar has an empty title. The back gesture and the
 * top-bar back button both call onBack.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The advice of each physical-activity profile of the user, one titled list per profile, in the
 * order given.
 */
@Composable
fun PhysicalProfilePopupScreen(
    userProfiles: List<BilanPhysicalProfileType>,
    onBack: () -> Unit,
) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            MHFTopBar(
                title = "",
                type = MHFTopBarType.SCREEN,
                iconTint = MHFTheme.color.black,
                onBackClick = onBack,
            )
        },
        containerColor = MHFTheme.color.white,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each profile adds one title item plus one item per advice entry, so every entry is
            // its own lazy item; an empty profile list leaves the column empty.
            userProfiles.forEach { profile ->
                val (titleRes, items) = ProfilesData.getProfileFor(profile.name)
                item { Text(text = stringResource(titleRes), style = MHFTheme.typography.heading.h3) }
                items.forEach { profileItem ->
                    item {
                        // The entry number is prefixed to the resolved title, e.g. number 2 reads
                        // "2. " followed by the title text.
                        Text(text = "${profileItem.number}. " + stringResource(profileItem.titleResId), fontWeight = FontWeight.Bold)
                        Text(text = stringResource(profileItem.descriptionResId))
                    }
                }
            }
        }
    }
}
