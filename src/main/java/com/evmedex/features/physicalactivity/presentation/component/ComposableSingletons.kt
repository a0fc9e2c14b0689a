package com.evmedex.features.physicalactivity.presentation.component

import androidx.compose.runtime.Composable
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise

// Sample content: a demo exercise item with no-op callbacks
internal val physicalActivityDemoItemSample: @Composable () -> Unit = {
    PhysicalActivityDemoItem(
        item = PhysicalActivityDemoExercise(
            id = 1,
            title = "Exercice de démonstration",
            performance = "Description de la performance",
            nomVideo = "demo_video.mp4",
            nomAnimation = "demo_animation.gif",
            isFavorite = false,
            isCou = false,
            isJambe = false,
            isBras = false,
            isBuste = false,
            isDeplacement = false
        ),
        onClick = {},
        onFavoriteClick = {},
    )
}
