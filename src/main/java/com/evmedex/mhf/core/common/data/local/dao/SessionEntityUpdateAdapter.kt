/*
 * Turns a SessionEntity into one UPDATE on the sessions table, keyed by id, for Room. Room
 * prepares the SQL from createQuery and calls bind for each entity. Placeholders 1 to 11 carry the
 * new column values in the same order and with the same null handling as the insert adapter, and
 * placeholder 12 selects the row.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity

class SessionEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<SessionEntity>() {
  /**
   * id appears in both SET and WHERE and gets the same value from the entity, so the row's key is
   * left unchanged. An entity whose id has no stored row matches nothing and writes nothing.
   */
  override fun createQuery(): String =
      "UPDATE `sessions` SET `id` = ?,`videoId` = ?,`sessionName` = ?,`title` = ?,`agenda` = ?,`imageUrl` = ?,`languageId` = ?,`indicationId` = ?,`timer` = ?,`status` = ?,`sessionIdentifier` = ? WHERE `id` = ?"

  override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpVideoId = entity.videoId
    if (_tmpVideoId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpVideoId.toLong())
    }
    statement.bindText(3, entity.sessionName)
    statement.bindText(4, entity.title)
    val _tmpAgenda = entity.agenda
    if (_tmpAgenda == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpAgenda)
    }
    val _tmpImageUrl = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpImageUrl)
    }
    val _tmpLanguageId = entity.languageId
    if (_tmpLanguageId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpLanguageId.toLong())
    }
    val _tmpIndicationId = entity.indicationId
    if (_tmpIndicationId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpIndicationId.toLong())
    }
    val _tmpTimer = entity.timer
    if (_tmpTimer == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpTimer.toLong())
    }
    val _tmpStatus = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpStatus.toLong())
    }
    val _tmpSessionIdentifier = entity.sessionIdentifier
    if (_tmpSessionIdentifier == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpSessionIdentifier)
    }
    // This twelfth placeholder fills the WHERE clause. If it were left out, the parameter would
    // stay unbound, which SQLite treats as NULL, and id = NULL matches no row.
    statement.bindLong(12, entity.id.toLong())
  }
}
