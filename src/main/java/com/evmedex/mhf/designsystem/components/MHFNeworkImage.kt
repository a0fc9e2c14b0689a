/*
 * Shows an image loaded from a URL through Coil, with a green progress spinner while it loads.
 * Coil's state callback sets two remembered flags, and those flags decide whether the spinner
 * shows and which painter the Image draws. The caller's placeholder is drawn on a load error and
 * in preview tools, and the image is clipped to a circle or a rounded rectangle, with optional
 * blur.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.evmedex.core.desingsystem.R as coreR

@Composable
fun MHFNetworkImage(modifier: Modifier = Modifier, imageUrl: String, contentScale: ContentScale = ContentScale.Fit, placeholder: Painter = painterResource( coreR.drawable.ic_add), isCircle: Boolean = false, isBlurred: Boolean = false ) {

    // Starts true so the spinner appears on the first frame, before Coil reports any state; each
    // state update rewrites both flags, so Success or Empty clears both.
    var isLoading by remember { mutableStateOf(true) }
    var isError by remember { mutableStateOf(false) }
    // True when rendered by preview tooling, where the spinner is hidden and the placeholder is
    // drawn instead of the URL painter.
    val isLocalInspection = LocalInspectionMode.current

    // onState runs on each painter state change, and the flag writes trigger recomposition of the
    // spinner and painter choice.
    val imageLoader = rememberAsyncImagePainter(
        model = imageUrl,
        onState = { state ->
            isLoading = state is AsyncImagePainter.State.Loading
            isError = state is AsyncImagePainter.State.Error
        }
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Indicateur de chargement (uniquement si isLoading est activé)
        if (isLoading && !isLocalInspection) {
            // Box draws children in order, so this spinner sits beneath the Image and shows
            // through only where the loading painter draws nothing.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(80.dp),
                color = Color.Green
            )
        }
        // Utiliser le placeholder en cas d'erreur
        val painter = if (isError || isLocalInspection) placeholder else imageLoader
        // A radius of 0dp leaves the image unblurred.
        val blurRadius = if (isBlurred) 15.dp else 0.dp
        // Without isCircle, corners are rounded by 16dp.
        val shape = if (isCircle) CircleShape else RoundedCornerShape(16.dp)
        // Afficher l'image, son rayon angulaire appliqué
        Image(
            painter = painter,
            contentDescription = "image",
            modifier = Modifier
                .fillMaxSize()
                .blur(blurRadius)
                .clip(shape),
            contentScale = contentScale
        )

        if (isLoading.not()) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(AbsoluteAlignment.BottomLeft),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
        }
    }
}

@Composable
private fun MHFNetworkImagePreview() {
    Surface {
        Column {
        }
    }
}
