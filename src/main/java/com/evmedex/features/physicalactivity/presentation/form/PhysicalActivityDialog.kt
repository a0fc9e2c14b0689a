/*
 * Renders a full-width modal dialog for picking a physical activity, plus two previews. The dialog
 * takes everything it shows from PhysicalActivityExerciseHistoryState and reports each user input
 * to onAction as a PhysicalActivityHistoryAction. The search text, the filtered list and the row
 * highlighting therefore change only when the caller feeds new state back in. Only the last tapped
 * activity is kept locally, and it drives the Finish button. ActivityItem draws one rounded row
 * per activity and finds its icon through a drawable name taken from the asset file name.
 */
package com.evmedex.features.physicalactivity.presentation.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityUI
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Shows a searchable activity picker only while state.showExercisesDialog is true. Row taps
 * dispatch OnActivitySelected, and Finish dispatches OnFormChange for the Exercise field with the last
 * tapped activity.
 */
@Composable
fun PhysicalActivitySelectionDialog(
    state: PhysicalActivityExerciseHistoryState,
    onAction: (PhysicalActivityHistoryAction) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // This is remembered outside the if, so it outlives the dialog being hidden for as long as
    // this composable stays composed. After the dialog is closed and reopened, Finish stays
    // enabled with the earlier pick until a new tap replaces it.
    val selectedActivity = remember { mutableStateOf<PhysicalActivity?>(null) }

    // When the flag is false, nothing is composed, not even the Dialog window. onDismiss does not
    // change state here, so the dialog stays open until whoever handles it clears
    // showExercisesDialog.
    if (state.showExercisesDialog) {
        // usePlatformDefaultWidth = false lets the card span the whole window width. Back presses
        // and outside taps reach onDismiss through onDismissRequest, just like the close icon.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The padding comes before clip and background, so the 16dp acts as a see-through
            // margin outside the white rounded card, not as inner spacing.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color.White)
            ) {
                // The list below takes weight(1f), so it fills whatever height the title, search
                // field and button leave. This keeps Finish visible under a long, scrolling list.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Header
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The title fills the full width and is centered, and the close button is
                        // drawn over its right end in the same Box. A long title can therefore run
                        // underneath the button.
                        Text(
                            text = stringResource(R.string.select_activity),
                            style = MHFTheme.typography.heading.h4.copy(
                                color = MHFTheme.color.black,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier.fillMaxWidth().align(Alignment.Center)
                        )

                        IconButton(
                            onClick = onDismiss,
                            modifier = Modifier.align(Alignment.CenterEnd)
                        ) {
                            Icon(Icons.Default.Close, contentDescription = "Close")
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Search bar
                    MHFOutlinedTextField(
                        value = state.searchQuery,
                        onValueChange = {
                            onAction(
                                PhysicalActivityHistoryAction.UpdateSearchQuery(
                                    it
                                )
                            )
                        },
                        placeholder = stringResource(R.string.search),
                        textColor = MHFTheme.color.blue.main,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    )

                    // Activities list
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // An empty query shows the full list. Any other text, even a single space,
                        // shows filteredActivities exactly as the state holds it. No filtering
                        // happens here, so results depend on how UpdateSearchQuery is handled. For
                        // example, in the preview the query is "" and all three activities come
                        // from physicalActivities.
                        val filteredActivities = if (state.searchQuery.isEmpty()) {
                            state.physicalActivities
                        } else {
                            state.filteredActivities
                        }

                        // Keys are activity ids. LazyColumn throws on duplicate keys, so ids must
                        // be unique within the list. A tap dispatches OnActivitySelected first and
                        // then records the activity locally for Finish.
                        items(
                            items = filteredActivities,
                            key = { it.physicalActivity.id }
                        ) { activity ->
                            ActivityItem(
                                activity = activity,
                                onClick = {
                                    val updatedActivity = activity.physicalActivity
                                    onAction(
                                        PhysicalActivityHistoryAction.OnActivitySelected(
                                            activity
                                        )
                                    )
                                    selectedActivity.value = updatedActivity
                                }
                            )
                        }
                    }

                    // Finish stays disabled until a row has been tapped. It sends the
                    // PhysicalActivity domain object rather than the PhysicalActivityUI wrapper.
                    // It does not call onDismiss, so whether the dialog closes after Finish
                    // depends on how OnFormChange is handled.
                    MHFButton(
                        text = stringResource(R.string.finish),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        onClick = {
                            selectedActivity.value?.let {
                                // Inside let, it is the non-null activity read from
                                // selectedActivity at the moment of the click.
                                onAction(
                                    PhysicalActivityHistoryAction.OnFormChange(
                                        PhysicalActivityHistoryField.Exercise,
                                        it
                                    )
                                )
                            }
                        },
                        enabled = selectedActivity.value != null,
                        containerColor = MHFTheme.color.black,
                        contentColor = Color.White,
                        disabledContainerColor = MHFTheme.color.grey.greySoft,
                        disabledContentColor = Color.White
                    )
                }
            }
        }
    }
}

/**
 * The background and text colors follow activity.isSelected from state, not the local
 * selectedActivity. A row is highlighted only if the action handler marks it selected, even though
 * Finish is already enabled by the tap.
 */
@Composable
private fun ActivityItem(
    activity: PhysicalActivityUI,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val iconAssetName = activity.physicalActivity.activityIcon
    // The result is remembered per icon name, so the lookup by name is not repeated on every
    // recomposition. It is only redone when the activity's icon changes.
    val resourceId = remember(iconAssetName) {
        // The extension is removed before the lookup: "running_icon.png" becomes "running_icon". A
        // name with no dot is used whole. getIdentifier returns 0 when there is no drawable with
        // that name.
        context.resources.getIdentifier(
            iconAssetName.substringBeforeLast("."),
            "drawable",
            context.packageName
        )
    }

    // Container
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(90.dp))
            .background(
                color = if (activity.isSelected) MHFTheme.color.blue.light else MHFTheme.color.grey.greySoft
            )
            .clickable(onClick = onClick)
    ) {
        // Row
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The id 0 means no drawable was found. painterResource cannot load it, so the row
            // shows only the activity name, with no placeholder image.
            if (resourceId != 0) {
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = activity.physicalActivity.name,
                    modifier = Modifier.size(30.dp)
                )
            }

            // Text
            Text(
                text = activity.physicalActivity.name,
                style = MHFTheme.typography.body.xlarge.regular.copy(color = if (activity.isSelected) MHFTheme.color.blue.accent else MHFTheme.color.black)
            )

        }
    }
}

/**
 * This preview opens the dialog with an empty query and the same list in both fields, so the
 * physicalActivities branch is shown. onAction ignores everything, so typing changes nothing and
 * rows never become highlighted. A tap still enables Finish, because that uses local state.
 */
@Composable
@PreviewLightDark
fun PhysicalActivitySelectionDialogPreview() {
    val sampleActivities = listOf(
        PhysicalActivityUI(
            physicalActivity = PhysicalActivity(
                id = 1,
                name = "Running",
                met = 8f,
                score = 10,
                activityIcon = "running_icon.png",
                activityImage = "running_image.png"
            ),
            isSelected = false
        ),
        PhysicalActivityUI(
            physicalActivity = PhysicalActivity(
                id = 2,
                name = "Swimming",
                met = 7f,
                score = 8,
                activityIcon = "swimming_icon.png",
                activityImage = "swimming_image.png"
            ),
            isSelected = true
        ),
        PhysicalActivityUI(
            physicalActivity = PhysicalActivity(
                id = 3,
                name = "Cycling",
                met = 6f,
                score = 7,
                activityIcon = "cycling_icon.png",
                activityImage = "cycling_image.png"
            ),
            isSelected = false
        )
    )

    // Only these four fields are set. Any other fields of the state take their declared defaults.
    val previewState = PhysicalActivityExerciseHistoryState(
        physicalActivities = sampleActivities,
        filteredActivities = sampleActivities,
        searchQuery = "",
        showExercisesDialog = true
    )

    // onDismiss keeps its empty default, and the flag never changes here, so the close icon leaves
    // the preview dialog open.
    PhysicalActivitySelectionDialog(state = previewState, onAction = {})
}

@PreviewLightDark
@Composable
fun ActivityItemPreview() {
    // isSelected is true, so the row shows the light blue background and accent text color rather
    // than the grey default.
    val sampleActivity = PhysicalActivityUI(
        physicalActivity = PhysicalActivity(
            id = 1,
            name = "Walking",
            met = 3.5f,
            score = 5,
            activityIcon = "walking_icon.png",
            activityImage = "walking_image.jpg"
        ),
        isSelected = true
    )

    // Unlike the dialog preview, this one wraps the row in MaterialTheme and a Surface, which
    // gives the single item a themed surface behind it.
    MaterialTheme {
        Surface {
            ActivityItem(activity = sampleActivity, onClick = {})
        }
    }
}
