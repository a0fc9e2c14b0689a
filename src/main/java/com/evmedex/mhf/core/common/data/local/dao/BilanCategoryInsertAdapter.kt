/*
 * Saves one BilanCategoryEntity into bilan_categories with INSERT OR REPLACE, so writing a
 * category whose key is already stored replaces the whole stored row. Room calls bind to supply
 * the ten values in the order the column list gives.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity

class BilanCategoryInsertAdapter : EntityInsertAdapter<BilanCategoryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bilan_categories` (`id`,`kind`,`titleKey`,`colorHex`,`feedbackKey`,`priority`,`orderInFlow`,`maxScore`,`threshhold`,`threshHoldMessageKey`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BilanCategoryEntity) {
    // id, kind and threshhold (at index 9) are bound without a null check. Every other field is
    // nullable and becomes SQL NULL when absent.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.kind)
    val _tmpTitleKey = entity.titleKey
    if (_tmpTitleKey == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitleKey)
    }
    val _tmpColorHex = entity.colorHex
    if (_tmpColorHex == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpColorHex)
    }
    val _tmpFeedbackKey = entity.feedbackKey
    if (_tmpFeedbackKey == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpFeedbackKey)
    }
    // priority, orderInFlow and maxScore are widened with toLong for bindLong. A null keeps the
    // column NULL rather than 0, so an unset priority differs from priority 0.
    val _tmpPriority = entity.priority
    if (_tmpPriority == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpPriority.toLong())
    }
    val _tmpOrderInFlow = entity.orderInFlow
    if (_tmpOrderInFlow == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpOrderInFlow.toLong())
    }
    val _tmpMaxScore = entity.maxScore
    if (_tmpMaxScore == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpMaxScore.toLong())
    }
    // The column name threshhold and the property name are spelled the same way; only the position
    // in the column list ties index 9 to this column.
    statement.bindLong(9, entity.threshhold.toLong())
    val _tmpThreshHoldMessageKey = entity.threshHoldMessageKey
    if (_tmpThreshHoldMessageKey == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpThreshHoldMessageKey)
    }
  }
}
