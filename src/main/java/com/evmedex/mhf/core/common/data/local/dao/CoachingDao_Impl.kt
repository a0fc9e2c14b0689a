/*
 * Implements CoachingDao on a Room database. Each write method passes a list or a single entity to
 * an insert or upsert adapter inside its own writable transaction. Each read method runs SQL over
 * the coaching tables: indications, sessions, slide groups, slides, components, buttons, surveys,
 * their translations, and the history tables. Nested results are built in four steps. The main
 * statement is stepped once to gather parent keys into LongSparseArray or ArrayMap holders, then
 * reset. Private __fetchRelationship helpers fill those holders with child rows, and the helpers
 * recurse into their own children the same way. The statement is then stepped again to assemble
 * each result from the filled holders. Flow methods wrap the same query in createFlow so it reruns
 * when a listed table changes. All holders are locals of one call, and every helper reads on the
 * connection it is handed.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonWithAction
import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentWithPayload
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationWithNurseAndSessions
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionSlideGroupCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithNurses
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithSlideGroups
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideComponentCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupWithSlides
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideWithComponents
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntityWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithOptions
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyWithChildren
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow


/**
 * Keeps no mutable state of its own beyond the adapters built in init. Every public method gets
 * its connection, and where asked a transaction, from the database passed in, through
 * performSuspending, performBlocking or createFlow.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class CoachingDao_Impl(
  __db: RoomDatabase,
) : CoachingDao {
  /**
   * The single database every method uses. Connections, transactions and the table invalidation
   * that drives the Flow methods all come from it.
   */
  private val __db: RoomDatabase

  /**
   * Upsert adapters pair an insert adapter with an update adapter. Room tries the insert first and
   * falls back to the update when the insert fails on a unique or primary-key conflict, so an
   * existing row is changed in place.
   */
  private val __upsertAdapterOfButtonActionHistoryEntity: EntityUpsertAdapter<ButtonActionHistoryEntity>
  private val __upsertAdapterOfCoachingSurveyAnswerHistoryEntity:
      EntityUpsertAdapter<CoachingSurveyAnswerHistoryEntity>

  /**
   * Plain insert adapters. How each resolves a conflicting key is set by the SQL inside its
   * adapter class, not by anything in this class.
   */
  private val __insertAdapterOfComponentEntity:
      EntityInsertAdapter<ComponentEntity>
  private val __insertAdapterOfButtonEntity:
      EntityInsertAdapter<ButtonEntity>
  private val __insertAdapterOfSurveyEntity:
      EntityInsertAdapter<SurveyEntity>
  /**
   * Survey questions and options take the upsert path, unlike SurveyEntity just above. A question
   * or option whose key already exists is updated rather than inserted again.
   */
  private val __upsertAdapterOfSurveyQuestionEntity:
      EntityUpsertAdapter<SurveyQuestionEntity>
  private val __upsertAdapterOfSurveyOptionEntity:
      EntityUpsertAdapter<SurveyOptionEntity>
  private val __insertAdapterOfVideoEntity:
      EntityInsertAdapter<VideoEntity>
  private val __insertAdapterOfIndicationEntity:
      EntityInsertAdapter<IndicationEntity>
  private val __insertAdapterOfNurseEntity:
      EntityInsertAdapter<NurseEntity>
  /**
   * Session-to-nurse links and sessions are also upserted. Rewriting an existing link or session
   * updates that row and does not add a duplicate.
   */
  private val __upsertAdapterOfSessionNurseEntity:
      EntityUpsertAdapter<SessionNurseEntity>
  private val __upsertAdapterOfSessionEntity:
      EntityUpsertAdapter<SessionEntity>
  private val __insertAdapterOfSlideGroupEntity:
      EntityInsertAdapter<SlideGroupEntity>
  private val __insertAdapterOfSessionSlideGroupCrossRef:
      EntityInsertAdapter<SessionSlideGroupCrossRef>
  private val __insertAdapterOfSlideEntity:
      EntityInsertAdapter<SlideEntity>
  private val __insertAdapterOfSlideComponentCrossRef:
      EntityInsertAdapter<SlideComponentCrossRef>
  /**
   * History rows are upserted so that saving progress for a session that already has a row updates
   * it. The same upsert model applies to the button-action and survey-answer history above.
   */
  private val __upsertAdapterOfSessionHistoryEntity:
      EntityUpsertAdapter<SessionHistoryEntity>
  private val __insertAdapterOfSessionEndButtonEntity:
      EntityInsertAdapter<SessionEndButtonEntity>
  private val __insertAdapterOfRedirectButtonEntity:
      EntityInsertAdapter<RedirectButtonEntity>
  private val __insertAdapterOfMessageEntity:
      EntityInsertAdapter<MessageEntity>
  private val __insertAdapterOfVideoButtonEntity:
      EntityInsertAdapter<VideoButtonEntity>
  /**
   * All adapters are created once, here, before any method can run. Every write method afterwards
   * reuses the same instance, and each upsert adapter gets its insert half first and its update
   * half second.
   */
  init {
    // The constructor parameter has the same name as the property, so the explicit this is what
    // stores the database in the field rather than reassigning the parameter.
    this.__db = __db
    this.__upsertAdapterOfButtonActionHistoryEntity = EntityUpsertAdapter<ButtonActionHistoryEntity>(
        ButtonActionHistoryInsertAdapter(), ButtonActionHistoryUpdateAdapter())
    this.__upsertAdapterOfCoachingSurveyAnswerHistoryEntity =
        EntityUpsertAdapter<CoachingSurveyAnswerHistoryEntity>(CoachingSurveyAnswerHistoryInsertAdapter(),
        CoachingSurveyAnswerHistoryUpdateAdapter())
    this.__insertAdapterOfComponentEntity = ComponentReplaceAdapter()
    this.__insertAdapterOfButtonEntity = ButtonReplaceAdapter()
    this.__insertAdapterOfSurveyEntity = SurveyReplaceAdapter()
    // EntityUpsertAdapter is built with the insert adapter first and the update adapter second.
    // Swapping the two would try the update before the insert.
    this.__upsertAdapterOfSurveyQuestionEntity = EntityUpsertAdapter<SurveyQuestionEntity>(SurveyQuestionInsertAdapter(), SurveyQuestionUpdateAdapter())
    this.__upsertAdapterOfSurveyOptionEntity = EntityUpsertAdapter<SurveyOptionEntity>(SurveyOptionInsertAdapter(), SurveyOptionUpdateAdapter())
    this.__insertAdapterOfVideoEntity = VideoReplaceAdapter()
    this.__insertAdapterOfIndicationEntity = IndicationReplaceAdapter()
    this.__insertAdapterOfNurseEntity = NurseReplaceAdapter()
    this.__upsertAdapterOfSessionNurseEntity = EntityUpsertAdapter<SessionNurseEntity>(SessionNurseInsertAdapter(), SessionNurseEntityUpdateAdapter())
    this.__upsertAdapterOfSessionEntity = EntityUpsertAdapter<SessionEntity>(SessionEntityInsertAdapter(), SessionEntityUpdateAdapter())
    this.__insertAdapterOfSlideGroupEntity = SlideGroupReplaceAdapter()
    this.__insertAdapterOfSessionSlideGroupCrossRef = SessionSlideGroupReplaceAdapter()
    this.__insertAdapterOfSlideEntity = SlideReplaceAdapter()
    this.__insertAdapterOfSlideComponentCrossRef = SlideComponentReplaceAdapter()
    this.__upsertAdapterOfSessionHistoryEntity = EntityUpsertAdapter<SessionHistoryEntity>(SessionHistoryInsertAdapter(), SessionHistoryUpdateAdapter())
    this.__insertAdapterOfSessionEndButtonEntity = SessionEndButtonReplaceAdapter()
    this.__insertAdapterOfRedirectButtonEntity = RedirectButtonReplaceAdapter()
    this.__insertAdapterOfMessageEntity = MessageReplaceAdapter()
    this.__insertAdapterOfVideoButtonEntity = VideoButtonReplaceAdapter()
  }

  // The @Insert(onConflict = REPLACE) methods: one writable transaction per call.
  public override suspend fun upsertComponents(items: List<ComponentEntity>): Unit = performSuspending(__db, false, true) {
      // performSuspending(db, false, true) asks for a writable connection inside a transaction. If
      // the adapter throws partway through the list, every row from this call is rolled back and
      // the exception reaches the caller. An empty list writes nothing.
      _connection ->
    __insertAdapterOfComponentEntity.insert(_connection, items)
  }

  /**
   * Each upsert method commits separately. Calling upsertComponents and then upsertButtons is two
   * transactions, so a failure in the second does not undo the first.
   */
  public override suspend fun upsertButtons(items: List<ButtonEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfButtonEntity.insert(_connection, items)
  }

  /**
   * Surveys written here are read back by componentId, both by the surveys helper and by
   * getSurveysWithChildrenByComponent. A survey row with a componentId that matches no component
   * is stored but never reached through a component.
   */
  public override suspend fun upsertSurveys(items: List<SurveyEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSurveyEntity.insert(_connection, items)
  }

  /**
   * Runs through the upsert adapter, so a question whose key already exists is updated in place.
   * Questions missing from the list are left as they are, so this never removes stale questions.
   */
  public override suspend fun upsertSurveyQuestions(items: List<SurveyQuestionEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfSurveyQuestionEntity.upsert(_connection, items)
  }

  /**
   * Options are later attached to questions through their surveyQuestionId column. An option
   * written before its question exists is simply stored and shows up once that question is read.
   */
  public override suspend fun upsertSurveyOptions(items: List<SurveyOptionEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfSurveyOptionEntity.upsert(_connection, items)
  }

  /**
   * Videos are read back two ways: by componentId for component payloads, and by id for the video
   * linked from a video button. Both paths read the rows written here.
   */
  public override suspend fun upsertVideos(items: List<VideoEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfVideoEntity.insert(_connection, items)
  }

  /**
   * Indications written here show up in getActiveIndications only if their status column holds
   * '1'. getIndicationWithSessions finds them by id regardless of status.
   */
  public override suspend fun upsertIndications(items: List<IndicationEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfIndicationEntity.insert(_connection, items)
  }

  /**
   * Nurse rows are read both by their own id, for an indication's nurseId, and through
   * session_nurses, for a session's nurse list.
   */
  public override suspend fun upsertNurses(items: List<NurseEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfNurseEntity.insert(_connection, items)
  }

  /**
   * Link rows read back by the session_nurses join in the second nurses helper. A nurse appears
   * under a session only once a row linking the two has been written here.
   */
  public override suspend fun upsertSessionNurses(items: List<SessionNurseEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfSessionNurseEntity.upsert(_connection, items)
  }

  /**
   * Sessions are attached to indications only through their indicationId column. A session written
   * with a null indicationId is still found by getSessionWithGroups, but never appears in any
   * indication's session list.
   */
  public override suspend fun upsertSessions(items: List<SessionEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfSessionEntity.upsert(_connection, items)
  }

  /**
   * Slide groups are not linked to sessions by a column of their own. They are reached from a
   * session only through the cross-reference rows written by upsertSessionSlideGroups.
   */
  public override suspend fun upsertSlideGroups(items: List<SlideGroupEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSlideGroupEntity.insert(_connection, items)
  }

  /**
   * These cross-reference rows are what the slide_groups join in getSessionWithGroups walks. A
   * group with no such row is unreachable from any session, though getGroupsWithSlides can still
   * load it by id.
   */
  public override suspend fun upsertSessionSlideGroups(items: List<SessionSlideGroupCrossRef>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSessionSlideGroupCrossRef.insert(_connection, items)
  }

  /**
   * Slides attach to a group through their own slideGroupId column, not a junction table. A slide
   * stored with a null slideGroupId is never returned inside a group.
   */
  public override suspend fun upsertSlides(items: List<SlideEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSlideEntity.insert(_connection, items)
  }

  /**
   * Links read by the slide_components join when slides are loaded with components. Without a link
   * row, a component exists but belongs to no slide.
   */
  public override suspend fun upsertSlideComponents(items: List<SlideComponentCrossRef>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSlideComponentCrossRef.insert(_connection, items)
  }

  /**
   * Takes one entity rather than a list. Because it upserts, saving again for an existing key
   * overwrites the stored progress, and every observeHistory flow re-queries because
   * session_history changed.
   */
  public override suspend fun upsertHistory(entity: SessionHistoryEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfSessionHistoryEntity.upsert(_connection, entity)
  }

  /**
   * Session-end buttons are read back by buttonId. Each must carry the id of a buttons row to be
   * found from getButtonsWithActionsByComponent.
   */
  public override suspend fun upsertSessionEndButtons(items: List<SessionEndButtonEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfSessionEndButtonEntity.insert(_connection, items)
  }

  /**
   * Redirect buttons are read back by buttonId, and their label text is also used as the key for
   * their translations. Changing a label here changes which translations the button picks up.
   */
  public override suspend fun upsertRedirectButtons(items: List<RedirectButtonEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfRedirectButtonEntity.insert(_connection, items)
  }

  /**
   * Messages are matched to components by componentId, and their text column doubles as the
   * translation key for that message.
   */
  public override suspend fun upsertMessages(items: List<MessageEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfMessageEntity.insert(_connection, items)
  }

  /**
   * Video buttons are matched by buttonId. Their videoId, when not null, is used to load one
   * linked video by that video's id.
   */
  public override suspend fun upsertVideoButtons(items: List<VideoButtonEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfVideoButtonEntity.insert(_connection, items)
  }


  /**
   * Goes through the upsert adapter, so writing a row whose key already exists updates it instead
   * of failing. observeButtonActionHistory then emits a fresh list.
   */
  public override suspend fun insertButtonActionHistory(entity: ButtonActionHistoryEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfButtonActionHistoryEntity.upsert(_connection, entity)
  }

  /**
   * Same upsert behaviour for survey answers: a second write for an existing key replaces the
   * stored answer. observeSurveyAnswerHistory re-queries after each write.
   */
  public override suspend fun insertSurveyAnswerHistory(entity: CoachingSurveyAnswerHistoryEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCoachingSurveyAnswerHistoryEntity.upsert(_connection, entity)
  }

  /**
   * Returns every indication whose status text is '1', each with its nurse, its sessions, and the
   * translations of its name and description. performSuspending(db, true, true) reads inside one
   * read-only transaction, so the main query and every helper query see the same data.
   */
  public override suspend fun getActiveIndications(): List<IndicationWithNurseAndSessions> {
    // ORDER BY id fixes the result order. The second pass walks the same rows in the same order,
    // so _result follows ascending id.
    val _sql: String = "SELECT * FROM indications WHERE status = '1' ORDER BY id"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement on every path, including when a helper query or a column
      // lookup throws.
      try {
        // getColumnIndexOrThrow fails at once if the indications result lacks any of these
        // columns, before any row is read or any helper runs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMainImgUrl: Int = getColumnIndexOrThrow(_stmt, "mainImgUrl")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfNurseId: Int = getColumnIndexOrThrow(_stmt, "nurseId")
        val _columnIndexOfIndicIdentifier: Int = getColumnIndexOrThrow(_stmt, "indicIdentifier")
        // To-one holder. Each nurseId seen is put with a null value and the nurse helper replaces
        // that null with the loaded row. Ids with no nurses row keep null, which becomes a null
        // nurse in the result.
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray()
        // One list per indication id. The sessions helper appends into these same list objects, so
        // the lists placed in the results are the ones created in the first pass.
        val _collectionSessions: LongSparseArray<MutableList<SessionWithNurses>> = LongSparseArray()
        // Keyed by the indication's own name text, which the translations helper matches against
        // message_key. Two indications with the same name share one list instance.
        val _collectionNameKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // The same scheme applied to the description text: one holder entry per distinct
        // description, filled with every translations row whose message_key equals it.
        val _collectionDescriptionKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // First pass collects the relation keys so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          // A null nurseId adds no key, so the nurse query never asks for a missing id.
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey != null) {
            _collectionNurse.put(_tmpKey, null)
          }
          // The containsKey guard keeps the list already stored if an id repeats. Replacing it
          // would drop a list that an earlier row still points at.
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, mutableListOf())
          }
          // The name is read as non-null text and used directly as a map key. The second pass
          // reads it again the same way to find the same entry.
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfName)
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, mutableListOf())
          }
        }
        // reset rewinds the statement to before its first row so the second loop can step through
        // the same result again. The reset keeps any bound parameters, which matters for the
        // readers below that bind an id.
        _stmt.reset()
        // All four helpers must run before the second loop, because that loop only reads from the
        // filled holders. Running them later would leave nurses null and every list empty.
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection,
            _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection,
            _collectionSessions)
        // The same translations helper runs twice, once per holder, so name keys and description
        // keys go out as two separate IN queries even when some texts coincide.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionDescriptionKeyTranslation)
        // The second pass starts here. Each row becomes one IndicationWithNurseAndSessions whose
        // relation fields come from the holders filled above.
        val _result: MutableList<IndicationWithNurseAndSessions> = mutableListOf()
        while (_stmt.step()) {
          val _item: IndicationWithNurseAndSessions
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
          // toInt keeps only the low 32 bits of the stored integer. A stored 2147483648 would read
          // back as -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          // mainImgUrl is the only nullable URL here. isNull is checked first because getText is
          // only used for non-null values in this code.
          val _tmpMainImgUrl: String?
          if (_stmt.isNull(_columnIndexOfMainImgUrl)) {
            _tmpMainImgUrl = null
          } else {
            _tmpMainImgUrl = _stmt.getText(_columnIndexOfMainImgUrl)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          val _tmpIndicIdentifier: String?
          if (_stmt.isNull(_columnIndexOfIndicIdentifier)) {
            _tmpIndicIdentifier = null
          } else {
            _tmpIndicIdentifier = _stmt.getText(_columnIndexOfIndicIdentifier)
          }
          // Arguments are positional and must follow IndicationEntity's constructor order. Adding
          // a column means inserting its value at the matching position.
          _tmpIndication =
              IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
          val _tmpNurse: NurseEntity?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfNurseId)
          }
          // nurseId is read again as a Long because the holder is keyed by Long. A nurseId with no
          // matching nurses row gives a null nurse rather than an error.
          if (_tmpKey_4 != null) {
            _tmpNurse = _collectionNurse.get(_tmpKey_4)
          } else {
            _tmpNurse = null
          }
          val _tmpSessionsCollection: MutableList<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull cannot fail for ids the first pass saw, since it stored a list for each.
          // The list is empty when the indication has no sessions.
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          // getValue throws NoSuchElementException for a missing key. Every name read here was
          // added in the first pass, so it always finds a list, possibly empty.
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          // The description translations come from the second holder, so a text that is both a
          // name and a description still gets two separate lists.
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _item =
              IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
          _result.add(_item)
        }
        // _result is the lambda's value and becomes what performSuspending returns. No matching
        // indications yield an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same assembly as getActiveIndications, but for one id and without the status filter, so an
   * inactive indication is returned too. Returns null when no row has that id.
   */
  public override suspend fun getIndicationWithSessions(id: Int):
      IndicationWithNurseAndSessions? {
    val _sql: String = "SELECT * FROM indications WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound before the first step. The reset below keeps this binding, so the second pass
        // reads the same id.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMainImgUrl: Int = getColumnIndexOrThrow(_stmt, "mainImgUrl")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfNurseId: Int = getColumnIndexOrThrow(_stmt, "nurseId")
        val _columnIndexOfIndicIdentifier: Int = getColumnIndexOrThrow(_stmt, "indicIdentifier")
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray()
        val _collectionSessions: LongSparseArray<MutableList<SessionWithNurses>> = LongSparseArray()
        val _collectionNameKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        val _collectionDescriptionKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // First pass collects the relation keys so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey != null) {
            _collectionNurse.put(_tmpKey, null)
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfName)
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, mutableListOf())
          }
        }
        // Rewinds for the single-row read that follows. The holders already hold everything that
        // row needs.
        _stmt.reset()
        // The helpers get exactly the keys collected from the rows for this id: at most one nurse
        // id, one session key, and one name and one description key.
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection,
            _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection,
            _collectionSessions)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionDescriptionKeyTranslation)
        // Only the first row is turned into a result. If several rows shared the id, the first
        // pass would still have loaded relations for all of them, but only one is returned.
        val _result: IndicationWithNurseAndSessions?
        if (_stmt.step()) {
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpMainImgUrl: String?
          if (_stmt.isNull(_columnIndexOfMainImgUrl)) {
            _tmpMainImgUrl = null
          } else {
            _tmpMainImgUrl = _stmt.getText(_columnIndexOfMainImgUrl)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          val _tmpIndicIdentifier: String?
          if (_stmt.isNull(_columnIndexOfIndicIdentifier)) {
            _tmpIndicIdentifier = null
          } else {
            _tmpIndicIdentifier = _stmt.getText(_columnIndexOfIndicIdentifier)
          }
          _tmpIndication =
              IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
          val _tmpNurse: NurseEntity?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey_4 != null) {
            _tmpNurse = _collectionNurse.get(_tmpKey_4)
          } else {
            _tmpNurse = null
          }
          val _tmpSessionsCollection: MutableList<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // As in the list version, the session list always exists and is empty when no session
          // has this indicationId.
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _result =
              IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
        } else {
          // No row for the id leaves the holders empty, because the first loop never ran its body,
          // and the result is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the same nested object as getIndicationWithSessions, or null, and emits again after any
   * change to a listed table, including changes that do not touch this indication.
   */
  public override fun getIndicationWithSessionsFlow(id: Int): Flow<IndicationWithNurseAndSessions?> {
    val _sql: String = "SELECT * FROM indications WHERE id = ?"
    // The array lists every table read by this query and its helpers. A helper that starts reading
    // another table needs that name added here, or changes to it will not cause a new emission.
    // The true argument runs each re-query in a transaction.
    return createFlow(__db, true, arrayOf("nurses", "session_nurses", "translations", "session_history", "sessions", "indications"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column indexes are looked up on every re-run of the flow, since each run prepares a
        // fresh statement on the connection it is handed.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMainImgUrl: Int = getColumnIndexOrThrow(_stmt, "mainImgUrl")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfNurseId: Int = getColumnIndexOrThrow(_stmt, "nurseId")
        val _columnIndexOfIndicIdentifier: Int = getColumnIndexOrThrow(_stmt, "indicIdentifier")
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray<NurseEntity?>()
        val _collectionSessions: LongSparseArray<MutableList<SessionWithNurses>> = LongSparseArray<MutableList<SessionWithNurses>>()
        val _collectionNameKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass over the indication rows, identical to the suspend version. It only records
        // keys and builds nothing.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey != null) {
            _collectionNurse.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, ArrayList<SessionWithNurses>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfName)
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, ArrayList<TranslationEntity>())
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, ArrayList<TranslationEntity>())
          }
        }
        // Rewinds before the helpers run. Each helper prepares and closes its own statement, so
        // this statement stays open and positioned at its start.
        _stmt.reset()
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection, _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection, _collectionSessions)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionKeyTranslation)
        val _result: IndicationWithNurseAndSessions?
        if (_stmt.step()) {
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpMainImgUrl: String?
          if (_stmt.isNull(_columnIndexOfMainImgUrl)) {
            _tmpMainImgUrl = null
          } else {
            _tmpMainImgUrl = _stmt.getText(_columnIndexOfMainImgUrl)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          val _tmpIndicIdentifier: String?
          if (_stmt.isNull(_columnIndexOfIndicIdentifier)) {
            _tmpIndicIdentifier = null
          } else {
            _tmpIndicIdentifier = _stmt.getText(_columnIndexOfIndicIdentifier)
          }
          _tmpIndication = IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
          val _tmpNurse: NurseEntity?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey_4 != null) {
            _tmpNurse = _collectionNurse.get(_tmpKey_4)
          } else {
            _tmpNurse = null
          }
          val _tmpSessionsCollection: List<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // Always present, because the first pass put a list under this id. It is empty when no
          // session points at this indication.
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _result = IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
        } else {
          _result = null
        }
        // The labelled return leaves only the createFlow block with the value to emit, not
        // getIndicationWithSessionsFlow itself.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Loads one session with its slide groups and its nurses, both through junction tables. Slides
   * inside the groups are not loaded here; getGroupsWithSlides does that for chosen group ids.
   */
  public override suspend fun getSessionWithGroups(sessionId: Int): SessionWithSlideGroups? {
    val _sql: String = "SELECT * FROM sessions WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // sessionId is bound once. The reset after the first pass keeps the binding for the
        // second.
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfSessionName: Int = getColumnIndexOrThrow(_stmt, "sessionName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAgenda: Int = getColumnIndexOrThrow(_stmt, "agenda")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfIndicationId: Int = getColumnIndexOrThrow(_stmt, "indicationId")
        val _columnIndexOfTimer: Int = getColumnIndexOrThrow(_stmt, "timer")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        // Both holders are keyed by session id. The groups holder is filled through
        // session_slide_groups, and the nurses holder through session_nurses by the second nurses
        // helper, not the one keyed by nurse id.
        val _collectionGroups: LongSparseArray<MutableList<SlideGroupEntity>> = LongSparseArray<MutableList<SlideGroupEntity>>()
        val _collectionNurses: LongSparseArray<MutableList<NurseEntity>> = LongSparseArray<MutableList<NurseEntity>>()
        // The same id is read twice into two holders. Each holder is passed to a different helper,
        // so each needs its own copy of the key.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionGroups.containsKey(_tmpKey)) {
            _collectionGroups.put(_tmpKey, ArrayList<SlideGroupEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionNurses.containsKey(_tmpKey_1)) {
            _collectionNurses.put(_tmpKey_1, ArrayList<NurseEntity>())
          }
        }
        _stmt.reset()
        // The join has no ORDER BY, so groups arrive in whatever order SQLite returns. Callers
        // needing slideGroupOrder should use getGroupsWithSlides, which sorts by it.
        __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection, _collectionGroups)
        // The _1 variant fills lists through session_nurses. The variant without the suffix fills
        // single nurses by nurse id and would not find anything for session ids.
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection, _collectionNurses)
        val _result: SessionWithSlideGroups?
        if (_stmt.step()) {
          val _tmpSession: SessionEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpVideoId: Int?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmpVideoId = null
          } else {
            _tmpVideoId = _stmt.getLong(_columnIndexOfVideoId).toInt()
          }
          val _tmpSessionName: String
          _tmpSessionName = _stmt.getText(_columnIndexOfSessionName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAgenda: String?
          if (_stmt.isNull(_columnIndexOfAgenda)) {
            _tmpAgenda = null
          } else {
            _tmpAgenda = _stmt.getText(_columnIndexOfAgenda)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpIndicationId: Int?
          if (_stmt.isNull(_columnIndexOfIndicationId)) {
            _tmpIndicationId = null
          } else {
            _tmpIndicationId = _stmt.getLong(_columnIndexOfIndicationId).toInt()
          }
          val _tmpTimer: Int?
          if (_stmt.isNull(_columnIndexOfTimer)) {
            _tmpTimer = null
          } else {
            _tmpTimer = _stmt.getLong(_columnIndexOfTimer).toInt()
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpSessionIdentifier: String?
          if (_stmt.isNull(_columnIndexOfSessionIdentifier)) {
            _tmpSessionIdentifier = null
          } else {
            _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          }
          // Every nullable column was checked with isNull before reading, so a NULL in the table
          // becomes a Kotlin null here rather than 0 or an empty string.
          _tmpSession = SessionEntity(_tmpId,_tmpVideoId,_tmpSessionName,_tmpTitle,_tmpAgenda,_tmpImageUrl,_tmpLanguageId,_tmpIndicationId,_tmpTimer,_tmpStatus,_tmpSessionIdentifier)
          val _tmpGroupsCollection: List<SlideGroupEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Present for the row's id because the first pass stored an empty list under it. That
          // list stays empty when the session has no linked groups.
          _tmpGroupsCollection = checkNotNull(_collectionGroups.get(_tmpKey_2))
          val _tmpNursesCollection: List<NurseEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpNursesCollection = checkNotNull(_collectionNurses.get(_tmpKey_3))
          // The returned object holds the session row, its groups (without slides), and its
          // nurses.
          _result = SessionWithSlideGroups(_tmpSession,_tmpGroupsCollection,_tmpNursesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds an IN clause with one placeholder per id. For [4, 9] the SQL becomes SELECT * FROM
   * slide_groups WHERE id IN (?,?) ORDER BY slideGroupOrder.
   */
  public override suspend fun getGroupsWithSlides(groupIds: List<Int>): List<SlideGroupWithSlides> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM slide_groups WHERE id IN (")
    val _inputSize: Int = groupIds.size
    // With an empty list no placeholders are added. SQLite accepts the empty IN list and returns
    // no rows, so the result is an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    // Ascending order puts rows whose slideGroupOrder is NULL first, because SQLite sorts NULL
    // below every value.
    _stringBuilder.append(") ORDER BY slideGroupOrder")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding is 1-based and follows the list order. A duplicate id is bound twice but IN
        // still matches each group row once, so the result has no duplicates.
        for (_item: Int in groupIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstSlideId: Int = getColumnIndexOrThrow(_stmt, "firstSlideId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconClass: Int = getColumnIndexOrThrow(_stmt, "iconClass")
        val _columnIndexOfSlideGroupOrder: Int = getColumnIndexOrThrow(_stmt, "slideGroupOrder")
        // One slide list per group id. The slides helper matches slides by their slideGroupId
        // column.
        val _collectionSlides: LongSparseArray<MutableList<SlideEntity>> = LongSparseArray<MutableList<SlideEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSlides.containsKey(_tmpKey)) {
            _collectionSlides.put(_tmpKey, ArrayList<SlideEntity>())
          }
        }
        _stmt.reset()
        // The slides helper has no ORDER BY, so slides within a group follow SQLite's row order,
        // not any column of the slide.
        __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection, _collectionSlides)
        val _result: MutableList<SlideGroupWithSlides> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SlideGroupWithSlides
          val _tmpGroup: SlideGroupEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstSlideId: Int?
          if (_stmt.isNull(_columnIndexOfFirstSlideId)) {
            _tmpFirstSlideId = null
          } else {
            _tmpFirstSlideId = _stmt.getLong(_columnIndexOfFirstSlideId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIconClass: String?
          if (_stmt.isNull(_columnIndexOfIconClass)) {
            _tmpIconClass = null
          } else {
            _tmpIconClass = _stmt.getText(_columnIndexOfIconClass)
          }
          val _tmpSlideGroupOrder: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupOrder)) {
            _tmpSlideGroupOrder = null
          } else {
            _tmpSlideGroupOrder = _stmt.getLong(_columnIndexOfSlideGroupOrder).toInt()
          }
          _tmpGroup = SlideGroupEntity(_tmpId,_tmpFirstSlideId,_tmpName,_tmpIconClass,_tmpSlideGroupOrder)
          val _tmpSlidesCollection: List<SlideEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass stored a list for every group id, so checkNotNull holds. A group with
          // no slides gets an empty list.
          _tmpSlidesCollection = checkNotNull(_collectionSlides.get(_tmpKey_1))
          _item_1 = SlideGroupWithSlides(_tmpGroup,_tmpSlidesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  /**
   * Returns slides for the given ids with their components and the translations of their title.
   * There is no ORDER BY, so the results follow SQLite's row order, not the order of slideIds.
   */
  public override suspend fun getSlidesWithComponents(slideIds: List<Int>): List<SlideWithComponents> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM slides WHERE id IN (")
    val _inputSize: Int = slideIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in slideIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
        val _columnIndexOfSlideGroupId: Int = getColumnIndexOrThrow(_stmt, "slideGroupId")
        val _columnIndexOfExpressionLiteralId: Int = getColumnIndexOrThrow(_stmt,
            "expressionLiteralId")
        val _columnIndexOfSlideName: Int = getColumnIndexOrThrow(_stmt, "slideName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        // Components reach a slide through the slide_components junction and are keyed here by
        // slide id.
        val _collectionComponents: LongSparseArray<MutableList<ComponentEntity>> =
            LongSparseArray()
        // Title translations keyed by title text. Slides whose title is NULL add no key.
        val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionComponents.containsKey(_key)) {
            _collectionComponents.put(_key, mutableListOf())
          }
          val _key_1: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _key_1 = null
          } else {
            _key_1 = _stmt.getText(_columnIndexOfTitle)
          }
          // A null title is skipped here and handled again in the second pass, where it gets its
          // own fresh empty list.
          if (_key_1 != null) {
            if (!_collectionTitleKeyTranslation.containsKey(_key_1)) {
              _collectionTitleKeyTranslation.put(_key_1, mutableListOf())
            }
          }
        }
        // Rewind, then load components and title translations. Both must finish before the loop
        // below reads them.
        _stmt.reset()
        __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection,
            _collectionComponents)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        val _result: MutableList<SlideWithComponents> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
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
          // The slide is built with its score read as a non-null Int. A NULL score would read as 0
          // through getLong.
          val _tmpSlide: SlideEntity = SlideEntity(_tmpId,_tmpTemplateId,_tmpSlideGroupId,_tmpExpressionLiteralId,_tmpSlideName,_tmpTitle,_tmpScore)
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          val _tmpComponentsCollection: List<ComponentEntity>? =
              _collectionComponents.get(_key_2)
          // error throws IllegalStateException. It cannot fire for ids the first pass saw, because
          // each got a list there.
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
          // A null title gets a new empty list, not shared with anything. A non-null title gets
          // the shared list loaded for that text.
          _tmpTitleKeyTranslationCollection = if (_key_3 != null) {
            _collectionTitleKeyTranslation.getValue(_key_3)
          } else {
            mutableListOf()
          }
          _result.add(SlideWithComponents(_tmpSlide,_tmpComponentsCollection,_tmpTitleKeyTranslationCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each requested component with four lists: messages with translations, videos, buttons
   * and surveys. All four are looked up by component id.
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
        // All four holders use the same component ids as keys. Each is filled by a separate helper
        // that matches the child table's componentId column.
        val _collectionMessages: LongSparseArray<MutableList<MessageWithTranslation>> =
            LongSparseArray()
        val _collectionVideos: LongSparseArray<MutableList<VideoEntity>> = LongSparseArray()
        val _collectionButtons: LongSparseArray<MutableList<ButtonEntity>> = LongSparseArray()
        val _collectionSurveys: LongSparseArray<MutableList<SurveyEntity>> = LongSparseArray()
        while (_stmt.step()) {
          // The id column is read once per holder. Each helper needs the key in its own map, and
          // an empty list there means no child rows of that kind.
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
        // The messages helper loads translations for each message's text itself, one level down,
        // before adding the messages to these lists.
        __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection,
            _collectionMessages)
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection,
            _collectionVideos)
        // Buttons here are plain rows without their action lists. getButtonsWithActionsByComponent
        // adds redirect, video and session-end actions.
        __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection,
            _collectionButtons)
        // Surveys here have no questions attached. getSurveysWithChildrenByComponent loads those.
        __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection,
            _collectionSurveys)
        val _result: MutableList<ComponentWithPayload> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // The component itself is just its id and type text. The type is returned as stored, not
          // converted.
          val _tmpComponent: ComponentEntity = ComponentEntity(_tmpId,_tmpType)
          val _tmpMessagesCollection: List<MessageWithTranslation>? =
              _collectionMessages.get(_stmt.getLong(_columnIndexOfId))
          // Cannot fire for a row from the first pass, because every component id got an empty
          // list there.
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
          // A component of any type gets all four lists, so, for example, a video component still
          // carries empty message, button and survey lists.
          _result.add(ComponentWithPayload(_tmpComponent,_tmpMessagesCollection,_tmpVideosCollection,_tmpButtonsCollection,_tmpSurveysCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects buttons by the components they belong to, not by button id, and returns them in one
   * flat list for all given components. Each button carries three action lists keyed by its own
   * id.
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
        // One redirect list per button id. The redirect helper matches redirect_buttons.buttonId
        // and attaches label translations to each.
        val _collectionRedirect: LongSparseArray<MutableList<RedirectButtonWithTranslation>> =
            LongSparseArray()
        // Video-button actions are also keyed by button id. Their helper loads the linked video by
        // videoId, plus label translations.
        val _collectionVideo: LongSparseArray<MutableList<VideoButtonWithTranslation>> =
            LongSparseArray()
        // Session-end actions are plain rows with no translations or linked entities.
        val _collectionSessionEnd: LongSparseArray<MutableList<SessionEndButtonEntity>> =
            LongSparseArray()
        while (_stmt.step()) {
          // Every button id is registered in all three holders, whatever the button's type, so
          // each result has three lists and usually two are empty.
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
        _stmt.reset()
        // All three helpers run on the same connection and inside the same read transaction, so
        // buttons and their actions come from one consistent state.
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
          // The type text, possibly null, is converted to ButtonType by InstantConverters. What a
          // null or unknown text becomes depends on that converter.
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
          // The result lists follow the row order of the buttons query, which has no ORDER BY.
          _result.add(ButtonWithAction(_tmpButton,_tmpRedirectCollection,_tmpVideoCollection,_tmpSessionEndCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  /**
   * Returns surveys for the given components, each with its questions, and each question with its
   * options and translations.
   */
  public override suspend fun getSurveysWithChildrenByComponent(componentIds: List<Int>):
      List<SurveyWithChildren> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM surveys WHERE componentId IN (")
    val _inputSize: Int = componentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // A read-only transaction keeps the three levels of queries (surveys, questions, options)
    // consistent with each other.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        for (_item: Int in componentIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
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
        // One question list per survey id. The questions helper fills it and recurses into options
        // and translations before returning.
        val _collectionQuestions: LongSparseArray<MutableList<SurveyQuestionWithOptions>> =
            LongSparseArray<MutableList<SurveyQuestionWithOptions>>()
        // First pass collects the survey ids so their questions can be loaded in one go.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf<SurveyQuestionWithOptions>())
          }
        }
        _stmt.reset()
        // This single call runs the whole subtree: questions by surveyId, options by
        // surveyQuestionId, and translations for question label, topic and feedback and for option
        // label.
        __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection,
            _collectionQuestions)
        val _result: MutableList<SurveyWithChildren> = mutableListOf<SurveyWithChildren>()
        while (_stmt.step()) {
          val _tmpSurvey: SurveyEntity
          val _tmpId: Int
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
          // isRequirement, inSession and shouldShowScore are kept as raw Int values here, unlike
          // isCompleted in the history readers, which is turned into a Boolean.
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
          // Seventeen positional arguments must follow SurveyEntity's constructor order, the same
          // order used in the surveys helper further down.
          _tmpSurvey =
              SurveyEntity(_tmpId,_tmpComponentId,_tmpTitle,_tmpIndication,_tmpStatus,_tmpLanguageId,_tmpExpressionLiteralId,_tmpLastButtonLabel,_tmpIsRequirement,_tmpInSession,_tmpReportType,_tmpTypeS,_tmpTimer,_tmpSessionId,_tmpSlideGroupId,_tmpShouldShowScore,_tmpSurveyIdentifier)
          val _tmpQuestionsCollection: MutableList<SurveyQuestionWithOptions>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // A survey with no questions gets the empty list stored in the first pass.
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

  /**
   * A single statement with no relation helpers, so it runs read-only without a transaction (third
   * argument false). Returns null when the session has no history row.
   */
  public override suspend fun getHistory(sessionId: Int): SessionHistoryEntity? {
    val _sql: String = "SELECT * FROM session_history WHERE sessionId = ?"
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
          // SQLite has no boolean type. 0 reads as false, and any other integer, 1 or 2 alike,
          // reads as true.
          _tmpIsCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          // updatedAt is returned as the raw stored Long. No time conversion happens here.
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

  /**
   * Emits the history row, or null while none exists. A write to session_history for any session
   * causes a re-query and a new emission, even if this session's row is unchanged.
   */
  public override fun observeHistory(sessionId: Int): Flow<SessionHistoryEntity?> {
    val _sql: String = "SELECT * FROM session_history WHERE sessionId = ?"
    // false means each re-query runs without a transaction. Only session_history is observed
    // because only that table is read.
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
        // Returned from the block and emitted by the flow. A delete through clearSessionHistory
        // leads to a null emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every button-action history row for the session, re-queried after each change to
   * button_action_history. No ORDER BY, so list order is not guaranteed.
   */
  public override fun observeButtonActionHistory(sessionId: Int):
      Flow<List<ButtonActionHistoryEntity>> {
    val _sql: String = "SELECT * FROM button_action_history WHERE sessionId = ? "
    return createFlow(__db, false, arrayOf("button_action_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfSlideId: Int = getColumnIndexOrThrow(_stmt, "slideId")
        val _columnIndexOfButtonId: Int = getColumnIndexOrThrow(_stmt, "buttonId")
        // An empty list, not null, is emitted when the session has no recorded actions.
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

  /**
   * Emits every survey answer row for the session. The rows carry a timestamp, but the query does
   * not sort by it, so callers that need time order must sort the list themselves.
   */
  public override fun observeSurveyAnswerHistory(sessionId: Int):
      Flow<List<CoachingSurveyAnswerHistoryEntity>> {
    val _sql: String = "SELECT * FROM coaching_survey_answer_history WHERE sessionId = ?"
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
          // timestamp is a raw Long copied as stored.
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

  /**
   * Not a suspend function. performBlocking blocks the calling thread until the delete has
   * committed in its own writable transaction.
   */
  public override fun clearSessionHistory(sessionID: Int) {
    val _sql: String = "DELETE FROM session_history WHERE sessionId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, sessionID.toLong())
        // One step runs the DELETE. If no row matches, nothing changes and no error is raised; if
        // one is removed, observeHistory emits null.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Unit is the block's value because performBlocking returns whatever its block yields.
      Unit
    }
  }


  /**
   * Fills a holder keyed by nurse id with the matching nurses rows. Keys with no row keep their
   * null value, and the caller turns that into a null nurse.
   */
  private fun __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection: SQLiteConnection, _map: LongSparseArray<NurseEntity?>) {
    // An empty holder returns before any SQL is built, so no statement with an empty IN list is
    // prepared.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchLongSparseArray splits the holder into smaller chunks and
    // calls back into this method for each one. false marks the values as single nullable entities
    // rather than lists.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the order used by the hard-coded indexes 0 to 9 below. Adding
    // or reordering a column here means updating those indexes and the constructor call together.
    _stringBuilder.append("SELECT `id`,`gender`,`name`,`imageUrl`,`description`,`status`,`languageId`,`avatarImageUrl`,`nursetts`,`bigImageUrl` FROM `nurses` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    // keyAt walks LongSparseArray keys in ascending order, and each key fills the next
    // placeholder. For keys {3, 8} the statement binds 3 to ?1 and 8 to ?2.
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing. The early return leaves every key null, and
      // the finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfGender: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfImageUrl: Int = 3
      val _columnIndexOfDescription: Int = 4
      val _columnIndexOfStatus: Int = 5
      val _columnIndexOfLanguageId: Int = 6
      val _columnIndexOfAvatarImageUrl: Int = 7
      val _columnIndexOfNursetts: Int = 8
      val _columnIndexOfBigImageUrl: Int = 9
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        // The IN clause already limits rows to these keys; the check also skips any row whose id
        // is not in the holder.
        if (_map.containsKey(_key)) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpAvatarImageUrl: String
          _tmpAvatarImageUrl = _stmt.getText(_columnIndexOfAvatarImageUrl)
          val _tmpNursetts: String?
          if (_stmt.isNull(_columnIndexOfNursetts)) {
            _tmpNursetts = null
          } else {
            _tmpNursetts = _stmt.getText(_columnIndexOfNursetts)
          }
          val _tmpBigImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBigImageUrl)) {
            _tmpBigImageUrl = null
          } else {
            _tmpBigImageUrl = _stmt.getText(_columnIndexOfBigImageUrl)
          }
          val _item_1: NurseEntity = NurseEntity(_tmpId, _tmpGender, _tmpName, _tmpImageUrl,
              _tmpDescription, _tmpStatus, _tmpLanguageId, _tmpAvatarImageUrl, _tmpNursetts, _tmpBigImageUrl)
          // put replaces the null placed by the caller's first pass with the loaded nurse.
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills session-id lists through the session_nurses junction. Each result row is one nurse plus
   * the session id it is linked from, so a nurse linked to two sessions comes back twice and each
   * list gets its own NurseEntity.
   */
  private fun __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<NurseEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // true here because the values are lists the caller already holds; filling a chunk appends
      // to those same lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `nurses`.`id` AS `id`,`nurses`.`gender` AS `gender`,`nurses`.`name` AS `name`,`nurses`.`imageUrl` AS `imageUrl`,`nurses`.`description` AS `description`,`nurses`.`status` AS `status`,`nurses`.`languageId` AS `languageId`,`nurses`.`avatarImageUrl` AS `avatarImageUrl`,`nurses`.`nursetts` AS `nursetts`,`nurses`.`bigImageUrl` AS `bigImageUrl`,_junction.`sessionId` FROM `session_nurses` AS _junction INNER JOIN `nurses` ON (_junction.`nurseId` = `nurses`.`id`) WHERE _junction.`sessionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Index 10 is the junction's sessionId, selected after the ten nurse columns. It is fixed by
    // the SELECT text rather than looked up.
    val _itemKeyIndex: Int = 10
    val _columnIndexOfId: Int = 0
    val _columnIndexOfGender: Int = 1
    val _columnIndexOfName: Int = 2
    val _columnIndexOfImageUrl: Int = 3
    val _columnIndexOfDescription: Int = 4
    val _columnIndexOfStatus: Int = 5
    val _columnIndexOfLanguageId: Int = 6
    val _columnIndexOfAvatarImageUrl: Int = 7
    val _columnIndexOfNursetts: Int = 8
    val _columnIndexOfBigImageUrl: Int = 9
    try {
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        // A session id not in the holder is skipped with continue. That cannot happen for rows the
        // IN clause admits.
        val _tmpRelation: MutableList<NurseEntity>? = _map.get(_key)
        if (_tmpRelation == null) {
          continue
        }
        val _item_1: NurseEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpGender: String
        _tmpGender = _stmt.getText(_columnIndexOfGender)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpImageUrl: String
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpLanguageId: Int
        _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
        val _tmpAvatarImageUrl: String
        _tmpAvatarImageUrl = _stmt.getText(_columnIndexOfAvatarImageUrl)
        val _tmpNursetts: String?
        if (_stmt.isNull(_columnIndexOfNursetts)) {
          _tmpNursetts = null
        } else {
          _tmpNursetts = _stmt.getText(_columnIndexOfNursetts)
        }
        val _tmpBigImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBigImageUrl)) {
          _tmpBigImageUrl = null
        } else {
          _tmpBigImageUrl = _stmt.getText(_columnIndexOfBigImageUrl)
        }
        _item_1 = NurseEntity(_tmpId, _tmpGender, _tmpName, _tmpImageUrl, _tmpDescription,
            _tmpStatus, _tmpLanguageId, _tmpAvatarImageUrl, _tmpNursetts, _tmpBigImageUrl)
        // Nurses are appended in SQLite's row order, since the join has no ORDER BY.
        _tmpRelation.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills lists keyed by text with translations whose message_key equals that text. The key set is
   * collected by callers from names, titles, labels and similar columns.
   */
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    // ArrayMap exposes its keys as a set, so each distinct text is bound once even if many rows
    // shared it.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets go through the ArrayMap version of the chunking helper. true because each
    // value is a list shared with the caller.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      // Text keys are bound with bindText, so the match is on exact string equality with
      // message_key.
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_itemKeyIndex)
        // One entity is appended per translations row. A key with rows in three languages gets a
        // list of three, and a key with no rows keeps its empty list.
        val _tmpRelation: MutableList<TranslationEntity>? = _map.get(_key)
        if (_tmpRelation == null) {
          continue
        }
        val _item_1: TranslationEntity
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpMessageKey: String
        _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
        val _tmpTranslatedText: String
        _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
        val _tmpLanguage: Int
        _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
        _item_1 = TranslationEntity(_tmpId, _tmpMessageKey, _tmpTranslatedText, _tmpLanguage)
        _tmpRelation.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a holder keyed by session id with that session's history row. Sessions without a row
   * keep null.
   */
  private fun __fetchRelationshipsessionHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionHistoryEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<SessionHistoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // false because each value is at most one history row, not a list.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipsessionHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionHistoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed in the order fixed by the indexes 0 to 5 below.
    _stringBuilder.append("SELECT `sessionId`,`lastSlideId`,`lastSlideIndex`,`progressPercent`,`isCompleted`,`updatedAt` FROM `session_history` WHERE `sessionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sessionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfSessionId: Int = 0
      val _columnIndexOfLastSlideId: Int = 1
      val _columnIndexOfLastSlideIndex: Int = 2
      val _columnIndexOfProgressPercent: Int = 3
      val _columnIndexOfIsCompleted: Int = 4
      val _columnIndexOfUpdatedAt: Int = 5
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_key)) {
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
          // Same 0/1 rule as in getHistory: any nonzero stored value means completed.
          _tmpIsCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _item_1: SessionHistoryEntity = SessionHistoryEntity(_tmpSessionId, _tmpLastSlideId,
              _tmpLastSlideIndex, _tmpProgressPercent, _tmpIsCompleted, _tmpUpdatedAt)
          // The history row replaces the null stored by the sessions helper, keyed by that
          // session's id.
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Fills lists keyed by indication id with the sessions whose indicationId is among the keys.
   * Each session is wrapped with its nurses, title and agenda translations and history, using the
   * same collect, reset, fetch and assemble passes as the public readers, one level down.
   */
  private fun __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SessionWithNurses>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Sessions are matched on their indicationId column, so each list ends up holding all sessions
    // of one indication.
    _stringBuilder.append("SELECT `id`,`videoId`,`sessionName`,`title`,`agenda`,`imageUrl`,`languageId`,`indicationId`,`timer`,`status`,`sessionIdentifier` FROM `sessions` WHERE `indicationId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looked up by name even though the fixed indexes below put it at 7. If the column is
      // absent, the method returns with every list still empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "indicationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfVideoId: Int = 1
      val _columnIndexOfSessionName: Int = 2
      val _columnIndexOfTitle: Int = 3
      val _columnIndexOfAgenda: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfLanguageId: Int = 6
      val _columnIndexOfIndicationId: Int = 7
      val _columnIndexOfTimer: Int = 8
      val _columnIndexOfStatus: Int = 9
      val _columnIndexOfSessionIdentifier: Int = 10
      // Nested holders keyed by session id (nurses, history) or by text (title, agenda). They are
      // local to this call and discarded once the sessions are built.
      val _collectionNurses: LongSparseArray<MutableList<NurseEntity>> =
          LongSparseArray<MutableList<NurseEntity>>()
      val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionAgendaKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionHistory: LongSparseArray<SessionHistoryEntity?> =
          LongSparseArray<SessionHistoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionNurses.containsKey(_tmpKey)) {
          _collectionNurses.put(_tmpKey, mutableListOf())
        }
        // The title is read as non-null text and always gets a holder entry. The agenda below is
        // nullable and may add none.
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfTitle)
        if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionTitleKeyTranslation.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfAgenda)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfAgenda)
        }
        if (_tmpKey_2 != null) {
          if (!_collectionAgendaKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionAgendaKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
        }
        val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
        // Every session id is queued with null. The history helper replaces it when a
        // session_history row exists, and otherwise the session's history stays null.
        _collectionHistory.put(_tmpKey_3, null)
      }
      // Rewind after the first pass. The keys bound into this statement stay in place for the
      // second pass.
      _stmt.reset()
      // Nested fetches on the same connection. Loading one indication therefore runs its sessions
      // query, then from here the nurses join, two translation queries and the history query.
      __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection, _collectionNurses)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionAgendaKeyTranslation)
      __fetchRelationshipsessionHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionHistoryEntity(_connection, _collectionHistory)
      while (_stmt.step()) {
        // Rows matched by IN always have a non-null indicationId, so the null branch only guards
        // the type.
        val _tmpKey_4: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_4 = null
        } else {
          _tmpKey_4 = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey_4 != null) {
          val _tmpRelation: MutableList<SessionWithNurses>? = _map.get(_tmpKey_4)
          if (_tmpRelation != null) {
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpVideoId: Int?
            if (_stmt.isNull(_columnIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _stmt.getLong(_columnIndexOfVideoId).toInt()
            }
            val _tmpSessionName: String
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpAgenda: String?
            if (_stmt.isNull(_columnIndexOfAgenda)) {
              _tmpAgenda = null
            } else {
              _tmpAgenda = _stmt.getText(_columnIndexOfAgenda)
            }
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpLanguageId: Int?
            if (_stmt.isNull(_columnIndexOfLanguageId)) {
              _tmpLanguageId = null
            } else {
              _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
            }
            val _tmpIndicationId: Int?
            if (_stmt.isNull(_columnIndexOfIndicationId)) {
              _tmpIndicationId = null
            } else {
              _tmpIndicationId = _stmt.getLong(_columnIndexOfIndicationId).toInt()
            }
            val _tmpTimer: Int?
            if (_stmt.isNull(_columnIndexOfTimer)) {
              _tmpTimer = null
            } else {
              _tmpTimer = _stmt.getLong(_columnIndexOfTimer).toInt()
            }
            val _tmpStatus: Int?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            }
            val _tmpSessionIdentifier: String?
            if (_stmt.isNull(_columnIndexOfSessionIdentifier)) {
              _tmpSessionIdentifier = null
            } else {
              _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
            }
            val _tmpSession: SessionEntity = SessionEntity(_tmpId, _tmpVideoId, _tmpSessionName,
                _tmpTitle, _tmpAgenda, _tmpImageUrl, _tmpLanguageId, _tmpIndicationId, _tmpTimer,
                _tmpStatus, _tmpSessionIdentifier)
            val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfId)
            // requireNotNull throws IllegalArgumentException if absent, but every session id got a
            // list in the first pass.
            val _tmpNursesCollection: MutableList<NurseEntity> =
                requireNotNull(_collectionNurses.get(_tmpKey_5))
            val _tmpKey_6: String = _stmt.getText(_columnIndexOfTitle)
            val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity> =
                _collectionTitleKeyTranslation.getValue(_tmpKey_6)
            val _tmpKey_7: String?
            if (_stmt.isNull(_columnIndexOfAgenda)) {
              _tmpKey_7 = null
            } else {
              _tmpKey_7 = _stmt.getText(_columnIndexOfAgenda)
            }
            val _tmpAgendaKeyTranslationCollection: MutableList<TranslationEntity>
            if (_tmpKey_7 != null) {
              val _tmpAgendaKeyTranslationCollection_1: MutableList<TranslationEntity> =
                  _collectionAgendaKeyTranslation.getValue(_tmpKey_7)
              _tmpAgendaKeyTranslationCollection = _tmpAgendaKeyTranslationCollection_1
            } else {
              // A null agenda gets its own new empty list. A non-null agenda gets the list shared
              // by every session with that agenda text.
              _tmpAgendaKeyTranslationCollection = mutableListOf()
            }
            val _tmpKey_8: Long = _stmt.getLong(_columnIndexOfId)
            // null when the history helper found no row for this session id.
            val _tmpHistory: SessionHistoryEntity? = _collectionHistory.get(_tmpKey_8)
            val _item_1: SessionWithNurses = SessionWithNurses(_tmpSession, _tmpNursesCollection,
                _tmpTitleKeyTranslationCollection, _tmpAgendaKeyTranslationCollection, _tmpHistory)
            // Appended into the list the caller created for this indication, which is the list
            // that ends up in the result.
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills session-id lists with slide groups through the session_slide_groups junction. The
   * session id comes back as the sixth column, index 5.
   */
  private fun __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SlideGroupEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Groups are joined on the junction's slideGroupId. A junction row pointing at a missing group
    // adds nothing, because of the INNER JOIN.
    _stringBuilder.append("SELECT `slide_groups`.`id` AS `id`,`slide_groups`.`firstSlideId` AS `firstSlideId`,`slide_groups`.`name` AS `name`,`slide_groups`.`iconClass` AS `iconClass`,`slide_groups`.`slideGroupOrder` AS `slideGroupOrder`,_junction.`sessionId` FROM `session_slide_groups` AS _junction INNER JOIN `slide_groups` ON (_junction.`slideGroupId` = `slide_groups`.`id`) WHERE _junction.`sessionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _itemKeyIndex: Int = 5
    val _columnIndexOfId: Int = 0
    val _columnIndexOfFirstSlideId: Int = 1
    val _columnIndexOfName: Int = 2
    val _columnIndexOfIconClass: Int = 3
    val _columnIndexOfSlideGroupOrder: Int = 4
    try {
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SlideGroupEntity>? = _map.get(_tmpKey)
        // A group linked to several sessions in the holder is added to each of their lists as
        // separate SlideGroupEntity objects.
        if (_tmpRelation != null) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstSlideId: Int?
          if (_stmt.isNull(_columnIndexOfFirstSlideId)) {
            _tmpFirstSlideId = null
          } else {
            _tmpFirstSlideId = _stmt.getLong(_columnIndexOfFirstSlideId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIconClass: String?
          if (_stmt.isNull(_columnIndexOfIconClass)) {
            _tmpIconClass = null
          } else {
            _tmpIconClass = _stmt.getText(_columnIndexOfIconClass)
          }
          val _tmpSlideGroupOrder: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupOrder)) {
            _tmpSlideGroupOrder = null
          } else {
            _tmpSlideGroupOrder = _stmt.getLong(_columnIndexOfSlideGroupOrder).toInt()
          }
          val _item_1: SlideGroupEntity = SlideGroupEntity(_tmpId, _tmpFirstSlideId, _tmpName,
              _tmpIconClass, _tmpSlideGroupOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills group-id lists with slides whose slideGroupId is among the keys. There is no junction
   * table; the slide row carries the group id itself.
   */
  private fun __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SlideEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`templateId`,`slideGroupId`,`expressionLiteralId`,`slideName`,`title`,`score` FROM `slides` WHERE `slideGroupId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the slideGroupId column is absent, every list stays empty and the statement is closed
      // by the finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slideGroupId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTemplateId: Int = 1
      val _columnIndexOfSlideGroupId: Int = 2
      val _columnIndexOfExpressionLiteralId: Int = 3
      val _columnIndexOfSlideName: Int = 4
      val _columnIndexOfTitle: Int = 5
      val _columnIndexOfScore: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex)
        }
        // NULL slideGroupId rows cannot match IN, so this check only guards the nullable type.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<SlideEntity>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _tmpId: Int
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
            // score is read as non-null; a NULL would arrive as 0.
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
            val _item_1: SlideEntity = SlideEntity(_tmpId, _tmpTemplateId, _tmpSlideGroupId,
                _tmpExpressionLiteralId, _tmpSlideName, _tmpTitle, _tmpScore)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills slide-id lists with components through slide_components. Index 2 is the junction's
   * slideId, after the component's id and type.
   */
  private fun __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ComponentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `components`.`id` AS `id`,`components`.`type` AS `type`,_junction.`slideId` FROM `slide_components` AS _junction INNER JOIN `components` ON (_junction.`componentId` = `components`.`id`) WHERE _junction.`slideId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _itemKeyIndex: Int = 2
    val _columnIndexOfId: Int = 0
    val _columnIndexOfType: Int = 1
    try {
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A component linked to two slides is added to both lists as separate objects.
        val _tmpRelation: MutableList<ComponentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _item_1: ComponentEntity = ComponentEntity(_tmpId, _tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Fills component-id lists with videos matched on componentId. Component payloads use this one;
   * the _1 variant matches videos by their own id.
   */
  private fun __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VideoEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`name`,`url`,`script`,`languageId`,`nurseId` FROM `videos` WHERE `componentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfScript: Int = 4
      val _columnIndexOfLanguageId: Int = 5
      val _columnIndexOfNurseId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Indexing a LongSparseArray with brackets is get, and returns null for keys not in the
        // holder.
        val _tmpRelation: MutableList<VideoEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VideoEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpScript: String?
          if (_stmt.isNull(_columnIndexOfScript)) {
            _tmpScript = null
          } else {
            _tmpScript = _stmt.getText(_columnIndexOfScript)
          }
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          // The seven values follow the column order of the SELECT above and must stay aligned
          // with VideoEntity's constructor.
          _item_1 =
              VideoEntity(_tmpId,_tmpComponentId,_tmpName,_tmpUrl,_tmpScript,_tmpLanguageId,_tmpNurseId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills component-id lists with bare buttons matched on componentId. Actions are not loaded on
   * this path.
   */
  private fun __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ButtonEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`type` FROM `buttons` WHERE `componentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfType: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ButtonEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ButtonEntity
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
          // The same converter used in getButtonsWithActionsByComponent, so both paths give a
          // button the same type.
          _tmpType = InstantConverters.toButtonType(_tmp)
          _item_1 = ButtonEntity(_tmpId,_tmpComponentId,_tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills component-id lists with surveys matched on componentId, without questions.
   */
  private fun __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Seventeen columns in the order the hard-coded indexes 0 to 16 below expect.
    _stringBuilder.append("SELECT `id`,`componentId`,`title`,`indication`,`status`,`languageId`,`expressionLiteralId`,`lastButtonLabel`,`isRequirement`,`inSession`,`reportType`,`typeS`,`timer`,`sessionId`,`slideGroupId`,`shouldShowScore`,`surveyIdentifier` FROM `surveys` WHERE `componentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfIndication: Int = 3
      val _columnIndexOfStatus: Int = 4
      val _columnIndexOfLanguageId: Int = 5
      val _columnIndexOfExpressionLiteralId: Int = 6
      val _columnIndexOfLastButtonLabel: Int = 7
      val _columnIndexOfIsRequirement: Int = 8
      val _columnIndexOfInSession: Int = 9
      val _columnIndexOfReportType: Int = 10
      val _columnIndexOfTypeS: Int = 11
      val _columnIndexOfTimer: Int = 12
      val _columnIndexOfSessionId: Int = 13
      val _columnIndexOfSlideGroupId: Int = 14
      val _columnIndexOfShouldShowScore: Int = 15
      val _columnIndexOfSurveyIdentifier: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // The IN clause guarantees a list for each returned componentId; a null would only mean
        // the key was not asked for.
        val _tmpRelation: MutableList<SurveyEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SurveyEntity
          val _tmpId: Int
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
          _item_1 = SurveyEntity(_tmpId,_tmpComponentId,_tmpTitle,_tmpIndication,_tmpStatus,_tmpLanguageId,
              _tmpExpressionLiteralId,_tmpLastButtonLabel,_tmpIsRequirement,_tmpInSession,_tmpReportType,
              _tmpTypeS,_tmpTimer,_tmpSessionId,_tmpSlideGroupId,_tmpShouldShowScore,_tmpSurveyIdentifier)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills component-id lists with messages, each paired with the translations of its text, by
   * running a translation fetch between its two passes.
   */
  private fun __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<MessageWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`type`,`text` FROM `messages` WHERE `componentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfType: Int = 2
      // Text keys are collected in the first pass so that all message translations come from one
      // IN query instead of one query per message.
      val _columnIndexOfText: Int = 3
      // First pass collects the text keys whose translations are loaded before the rows are built.
      val _collectionTextKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText)
        }
        // A NULL text adds no key, and a repeated text keeps its existing list. Messages sharing a
        // text later share that one list.
        if (_tmpKey != null && !_collectionTextKeyTranslation.containsKey(_tmpKey)) {
          _collectionTextKeyTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
        }
      }
      // Rewinds before fetching translations. The second pass reads the same rows and builds the
      // entities.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTextKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<MessageWithTranslation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: MessageWithTranslation
          val _tmpButton: MessageEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          // The message entity carries its type and text as stored. Both may be null.
          _tmpButton = MessageEntity(_tmpId,_tmpComponentId,_tmpType,_tmpText)
          val _tmpTextKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfText)
          }
          if (_tmpKey_2 != null) {
            // getValue finds the list because every non-null text was added in the first pass.
            _tmpTextKeyTranslationCollection = _collectionTextKeyTranslation.getValue(_tmpKey_2)
          } else {
            _tmpTextKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          _item_1 = MessageWithTranslation(_tmpButton,_tmpTextKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Fills button-id lists with redirect actions, each paired with the translations of its label.
   */
  private fun __fetchRelationshipredirectButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingRedirectButtonWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<RedirectButtonWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits bound variables, so large key sets are fetched in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipredirectButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingRedirectButtonWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Nine columns, matched by the fixed indexes 0 to 8 below.
    _stringBuilder.append("SELECT `id`,`buttonId`,`slideId`,`label`,`componentIndex`,`icon`,`secondarySlideId`,`featureId`,`imageUrl` FROM `redirect_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfSlideId = 2
      val _columnIndexOfLabel = 3
      val _columnIndexOfComponentIndex = 4
      val _columnIndexOfIcon = 5
      val _columnIndexOfSecondarySlideId = 6
      val _columnIndexOfFeatureId = 7
      val _columnIndexOfImageUrl = 8
      var _collectionLabelKeyTranslation_tmpKey: String
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        // The label is read as non-null text and always becomes a translation key. Every redirect
        // button therefore has an entry, possibly an empty list.
        _collectionLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
        if (!_collectionLabelKeyTranslation.containsKey(_collectionLabelKeyTranslation_tmpKey)) {
          _collectionLabelKeyTranslation.put(_collectionLabelKeyTranslation_tmpKey, mutableListOf())
        }
      }
      // Rewind, then fetch label translations before the second pass builds the entities.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RedirectButtonWithTranslation
          val _tmp: RedirectButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          val _tmpSlideId: Int
          _tmpSlideId = _stmt.getLong(_columnIndexOfSlideId).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpComponentIndex: Int
          _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSecondarySlideId: Int?
          if (_stmt.isNull(_columnIndexOfSecondarySlideId)) {
            _tmpSecondarySlideId = null
          } else {
            _tmpSecondarySlideId = _stmt.getLong(_columnIndexOfSecondarySlideId).toInt()
          }
          val _tmpFeatureId: Int?
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpFeatureId = null
          } else {
            _tmpFeatureId = _stmt.getLong(_columnIndexOfFeatureId).toInt()
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          // Nullable columns (icon, secondarySlideId, featureId, imageUrl) were checked with
          // isNull; slideId and componentIndex are read as non-null Ints.
          _tmp = RedirectButtonEntity(_tmpId,_tmpButtonId,_tmpSlideId,_tmpLabel,_tmpComponentIndex,_tmpIcon,_tmpSecondarySlideId,_tmpFeatureId,_tmpImageUrl)
          val _tmpLabelKeyTranslation_tmpKey: String
          _tmpLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
          // Every label was registered in the first pass, so getValue succeeds. Buttons with the
          // same label share one translation list.
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity> = _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation_tmpKey)
          _item_1 = RedirectButtonWithTranslation(_tmp,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a holder keyed by video id with the single matching video. Keys with no videos row keep
   * null.
   */
  private fun __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<VideoEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Matches videos by their own id, unlike the componentId helper above, because the keys here
    // come from video buttons' videoId.
    _stringBuilder.append("SELECT `id`,`componentId`,`name`,`url`,`script`,`languageId`,`nurseId` FROM `videos` WHERE `id` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfComponentId = 1
      val _columnIndexOfName = 2
      val _columnIndexOfUrl = 3
      val _columnIndexOfScript = 4
      val _columnIndexOfLanguageId = 5
      val _columnIndexOfNurseId = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // containsKey is enough because each value is a single slot. The loaded video replaces the
        // null.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: VideoEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpScript: String?
          if (_stmt.isNull(_columnIndexOfScript)) {
            _tmpScript = null
          } else {
            _tmpScript = _stmt.getText(_columnIndexOfScript)
          }
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          _item_1 = VideoEntity(_tmpId,_tmpComponentId,_tmpName,_tmpUrl,_tmpScript,_tmpLanguageId,_tmpNurseId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills button-id lists with video actions, each carrying its linked video, if one exists, and
   * its label translations.
   */
  private fun __fetchRelationshipvideoButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoButtonWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VideoButtonWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvideoButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoButtonWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`buttonId`,`label`,`icon`,`componentIndex`,`videoId`,`autoplay` FROM `video_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfIcon = 3
      val _columnIndexOfComponentIndex = 4
      val _columnIndexOfVideoId = 5
      val _columnIndexOfAutoplay = 6
      // To-one holder for linked videos, keyed by videoId. Null videoIds add nothing.
      val _collectionVideoEntity: LongSparseArray<VideoEntity?> = LongSparseArray<VideoEntity?>()
      var _collectionLabelKeyTranslation_tmpKey: String
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfVideoId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfVideoId)
        }
        if (_tmpKey != null) {
          // null is a placeholder that the video helper replaces. A videoId with no row stays
          // null, and the action then has no video.
          _collectionVideoEntity.put(_tmpKey, null)
        }
        _collectionLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
        if (!_collectionLabelKeyTranslation.containsKey(_collectionLabelKeyTranslation_tmpKey)) {
          _collectionLabelKeyTranslation.put(_collectionLabelKeyTranslation_tmpKey, mutableListOf())
        }
      }
      // Both nested fetches run before the second pass, so every action finds its video and
      // translations ready.
      _stmt.reset()
      __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection, _collectionVideoEntity)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: VideoButtonWithTranslation
          val _tmp: VideoButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpComponentIndex: Int?
          if (_stmt.isNull(_columnIndexOfComponentIndex)) {
            _tmpComponentIndex = null
          } else {
            _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          }
          val _tmpVideoId: Int?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmpVideoId = null
          } else {
            _tmpVideoId = _stmt.getLong(_columnIndexOfVideoId).toInt()
          }
          val _tmpAutoplay: Int
          // autoplay is a non-null Int taken straight from the column. A NULL there would read as
          // 0.
          _tmpAutoplay = _stmt.getLong(_columnIndexOfAutoplay).toInt()
          _tmp = VideoButtonEntity(_tmpId,_tmpButtonId,_tmpLabel,_tmpIcon,_tmpComponentIndex,_tmpVideoId,_tmpAutoplay)
          val _tmpVideoEntity: VideoEntity?
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfVideoId)
          }
          if (_tmpKey_2 != null) {
            // Several buttons pointing at the same video receive the same VideoEntity instance
            // from the holder.
            _tmpVideoEntity = _collectionVideoEntity.get(_tmpKey_2)
          } else {
            _tmpVideoEntity = null
          }
          val _tmpLabelKeyTranslation_tmpKey: String
          _tmpLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity> = _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation_tmpKey)
          _item_1 = VideoButtonWithTranslation(_tmp,_tmpVideoEntity,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills button-id lists with session-end actions. A single pass is enough because these rows
   * need no nested fetch.
   */
  private fun __fetchRelationshipsessionEndButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionEndButtonEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SessionEndButtonEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsessionEndButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionEndButtonEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`buttonId`,`label`,`icon`,`componentIndex` FROM `session_end_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfIcon = 3
      val _columnIndexOfComponentIndex = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SessionEndButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          // label, icon and componentIndex are all nullable here, unlike the redirect and video
          // actions, whose label is required.
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpComponentIndex: Int?
          if (_stmt.isNull(_columnIndexOfComponentIndex)) {
            _tmpComponentIndex = null
          } else {
            _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          }
          _item_1 = SessionEndButtonEntity(_tmpId,_tmpButtonId,_tmpLabel,_tmpIcon,_tmpComponentIndex)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Fills question-id lists with options, each with translations of its label, using one
   * translation query for all options in the chunk.
   */
  private fun __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyOptionEntityWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Fourteen columns matched by the indexes 0 to 13 below. Adding a column means updating both
    // the list and the indexes.
    _stringBuilder.append("SELECT `id`,`surveyQuestionId`,`label`,`minValue`,`maxValue`,`status`,`score`,`maxValueLabel`,`minValueLabel`,`position`,`nextSurveyQuestionId`,`imageUrl`,`optionType`,`isRequired` FROM `survey_options` WHERE `surveyQuestionId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "surveyQuestionId")
      if (_itemKeyIndex == (-1)) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfSurveyQuestionId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfMinValue = 3
      val _columnIndexOfMaxValue = 4
      val _columnIndexOfStatus = 5
      val _columnIndexOfScore = 6
      val _columnIndexOfMaxValueLabel = 7
      val _columnIndexOfMinValueLabel = 8
      val _columnIndexOfPosition = 9
      val _columnIndexOfNextSurveyQuestionId = 10
      val _columnIndexOfImageUrl = 11
      val _columnIndexOfOptionType = 12
      val _columnIndexOfIsRequired = 13
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionLabelKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfLabel)
        }
        // Options with a NULL label add no key and later get their own empty list.
        if (_tmpKey != null && !_collectionLabelKeyTranslation.containsKey(_tmpKey)) {
          _collectionLabelKeyTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
        }
      }
      // Rewind, then load label translations before building the option objects.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SurveyOptionEntityWithTranslation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpOption: SurveyOptionEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSurveyQuestionId: Int
          _tmpSurveyQuestionId = _stmt.getLong(_columnIndexOfSurveyQuestionId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpMinValue: Int?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpMaxValueLabel: String
          // maxValueLabel and minValueLabel are read as non-null text, while label is nullable.
          // Only label is used as a translation key.
          _tmpMaxValueLabel = _stmt.getText(_columnIndexOfMaxValueLabel)
          val _tmpMinValueLabel: String
          _tmpMinValueLabel = _stmt.getText(_columnIndexOfMinValueLabel)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpNextSurveyQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfNextSurveyQuestionId)) {
            _tmpNextSurveyQuestionId = null
          } else {
            _tmpNextSurveyQuestionId = _stmt.getLong(_columnIndexOfNextSurveyQuestionId).toInt()
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpOptionType: String?
          if (_stmt.isNull(_columnIndexOfOptionType)) {
            _tmpOptionType = null
          } else {
            _tmpOptionType = _stmt.getText(_columnIndexOfOptionType)
          }
          val _tmpIsRequired: Int?
          if (_stmt.isNull(_columnIndexOfIsRequired)) {
            _tmpIsRequired = null
          } else {
            _tmpIsRequired = _stmt.getLong(_columnIndexOfIsRequired).toInt()
          }
          _tmpOption =
              SurveyOptionEntity(_tmpId,_tmpSurveyQuestionId,_tmpLabel,_tmpMinValue,_tmpMaxValue,_tmpStatus,_tmpScore,_tmpMaxValueLabel,_tmpMinValueLabel,_tmpPosition,_tmpNextSurveyQuestionId,_tmpImageUrl,_tmpOptionType,_tmpIsRequired)
          val _tmpLabelKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabelKeyTranslation = null
          } else {
            _tmpLabelKeyTranslation = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpLabelKeyTranslation != null) {
            _tmpLabelKeyTranslationCollection =
                _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation)
          } else {
            _tmpLabelKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          // Each option is paired with its label translations and appended to its question's list
          // in SQLite row order. position is not used for ordering here.
          val _item_1: SurveyOptionEntityWithTranslation =
              SurveyOptionEntityWithTranslation(_tmpOption,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills survey-id lists with questions. Each question carries its options and the translations
   * of its label, topic and feedback, so one call here loads two further levels.
   */
  private fun __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyQuestionWithOptions>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Ten columns; references is a quoted column name and matches index 9 below.
    _stringBuilder.append("SELECT `id`,`surveyId`,`label`,`placement`,`status`,`topic`,`feedback`,`imageUrl`,`groupQuestion`,`references` FROM `survey_questions` WHERE `surveyId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "surveyId")
      if (_itemKeyIndex == (-1)) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfSurveyId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfPlacement = 3
      val _columnIndexOfStatus = 4
      val _columnIndexOfTopic = 5
      val _columnIndexOfFeedback = 6
      val _columnIndexOfImageUrl = 7
      val _columnIndexOfGroupQuestion = 8
      val _columnIndexOfReferences = 9
      // Nested holders: options are keyed by question id, and the three translation holders are
      // keyed by the question's label, topic and feedback text.
      val _collectionOptions: LongSparseArray<MutableList<SurveyOptionEntityWithTranslation>>
      _collectionOptions = LongSparseArray()
      val _collectionQuestionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionLabelKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionQuestionTopicKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionTopicKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionQuestionFeedbackKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionFeedbackKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey_4: Long
        // Every question id gets an options list, so the lookup in the second pass always finds
        // one, possibly empty.
        _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
        if (!_collectionOptions.containsKey(_tmpKey_4)) {
          _collectionOptions.put(_tmpKey_4, mutableListOf<SurveyOptionEntityWithTranslation>())
        }
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfLabel)
        }
        // Null label, topic or feedback adds no key. Such a question later gets a fresh empty list
        // for that field.
        if (_tmpKey_1 != null && !_collectionQuestionLabelKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionQuestionLabelKeyTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfTopic)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfTopic)
        }
        if (_tmpKey_2 != null && !_collectionQuestionTopicKeyTranslation.containsKey(_tmpKey_2)) {
          _collectionQuestionTopicKeyTranslation.put(_tmpKey_2, mutableListOf<TranslationEntity>())
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfFeedback)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfFeedback)
        }
        if (_tmpKey_3 != null && !_collectionQuestionFeedbackKeyTranslation.containsKey(_tmpKey_3)) {
          _collectionQuestionFeedbackKeyTranslation.put(_tmpKey_3, mutableListOf<TranslationEntity>())
        }
      }
      // Rewind, then run four nested fetches. The options fetch itself runs another translation
      // query for option labels.
      _stmt.reset()
      __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection, _collectionOptions)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionLabelKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionTopicKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionFeedbackKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_5: Long
        _tmpKey_5 = _stmt.getLong(_itemKeyIndex)
        // _tmpRelation_1 is the caller's list for this question's survey. The question is appended
        // only when the survey id was among the keys.
        val _tmpRelation_1: MutableList<SurveyQuestionWithOptions>? = _map.get(_tmpKey_5)
        if (_tmpRelation_1 != null) {
          val _tmpQuestion: SurveyQuestionWithOptions
          val _tmpQuestion_1: SurveyQuestionEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSurveyId: Int
          _tmpSurveyId = _stmt.getLong(_columnIndexOfSurveyId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpPlacement: Int?
          if (_stmt.isNull(_columnIndexOfPlacement)) {
            _tmpPlacement = null
          } else {
            _tmpPlacement = _stmt.getLong(_columnIndexOfPlacement).toInt()
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpTopic: String?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopic = null
          } else {
            _tmpTopic = _stmt.getText(_columnIndexOfTopic)
          }
          val _tmpFeedback: String?
          if (_stmt.isNull(_columnIndexOfFeedback)) {
            _tmpFeedback = null
          } else {
            _tmpFeedback = _stmt.getText(_columnIndexOfFeedback)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpGroupQuestion: String?
          if (_stmt.isNull(_columnIndexOfGroupQuestion)) {
            _tmpGroupQuestion = null
          } else {
            _tmpGroupQuestion = _stmt.getText(_columnIndexOfGroupQuestion)
          }
          val _tmpReferences: String?
          if (_stmt.isNull(_columnIndexOfReferences)) {
            _tmpReferences = null
          } else {
            _tmpReferences = _stmt.getText(_columnIndexOfReferences)
          }
          // Positional arguments follow the column order. The entity stays separate from its
          // translations, which are added in the wrapper built below.
          _tmpQuestion_1 =
              SurveyQuestionEntity(_tmpId,_tmpSurveyId,_tmpLabel,_tmpPlacement,_tmpStatus,_tmpTopic,_tmpFeedback,_tmpImageUrl,_tmpGroupQuestion,_tmpReferences)
          val _tmpLabelKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabelKeyTranslation = null
          } else {
            _tmpLabelKeyTranslation = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpLabelKeyTranslation != null) {
            _tmpLabelKeyTranslationCollection =
                _collectionQuestionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation)
          } else {
            _tmpLabelKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpTopicKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopicKeyTranslation = null
          } else {
            _tmpTopicKeyTranslation = _stmt.getText(_columnIndexOfTopic)
          }
          val _tmpTopicKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpTopicKeyTranslation != null) {
            _tmpTopicKeyTranslationCollection =
                _collectionQuestionTopicKeyTranslation.getValue(_tmpTopicKeyTranslation)
          } else {
            _tmpTopicKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpFeedbackKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfFeedback)) {
            _tmpFeedbackKeyTranslation = null
          } else {
            _tmpFeedbackKeyTranslation = _stmt.getText(_columnIndexOfFeedback)
          }
          val _tmpFeedbackKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpFeedbackKeyTranslation != null) {
            _tmpFeedbackKeyTranslationCollection =
                _collectionQuestionFeedbackKeyTranslation.getValue(_tmpFeedbackKeyTranslation)
          } else {
            _tmpFeedbackKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpQuestion_2: SurveyQuestionWithTranslation =
              SurveyQuestionWithTranslation(_tmpQuestion_1,_tmpLabelKeyTranslationCollection,_tmpTopicKeyTranslationCollection,_tmpFeedbackKeyTranslationCollection)
          val _tmpOptionsCollection: MutableList<SurveyOptionEntityWithTranslation>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          val __tmpOptionsCollection: MutableList<SurveyOptionEntityWithTranslation>? =
              _collectionOptions.get(_tmpKey_6)
          // Always non-null, because the first pass put a list under every question id. error
          // would throw IllegalStateException otherwise.
          if (__tmpOptionsCollection != null) {
            _tmpOptionsCollection = __tmpOptionsCollection
          } else {
            error("Required value was null.")
          }
          // The finished question wraps the translated question and its options. It is appended in
          // SQLite row order, with no sort on placement.
          _tmpQuestion =
              SurveyQuestionWithOptions(_tmpQuestion_2,_tmpOptionsCollection)
          _tmpRelation_1.add(_tmpQuestion)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no converter classes. The ButtonType conversion in this class calls
     * InstantConverters directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
