package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithOptions
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyWithChildren
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of CoachingDao. Every method prepares its statement on a connection that
 * Room hands in, and closes it in a finally block so an exception while binding or reading does
 * not leak the statement.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class CoachingDao_Impl(
  __db: RoomDatabase,
) : CoachingDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns each survey whose componentId is in componentIds, together with its questions and
   * their options. The order is whatever the query yields, because it has no ORDER BY.
   */
  public override suspend fun getSurveysWithChildrenByComponent(componentIds: List<Int>):
      List<SurveyWithChildren> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM surveys WHERE componentId IN (")
    val _inputSize: Int = componentIds.size
    // Adds one "?" per id. For example, three ids give "IN (?,?,?)". An empty list adds no
    // placeholders and binds nothing, which SQLite accepts and treats as matching no rows. The
    // list size is bounded by SQLite's limit on host parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs read-only inside a transaction. Both passes over the statement and the question fetch
    // therefore see the same set of surveys.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite parameter indices start at 1, not 0.
      var _argIndex: Int = 1
      try {
        for (_item: Int in componentIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Throws if the result has no column with this name, so a renamed column fails here rather
        // than reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfComponentId: Int = getColumnIndexOrThrow(_stmt, "componentId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIndication: Int = getColumnIndexOrThrow(_stmt, "indication")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfExpressionLiteralId: Int = getColumnIndexOrThrow(_stmt,
            "expressionLiteralId")
        val _columnIndexOfLastButtonLabel: Int = getColumnIndexOrThrow(_stmt, "lastButtonLabel")
        val _columnIndexOfIsRequirement: Int = getColumnIndexOrThrow(_stmt, "isRequirement")
        val _columnIndexOfInSession: Int = getColumnIndexOrThrow(_stmt, "inSession")
        val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "reportType")
        val _columnIndexOfTypeS: Int = getColumnIndexOrThrow(_stmt, "typeS")
        val _columnIndexOfTimer: Int = getColumnIndexOrThrow(_stmt, "timer")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfSlideGroupId: Int = getColumnIndexOrThrow(_stmt, "slideGroupId")
        val _columnIndexOfShouldShowScore: Int = getColumnIndexOrThrow(_stmt, "shouldShowScore")
        val _columnIndexOfSurveyIdentifier: Int = getColumnIndexOrThrow(_stmt, "surveyIdentifier")
        val _collectionQuestions: LongSparseArray<MutableList<SurveyQuestionWithOptions>> =
            LongSparseArray<MutableList<SurveyQuestionWithOptions>>()
        // First pass collects the survey ids so their questions can be loaded in one go.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          // A repeated id keeps its first list, so duplicate rows share one question list instead
          // of replacing it.
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf<SurveyQuestionWithOptions>())
          }
        }
        // Rewinds the statement so the same rows can be stepped a second time. A SQLite reset
        // keeps the bound ids, so they need not be bound again.
        _stmt.reset()
        // Loads the questions for every collected survey id at once and fills the lists held in
        // _collectionQuestions. It must run before the second pass, which only reads those lists.
        __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection,
            _collectionQuestions)
        val _result: MutableList<SurveyWithChildren> = mutableListOf<SurveyWithChildren>()
        while (_stmt.step()) {
          val _tmpSurvey: SurveyEntity
          val _tmpId: Int
          // The column is read as Long and narrowed to Int, so a stored value outside the Int
          // range would be truncated.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIndication: String
          _tmpIndication = _stmt.getText(_columnIndexOfIndication)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpExpressionLiteralId: Int?
          if (_stmt.isNull(_columnIndexOfExpressionLiteralId)) {
            _tmpExpressionLiteralId = null
          } else {
            _tmpExpressionLiteralId = _stmt.getLong(_columnIndexOfExpressionLiteralId).toInt()
          }
          val _tmpLastButtonLabel: String
          _tmpLastButtonLabel = _stmt.getText(_columnIndexOfLastButtonLabel)
          val _tmpIsRequirement: Int
          _tmpIsRequirement = _stmt.getLong(_columnIndexOfIsRequirement).toInt()
          val _tmpInSession: Int
          _tmpInSession = _stmt.getLong(_columnIndexOfInSession).toInt()
          val _tmpReportType: Int
          _tmpReportType = _stmt.getLong(_columnIndexOfReportType).toInt()
          val _tmpTypeS: Int
          _tmpTypeS = _stmt.getLong(_columnIndexOfTypeS).toInt()
          val _tmpTimer: Int
          _tmpTimer = _stmt.getLong(_columnIndexOfTimer).toInt()
          val _tmpSessionId: Int?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          }
          val _tmpSlideGroupId: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupId)) {
            _tmpSlideGroupId = null
          } else {
            _tmpSlideGroupId = _stmt.getLong(_columnIndexOfSlideGroupId).toInt()
          }
          val _tmpShouldShowScore: Int
          _tmpShouldShowScore = _stmt.getLong(_columnIndexOfShouldShowScore).toInt()
          val _tmpSurveyIdentifier: String?
          if (_stmt.isNull(_columnIndexOfSurveyIdentifier)) {
            _tmpSurveyIdentifier = null
          } else {
            _tmpSurveyIdentifier = _stmt.getText(_columnIndexOfSurveyIdentifier)
          }
          _tmpSurvey =
              SurveyEntity(_tmpId,_tmpComponentId,_tmpTitle,_tmpIndication,_tmpStatus,_tmpLanguageId,_tmpExpressionLiteralId,_tmpLastButtonLabel,_tmpIsRequirement,_tmpInSession,_tmpReportType,_tmpTypeS,_tmpTimer,_tmpSessionId,_tmpSlideGroupId,_tmpShouldShowScore,_tmpSurveyIdentifier)
          val _tmpQuestionsCollection: MutableList<SurveyQuestionWithOptions>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Every id read in this pass was registered in the first pass, so the lookup finds a
          // list. If a row appeared between the passes, checkNotNull would throw instead of
          // returning a survey without questions.
          _tmpQuestionsCollection = checkNotNull(_collectionQuestions.get(_tmpKey_1))
          val _item_1: SurveyWithChildren = SurveyWithChildren(_tmpSurvey,_tmpQuestionsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHistory(sessionId: Int): SessionHistoryEntity? {
    val _sql: String = "SELECT * FROM session_history WHERE sessionId = ?"
    // Read-only and outside a transaction, since a single SELECT needs no more.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLastSlideId: Int = getColumnIndexOrThrow(_stmt, "lastSlideId")
        val _columnIndexOfLastSlideIndex: Int = getColumnIndexOrThrow(_stmt, "lastSlideIndex")
        val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progressPercent")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: SessionHistoryEntity?
        if (_stmt.step()) {
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpLastSlideId: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideId)) {
            _tmpLastSlideId = null
          } else {
            _tmpLastSlideId = _stmt.getLong(_columnIndexOfLastSlideId).toInt()
          }
          val _tmpLastSlideIndex: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideIndex)) {
            _tmpLastSlideIndex = null
          } else {
            _tmpLastSlideIndex = _stmt.getLong(_columnIndexOfLastSlideIndex).toInt()
          }
          val _tmpProgressPercent: Int
          _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          // The flag is stored as an integer, and any nonzero value counts as true.
          _tmpIsCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              SessionHistoryEntity(_tmpSessionId,_tmpLastSlideId,_tmpLastSlideIndex,_tmpProgressPercent,_tmpIsCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeHistory(sessionId: Int): Flow<SessionHistoryEntity?> {
    val _sql: String = "SELECT * FROM session_history WHERE sessionId = ?"
    // Re-runs the query and emits again whenever session_history changes, for any session. When no
    // row matches, the emitted value is null.
    return createFlow(__db, false, arrayOf("session_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfLastSlideId: Int = getColumnIndexOrThrow(_stmt, "lastSlideId")
        val _columnIndexOfLastSlideIndex: Int = getColumnIndexOrThrow(_stmt, "lastSlideIndex")
        val _columnIndexOfProgressPercent: Int = getColumnIndexOrThrow(_stmt, "progressPercent")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: SessionHistoryEntity?
        if (_stmt.step()) {
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpLastSlideId: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideId)) {
            _tmpLastSlideId = null
          } else {
            _tmpLastSlideId = _stmt.getLong(_columnIndexOfLastSlideId).toInt()
          }
          val _tmpLastSlideIndex: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideIndex)) {
            _tmpLastSlideIndex = null
          } else {
            _tmpLastSlideIndex = _stmt.getLong(_columnIndexOfLastSlideIndex).toInt()
          }
          val _tmpProgressPercent: Int
          _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              SessionHistoryEntity(_tmpSessionId,_tmpLastSlideId,_tmpLastSlideIndex,_tmpProgressPercent,_tmpIsCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeButtonActionHistory(sessionId: Int):
      Flow<List<ButtonActionHistoryEntity>> {
    val _sql: String = "SELECT * FROM button_action_history WHERE sessionId = ? "
    // Emits the full list for this session again whenever any row of button_action_history
    // changes. An empty list means the session has no recorded button actions.
    return createFlow(__db, false, arrayOf("button_action_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfSlideId: Int = getColumnIndexOrThrow(_stmt, "slideId")
        val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
        val _result: MutableList<ButtonActionHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ButtonActionHistoryEntity
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpSlideId: Int
          _tmpSlideId = _stmt.getLong(_columnIndexOfSlideId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          _item =
              ButtonActionHistoryEntity(_tmpSessionId,_tmpSlideId,_tmpButtonId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeSurveyAnswerHistory(sessionId: Int):
      Flow<List<CoachingSurveyAnswerHistoryEntity>> {
    val _sql: String = "SELECT * FROM coaching_survey_answer_history WHERE sessionId = ?"
    // Emits the full list for this session again whenever coaching_survey_answer_history changes.
    // An empty list means the session has no recorded answers.
    return createFlow(__db, false, arrayOf("coaching_survey_answer_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfSlideId: Int = getColumnIndexOrThrow(_stmt, "slideId")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<CoachingSurveyAnswerHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CoachingSurveyAnswerHistoryEntity
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpSlideId: Int
          _tmpSlideId = _stmt.getLong(_columnIndexOfSlideId).toInt()
          val _tmpQuestionId: Int
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          val _tmpOptionId: Int
          _tmpOptionId = _stmt.getLong(_columnIndexOfOptionId).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item =
              CoachingSurveyAnswerHistoryEntity(_tmpSessionId,_tmpSlideId,_tmpQuestionId,_tmpOptionId,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearSessionHistory(sessionID: Int) {
    val _sql: String = "DELETE FROM session_history WHERE sessionId = ?"
    // Blocks the calling thread until the delete has committed in its own write transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionID.toLong())
        // One step executes the DELETE. If no row matches sessionID, nothing changes and no error
        // is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

}
