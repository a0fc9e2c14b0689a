/*
 * Shows the splash screen and turns view-model events into navigation or an error message.
 * SplashScreenRoot collects the view model's one-shot events and passes its splashState down to
 * SplashScreen. SplashScreen layers a full-screen image under a column that holds a circular logo
 * and an animated progress bar. The preview renders the screen with a default SplashState.
 */
package com.evmedex.mhf.features.onboarding.presentation.spalsh

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents

/**
 * The context is read during composition so the event handler can build toasts and resolve error
 * text.
 */
@Composable
fun SplashScreenRoot(
    viewModel: SplashViewModel = hiltViewModel(),
    onDataLoaded: () -> Unit
) {
    val context = LocalContext.current
    ObserveAsEvents(flow = viewModel.events) { event ->
        when (event) {
            // Only DataLoaded calls onDataLoaded; an Error shows its message and leaves the splash
            // showing.
            SplashEvent.DataLoaded -> onDataLoaded()
            is SplashEvent.Error -> Toast.makeText(context, event.error.asString(context), Toast.LENGTH_LONG).show()
        }
    }

    SplashScreen(state = viewModel.splashState)
}

@Composable
fun SplashScreen(state: SplashState) {
    // Children stack in order, so the column is drawn over the background image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // FillWidth scales the image to the screen width, so it may be cropped or leave white
        // bands vertically.
        Image(
            painter = painterResource(R.drawable.splash),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // Padding comes before fillMaxSize, so the column fills the screen except an 80dp strip at
        // the bottom. SpaceEvenly puts equal gaps around the logo row and the progress bar.
        Column(
            modifier = Modifier
                .padding(bottom = 80.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start

        ) {
            // This row's own alignment overrides the column's Start alignment and centres the
            // logo.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 18.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 200dp square is clipped to a circle.
                Image(
                    painter = painterResource(R.drawable.myhealthfriend_logo_bianco),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .size(200.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                )
            }
            // With no progress value the bar animates without end. Padding is applied before
            // height, so the bar is 4dp tall inside a 36dp slot.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(4.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.LightGray
            )
        }
    }
}

@Preview
@Composable
fun SplashScreenBackgroundPreview() {
    SplashScreen(
        state = SplashState()
    )
}
