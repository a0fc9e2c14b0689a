/*
 * Drives a physical activity questionnaire screen: it loads questions from the repository, turns
 * numeric title and answer texts into string resources, and exposes the question list, the current
 * index, navigation flags, dialog visibility and activity scores as StateFlows. Answer callbacks
 * replace the whole question list with copies whose isSelected or inputValue changed, and
 * single-choice selections also update private mobility flags through
 * convertAnswerIdToBooleanValues. At startup the user and the latest survey history are fetched to
 * derive a total score and detailed moderate, vigorous and sedentary percentages through
 * PhysicalActivityScoringLogic. Every change to the current index is followed by
 * updateNavigationState, so hasNextQuestion and hasPreviousQuestion match the index and the list
 * size. Submission reapplies the flags from every selected answer, writes them to
 * SharedPreferences, then sends a completed SurveyHistory and switches to the score dialog.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.PhysicalActivitySecondarySurveyRepository
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.getPhysicalActivityByIdUseCase
import com.evmedex.mhf.features.assessments.presentation.secondary.components.ActivityScoreData
import com.evmedex.mhf.features.assessments.presentation.secondary.components.PhysicalActivityScoringLogic
import com.evmedex.mhf.features.assessments.presentation.secondary.components.UserActivityData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The application context is used both to resolve question strings and to open the preferences
 * file, so the resolved text follows the app locale rather than any activity configuration.
 */
@HiltViewModel
class PhysicalActivitySurveyViewModel @Inject constructor(
    private val repository: PhysicalActivitySecondarySurveyRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getLastSurveyHistoryUseCase: GetLastSurveyHistoryUseCase,
    private val getPhysicalActivityByIdUseCase: getPhysicalActivityByIdUseCase,
    private val getSurveyResultUseCase: GetSurveyResultUseCase,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    @ApplicationContext private val application: Context
) : ViewModel() {

    // État de l'enquête
    private val _state = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    /**
     * Holds the resolved questions in display order; answer handlers never mutate an element but
     * assign a new list, so collectors receive a fresh instance on every selection.
     */
    val state = _state.asStateFlow()

    // Navigation entre questions
    private val _currentQuestionIndex = MutableStateFlow(0)
    /**
     * Index into the state list; it starts at 0 even before questions arrive, and every method
     * that moves it calls updateNavigationState afterwards.
     */
    val currentQuestionIndex = _currentQuestionIndex.asStateFlow()

    /**
     * Written only by updateNavigationState, so it stays false until loadQuestions has filled the
     * list.
     */
    private val _hasNextQuestion = MutableStateFlow(false)
    val hasNextQuestion = _hasNextQuestion.asStateFlow()

    private val _hasPreviousQuestion = MutableStateFlow(false)
    val hasPreviousQuestion = _hasPreviousQuestion.asStateFlow()

    // États des dialogues
    private val _showSubmissionDialog = MutableStateFlow(false)
    val showSubmissionDialog = _showSubmissionDialog.asStateFlow()

    private val _showMotivationDialog = MutableStateFlow(false)
    val showMotivationDialog = _showMotivationDialog.asStateFlow()

    private val _showInformationDialog = MutableStateFlow(false)
    val showInformationDialog = _showInformationDialog.asStateFlow()

    private val _showScoreDialog = MutableStateFlow(false)
    val showScoreDialog = _showScoreDialog.asStateFlow()

    /**
     * Default 4 lies inside the 3 to 7 band that checkMotivationLogic and filterMotivationFollowUp
     * treat as keeping the follow-up question.
     */
    private val _motivationScore = MutableStateFlow(4f)
    val motivationScore = _motivationScore.asStateFlow()

    // Scores d'activité calculés
    private val _activityScores = MutableStateFlow<Map<String, Float>>(emptyMap())
    /**
     * Both loadActivityScores (repository values) and calculateDetailedActivityScores (moderate,
     * vigorous, sedentary percentages) write here, so the map holds whichever of those coroutines
     * finished last.
     */
    val activityScores = _activityScores.asStateFlow()

    // Données détaillées
    private val _activityScoreData = MutableStateFlow<ActivityScoreData?>(null)
    val activityScoreData = _activityScoreData.asStateFlow()

    private val _categoryPercentages = MutableStateFlow<Map<String, Float>>(emptyMap())
    /**
     * Keys are "moderate", "vigorous" and "sedentary"; getFormattedCategoryPercentages reads
     * exactly these three and shows "0%" for any that are absent.
     */
    val categoryPercentages = _categoryPercentages.asStateFlow()

    private val _totalActivityScore = MutableStateFlow(0)
    /**
     * Whole-number score from the last survey's ACTIVITE_PHYSIQUE category, or 0 when there is no
     * history or no matching category.
     */
    val totalActivityScore = _totalActivityScore.asStateFlow()

    private val _minimumRecommendation = MutableStateFlow("")
    /**
     * Empty until a detailed score calculation finishes; the failure path stores a fixed message
     * instead.
     */
    val minimumRecommendation = _minimumRecommendation.asStateFlow()

    // Stockage des réponses
    private val userAnswers = mutableMapOf<String, String>()
    /**
     * Per question, the set of answer ids toggled through onMultiChoiceAnswerSelected; it is kept
     * alongside the isSelected flags in the state list and is not read back from it.
     */
    private val multiChoiceAnswers = mutableMapOf<String, MutableSet<String>>()
    
    // Variables pour stocker les données d'activité
    private var weeklyTimeCommitment: Float = 15f // Temps d'engagement
    /**
     * Replaced with a copy of the question 3 answer set on every toggle of that question, so it
     * reflects the latest taps only.
     */
    private var barriers: MutableSet<String> = mutableSetOf() // Freins à l'activité physique
    
    // Variables pour les limitations de mobilité (booleans)
    private var armMobilityLeft: Boolean = false
    /**
     * These flags start false and change only through convertAnswerIdToBooleanValues results or
     * loadMobilityVariablesFromSharedPreferences; answer ids that map to nothing leave them
     * untouched.
     */
    private var armMobilityRight: Boolean = false
    private var legMobility: Boolean = false
    private var neckMobility: Boolean = false
    private var balanceLevel: Boolean = false
    private var wantsPiscine: Boolean = false
    private var painAreas: MutableSet<String> = mutableSetOf()
    /**
     * Rebuilt from the selected question 4 answer ids each time the user leaves question 4 with
     * answers other than "none".
     */
    private var mobilityLimitations: MutableSet<String> = mutableSetOf()
    
    // Variables pour stocker les valeurs de mobilité
    private val mobilityVariables = listOf(
        "armMobilityLeft",
        "armMobilityRight", 
        "legMobility",
        "neckMobility",
        "balanceLevel",
        "wantsPiscine"
    )
    
    // Variables pour stocker les données d'activité physique
    private var moderateMinutesPerWeek: Int = 0
    private var vigorousMinutesPerWeek: Int = 0
    /**
     * Default of 8 hours matches the 480-minute fallback used when a history answer for question 3
     * has no minutesValue.
     */
    private var sedentaryHoursPerDay: Float = 8f
    /**
     * Set to true when question 2 is left with the library or both answer, and never reset to
     * false afterwards.
     */
    private var wantsLibraryAccess: Boolean = false
    private var wantsIncreaseFrequency: Boolean = false
    
    // État pour le pop-up des profils
    private val _showProfilesPopup = MutableStateFlow(false)
    val showProfilesPopup = _showProfilesPopup.asStateFlow()
    
    // User variables
    var user = MutableStateFlow(User())
    /**
     * Starts as an empty SurveyHistory and becomes null when the use case finds no previous
     * survey.
     */
    var surveyhistory = MutableStateFlow<SurveyHistory?>(SurveyHistory())
    /**
     * Filled only when a previous survey exists; loadActivityDataFromHistory reads it after the
     * assignment in init.
     */
    var surveyHistoryAnswers = MutableStateFlow<List<SurveyHistoryAnswer>>(emptyList())
    
    // Variables pour stocker les profils sélectionnés
    private val _selectedProfileIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Receives the selected question 3 answer ids whenever the profiles popup is opened.
     */
    val selectedProfileIds = _selectedProfileIds.asStateFlow()
    
    
    /**
     * Gère le clic sur le bouton "Continuer" pour passer à la prochaine question
     * avec popup si nécessaire
     */
    fun onContinueClicked() {
        // Vérifier si la question 3 a des réponses sélectionnées
        val question3 = _state.value.find { it.id == "physical_activity_question_3" }
        // The safe-call chain yields an empty list when question 3 is not loaded or has no
        // answers, and then the popup condition below is false.
        val selectedAnswers = question3?.answers?.filter { it.isSelected }?.map { it.id } ?: emptyList()
        
        // Si "aucun" n'est pas sélectionné et qu'au moins une autre réponse est sélectionnée
        if (!selectedAnswers.contains("physical_activity_3_none") && selectedAnswers.isNotEmpty()) {
            // Afficher le popup
            _selectedProfileIds.value = selectedAnswers
            _showProfilesPopup.value = true
        }
        
        // With an empty list, size - 1 is -1, so the index never moves before questions load; on
        // the last question it also stays put.
        if (_currentQuestionIndex.value < _state.value.size - 1) {
            _currentQuestionIndex.value++
            updateNavigationState()
        }
    }
    
    /**
     * Ferme le popup des profils
     */
    fun dismissProfilesPopup() {
        _showProfilesPopup.value = false
    }
    
    /**
     * Résout les IDs de chaînes de caractères vers les vraies chaînes depuis strings.xml
     */
    private fun resolveQuestionStrings(question: SurveyQuestion): SurveyQuestion {
        // Résoudre le titre de la question
        val resolvedTitle = try {
            // A title such as "2131230720" is parsed and looked up as a resource id; only a
            // NumberFormatException falls back to the raw text.
            application.getString(question.title.toInt())
        } catch (e: NumberFormatException) {
            // Si ce n'est pas un ID numérique, garder la chaîne telle quelle
            question.title
        }
        
        // Résoudre les textes des réponses
        val resolvedAnswers = question.answers.map { answer ->
            val resolvedText = try {
                application.getString(answer.text.toInt())
            } catch (e: NumberFormatException) {
                answer.text // Garder la chaîne telle quelle si ce n'est pas un ID
            }
            // copy keeps the answer id, isSelected and inputValue, so only the displayed text
            // changes.
            answer.copy(text = resolvedText)
        }
        
        return question.copy(
            title = resolvedTitle,
            answers = resolvedAnswers
        )
    }
    
    /**
     * On viewModelScope the first launched block runs until its first suspension before
     * loadActivityScores and loadQuestions start; after that the three coroutines proceed
     * independently.
     */
    init {
        viewModelScope.launch {
            user.value = getUserUseCase()
            val lastSurvey = getLastSurveyHistoryUseCase()
            surveyhistory.value = lastSurvey
            // Without history the detailed scores are computed from the field defaults: 0 moderate
            // minutes, 0 vigorous minutes and 8 sedentary hours.
            if (lastSurvey == null) {
                _totalActivityScore.value = 0
                calculateDetailedActivityScores()
                return@launch

            }
            surveyHistoryAnswers.value = getPhysicalActivityByIdUseCase(lastSurvey.id)
            val totalActivityScores = getSurveyResultUseCase(lastSurvey)
            // When no category matches, find returns null, get(null) also yields null, and the
            // total score falls back to 0.
            val physicalActivityCategory = totalActivityScores.categoriesScores.keys.find { category ->
                category.bilanCategory.name == "ACTIVITE_PHYSIQUE"
            }
            val physicalActivityScore = totalActivityScores.categoriesScores.get(physicalActivityCategory)
            // The score is converted with toInt, so any fractional part is dropped before the "%"
            // formatting in getFormattedTotalScore.
            _totalActivityScore.value = physicalActivityScore?.toInt() ?: 0
            
            // Charger les données d'activité depuis l'historique
            loadActivityDataFromHistory()
        }
        loadActivityScores()
        loadQuestions()
    }
    
    
    /**
     * Charge les données d'activité depuis l'historique et calcule les scores détaillés
     */
    private fun loadActivityDataFromHistory() {
        // Runs in its own coroutine, so the detailed scores update after init's block has already
        // returned.
        viewModelScope.launch {
            try {
                // Récupérer les données d'activité depuis les réponses d'historique
                val answers = surveyHistoryAnswers.value
                
                // Extraire les données spécifiques
                for (answer in answers) {
                    // Only numeric question ids 1, 2 and 3 are read; any other history answer is
                    // ignored and its field keeps the previous value.
                    when (answer.questionId) {
                        1 -> moderateMinutesPerWeek = answer.minutesValue ?: 0
                        2 -> vigorousMinutesPerWeek = answer.minutesValue ?: 0  
                        // Minutes become hours: 540 gives 9.0 and a missing value gives 480 / 60 =
                        // 8.0.
                        3 -> sedentaryHoursPerDay = (answer.minutesValue ?: 480) / 60f
                    }
                }
                
                // Calculer les scores détaillés
                calculateDetailedActivityScores()
                
            } catch (e: Exception) {
                // A failure part way through the loop keeps whichever fields were already assigned
                // and still recalculates with them.
                calculateDetailedActivityScores()
            }
        }
    }
    
    /**
     * Calcule les scores détaillés d'activité physique et de sédentarité
     */
    private fun calculateDetailedActivityScores() {
        // The inputs are read when the coroutine runs, so a recalculation after updateActivityData
        // uses the newest minutes and hours.
        viewModelScope.launch {
            try {
                // Créer les données utilisateur
                val userData = UserActivityData(
                    age = user.value.age,
                    moderateMinutes = moderateMinutesPerWeek,
                    vigorousMinutes = vigorousMinutesPerWeek,
                    sedentaryHours = sedentaryHoursPerDay
                )
                
                // Déterminer le groupe utilisateur
                val userGroup = determineUserGroup(userData.age)
                
                // Calculer les scores
                val scoreData = PhysicalActivityScoringLogic.calculateActivityScores(
                    userData = userData,
                    userGroup = userGroup
                )
                
                // Mettre à jour les états
                _activityScoreData.value = scoreData
                // The same three percentages are also written to _activityScores below, replacing
                // any repository scores held there.
                _categoryPercentages.value = mapOf(
                    "moderate" to scoreData.moderatePercentage,
                    "vigorous" to scoreData.vigorousPercentage,
                    "sedentary" to scoreData.sedentaryPercentage
                )
                _minimumRecommendation.value = scoreData.minimumRecommendation
                
                
                // Mettre à jour les scores
                _activityScores.value = mapOf(
                    "moderate" to scoreData.moderatePercentage,
                    "vigorous" to scoreData.vigorousPercentage,
                    "sedentary" to scoreData.sedentaryPercentage
                )
                
            } catch (e: Exception) {
                // Valeurs par défaut
                _categoryPercentages.value = mapOf(
                    "moderate" to 0f,
                    "vigorous" to 0f,
                    "sedentary" to 50f
                )
                // On failure only the percentages, total score and message get fallbacks;
                // _activityScoreData and _activityScores keep their previous values.
                _totalActivityScore.value = 0
                _minimumRecommendation.value = "Données insuffisantes pour calculer les recommandations."
            }
        }
    }
    
    /**
     * Détermine le groupe utilisateur basé sur l'âge
     */
    private fun determineUserGroup(age: Int): String {
        // Age 16 gives "A", 40 gives "B", 70 gives "C"; an age below 14, including a default of 0,
        // lands in the else branch and also gives "B".
        return when {
            age in 14..17 -> "A"
            age in 18..64 -> "B"
            age >= 65 -> "C"
            else -> "B" // Groupe par défaut
        }
    }
    
    /**
     * Met à jour les données d'activité et recalcule les scores
     */
    fun updateActivityData(
        moderateMinutes: Int,
        vigorousMinutes: Int,
        sedentaryHours: Float
    ) {
        // All three fields are overwritten before the recalculation is launched, so the scoring
        // never sees a mix of old and new values.
        moderateMinutesPerWeek = moderateMinutes
        vigorousMinutesPerWeek = vigorousMinutes
        sedentaryHoursPerDay = sedentaryHours
        
        calculateDetailedActivityScores()
    }
    
    /**
     * Retourne les pourcentages formatés pour l'affichage
     */
    fun getFormattedCategoryPercentages(): Map<String, String> {
        val percentages = _categoryPercentages.value
        // Each percentage is truncated, for example 66.7 becomes "66%", and a missing key becomes
        // "0%".
        return mapOf(
            "moderate" to "${percentages["moderate"]?.toInt() ?: 0}%",
            "vigorous" to "${percentages["vigorous"]?.toInt() ?: 0}%",
            "sedentary" to "${percentages["sedentary"]?.toInt() ?: 0}%"
        )
    }
    
    /**
     * Retourne le score total formaté pour l'affichage
     */
    fun getFormattedTotalScore(): String {
        // Reads the current value only; before init's coroutine completes this returns "0%".
        return "${_totalActivityScore.value}%"
    }

    private fun loadActivityScores() {
        viewModelScope.launch {
            try {
                // On success the repository map replaces the whole value; the empty catch leaves
                // the previous map, initially empty, in place.
                val scores = repository.calculateActivityScores()
                _activityScores.value = scores
            } catch (e: Exception) {
                // Les scores restent inchangés en cas d'erreur
            }
        }
    }
    
    private fun loadQuestions() {
        viewModelScope.launch {
            // No try here, so a repository failure cancels this coroutine and leaves the question
            // list empty.
            val questionsWithIds = repository.getQuestions()
            
            // Résoudre les IDs de chaînes de caractères vers les vraies chaînes
            val resolvedQuestions = questionsWithIds.map { question ->
                resolveQuestionStrings(question)
            }
            
            _state.value = resolvedQuestions
            // Must follow the list assignment so hasNextQuestion reflects the loaded question
            // count.
            updateNavigationState()
        }
    }
    
    
    /**
     * For 5 questions, index 0 gives previous false and next true, index 2 gives both true, and
     * index 4 gives previous true and next false.
     */
    private fun updateNavigationState() {
        val currentIndex = _currentQuestionIndex.value
        val totalQuestions = _state.value.size
        
        _hasPreviousQuestion.value = currentIndex > 0
        _hasNextQuestion.value = currentIndex < totalQuestions - 1
    }
    
    /**
     * Convertit un answerId en variables booléennes spécifiques
     */
    private fun convertAnswerIdToBooleanValues(answerId: String): Map<String, Boolean> {
        // Each answer id maps to at most one flag; ids not listed return an empty map, so the
        // caller leaves all flags unchanged.
        return when (answerId) {
            "physical_activity_4_3_right_none" -> mapOf("armMobilityRight" to false)
            "physical_activity_4_5_full_rotation" -> mapOf("neckMobility" to true)
            "physical_activity_6_no" -> mapOf("wantsPiscine" to false)
            "physical_activity_4_3_right_arm_shoulder" -> mapOf("armMobilityRight" to true)
            "physical_activity_4_3_right_arm_above" -> mapOf("armMobilityRight" to true)
            "physical_activity_4_3_left_none" -> mapOf("armMobilityLeft" to false)
            "physical_activity_4_3_left_wrist_only" -> mapOf("armMobilityLeft" to false)
            "physical_activity_4_6_very_poor" -> mapOf("balanceLevel" to false)
            "physical_activity_4_5_no_rotation" -> mapOf("neckMobility" to false)
            "physical_activity_4_4_walk" -> mapOf("legMobility" to true)
            "physical_activity_4_6_good" -> mapOf("balanceLevel" to true)
            "physical_activity_4_6_poor" -> mapOf("balanceLevel" to false)
            "physical_activity_4_3_right_wrist_only" -> mapOf("armMobilityRight" to false)
            "physical_activity_4_3_left_weight_above" -> mapOf("armMobilityLeft" to true)
            "physical_activity_4_4_run" -> mapOf("legMobility" to true)
            "physical_activity_4_4_sit" -> mapOf("legMobility" to false)
            "physical_activity_4_3_left_arm_above" -> mapOf("armMobilityLeft" to true)
            "physical_activity_4_4_stand" -> mapOf("legMobility" to false)
            "physical_activity_6_yes" -> mapOf("wantsPiscine" to true)
            "physical_activity_4_3_left_arm_shoulder" -> mapOf("armMobilityLeft" to true)
            "physical_activity_4_6_excellent" -> mapOf("balanceLevel" to true)
            "physical_activity_4_4_stairs" -> mapOf("legMobility" to true)
            "physical_activity_4_3_right_weight_above" -> mapOf("armMobilityRight" to true)
            "physical_activity_4_5_limited_rotation" -> mapOf("neckMobility" to true)
            
            else -> emptyMap()
        }
    }
    
    /**
     * The sharedPreferences property is lazy, so the file is opened on the first save or load even
     * though the property is declared further down.
     */
    private fun saveMobilityVariablesToSharedPreferences() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("armMobilityLeft", armMobilityLeft)
        editor.putBoolean("armMobilityRight", armMobilityRight)
        editor.putBoolean("legMobility", legMobility)
        editor.putBoolean("neckMobility", neckMobility)
        editor.putBoolean("balanceLevel", balanceLevel)
        editor.putBoolean("wantsPiscine", wantsPiscine)
        // The names go in as a set, so their list order is not kept in the stored value.
        editor.putStringSet("mobilityVariableNames", mobilityVariables.toSet())
        // apply commits in memory at once and writes to disk in the background, without reporting
        // a failure.
        editor.apply()
    }
    
    fun submitSurvey() {
        println("submitSurvey called")
        viewModelScope.launch {
            try {
                // Convertir les answerId en variables booléennes avant de soumettre
                val allAnswers = mutableListOf<String>()
                
                // Collecter toutes les réponses sélectionnées
                _state.value.forEach { question ->
                    val selectedAnswers = question.answers.filter { it.isSelected }.map { it.id }
                    // Answers are gathered in question order, then answer order, so when two
                    // selected answers set the same flag the later one decides its value.
                    allAnswers.addAll(selectedAnswers)
                }
                
                // Convertir les answerId en booléens et les stocker
                allAnswers.forEach { answerId ->
                    val booleanValues = convertAnswerIdToBooleanValues(answerId)
                    // The same variable-name dispatch appears in onSimpleAnswerSelected; a flag
                    // name added to convertAnswerIdToBooleanValues needs a branch in both places.
                    booleanValues.forEach { (variableName, value) ->
                        when (variableName) {
                            "armMobilityLeft" -> armMobilityLeft = value
                            "armMobilityRight" -> armMobilityRight = value
                            "legMobility" -> legMobility = value
                            "neckMobility" -> neckMobility = value
                            "balanceLevel" -> balanceLevel = value
                            "wantsPiscine" -> wantsPiscine = value
                        }
                    }
                }
                
                // Sauvegarder les variables de mobilité dans SharedPreferences
                saveMobilityVariablesToSharedPreferences()
                
                // Préparer les données de l'enquête
                val surveyData = SurveyHistory(
                    moduleChosen = "ACTIVITE_PHYSIQUE_SECONDAIRE",
                    status = "COMPLETED",
                )

                // The flags are already written to preferences here, so they persist even if this
                // call throws.
                submitSurveyUseCase.invoke(surveyData)

                // The dialogs switch only after the use case returns; on an exception both flags
                // keep their previous values.
                _showSubmissionDialog.value = false
                _showScoreDialog.value = true
            } catch (e: Exception) {
                println(e.toString())
            }
        }
    }
    
    private fun prepareSurveyData(): Any {
        // Retourne un objet vide
        return Any()
    }

    // Fonction pour charger les variables de mobilité depuis SharedPreferences
    fun loadMobilityVariablesFromSharedPreferences() {
        // Missing keys read as false, and the in-memory flags are overwritten even if answers were
        // selected earlier in this session.
        armMobilityLeft = sharedPreferences.getBoolean("armMobilityLeft", false)
        armMobilityRight = sharedPreferences.getBoolean("armMobilityRight", false)
        legMobility = sharedPreferences.getBoolean("legMobility", false)
        neckMobility = sharedPreferences.getBoolean("neckMobility", false)
        balanceLevel = sharedPreferences.getBoolean("balanceLevel", false)
        wantsPiscine = sharedPreferences.getBoolean("wantsPiscine", false)
        
    }
    
    // Getters pour accéder aux variables de mobilité
    fun getMobilityVariablesAsMap(): Map<String, Boolean> {
        // Returns a snapshot; later answer changes do not update a map that was already returned.
        return mapOf(
            "armMobilityLeft" to armMobilityLeft,
            "armMobilityRight" to armMobilityRight,
            "legMobility" to legMobility,
            "neckMobility" to neckMobility,
            "balanceLevel" to balanceLevel,
            "wantsPiscine" to wantsPiscine
        )
    }
    
    /**
     * Created on first access in private mode under the name "physical_activity_survey", which
     * both the save and load methods share.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        application.getSharedPreferences("physical_activity_survey", Context.MODE_PRIVATE)
    }
    
    // Gestion des interactions utilisateur (sans sauvegarde automatique)
    
    fun onSimpleAnswerSelected(questionId: String, answerId: String) {
        // Mettre à jour l'état des réponses
        _state.value = _state.value.map { question ->
            if (question.id == questionId) {
                // Exactly the answer whose id matches becomes selected and all others in that
                // question are cleared; an id not in the question clears them all.
                question.copy(
                    answers = question.answers.map { answer ->
                        answer.copy(isSelected = answer.id == answerId)
                    }
                )
            } else {
                // Other questions are reused as they are, so only the edited question is a new
                // object.
                question
            }
        }
        
        // Stocker la réponse localement
        userAnswers[questionId] = answerId
        
        // Convertir l'answerId en variables booléennes spécifiques
        val booleanValues = convertAnswerIdToBooleanValues(answerId)
        
        // Mettre à jour les variables correspondantes
        booleanValues.forEach { (variableName, value) ->
            when (variableName) {
                "armMobilityLeft" -> armMobilityLeft = value
                "armMobilityRight" -> armMobilityRight = value
                "legMobility" -> legMobility = value
                "neckMobility" -> neckMobility = value
                "balanceLevel" -> balanceLevel = value
                "wantsPiscine" -> wantsPiscine = value
            }
        }
        
    }
    
    /**
     * Only the tapped answer flips; other answers in the same question keep their selection.
     */
    fun onMultiChoiceAnswerSelected(questionId: String, answerId: String) {
        // Mettre à jour l'état des réponses
        _state.value = _state.value.map { question ->
            if (question.id == questionId) {
                question.copy(
                    answers = question.answers.map { answer ->
                        if (answer.id == answerId) {
                            answer.copy(isSelected = !answer.isSelected)
                        } else {
                            answer
                        }
                    }
                )
            } else {
                question
            }
        }
        
        // Stocker la réponse localement
        if (!multiChoiceAnswers.containsKey(questionId)) {
            multiChoiceAnswers[questionId] = mutableSetOf()
        }
        
        // The non-null assertion cannot fail because the entry is created just above when absent;
        // tapping an id twice removes it, and the set keeps tap order for barriers.
        val currentAnswers = multiChoiceAnswers[questionId]!!
        if (currentAnswers.contains(answerId)) {
            currentAnswers.remove(answerId)
        } else {
            currentAnswers.add(answerId)
        }
        
        // Mettre à jour la variable correspondant à la question
        when (questionId) {
            "physical_activity_question_3" -> {
                // Freins à l'activité physique
                barriers = currentAnswers.toMutableSet() // Ordre d'apparition conservé automatiquement
            }
        }
    }
    
    /**
     * Values for questions other than 1 and 5 are not stored in a field and reach only the
     * question list below.
     */
    fun onRangeAnswerChanged(questionId: String, value: Float) {
        // Stocker la valeur en fonction de la question réelle
        when (questionId) {
            "physical_activity_question_1" -> {
                // Question 1: Temps d'engagement hebdomadaire
                weeklyTimeCommitment = value
            }
            "physical_activity_question_5" -> {
                // Question 5: Score de motivation
                _motivationScore.value = value
            }
        }
        
        // Mettre à jour l'état avec la nouvelle valeur
        _state.value = _state.value.map { question ->
            if (question.id == questionId) {
                // Every answer of the question gets the same inputValue, truncated to an integer,
                // so 4.7 is stored as "4".
                question.copy(
                    answers = question.answers.map { answer ->
                        answer.copy(inputValue = value.toInt().toString())
                    }
                )
            } else {
                question
            }
        }
    }

    /**
     * Filtre la question de suivi de motivation selon le score saisi.
     */
    private fun filterMotivationFollowUp() {
        // A score of 2.5 or 8 removes every question with order 15, while 3 or 7 keeps the list
        // unchanged.
        val score = _motivationScore.value
        val currentIndex = _currentQuestionIndex.value
        val newList = _state.value.toMutableList()
        if (score < 3f || score > 7f) {
            newList.removeAll { it.order == 15 }
        }
 
        _state.value = newList
        // Clamping keeps the index inside the shortened list: with 16 questions left and index 16,
        // it becomes 15.
        _currentQuestionIndex.value = currentIndex.coerceAtMost(newList.lastIndex)
        updateNavigationState()
    }

    /**
     * The bounds are inclusive, so 3 and 7 take the middle branch and 7.5 takes the last branch,
     * which advances only when another question exists.
     */
    private fun checkMotivationLogic() {
        val score = _motivationScore.value

        when {
            score < 3f -> {
                // Cas score < 3 : enlever la question de suivi et terminer immédiatement
                filterMotivationFollowUp() // retire la question de suivi
                submitSurvey()
            }
            score in 3f..7f -> {
                // Cas 3 ≤ score ≤ 7 : poser la question de suivi
                filterMotivationFollowUp() // conserve la question de suivi
                _currentQuestionIndex.value += 1
                updateNavigationState()
            }
            else -> if (_hasNextQuestion.value) {
                // Cas score > 7 : passer directement à la question suivante
                _currentQuestionIndex.value += 1
                updateNavigationState()
            }
        }
    }
    
    fun navigateToNextQuestion() {
        // getOrNull yields null for an index outside the list, so no branch below matches and only
        // the final advance check applies.
        val currentQuestion = _state.value.getOrNull(_currentQuestionIndex.value)
        when (currentQuestion?.id) {
            "physical_activity_question_motivation" -> showMotivationDialog()
            "physical_activity_question_2" -> {
                val selectedAnswer = currentQuestion.answers.find { it.isSelected }
                // A library or both answer records preferences and falls through to advance; the
                // increase answer opens the information dialog and returns without moving.
                when (selectedAnswer?.id) {
                    "physical_activity_2_library", "physical_activity_2_both" -> {
                        wantsLibraryAccess = true
                        if (selectedAnswer.id == "physical_activity_2_both") {
                            wantsIncreaseFrequency = true
                        }
                    }
                    "physical_activity_2_increase" -> { _showInformationDialog.value = true; return }
                }
            }
            "physical_activity_question_3" -> {
                // Vérifier si "aucun" est sélectionné
                val selectedAnswers = currentQuestion.answers.filter { it.isSelected }.map { it.id }
                
                // Si "aucun" n'est pas sélectionné et qu'au moins une autre réponse est sélectionnée
                if (!selectedAnswers.contains("physical_activity_3_none") && selectedAnswers.isNotEmpty()) {
                    // Afficher le popup
                    _selectedProfileIds.value = selectedAnswers
                    _showProfilesPopup.value = true
                }
            }

            "physical_activity_question_5" -> filterMotivationFollowUp()

            "physical_activity_question_4" -> {
                val selectedAnswers = currentQuestion.answers.filter { it.isSelected }
                val hasNoProblems = selectedAnswers.any { it.id == "physical_activity_4_none" }
                
                // Choosing "none" opens the motivation dialog and returns before the index moves,
                // leaving mobilityLimitations from any earlier pass unchanged.
                if (hasNoProblems) {
                    skipToMotivationQuestion()
                    return
                } else {
                    mobilityLimitations.clear()
                    selectedAnswers.forEach { mobilityLimitations.add(it.id) }
                }
            }
        }
        
        // All branches that do not return end here, including the motivation question, which both
        // opens its dialog and advances when another question exists.
        if (_currentQuestionIndex.value < _state.value.size - 1) {
            _currentQuestionIndex.value++
            updateNavigationState()
        }
    }
    
    /**
     * Only opens the dialog; the index is left unchanged.
     */
    private fun skipToMotivationQuestion() {
        // Afficher directement le dialogue de motivation
        _showMotivationDialog.value = true
    }
    
    fun navigateToPreviousQuestion() {
        if (_currentQuestionIndex.value > 0) {
            _currentQuestionIndex.value--
            updateNavigationState()
        }
    }
    
    fun showSubmissionDialog() {
        _showSubmissionDialog.value = true
    }
    
    fun hideSubmissionDialog() {
        _showSubmissionDialog.value = false
    }
    
    fun showMotivationDialog() {
        _showMotivationDialog.value = true
    }
    
    fun hideMotivationDialog() {
        _showMotivationDialog.value = false
    }
    
    fun updateMotivationScore(score: Float) {
        _motivationScore.value = score
    }
    
    fun showScoreDialog() {
        _showScoreDialog.value = true
    }
    
    fun dismissSubmissionDialog() {
        _showSubmissionDialog.value = false
    }
    
    /**
     * submitSurvey only launches a coroutine, so the dialog is hidden before the submission
     * finishes.
     */
    fun dismissMotivationDialog() {
        // Soumission
        submitSurvey()
        _showMotivationDialog.value = false
    }

    /**
     * Same ordering as dismissMotivationDialog: submission starts, then the information dialog
     * closes right away.
     */
    fun dismissInformationDialog() {
        // Soumission automatique après le dialog d'information
        submitSurvey()
        _showInformationDialog.value = false
    }
    
    fun dismissScoreDialog() {
        _showScoreDialog.value = false
    }
    
    fun hideScoreDialog() {
        _showScoreDialog.value = false
    }
    
    // Méthodes pour obtenir les messages
    
    fun getMotivationMessage(context: Context): String {
        // Resolves against the context passed in, not the application context held by the class.
        return context.getString(R.string.motivation_message)
    }
    
    fun getLibraryMessage(context: Context): String {
        return context.getString(R.string.library_message)
    }
    
    /**
     * Retourne le message de recommandation basé sur le score minimum
     */
    fun getRecommendationMessage(): String {
        // Returns an empty string until a detailed score calculation has stored a recommendation.
        return _minimumRecommendation.value
    }
}
