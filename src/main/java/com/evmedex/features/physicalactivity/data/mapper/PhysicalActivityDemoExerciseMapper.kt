package com.evmedex.features.physicalactivity.data.mapper

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages
import com.evmedex.mhf.core.common.data.utils.getTranslation

// Body-part flags are stored as "O" when the exercise involves that part.
fun PhysicalActivityDemoExerciseWithTranslatedMessages.toPhysicalActivityDemoExercise(languageCode: String): PhysicalActivityDemoExercise {
    // Any flag value other than "O", including null or lowercase, counts as not involved. isJambe (mbinf) is
    // true if any of its four flags is set, isBras if any of its six. Title and performance use the
    // French columns as the getTranslation default.
    return PhysicalActivityDemoExercise(
        id = this.demoExercise.id,
        title = this.titleTranslation.getTranslation(languageCode, this.demoExercise.titleFr),
        performance = this.performanceTranslation.getTranslation(languageCode, this.demoExercise.performanceKeysFr),
        nomVideo = this.demoExercise.nomVideo,
        nomAnimation = this.demoExercise.nomAnimation,
        isCou = this.demoExercise.impliqueCou == "O",
        isJambe = this.demoExercise.impliqueMbinfDDist == "O" || this.demoExercise.impliqueMbinfGDist == "O" || this.demoExercise.impliqueMbinfDProx == "O" || this.demoExercise.impliqueMbinfGProx == "O",
        isBras = this.demoExercise.impliqueBrasDDist == "O" || this.demoExercise.impliqueBrasGDist == "O" || this.demoExercise.impliqueBrasDProx == "O" || this.demoExercise.impliqueBrasGProx == "O" || this.demoExercise.impliqueBrasDroit == "O" || this.demoExercise.impliqueBrasGauche == "O",
        isBuste = this.demoExercise.impliqueBuste == "O",
        isDeplacement = this.demoExercise.impliqueDeplacementDebout == "O",
        isFavorite = this.demoExercise.isFavorite
    )
}
