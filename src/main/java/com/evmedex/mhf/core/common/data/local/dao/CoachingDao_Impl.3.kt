package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonWithAction
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentWithPayload
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideWithComponents
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity

// Runs the coaching queries that load slides, components and buttons together with their
// related rows.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CONFLICTING_OVERLOADS", "UNREACHABLE_CODE")
public class CoachingDao_Impl(
  __db: RoomDatabase,
) : CoachingDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Loads the slides whose ids are in slideIds, each with its components and the translations
   * keyed by its title text. Results follow the row order SQLite returns, not the order of
   * slideIds, and an id given twice still yields one row.
   */
  public override suspend fun getSlidesWithComponents(slideIds: List<Int>): List<SlideWithComponents> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM slides WHERE id IN (")
    val _inputSize: Int = slideIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The two trues ask for a read-only connection and a transaction. The slide query and the
    // relation fetches then read one consistent state, so a relation key seen in the first pass
    // cannot vanish before its lookup.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so three ids bind to indices 1, 2 and 3 in list order.
        var _argIndex: Int = 1
        for (_item: Int in slideIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Throws at once if the slides table lacks a column the entity needs, before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
        val _columnIndexOfSlideGroupId: Int = getColumnIndexOrThrow(_stmt, "slideGroupId")
        val _columnIndexOfExpressionLiteralId: Int = getColumnIndexOrThrow(_stmt,
            "expressionLiteralId")
        val _columnIndexOfSlideName: Int = getColumnIndexOrThrow(_stmt, "slideName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _collectionComponents: LongSparseArray<MutableList<ComponentEntity>> =
            LongSparseArray()
        val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        // First pass over the rows. It only gathers relation keys so each relation is fetched with
        // one query, not one per slide.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          // Seeding an empty list for every slide id means a slide with no components still gets
          // an empty list, and the second pass always finds its key. The containsKey check keeps
          // one list when an id repeats.
          if (!_collectionComponents.containsKey(_key)) {
            _collectionComponents.put(_key, mutableListOf())
          }
          val _key_1: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getText(_columnIndexOfTitle)
          }
          // A null title registers no key. Such slides get an empty translation list in the second
          // pass.
          if (_key_1 != null) {
            if (!_collectionTitleKeyTranslation.containsKey(_key_1)) {
              _collectionTitleKeyTranslation.put(_key_1, mutableListOf())
            }
          }
        }
        // Rewinds the statement so the same rows can be read again. Parameter bindings survive a
        // reset, so the ids need not be bound twice.
        _stmt.reset()
        // The relation fetches must run between the two passes. They fill the seeded lists in
        // place, and the second pass reads those lists.
        __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection,
            _collectionComponents)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        val _result: MutableList<SlideWithComponents> = mutableListOf()
        // Second pass over the same rows. It builds one result per row from the slide columns plus
        // the filled lists.
        while (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed to Int, so values beyond Int range
          // would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTemplateId: Int
          _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId).toInt()
          val _tmpSlideGroupId: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupId)) {
            _tmpSlideGroupId = null
          } else {
            _tmpSlideGroupId = _stmt.getLong(_columnIndexOfSlideGroupId).toInt()
          }
          val _tmpExpressionLiteralId: Int?
          if (_stmt.isNull(_columnIndexOfExpressionLiteralId)) {
            _tmpExpressionLiteralId = null
          } else {
            _tmpExpressionLiteralId = _stmt.getLong(_columnIndexOfExpressionLiteralId).toInt()
          }
          val _tmpSlideName: String?
          if (_stmt.isNull(_columnIndexOfSlideName)) {
            _tmpSlideName = null
          } else {
            _tmpSlideName = _stmt.getText(_columnIndexOfSlideName)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpSlide: SlideEntity = SlideEntity(_tmpId,_tmpTemplateId,_tmpSlideGroupId,_tmpExpressionLiteralId,_tmpSlideName,_tmpTitle,_tmpScore)
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          val _tmpComponentsCollection: List<ComponentEntity>? =
              _collectionComponents.get(_key_2)
          // Every id was seeded in the first pass, so this branch only runs if the relation fetch
          // replaced or dropped a key.
          if (_tmpComponentsCollection == null) {
            error("Required value was null.")
          }
          val _tmpTitleKeyTranslationCollection: List<TranslationEntity>
          val _key_3: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _key_3 = null
          } else {
            _key_3 = _stmt.getText(_columnIndexOfTitle)
          }
          // getValue throws for a missing key. Each non-null title was put in the map during the
          // first pass, so the lookup finds it.
          _tmpTitleKeyTranslationCollection = if (_key_3 != null) {
            _collectionTitleKeyTranslation.getValue(_key_3)
          } else {
            mutableListOf()
          }
          _result.add(SlideWithComponents(_tmpSlide,_tmpComponentsCollection,_tmpTitleKeyTranslationCollection))
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a column lookup or a relation fetch
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads components by id, each with its messages, videos, buttons and surveys. All four lists
   * are seeded with empty lists per component id, so a component with none of a kind gets an empty
   * list.
   */
  public override suspend fun getComponentsWithPayload(componentIds: List<Int>):
      List<ComponentWithPayload> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM components WHERE id IN (")
    val _inputSize: Int = componentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in componentIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _collectionMessages: LongSparseArray<MutableList<MessageWithTranslation>> =
            LongSparseArray()
        val _collectionVideos: LongSparseArray<MutableList<VideoEntity>> = LongSparseArray()
        val _collectionButtons: LongSparseArray<MutableList<ButtonEntity>> = LongSparseArray()
        val _collectionSurveys: LongSparseArray<MutableList<SurveyEntity>> = LongSparseArray()
        // Each of the four maps gets its own key read of the same id column. The values are
        // identical; only the target map differs.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMessages.containsKey(_key)) {
            _collectionMessages.put(_key, mutableListOf())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVideos.containsKey(_key_1)) {
            _collectionVideos.put(_key_1, mutableListOf())
          }
          val _key_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionButtons.containsKey(_key_2)) {
            _collectionButtons.put(_key_2, mutableListOf())
          }
          val _key_3: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSurveys.containsKey(_key_3)) {
            _collectionSurveys.put(_key_3, mutableListOf())
          }
        }
        _stmt.reset()
        // Four relation queries run after the key pass and before results are built. Each one
        // fills only its own map.
        __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection,
            _collectionMessages)
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection,
            _collectionVideos)
        __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection,
            _collectionButtons)
        __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection,
            _collectionSurveys)
        val _result: MutableList<ComponentWithPayload> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpComponent: ComponentEntity = ComponentEntity(_tmpId,_tmpType)
          val _tmpMessagesCollection: List<MessageWithTranslation>? =
              _collectionMessages.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpMessagesCollection == null) {
            error("Required value was null.")
          }
          val _tmpVideosCollection: List<VideoEntity>? =
              _collectionVideos.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpVideosCollection == null) {
            error("Required value was null.")
          }
          val _tmpButtonsCollection: List<ButtonEntity>? =
              _collectionButtons.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpButtonsCollection == null) {
            error("Required value was null.")
          }
          val _tmpSurveysCollection: List<SurveyEntity>? =
              _collectionSurveys.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpSurveysCollection == null) {
            error("Required value was null.")
          }
          _result.add(ComponentWithPayload(_tmpComponent,_tmpMessagesCollection,_tmpVideosCollection,_tmpButtonsCollection,_tmpSurveysCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the buttons belonging to the given component ids, each with its redirect, video and
   * session-end actions. Rows are filtered by componentId, but the action maps are keyed by the
   * button's own id.
   */
  public override suspend fun getButtonsWithActionsByComponent(componentIds: List<Int>):
      List<ButtonWithAction> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM buttons WHERE componentId IN (")
    val _inputSize: Int = componentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in componentIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfComponentId: Int = getColumnIndexOrThrow(_stmt, "componentId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _collectionRedirect: LongSparseArray<MutableList<RedirectButtonWithTranslation>> =
            LongSparseArray()
        val _collectionVideo: LongSparseArray<MutableList<VideoButtonWithTranslation>> =
            LongSparseArray()
        val _collectionSessionEnd: LongSparseArray<MutableList<SessionEndButtonEntity>> =
            LongSparseArray()
        while (_stmt.step()) {
          // Keys come from the button id column, not componentId. The action rows are matched to a
          // button, not to the component that holds it.
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionRedirect.containsKey(_key)) {
            _collectionRedirect.put(_key, mutableListOf())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVideo.containsKey(_key_1)) {
            _collectionVideo.put(_key_1, mutableListOf())
          }
          val _key_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessionEnd.containsKey(_key_2)) {
            _collectionSessionEnd.put(_key_2, mutableListOf())
          }
        }
        // Same two-pass shape as the slide query: the reset keeps the bound component ids, and the
        // action fetches fill the lists before the rows are read again.
        _stmt.reset()
        __fetchRelationshipredirectButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingRedirectButtonWithTranslation(_connection,
            _collectionRedirect)
        __fetchRelationshipvideoButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoButtonWithTranslation(_connection,
            _collectionVideo)
        __fetchRelationshipsessionEndButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionEndButtonEntity(_connection,
            _collectionSessionEnd)
        val _result: MutableList<ButtonWithAction> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          val _tmpType: ButtonType
          _tmpType = InstantConverters.toButtonType(_tmp)
          val _tmpButton: ButtonEntity = ButtonEntity(_tmpId,_tmpComponentId,_tmpType)
          val _tmpRedirectCollection: List<RedirectButtonWithTranslation>? =
              _collectionRedirect.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpRedirectCollection == null) {
            error("Required value was null.")
          }
          val _tmpVideoCollection: List<VideoButtonWithTranslation>? =
              _collectionVideo.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpVideoCollection == null) {
            error("Required value was null.")
          }
          val _tmpSessionEndCollection: List<SessionEndButtonEntity>? =
              _collectionSessionEnd.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpSessionEndCollection == null) {
            error("Required value was null.")
          }
          _result.add(ButtonWithAction(_tmpButton,_tmpRedirectCollection,_tmpVideoCollection,_tmpSessionEndCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
