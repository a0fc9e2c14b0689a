package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list with every TranslationEntity whose messageKey equals the matching fiche
 * column. A key can therefore yield several rows, and a null or unmatched key yields an empty
 * list. The lists come from separate queries run after the fiche row is read.
 */
data class FicheConseilWithTranslationEntity(

    @Embedded val fiche: FicheConseilEntity,

    @Relation(
        parentColumn = "titleKey",
        entityColumn = "messageKey"
    )
    val title: List<TranslationEntity>,

    @Relation(
        parentColumn = "descriptionKey",
        entityColumn = "messageKey"
    )
    val description: List<TranslationEntity>,

    @Relation(
        parentColumn = "legumesSaison1",
        entityColumn = "messageKey"
    )
    val legumesSaison1: List<TranslationEntity>,

    @Relation(
        parentColumn = "legumesSaison2",
        entityColumn = "messageKey"
    )
    val legumesSaison2: List<TranslationEntity>,

    @Relation(
        parentColumn = "legumesSaison3",
        entityColumn = "messageKey"
    )
    val legumesSaison3: List<TranslationEntity>,

    @Relation(
        parentColumn = "legumesSaison4",
        entityColumn = "messageKey"
    )
    val legumesSaison4: List<TranslationEntity>,

    @Relation(
        parentColumn = "fruitsSaison1",
        entityColumn = "messageKey"
    )
    val fruitsSaison1: List<TranslationEntity>,

    @Relation(
        parentColumn = "fruitsSaison2",
        entityColumn = "messageKey"
    )
    val fruitsSaison2: List<TranslationEntity>,

    @Relation(
        parentColumn = "fruitsSaison3",
        entityColumn = "messageKey"
    )
    val fruitsSaison3: List<TranslationEntity>,

    @Relation(
        parentColumn = "fruitsSaison4",
        entityColumn = "messageKey"
    )
    val fruitsSaison4: List<TranslationEntity>
)
