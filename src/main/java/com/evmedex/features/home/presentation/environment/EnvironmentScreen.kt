/*
 * Builds the environment tab of the home area. A root composable reads the view model's state flow
 * and passes it to the screen. Unless the state marks pregnancy, the screen shows a 2×2 grid of
 * category cards above a card listing e-learning categories. A card tap goes through a local click
 * handler that asks the state which action is required for that category. With none, it opens the
 * card's own destination; otherwise it shows a confirmation dialog whose Yes navigates to the axe
 * the state returned. The dialog's visibility, texts and target axe live in saveable local state,
 * so an open dialog survives recreation.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.home.presentation.uimodel.RecommendationCategory
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.ThemePreviews
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.core.desingsystem.R

/**
 * Entry point used by navigation. Every callback defaults to a no-op, so callers pass only the
 * routes they need, and the view model comes from Hilt unless one is supplied.
 */
@Composable
fun EnvironmentScreenRoot(
    viewModel: EnvironmentViewModel = hiltViewModel<EnvironmentViewModel>(),
    goToNutrition: () -> Unit = {},
    goToPhysicalActivity: () -> Unit = {},
    goToPhysicalStress: () -> Unit = {},
    goToPhysicalSleep: () -> Unit = {},
    goToElearning: (String) -> Unit = {},
    navigateToAxe: (String) -> Unit = {}
) {

    // uiState is a StateFlow, so collectAsState needs no initial value. Reading .value here makes
    // this composable recompose on every new state.
    val uiState = viewModel.uiState.collectAsState().value

    EnvironmentScreen(
        goToNutrition = goToNutrition,
        goToPhysicalActivity = goToPhysicalActivity,
        goToPhysicalStress = goToPhysicalStress,
        goToPhysicalSleep = goToPhysicalSleep,
        goToElearning = goToElearning,
        navigateToAxe = navigateToAxe,
        state = uiState
    )

}

/**
 * Unlike the root, navigateToAxe has no default here, so every caller, the preview included, must
 * say where a dialog's Yes leads.
 */
@Composable
fun EnvironmentScreen(
    goToNutrition: () -> Unit = {},
    goToPhysicalActivity: () -> Unit = {},
    goToPhysicalStress: () -> Unit = {},
    goToPhysicalSleep: () -> Unit = {},
    goToElearning: (String) -> Unit = {},
    navigateToAxe: (String) -> Unit,
    state: EnvironmentState
) {
    // rememberSaveable keeps these four values across configuration changes, so a dialog that is
    // open during rotation reappears with the same texts and target axe.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    var axe by rememberSaveable { mutableStateOf("") }
    var dialogTitle by rememberSaveable { mutableStateOf("") }
    var dialogMessage by rememberSaveable { mutableStateOf("") }
    // The six texts are resolved here because stringResource is composable and cannot be called
    // from onCardClick, which runs inside click callbacks.
    val titleInitial = stringResource(R.string.initial_required_title)
    val titleSecondary = stringResource(R.string.requirement_bilan_title)
    val titleFollowUp = stringResource(R.string.followup_required_title)
    val msgInitial = stringResource(R.string.initial_required_description)
    val msgSecondary = stringResource(R.string.requirement_bilan_description)
    val msgFollowup = stringResource(R.string.followup_required_description)

    // A local function lets grid items receive it as ::onCardClick while it still captures state
    // and the saveable setters. main picks the category to check, and openDefault is the card's
    // normal destination.
    fun onCardClick(
        main: BilanCategoryKind,
        openDefault: () -> Unit
    ) {
        // nextAction decides what must happen first for this category. Its result carries both the
        // action and the axe the dialog should lead to.
        val res = state.nextAction(main)

        when (res.action) {
            // Nothing is required, so this navigates straight away and leaves the dialog state
            // untouched.
            RequiredAction.NONE -> openDefault()

            // The three dialog branches differ only in which title and message pair they use. Each
            // stores the returned axe before setting showDialog, so the Yes button navigates to
            // the right place.
            RequiredAction.INITIAL -> {
                axe = res.axe
                dialogTitle = titleInitial
                dialogMessage = msgInitial
                showDialog = true
            }

            RequiredAction.SECONDARY -> {
                axe = res.axe
                dialogTitle = titleSecondary
                dialogMessage = msgSecondary
                showDialog = true
            }

            RequiredAction.FOLLOW_UP -> {
                axe = res.axe
                dialogTitle = titleFollowUp
                dialogMessage = msgFollowup
                showDialog = true
            }
        }
    }
// ===== Dialog =====
    if (showDialog) {
        // supertitle gets the short title and title gets the longer message. Both buttons hide the
        // dialog, and only Yes then navigates, using the stored axe.
        MHFDialog(
            supertitle = dialogTitle,
            title = dialogMessage,
            positiveText = stringResource(R.string.yes),
            positiveAction = { showDialog = false; navigateToAxe.invoke(axe) },
            negativeText = stringResource(R.string.no),
            negativeAction = { showDialog = false }
        )
    }

    // The whole screen scrolls vertically, which is why the nested lazy grid and list below get
    // fixed heights. A lazy layout measured with unbounded height in its own scroll direction
    // throws at runtime.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // When isPregnant is true the four cards and their spacer are skipped, and only the
        // e-learning section is shown.
        if(!state.isPregnant) {

            // Two fixed columns fill row by row, giving physical activity and nutrition on top and
            // stress and sleep below. Two rows of 215 dp, which is EnvironmentCard's height, plus
            // the 16 dp gap come to 446 dp, within the 450 dp set here.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .height(450.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                item {
                    // Each CardItem call returns a value that is then invoked with the grid item
                    // scope. It receives the state, the shared click handler and the destination
                    // used when no action is required.
                    PhysicalActivityCardItem(state, ::onCardClick, goToPhysicalActivity)(this)
                }

                item {
                    NutritionCardItem(state, ::onCardClick, goToNutrition)(this)
                }

                item {
                    StressCardItem(state, ::onCardClick, goToPhysicalStress)(this)
                }

                item {
                    SleepCardItem(state, ::onCardClick, goToPhysicalSleep)(this)
                }

            }

            // The spacer sits inside the condition, so when the grid is skipped the screen starts
            // directly with the e-learning title and no leading gap.
            Spacer(modifier = Modifier.height(16.dp))

        }

        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.e_learning_title),
                style = MHFTheme.typography.heading.h3.copy(color = MHFTheme.color.black)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Category rows only report which category was tapped. The screen maps it to its axe
            // for goToElearning, which bypasses the required-action dialog used by the cards.
            HealthCategoriesList(
                categories = state.categories,
                onCategoryClick = { category ->
                    goToElearning(category.axe)
                }
            )
        }

    }
}

/**
 * The list keeps its 340 dp height even when categories is empty, which leaves a blank white card.
 * When the rows need more than that height, the list scrolls inside the card.
 */
@Composable
fun HealthCategoriesList(
    categories: List<RecommendationCategory>,
    onCategoryClick: (RecommendationCategory) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(20.dp)
    ) {

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(340.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With no key given, rows are identified by position, and each row's click lambda
            // captures its own category object.
            itemsIndexed(
                items = categories
            ) { index, category ->
                CategoryItem(
                    recommendationCategory = category,
                    onClick = { onCategoryClick(category) }
                )
            }
        }

    }
}

@Composable
fun CategoryItem(
    recommendationCategory: RecommendationCategory,
    onClick: () -> Unit
) {
    // clip comes before clickable so the ripple follows the rounded corners. padding comes after
    // so the whole padded row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icône dans un cercle gris très clair
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = MHFTheme.color.grey.greyLight,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // label is a string resource id reused for this description, the visible text and the
            // arrow's description. iconTint is turned into a Color to tint the icon.
            Icon(
                painter = painterResource(id = recommendationCategory.iconRes),
                contentDescription = stringResource(recommendationCategory.label),
                modifier = Modifier.size(24.dp),
                tint = Color(recommendationCategory.iconTint)
            )
        }

        // Texte du label
        Text(
            text = stringResource(recommendationCategory.label),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = MHFTheme.typography.heading.h4.copy(color = Color.Black)
        )

        // Flèche de navigation
        Icon(
            painter = painterResource(id = R.drawable.ic_expand_open),
            contentDescription = "Go to ${stringResource(recommendationCategory.label)}",
            modifier = Modifier.size(20.dp),
            tint = Color.Gray
        )
    }
}

/**
 * The image fills the 215 dp box minus 50 dp at the bottom. A white container pinned to the bottom
 * overlaps that gap and holds a colored icon circle, an optional star and the title.
 */
@Composable
fun EnvironmentCard(
    title: String,
    imgRes: Int,
    imgIcon: Int,
    color: Color,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    ///Wrapper
    Box (
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .height(215.dp)
            .clickable {
                // Taps anywhere in the card, on the image or on the container, go to onClick.
                onClick.invoke()
            }
    ) {
        /// Image
        Image(
            painter = painterResource(id = imgRes),
            contentDescription = title,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 50.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomStart = 20.dp, bottomEnd = 20.dp)),
        )

       ///Container
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // SpaceBetween pushes the star circle to the right edge when isSelected is true.
            // Otherwise only the colored icon is shown, at the start.
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // The icon is decorative (null description) and tinted white over color. The
                // card title carries the meaning.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(shape = CircleShape)
                        .background(color),
                    contentAlignment = Alignment.Center
                ) {
                    // The 24 dp image inside the 30 dp circle leaves a 3 dp ring of color on each
                    // side.
                    Image(
                        painter = painterResource(id = imgIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

                // The star is shown only for selected cards. isSelected defaults to false, so
                // callers opt in.
                if (isSelected) {
                    // Conteneur de l'étoile (cercle)
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .background(MHFTheme.color.grey.greySoft),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MHFTheme.color.secondary.secondary500
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Texte
            Text(
                text = title,
                color = Color.Black,
                style = MaterialTheme.typography.bodyLarge
            )

        }
    }
}


/**
 * Renders the screen from a default EnvironmentState with every navigation callback a no-op.
 * Whether the grid appears and which rows are listed depend on that default's isPregnant and
 * categories.
 */
@ThemePreviews
@Composable
fun HomeScreenPreview() {

    val state = EnvironmentState()

    EnvironmentScreen(
        navigateToAxe = {},
        state = state
    )
}
