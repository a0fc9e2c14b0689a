/*
 * Drives one coaching-session screen from SessionViewModel. Loading starts for the given id, and a
 * spinner shows until the session exists. The slide at the current index is then drawn component
 * by component, followed by a previous/next row. Button actions, survey answers and slide moves
 * all go to the view model, which owns the session and the index. The screen keeps only the video
 * that a button asked to play, and clears it on every slide move. Each video uses an ExoPlayer
 * remembered per URL and shown in a 16:9 PlayerView.
 */
package com.evmedex.features.coaching.presentation.slides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.evmedex.core.desingsystem.R
import com.evmedex.features.coaching.domain.models.ButtonAction
import com.evmedex.features.coaching.domain.models.Component
import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFH5Text
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Plays one coaching session: the current slide's components in order, then the previous/next
 * row. Next is enabled once the slide's buttons were used and its survey answered.
 */
@Composable
fun SessionPlayerRoot(
    id: Int,
    quitSession: () -> Unit,
    finishSession: () -> Unit,
    viewModel: SessionViewModel = hiltViewModel()
) {
    // Keyed on id, so load runs again only when a different session id arrives, not on every
    // recomposition.
    LaunchedEffect(key1 = id) {
        viewModel.load(id)
    }
    val session by viewModel.session.collectAsState()
    val index by viewModel.index.collectAsState()
    // The video a button action asked for, as URL and autoplay; plain remember loses it on a
    // configuration change.
    var video by remember { mutableStateOf<Pair<String, Boolean>?>(null) }

    // Copied into a local so the null check can smart-cast the delegated state.
    val ses = session
    if (ses == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // An index outside the slide list gives null, and then no components are drawn, only the
    // navigation row.
    val slide = ses.slides.getOrNull(index)

    Scaffold(
        topBar = {
            MHFTopBar(
                title = ses.title,
                type = MHFTopBarType.SCREEN,
                backgroundColor = MHFTheme.color.blue.accent,
                onBackClick = quitSession
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // FileLinks and HyperLinks components draw nothing on this screen.
            slide?.components?.forEach { component ->
                when (component) {
                    is Component.Message -> component.text?.let { Text(text = it) }
                    is Component.Video -> SessionVideo(component.url, component.autoplay)
                    is Component.Survey -> SessionSurvey(
                        survey = component,
                        answers = ses.surveyAnswers,
                        onAnswer = viewModel::answerSurvey
                    )
                    is Component.Buttons -> component.actions.forEach { action ->
                        MHFButton(
                            text = action.label().orEmpty(),
                            onClick = {
                                viewModel.handleButtonAction(
                                    action = action,
                                    onSessionEnd = finishSession,
                                    onPlayVideo = { url, autoplay -> video = url to autoplay }
                                )
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is Component.FileLinks, is Component.HyperLinks -> Unit
                }
            }
            // The button-requested video is drawn after all components, below the slide content.
            video?.let { (url, autoplay) -> SessionVideo(url, autoplay) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Both moves clear the requested video first, so it does not carry over to the
                // next slide.
                MHFButton(
                    text = stringResource(R.string.previous),
                    onClick = { video = null; viewModel.prev() },
                    modifier = Modifier.weight(1f),
                    enabled = index > 0
                )
                // finishSession is handed to the view model, which decides when to call it.
                MHFButton(
                    text = stringResource(R.string.next),
                    onClick = { video = null; viewModel.next(finishSession) },
                    modifier = Modifier.weight(1f),
                    enabled = ses.isNextEnabled
                )
            }
        }
    }
}

/**
 * Reads the label that each action type carries; as an exhaustive when with no else branch, it
 * stops compiling if a new action type is not added here.
 */
private fun ButtonAction.label(): String? = when (this) {
    is ButtonAction.Redirect -> label
    is ButtonAction.Video -> label
    is ButtonAction.SessionEnd -> label
}

/**
 * Draws each question's options as radio rows. The whole row is selectable, so the radio has no
 * click handler, and a tap anywhere on the row answers the question.
 */
@Composable
private fun SessionSurvey(
    survey: Component.Survey,
    answers: List<CoachingSurveyHistory>,
    onAnswer: (questionId: Int, option: SurveyOption) -> Unit
) {
    MHFH5Text(text = survey.title)
    survey.questions.forEach { question ->
        question.label?.let { Text(text = it) }
        // The last saved answer of the question is the selected one.
        val chosen = answers.lastOrNull { it.questionId == question.id }?.optionId
        question.options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = chosen == option.id) { onAnswer(question.id, option) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = chosen == option.id, onClick = null)
                Text(text = option.label.orEmpty())
            }
        }
    }
}

/**
 * Builds the ExoPlayer once per URL while in composition; a different URL builds and prepares a
 * new player.
 */
@Composable
private fun SessionVideo(url: String, autoplay: Boolean) {
    val context = LocalContext.current
    val player = remember(url) {
        // prepare starts loading at once, and playWhenReady, set from autoplay, decides whether
        // playback begins when ready.
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            playWhenReady = autoplay
            prepare()
        }
    }
    // Keyed on the player, so the effect restarts for each new player that remember yields.
    DisposableEffect(player) { ExoPlayerDisposableEffect(player) }
    // factory runs once per view; update reattaches the current player after it changes, e.g. when
    // the URL changes.
    AndroidView(
        factory = { ctx -> PlayerView(ctx).apply { this.player = player } },
        update = { view -> view.player = player },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}
