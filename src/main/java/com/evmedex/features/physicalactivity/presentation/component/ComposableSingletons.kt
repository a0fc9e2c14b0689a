package com.evmedex.features.physicalactivity.presentation.component

import androidx.compose.runtime.Composable
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise

// Sample content: a demo exercise item with no-op callbacks
internal val physicalActivityDemoItemSample: @Composable () -> Unit = {
    PhysicalActivityDemoItem(
        physicalActivityDemoExercise = PhysicalActivityDemoExercise(
            id = 1,
            name = "Exercice de démonstration",
            description = "Description de la performance",
            videoUrl = "demo_video.mp4",
            gifUrl = "demo_animation.gif",
            isFavorite = false,
            isCardio = false,
            materialRequired = false,
            equipmentDetected = false,
            isEasySentence = false,
            hasVideo = false
        ),
        onClick = {},
        onFavoriteResult = {},
    )
}
