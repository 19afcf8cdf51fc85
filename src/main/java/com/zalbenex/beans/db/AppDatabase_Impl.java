/*
 * Defines the Room database behind AppDatabase. It creates, drops, checks and empties twenty-three
 * SQLite tables, and it hands out one lazily built DAO object for each of eleven DAO interfaces.
 * createOpenHelper wraps a RoomOpenHelper delegate, and Room calls that delegate's hooks as the
 * file is created, migrated, validated and opened. onOpen stores the connection and starts the
 * invalidation tracker that createInvalidationTracker set up with the same table list. Every table
 * name appears in five places that must stay in step: the CREATE statements, the DROP statements,
 * the expected TableInfo checks, the tracker list and clearAllTables.
 */
package com.zalbenex.beans.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalbenex.beans.AnchorsCacheDao;
import com.zalbenex.beans.AnchorsCacheDao_Impl;
import com.zalbenex.beans.BannerDao;
import com.zalbenex.beans.BannerDao_Impl;
import com.zalbenex.beans.HomeCacheDao;
import com.zalbenex.beans.HomeCacheDao_Impl;
import com.zalbenex.beans.LiveDataCacheDao;
import com.zalbenex.beans.LiveDataCacheDao_Impl;
import com.zalbenex.beans.QaDataCacheDao;
import com.zalbenex.beans.QaDataCacheDao_Impl;
import com.zalbenex.beans.RecordBokDao;
import com.zalbenex.beans.RecordBokDao_Impl;
import com.zalbenex.beans.SeriesCacheDao;
import com.zalbenex.beans.SeriesCacheDao_Impl;
import com.zalbenex.beans.SingleVideosCacheDao;
import com.zalbenex.beans.SingleVideosCacheDao_Impl;
import com.zalbenex.beans.message.MessageDao;
import com.zalbenex.beans.message.MessageDao_Impl;
import com.zalbenex.beans.point.WatchVideoDao;
import com.zalbenex.beans.point.WatchVideoDao_Impl;
import com.zalbenex.beans.xOpenCourseDao;
import com.zalbenex.beans.xOpenCourseDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that Room.databaseBuilder finds by the AppDatabase_Impl name and instantiates
 * in place of the abstract AppDatabase. The schema lives only in the SQL strings and TableInfo
 * checks below. The rows live in the SQLite file named by the DatabaseConfiguration.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and its getter fills it at most once. The field is volatile so that
   * a thread reading a non-null value outside the lock sees a fully built DAO. The double-checked
   * locking in the getters depends on this.
   */
  private volatile BannerDao _bannerDao;

  /**
   * Backs openCourseDao(). The field is named after the interface xOpenCourseDao, not after the
   * getter.
   */
  private volatile xOpenCourseDao _xOpenCourseDao;

  private volatile RecordBokDao _recordBokDao;

  private volatile HomeCacheDao _homeCacheDao;

  private volatile SeriesCacheDao _seriesCacheDao;

  private volatile AnchorsCacheDao _anchorsCacheDao;

  private volatile SingleVideosCacheDao _singleVideosCacheDao;

  private volatile LiveDataCacheDao _liveDataCacheDao;

  private volatile QaDataCacheDao _qaDataCacheDao;

  /**
   * Backs qaMessageDao(). The getter's name does not match this field or its type, so search by
   * type when tracing where the message DAO is used.
   */
  private volatile MessageDao _messageDao;

  /**
   * Backs mWatchVideoDao(), the last of the eleven lazily created DAOs. Adding a DAO takes a
   * field, a getter and an entry in getRequiredTypeConverters.
   */
  private volatile WatchVideoDao _watchVideoDao;

  /**
   * Builds the SupportSQLiteOpenHelper through which Room opens the file. The RoomOpenHelper
   * callback carries all the schema logic, and the factory from the configuration turns that
   * callback into a concrete helper. Room calls this while initialising the database, before any
   * DAO runs a query.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(10) declares schema version 10. If the file on disk has a lower version, Room runs
    // the configured migrations first, or dropAllTables and then createAllTables when destructive
    // fallback applies. After that it validates the schema. The first hash string passed after the
    // delegate is the same text that createAllTables writes into room_master_table. Room compares
    // the stored value with it when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a brand-new file, or after dropAllTables during a destructive migration. Every
      // statement uses IF NOT EXISTS, so running it over existing tables leaves their rows alone.
      // Each definition must match its TableInfo in onValidateSchema exactly in column names,
      // types, NOT NULL flags, primary key position and defaults, or the next validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bannerbean is keyed by a TEXT id that the caller supplies, not by an automatic rowid. A
        // second row with an existing id therefore hits a primary key conflict. name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bannerbean` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // idforPersistent, the last column, is the AUTOINCREMENT key, so bookId is just a NOT NULL
        // column and the same bookId may appear in several rows. subscriptionNumber and
        // userSubscribed are INTEGER without NOT NULL, so they accept NULL. The counters from
        // published to watchNumber do not accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_recordbok_v2` (`author` TEXT, `bookId` INTEGER NOT NULL, `coverUrl` TEXT, `isbn` TEXT, `name` TEXT, `publishTime` TEXT, `publishTimeStr` TEXT, `publisher` TEXT, `subscriptionNumber` INTEGER, `grade` TEXT, `userSubscribed` INTEGER, `category` TEXT, `catalogContent` TEXT, `intro` TEXT, `published` INTEGER NOT NULL, `persistentType` INTEGER NOT NULL, `commentNumber` INTEGER NOT NULL, `completeStatus` INTEGER NOT NULL, `perfectStatus` INTEGER NOT NULL, `coverList` TEXT, `dislikeNumber` INTEGER NOT NULL, `likeNumber` INTEGER NOT NULL, `reportNumber` INTEGER NOT NULL, `watchNumber` INTEGER NOT NULL, `idforPersistent` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Both columns are NOT NULL and id is a TEXT key, so a category row needs both an id and a
        // name before SQLite accepts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_bokcategorybean` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // tb_bannerbean is a separate table from bannerbean above and has its own AUTOINCREMENT
        // dbId key. No other column is unique, so storing the same banner twice produces two rows
        // with different dbId values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_bannerbean` (`advertisingPosition` INTEGER NOT NULL, `serialNumber` TEXT, `imgId` TEXT, `title` TEXT, `describes` TEXT, `resources` TEXT, `imgUrl` TEXT, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resourcesType` INTEGER NOT NULL)");
        // With an AUTOINCREMENT id, SQLite never reuses a key, even after the row holding it is
        // deleted. schoolLevel and isRestiste must not be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_homepageauthendtosbean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `school` TEXT, `schoolLevel` INTEGER NOT NULL, `realName` TEXT, `isRestiste` INTEGER NOT NULL)");
        // select is an SQL keyword, so this column name works only because it is quoted in
        // backticks. Any hand-written query against this table must quote it the same way. region
        // is required and id is the AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_schoolregionrecorderbean` (`region` TEXT NOT NULL, `select` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // tb_schoolbean is keyed by the TEXT collegeId. It is declared last but is still the only
        // primary key column. invited and status are the only other NOT NULL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_schoolbean` (`belongTo` TEXT, `collegeSpec` TEXT, `collegeType` TEXT, `department` TEXT, `invited` INTEGER NOT NULL, `logo` TEXT, `major` TEXT, `name` TEXT, `region` TEXT, `status` INTEGER NOT NULL, `summary` TEXT, `introduce` TEXT, `collegeId` TEXT NOT NULL, PRIMARY KEY(`collegeId`))");
        // timeFlag is a plain INTEGER primary key without AUTOINCREMENT, so the caller chooses its
        // value and two records with the same timeFlag collide. uploadFlag and timeSeconds must be
        // present; videoId may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_watchtimebean` (`timeFlag` INTEGER NOT NULL, `videoId` TEXT, `uploadFlag` INTEGER NOT NULL, `timeSeconds` INTEGER NOT NULL, PRIMARY KEY(`timeFlag`))");
        // tb_series is keyed by seriesId, so it holds at most one row per series. totalSeries is
        // required and name is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_series` (`seriesId` INTEGER NOT NULL, `name` TEXT, `totalSeries` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
        // tb_singlevideo uses its own AUTOINCREMENT autoKey, so courseId and seriesId may repeat
        // across rows. cacheType and itemType are NOT NULL integers stored with each video row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_singlevideo` (`autoKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `userHeadPortraitUrl` TEXT, `opusPlayUrl` TEXT, `courseId` INTEGER NOT NULL, `title` TEXT, `coverUrl` TEXT, `nickName` TEXT, `state` INTEGER NOT NULL, `likeNumber` INTEGER NOT NULL, `playNumber` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` TEXT, `seriesId` INTEGER NOT NULL, `cacheType` INTEGER NOT NULL, `itemType` INTEGER NOT NULL)");
        // One row per userId, which is the key. status is required; nickName and headPortrait may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_homeanchor` (`userId` INTEGER NOT NULL, `nickName` TEXT, `headPortrait` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // fakeId is the AUTOINCREMENT key, which leaves courseId free to repeat. Like
        // tb_singlevideo, the table carries a NOT NULL cacheType column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_livedata` (`fakeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` INTEGER NOT NULL, `title` TEXT, `coverUrl` TEXT, `status` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `watchNumber` INTEGER NOT NULL, `cacheType` INTEGER NOT NULL)");
        // isParent is the only column in the schema with a DEFAULT, so an insert that omits it
        // stores 1. The matching TableInfo.Column in onValidateSchema must carry the same default
        // as the string 1, or the check reports a mismatch. primaryKey is the AUTOINCREMENT key,
        // so seriesId may repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_seriesfirstitemBean` (`seriesId` INTEGER NOT NULL, `totalSeries` INTEGER NOT NULL, `tagSeries` TEXT, `imgUrl` TEXT, `name` TEXT, `seriesParentId` INTEGER NOT NULL, `isParent` INTEGER NOT NULL DEFAULT 1, `primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // qa_title and qa_content are NOT NULL TEXT, qa_qrcode is optional, and qa_id is the
        // AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_qa` (`qa_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qa_title` TEXT NOT NULL, `qa_content` TEXT NOT NULL, `qa_type` INTEGER NOT NULL, `qa_isfaq` INTEGER NOT NULL, `qa_qrcode` TEXT, `status` INTEGER NOT NULL)");
        // The unique index makes qa_title unique across the table. Inserting a second row with a
        // title that already exists violates the constraint, and the outcome depends on the
        // conflict clause of the INSERT that writes it. onValidateSchema expects this index by
        // this exact name, as unique, on the single column qa_title.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_qa_qa_title` ON `table_qa` (`qa_title`)");
        // The seven tb_message tables share one pattern: an AUTOINCREMENT id, a NOT NULL loginId
        // and a NOT NULL readType, and every other column is NOT NULL as well. tb_messagecomment
        // is the widest of them at twelve columns. SQLite rejects a row with a NULL in any of
        // them, for instance a missing cover.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messagecomment` (`content` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `headPortrait` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickName` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `userId` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messagepraise` (`cover` TEXT NOT NULL, `createTime` TEXT NOT NULL, `headPortrait` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messageliveattention` (`createTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liveTitle` TEXT NOT NULL, `nickName` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messagesystemhint` (`createTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messagecomplainfeedback` (`complainId` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messageoperationinform` (`content` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messagesubscription` (`bookName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liveTitle` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `loginId` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        // TbId is the AUTOINCREMENT key and id is an ordinary NOT NULL column, so the same id can
        // be cached more than once. duration is TEXT here, unlike the INTEGER duration columns in
        // tb_singlevideo and tb_livedata.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_homePageItemDetail` (`TbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `jumpLinkType` INTEGER NOT NULL, `title` TEXT, `coverUrl` TEXT, `describes` TEXT, `jumpLinkUrl` TEXT, `anchorId` INTEGER NOT NULL, `anchorNickName` TEXT, `anchorLiveRoomId` INTEGER NOT NULL, `anchorHeadPortrait` TEXT, `duration` TEXT, `likeNum` INTEGER NOT NULL, `messageNum` INTEGER NOT NULL)");
        // Because id is AUTOINCREMENT, each insert adds a row even when that videoId and userId
        // pair is already present. videoId is nullable TEXT and duration is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_WatchVideoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `userId` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        // room_master_table is Room's own bookkeeping table. It is created here like the entity
        // tables but is left out of dropAllTables, the tracker list and clearAllTables, so its row
        // survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. Running createAllTables again
        // after a destructive migration therefore overwrites the stored hash instead of adding a
        // second row. This string must equal the first hash handed to RoomOpenHelper; if one is
        // edited without the other, Room's integrity check fails on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eee962fedfe336cd81d6e5c4010b55b2')");
      }

      // Room calls this only for a destructive migration, just before createAllTables. It removes
      // all twenty-three entity tables, then notifies the registered callbacks. Each DROP uses IF
      // EXISTS, so a table missing from an older file does not abort the step.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bannerbean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_recordbok_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_bokcategorybean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_bannerbean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_homepageauthendtosbean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_schoolregionrecorderbean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_schoolbean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_watchtimebean`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_series`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_singlevideo`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_homeanchor`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_livedata`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_seriesfirstitemBean`");
        _db.execSQL("DROP TABLE IF EXISTS `table_qa`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messagecomment`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messagepraise`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messageliveattention`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messagesystemhint`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messagecomplainfeedback`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messageoperationinform`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messagesubscription`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_homePageItemDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_WatchVideoBean`");
        // mCallbacks comes from RoomDatabase and holds the callbacks added on the builder; the
        // null check covers the case where none were added. The index loop visits them in
        // registration order. They receive onDestructiveMigration after the tables are dropped but
        // before createAllTables recreates them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables when the file is first created. Builder callbacks therefore get
      // onCreate with every table already in place, for example so they can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in RoomDatabase's mDatabase field before the tracker or any
        // callback runs. Code they trigger through this database then already sees an open
        // connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker. Without it, observers of those tables would not learn about
        // writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, DBUtil.dropFtsSyncTriggers deletes Room's FTS content-sync
      // triggers from the file, if there are any.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the schema found in the file with the schema the entities expect. It checks one
      // table at a time, in the same order as createAllTables, and returns on the first mismatch.
      // If it returns false, Room fails with the returned text instead of running against a schema
      // that has drifted.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is built the same way: a map from column name to TableInfo.Column.
        // The arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // when not part of it, 1 for the first key column), default value and origin. For
        // bannerbean, id is TEXT, NOT NULL and at key position 1, matching PRIMARY KEY(`id`) in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBannerbean = new HashMap<String, TableInfo.Column>(2);
        _columnsBannerbean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerbean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bannerbean has no foreign keys and no indices, so both sets stay empty. An index added
        // to this table in the file would make the schema read from the file differ from this one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerbean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerbean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerbean = new TableInfo("bannerbean", _columnsBannerbean, _foreignKeysBannerbean, _indicesBannerbean);
        final TableInfo _existingBannerbean = TableInfo.read(_db, "bannerbean");
        // On any difference, the message names the table and the entity class it maps to, followed
        // by the expected and found descriptions, so the log shows both sides. For example, if id
        // in the file lacked NOT NULL, the two descriptions would differ in that column's
        // nullability.
        if (! _infoBannerbean.equals(_existingBannerbean)) {
          return new RoomOpenHelper.ValidationResult(false, "bannerbean(com.zalbenex.beans.BannerCacheBean).\n"
                  + " Expected:\n" + _infoBannerbean + "\n"
                  + " Found:\n" + _existingBannerbean);
        }
        // tb_recordbok_v2 expects 25 columns, the same count as its CREATE statement, and only
        // idforPersistent has key position 1.
        final HashMap<String, TableInfo.Column> _columnsTbRecordbokV2 = new HashMap<String, TableInfo.Column>(25);
        _columnsTbRecordbokV2.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookId is NOT NULL (true) but at key position 0, consistent with it being an ordinary
        // column and not part of the key.
        _columnsTbRecordbokV2.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("isbn", new TableInfo.Column("isbn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("publishTimeStr", new TableInfo.Column("publishTimeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // subscriptionNumber is INTEGER with notNull false, matching a column declared without NOT
        // NULL. userSubscribed below follows the same rule.
        _columnsTbRecordbokV2.put("subscriptionNumber", new TableInfo.Column("subscriptionNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("userSubscribed", new TableInfo.Column("userSubscribed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("catalogContent", new TableInfo.Column("catalogContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The counters from published to watchNumber all carry true here. If one of them is
        // loosened in the CREATE text without changing its flag here, this table fails validation.
        _columnsTbRecordbokV2.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("persistentType", new TableInfo.Column("persistentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("commentNumber", new TableInfo.Column("commentNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("completeStatus", new TableInfo.Column("completeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("perfectStatus", new TableInfo.Column("perfectStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("coverList", new TableInfo.Column("coverList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("dislikeNumber", new TableInfo.Column("dislikeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("likeNumber", new TableInfo.Column("likeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("reportNumber", new TableInfo.Column("reportNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("watchNumber", new TableInfo.Column("watchNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecordbokV2.put("idforPersistent", new TableInfo.Column("idforPersistent", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRecordbokV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRecordbokV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRecordbokV2 = new TableInfo("tb_recordbok_v2", _columnsTbRecordbokV2, _foreignKeysTbRecordbokV2, _indicesTbRecordbokV2);
        final TableInfo _existingTbRecordbokV2 = TableInfo.read(_db, "tb_recordbok_v2");
        if (! _infoTbRecordbokV2.equals(_existingTbRecordbokV2)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_recordbok_v2(com.zalbenex.beans.book.RecordBokBeanV2).\n"
                  + " Expected:\n" + _infoTbRecordbokV2 + "\n"
                  + " Found:\n" + _existingTbRecordbokV2);
        }
        // Both columns of tb_bokcategorybean are expected NOT NULL, with the TEXT id as the key.
        final HashMap<String, TableInfo.Column> _columnsTbBokcategorybean = new HashMap<String, TableInfo.Column>(2);
        _columnsTbBokcategorybean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBokcategorybean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBokcategorybean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBokcategorybean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBokcategorybean = new TableInfo("tb_bokcategorybean", _columnsTbBokcategorybean, _foreignKeysTbBokcategorybean, _indicesTbBokcategorybean);
        final TableInfo _existingTbBokcategorybean = TableInfo.read(_db, "tb_bokcategorybean");
        if (! _infoTbBokcategorybean.equals(_existingTbBokcategorybean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_bokcategorybean(com.zalbenex.beans.kotlin.BokCategoryBean).\n"
                  + " Expected:\n" + _infoTbBokcategorybean + "\n"
                  + " Found:\n" + _existingTbBokcategorybean);
        }
        // tb_bannerbean expects nine columns. dbId is at key position 1 and resourcesType, the
        // last column, is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbBannerbean = new HashMap<String, TableInfo.Column>(9);
        _columnsTbBannerbean.put("advertisingPosition", new TableInfo.Column("advertisingPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("imgId", new TableInfo.Column("imgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("describes", new TableInfo.Column("describes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBannerbean.put("resourcesType", new TableInfo.Column("resourcesType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBannerbean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBannerbean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBannerbean = new TableInfo("tb_bannerbean", _columnsTbBannerbean, _foreignKeysTbBannerbean, _indicesTbBannerbean);
        final TableInfo _existingTbBannerbean = TableInfo.read(_db, "tb_bannerbean");
        if (! _infoTbBannerbean.equals(_existingTbBannerbean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_bannerbean(com.zalbenex.beans.HomeBean.AdvertisingInfoDtosBean).\n"
                  + " Expected:\n" + _infoTbBannerbean + "\n"
                  + " Found:\n" + _existingTbBannerbean);
        }
        // Six columns. id is the only key column, and both schoolLevel and isRestiste must be NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTbHomepageauthendtosbean = new HashMap<String, TableInfo.Column>(6);
        _columnsTbHomepageauthendtosbean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomepageauthendtosbean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomepageauthendtosbean.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomepageauthendtosbean.put("schoolLevel", new TableInfo.Column("schoolLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomepageauthendtosbean.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomepageauthendtosbean.put("isRestiste", new TableInfo.Column("isRestiste", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHomepageauthendtosbean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHomepageauthendtosbean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbHomepageauthendtosbean = new TableInfo("tb_homepageauthendtosbean", _columnsTbHomepageauthendtosbean, _foreignKeysTbHomepageauthendtosbean, _indicesTbHomepageauthendtosbean);
        final TableInfo _existingTbHomepageauthendtosbean = TableInfo.read(_db, "tb_homepageauthendtosbean");
        if (! _infoTbHomepageauthendtosbean.equals(_existingTbHomepageauthendtosbean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_homepageauthendtosbean(com.zalbenex.beans.HomeBean.HomePageAuthenDtosBean).\n"
                  + " Expected:\n" + _infoTbHomepageauthendtosbean + "\n"
                  + " Found:\n" + _existingTbHomepageauthendtosbean);
        }
        // Here the map key and the column name select are plain Java strings; the backtick quoting
        // matters only in SQL text.
        final HashMap<String, TableInfo.Column> _columnsTbSchoolregionrecorderbean = new HashMap<String, TableInfo.Column>(3);
        _columnsTbSchoolregionrecorderbean.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolregionrecorderbean.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolregionrecorderbean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSchoolregionrecorderbean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSchoolregionrecorderbean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSchoolregionrecorderbean = new TableInfo("tb_schoolregionrecorderbean", _columnsTbSchoolregionrecorderbean, _foreignKeysTbSchoolregionrecorderbean, _indicesTbSchoolregionrecorderbean);
        final TableInfo _existingTbSchoolregionrecorderbean = TableInfo.read(_db, "tb_schoolregionrecorderbean");
        if (! _infoTbSchoolregionrecorderbean.equals(_existingTbSchoolregionrecorderbean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_schoolregionrecorderbean(com.zalbenex.beans.kotlin.SchoolRegionRecorderBean).\n"
                  + " Expected:\n" + _infoTbSchoolregionrecorderbean + "\n"
                  + " Found:\n" + _existingTbSchoolregionrecorderbean);
        }
        // collegeId is the only column at key position 1 even though it is the thirteenth entry.
        // The position counts within the primary key, not within the table.
        final HashMap<String, TableInfo.Column> _columnsTbSchoolbean = new HashMap<String, TableInfo.Column>(13);
        _columnsTbSchoolbean.put("belongTo", new TableInfo.Column("belongTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("collegeSpec", new TableInfo.Column("collegeSpec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("collegeType", new TableInfo.Column("collegeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("invited", new TableInfo.Column("invited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("major", new TableInfo.Column("major", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchoolbean.put("collegeId", new TableInfo.Column("collegeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSchoolbean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSchoolbean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSchoolbean = new TableInfo("tb_schoolbean", _columnsTbSchoolbean, _foreignKeysTbSchoolbean, _indicesTbSchoolbean);
        final TableInfo _existingTbSchoolbean = TableInfo.read(_db, "tb_schoolbean");
        if (! _infoTbSchoolbean.equals(_existingTbSchoolbean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_schoolbean(com.zalbenex.beans.kotlin.SchoolBean).\n"
                  + " Expected:\n" + _infoTbSchoolbean + "\n"
                  + " Found:\n" + _existingTbSchoolbean);
        }
        // timeFlag is expected at key position 1 with no default, matching the caller-assigned key
        // declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTbWatchtimebean = new HashMap<String, TableInfo.Column>(4);
        _columnsTbWatchtimebean.put("timeFlag", new TableInfo.Column("timeFlag", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchtimebean.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchtimebean.put("uploadFlag", new TableInfo.Column("uploadFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchtimebean.put("timeSeconds", new TableInfo.Column("timeSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWatchtimebean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbWatchtimebean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbWatchtimebean = new TableInfo("tb_watchtimebean", _columnsTbWatchtimebean, _foreignKeysTbWatchtimebean, _indicesTbWatchtimebean);
        final TableInfo _existingTbWatchtimebean = TableInfo.read(_db, "tb_watchtimebean");
        if (! _infoTbWatchtimebean.equals(_existingTbWatchtimebean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_watchtimebean(com.zalbenex.beans.beanfcache.WatchTimeBean).\n"
                  + " Expected:\n" + _infoTbWatchtimebean + "\n"
                  + " Found:\n" + _existingTbWatchtimebean);
        }
        // tb_series: seriesId is the key, name is nullable and totalSeries is required.
        final HashMap<String, TableInfo.Column> _columnsTbSeries = new HashMap<String, TableInfo.Column>(3);
        _columnsTbSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeries.put("totalSeries", new TableInfo.Column("totalSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSeries = new TableInfo("tb_series", _columnsTbSeries, _foreignKeysTbSeries, _indicesTbSeries);
        final TableInfo _existingTbSeries = TableInfo.read(_db, "tb_series");
        if (! _infoTbSeries.equals(_existingTbSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_series(com.zalbenex.beans.SeriesBean).\n"
                  + " Expected:\n" + _infoTbSeries + "\n"
                  + " Found:\n" + _existingTbSeries);
        }
        // Sixteen columns with autoKey as the key. Every INTEGER column is NOT NULL and every TEXT
        // column is nullable.
        final HashMap<String, TableInfo.Column> _columnsTbSinglevideo = new HashMap<String, TableInfo.Column>(16);
        _columnsTbSinglevideo.put("autoKey", new TableInfo.Column("autoKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("userHeadPortraitUrl", new TableInfo.Column("userHeadPortraitUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("opusPlayUrl", new TableInfo.Column("opusPlayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("likeNumber", new TableInfo.Column("likeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("playNumber", new TableInfo.Column("playNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("cacheType", new TableInfo.Column("cacheType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSinglevideo.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSinglevideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSinglevideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSinglevideo = new TableInfo("tb_singlevideo", _columnsTbSinglevideo, _foreignKeysTbSinglevideo, _indicesTbSinglevideo);
        final TableInfo _existingTbSinglevideo = TableInfo.read(_db, "tb_singlevideo");
        if (! _infoTbSinglevideo.equals(_existingTbSinglevideo)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_singlevideo(com.zalbenex.beans.SingleVideoBean).\n"
                  + " Expected:\n" + _infoTbSinglevideo + "\n"
                  + " Found:\n" + _existingTbSinglevideo);
        }
        // userId is the key, and status is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsTbHomeanchor = new HashMap<String, TableInfo.Column>(4);
        _columnsTbHomeanchor.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeanchor.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeanchor.put("headPortrait", new TableInfo.Column("headPortrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeanchor.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHomeanchor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHomeanchor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbHomeanchor = new TableInfo("tb_homeanchor", _columnsTbHomeanchor, _foreignKeysTbHomeanchor, _indicesTbHomeanchor);
        final TableInfo _existingTbHomeanchor = TableInfo.read(_db, "tb_homeanchor");
        if (! _infoTbHomeanchor.equals(_existingTbHomeanchor)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_homeanchor(com.zalbenex.beans.HomeAnchorBean).\n"
                  + " Expected:\n" + _infoTbHomeanchor + "\n"
                  + " Found:\n" + _existingTbHomeanchor);
        }
        // Eight columns with fakeId as the key. As in tb_singlevideo, the INTEGER columns are NOT
        // NULL and the TEXT ones are nullable.
        final HashMap<String, TableInfo.Column> _columnsTbLivedata = new HashMap<String, TableInfo.Column>(8);
        _columnsTbLivedata.put("fakeId", new TableInfo.Column("fakeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("watchNumber", new TableInfo.Column("watchNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLivedata.put("cacheType", new TableInfo.Column("cacheType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLivedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLivedata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLivedata = new TableInfo("tb_livedata", _columnsTbLivedata, _foreignKeysTbLivedata, _indicesTbLivedata);
        final TableInfo _existingTbLivedata = TableInfo.read(_db, "tb_livedata");
        if (! _infoTbLivedata.equals(_existingTbLivedata)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_livedata(com.zalbenex.beans.LiveDataBean).\n"
                  + " Expected:\n" + _infoTbLivedata + "\n"
                  + " Found:\n" + _existingTbLivedata);
        }
        final HashMap<String, TableInfo.Column> _columnsTbSeriesfirstitemBean = new HashMap<String, TableInfo.Column>(8);
        _columnsTbSeriesfirstitemBean.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("totalSeries", new TableInfo.Column("totalSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("tagSeries", new TableInfo.Column("tagSeries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("seriesParentId", new TableInfo.Column("seriesParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument, the string 1, is the expected default and matches DEFAULT 1 in
        // createAllTables. Every other column in this method expects a null default.
        _columnsTbSeriesfirstitemBean.put("isParent", new TableInfo.Column("isParent", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSeriesfirstitemBean.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSeriesfirstitemBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSeriesfirstitemBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSeriesfirstitemBean = new TableInfo("tb_seriesfirstitemBean", _columnsTbSeriesfirstitemBean, _foreignKeysTbSeriesfirstitemBean, _indicesTbSeriesfirstitemBean);
        final TableInfo _existingTbSeriesfirstitemBean = TableInfo.read(_db, "tb_seriesfirstitemBean");
        if (! _infoTbSeriesfirstitemBean.equals(_existingTbSeriesfirstitemBean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_seriesfirstitemBean(com.zalbenex.beans.SeriesFirstItemBean).\n"
                  + " Expected:\n" + _infoTbSeriesfirstitemBean + "\n"
                  + " Found:\n" + _existingTbSeriesfirstitemBean);
        }
        final HashMap<String, TableInfo.Column> _columnsTableQa = new HashMap<String, TableInfo.Column>(7);
        _columnsTableQa.put("qa_id", new TableInfo.Column("qa_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("qa_title", new TableInfo.Column("qa_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("qa_content", new TableInfo.Column("qa_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("qa_type", new TableInfo.Column("qa_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("qa_isfaq", new TableInfo.Column("qa_isfaq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("qa_qrcode", new TableInfo.Column("qa_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableQa.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableQa = new HashSet<TableInfo.ForeignKey>(0);
        // table_qa is the only table whose index set is not empty. The expected index carries the
        // name, the unique flag and the column list qa_title that createAllTables gives it, so a
        // file without that index fails this check.
        final HashSet<TableInfo.Index> _indicesTableQa = new HashSet<TableInfo.Index>(1);
        _indicesTableQa.add(new TableInfo.Index("index_table_qa_qa_title", true, Arrays.asList("qa_title")));
        final TableInfo _infoTableQa = new TableInfo("table_qa", _columnsTableQa, _foreignKeysTableQa, _indicesTableQa);
        final TableInfo _existingTableQa = TableInfo.read(_db, "table_qa");
        if (! _infoTableQa.equals(_existingTableQa)) {
          return new RoomOpenHelper.ValidationResult(false, "table_qa(com.zalbenex.beans.kotlin.QaBean).\n"
                  + " Expected:\n" + _infoTableQa + "\n"
                  + " Found:\n" + _existingTableQa);
        }
        // Every message table marks all its columns NOT NULL and puts id at key position 1. The
        // twelve entries here match the twelve columns declared for tb_messagecomment.
        final HashMap<String, TableInfo.Column> _columnsTbMessagecomment = new HashMap<String, TableInfo.Column>(12);
        _columnsTbMessagecomment.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("headPortrait", new TableInfo.Column("headPortrait", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomment.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessagecomment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessagecomment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessagecomment = new TableInfo("tb_messagecomment", _columnsTbMessagecomment, _foreignKeysTbMessagecomment, _indicesTbMessagecomment);
        final TableInfo _existingTbMessagecomment = TableInfo.read(_db, "tb_messagecomment");
        if (! _infoTbMessagecomment.equals(_existingTbMessagecomment)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messagecomment(com.zalbenex.beans.message.MessageCommentDTO).\n"
                  + " Expected:\n" + _infoTbMessagecomment + "\n"
                  + " Found:\n" + _existingTbMessagecomment);
        }
        // tb_messagepraise expects nine columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTbMessagepraise = new HashMap<String, TableInfo.Column>(9);
        _columnsTbMessagepraise.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("headPortrait", new TableInfo.Column("headPortrait", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagepraise.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessagepraise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessagepraise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessagepraise = new TableInfo("tb_messagepraise", _columnsTbMessagepraise, _foreignKeysTbMessagepraise, _indicesTbMessagepraise);
        final TableInfo _existingTbMessagepraise = TableInfo.read(_db, "tb_messagepraise");
        if (! _infoTbMessagepraise.equals(_existingTbMessagepraise)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messagepraise(com.zalbenex.beans.message.MessagePraiseDTO).\n"
                  + " Expected:\n" + _infoTbMessagepraise + "\n"
                  + " Found:\n" + _existingTbMessagepraise);
        }
        // tb_messageliveattention expects seven NOT NULL columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTbMessageliveattention = new HashMap<String, TableInfo.Column>(7);
        _columnsTbMessageliveattention.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("liveTitle", new TableInfo.Column("liveTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageliveattention.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessageliveattention = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessageliveattention = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessageliveattention = new TableInfo("tb_messageliveattention", _columnsTbMessageliveattention, _foreignKeysTbMessageliveattention, _indicesTbMessageliveattention);
        final TableInfo _existingTbMessageliveattention = TableInfo.read(_db, "tb_messageliveattention");
        if (! _infoTbMessageliveattention.equals(_existingTbMessageliveattention)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messageliveattention(com.zalbenex.beans.message.MessageLiveAttentionDTO).\n"
                  + " Expected:\n" + _infoTbMessageliveattention + "\n"
                  + " Found:\n" + _existingTbMessageliveattention);
        }
        // The smallest message table, with five NOT NULL columns: createTime, id, type, loginId
        // and readType.
        final HashMap<String, TableInfo.Column> _columnsTbMessagesystemhint = new HashMap<String, TableInfo.Column>(5);
        _columnsTbMessagesystemhint.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesystemhint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesystemhint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesystemhint.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesystemhint.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessagesystemhint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessagesystemhint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessagesystemhint = new TableInfo("tb_messagesystemhint", _columnsTbMessagesystemhint, _foreignKeysTbMessagesystemhint, _indicesTbMessagesystemhint);
        final TableInfo _existingTbMessagesystemhint = TableInfo.read(_db, "tb_messagesystemhint");
        if (! _infoTbMessagesystemhint.equals(_existingTbMessagesystemhint)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messagesystemhint(com.zalbenex.beans.message.MessageSystemHintDTO).\n"
                  + " Expected:\n" + _infoTbMessagesystemhint + "\n"
                  + " Found:\n" + _existingTbMessagesystemhint);
        }
        // complainId is an ordinary NOT NULL column here; only id is at key position 1.
        final HashMap<String, TableInfo.Column> _columnsTbMessagecomplainfeedback = new HashMap<String, TableInfo.Column>(5);
        _columnsTbMessagecomplainfeedback.put("complainId", new TableInfo.Column("complainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomplainfeedback.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomplainfeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomplainfeedback.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagecomplainfeedback.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessagecomplainfeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessagecomplainfeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessagecomplainfeedback = new TableInfo("tb_messagecomplainfeedback", _columnsTbMessagecomplainfeedback, _foreignKeysTbMessagecomplainfeedback, _indicesTbMessagecomplainfeedback);
        final TableInfo _existingTbMessagecomplainfeedback = TableInfo.read(_db, "tb_messagecomplainfeedback");
        if (! _infoTbMessagecomplainfeedback.equals(_existingTbMessagecomplainfeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messagecomplainfeedback(com.zalbenex.beans.message.MessageComplainFeedbackDTO).\n"
                  + " Expected:\n" + _infoTbMessagecomplainfeedback + "\n"
                  + " Found:\n" + _existingTbMessagecomplainfeedback);
        }
        // Nine NOT NULL columns keyed by id, including img and title.
        final HashMap<String, TableInfo.Column> _columnsTbMessageoperationinform = new HashMap<String, TableInfo.Column>(9);
        _columnsTbMessageoperationinform.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessageoperationinform.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessageoperationinform = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessageoperationinform = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessageoperationinform = new TableInfo("tb_messageoperationinform", _columnsTbMessageoperationinform, _foreignKeysTbMessageoperationinform, _indicesTbMessageoperationinform);
        final TableInfo _existingTbMessageoperationinform = TableInfo.read(_db, "tb_messageoperationinform");
        if (! _infoTbMessageoperationinform.equals(_existingTbMessageoperationinform)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messageoperationinform(com.zalbenex.beans.message.MessageOperationInformDTO).\n"
                  + " Expected:\n" + _infoTbMessageoperationinform + "\n"
                  + " Found:\n" + _existingTbMessageoperationinform);
        }
        // Seven NOT NULL columns keyed by id; both bookName and liveTitle are required.
        final HashMap<String, TableInfo.Column> _columnsTbMessagesubscription = new HashMap<String, TableInfo.Column>(7);
        _columnsTbMessagesubscription.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("liveTitle", new TableInfo.Column("liveTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("loginId", new TableInfo.Column("loginId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMessagesubscription.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessagesubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessagesubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessagesubscription = new TableInfo("tb_messagesubscription", _columnsTbMessagesubscription, _foreignKeysTbMessagesubscription, _indicesTbMessagesubscription);
        final TableInfo _existingTbMessagesubscription = TableInfo.read(_db, "tb_messagesubscription");
        if (! _infoTbMessagesubscription.equals(_existingTbMessagesubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messagesubscription(com.zalbenex.beans.message.MessageSubscriptionDTO).\n"
                  + " Expected:\n" + _infoTbMessagesubscription + "\n"
                  + " Found:\n" + _existingTbMessagesubscription);
        }
        // Fifteen columns with TbId as the key. duration is expected as TEXT, so declaring it
        // INTEGER in the CREATE text would fail here.
        final HashMap<String, TableInfo.Column> _columnsTbHomePageItemDetail = new HashMap<String, TableInfo.Column>(15);
        _columnsTbHomePageItemDetail.put("TbId", new TableInfo.Column("TbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("jumpLinkType", new TableInfo.Column("jumpLinkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("describes", new TableInfo.Column("describes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("jumpLinkUrl", new TableInfo.Column("jumpLinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("anchorId", new TableInfo.Column("anchorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("anchorNickName", new TableInfo.Column("anchorNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("anchorLiveRoomId", new TableInfo.Column("anchorLiveRoomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("anchorHeadPortrait", new TableInfo.Column("anchorHeadPortrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("likeNum", new TableInfo.Column("likeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomePageItemDetail.put("messageNum", new TableInfo.Column("messageNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHomePageItemDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHomePageItemDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbHomePageItemDetail = new TableInfo("tb_homePageItemDetail", _columnsTbHomePageItemDetail, _foreignKeysTbHomePageItemDetail, _indicesTbHomePageItemDetail);
        final TableInfo _existingTbHomePageItemDetail = TableInfo.read(_db, "tb_homePageItemDetail");
        if (! _infoTbHomePageItemDetail.equals(_existingTbHomePageItemDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_homePageItemDetail(com.zalbenex.beans.HomeBean.HomePageItemDetail).\n"
                  + " Expected:\n" + _infoTbHomePageItemDetail + "\n"
                  + " Found:\n" + _existingTbHomePageItemDetail);
        }
        // This is the last table checked. Reaching the return below means all twenty-three tables
        // matched.
        final HashMap<String, TableInfo.Column> _columnsTbWatchVideoBean = new HashMap<String, TableInfo.Column>(4);
        _columnsTbWatchVideoBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchVideoBean.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchVideoBean.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWatchVideoBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWatchVideoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbWatchVideoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbWatchVideoBean = new TableInfo("tb_WatchVideoBean", _columnsTbWatchVideoBean, _foreignKeysTbWatchVideoBean, _indicesTbWatchVideoBean);
        final TableInfo _existingTbWatchVideoBean = TableInfo.read(_db, "tb_WatchVideoBean");
        if (! _infoTbWatchVideoBean.equals(_existingTbWatchVideoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_WatchVideoBean(com.zalbenex.beans.point.WatchVideoBean).\n"
                  + " Expected:\n" + _infoTbWatchVideoBean + "\n"
                  + " Found:\n" + _existingTbWatchVideoBean);
        }
        // true with a null message tells Room that the schema in the file matches every entity, so
        // opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "eee962fedfe336cd81d6e5c4010b55b2", "d1c7e93e9841287bd78d2fb68ac9f76c");
    // The helper configuration takes the context and file name from the DatabaseConfiguration,
    // together with the RoomOpenHelper callback. A null name gives an in-memory database in
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration (the framework-backed one unless the builder
    // supplied another) creates the helper. The file itself is opened only when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes are reported to observers. Every entity table is listed, so a
   * write to any of them can re-run the observing queries that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map and the view map are both empty, so the tracker follows each listed
    // table under its own name and tracks no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE names. A table left out of this list would still store
    // data, but observers of that table would not be told about changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bannerbean","tb_recordbok_v2","tb_bokcategorybean","tb_bannerbean","tb_homepageauthendtosbean","tb_schoolregionrecorderbean","tb_schoolbean","tb_watchtimebean","tb_series","tb_singlevideo","tb_homeanchor","tb_livedata","tb_seriesfirstitemBean","table_qa","tb_messagecomment","tb_messagepraise","tb_messageliveattention","tb_messagesystemhint","tb_messagecomplainfeedback","tb_messageoperationinform","tb_messagesubscription","tb_homePageItemDetail","tb_WatchVideoBean");
  }

  /**
   * Deletes every row from all twenty-three entity tables in one transaction, then compacts the
   * file. The tables and room_master_table stay, so the schema remains valid. AUTOINCREMENT
   * counters live in sqlite_sequence, which this does not clear, so new keys continue after the
   * old highest ones.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database here creates or migrates the file first if that has not
    // happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than through _db directly. That way
      // Room's invalidation tracking takes part and observers hear about the cleared tables once
      // the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bannerbean`");
      _db.execSQL("DELETE FROM `tb_recordbok_v2`");
      _db.execSQL("DELETE FROM `tb_bokcategorybean`");
      _db.execSQL("DELETE FROM `tb_bannerbean`");
      _db.execSQL("DELETE FROM `tb_homepageauthendtosbean`");
      _db.execSQL("DELETE FROM `tb_schoolregionrecorderbean`");
      _db.execSQL("DELETE FROM `tb_schoolbean`");
      _db.execSQL("DELETE FROM `tb_watchtimebean`");
      _db.execSQL("DELETE FROM `tb_series`");
      _db.execSQL("DELETE FROM `tb_singlevideo`");
      _db.execSQL("DELETE FROM `tb_homeanchor`");
      _db.execSQL("DELETE FROM `tb_livedata`");
      _db.execSQL("DELETE FROM `tb_seriesfirstitemBean`");
      _db.execSQL("DELETE FROM `table_qa`");
      _db.execSQL("DELETE FROM `tb_messagecomment`");
      _db.execSQL("DELETE FROM `tb_messagepraise`");
      _db.execSQL("DELETE FROM `tb_messageliveattention`");
      _db.execSQL("DELETE FROM `tb_messagesystemhint`");
      _db.execSQL("DELETE FROM `tb_messagecomplainfeedback`");
      _db.execSQL("DELETE FROM `tb_messageoperationinform`");
      _db.execSQL("DELETE FROM `tb_messagesubscription`");
      _db.execSQL("DELETE FROM `tb_homePageItemDetail`");
      _db.execSQL("DELETE FROM `tb_WatchVideoBean`");
      // Reached only if every DELETE succeeded. If one throws, this line is skipped and
      // endTransaction rolls back all the deletes, so the tables are never left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes failed, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      // A FULL WAL checkpoint copies pending pages from the write-ahead log into the main file.
      // The cursor it returns is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already had a transaction open,
      // endTransaction above closed only the nested level, inTransaction() is still true and
      // VACUUM is skipped. Otherwise VACUUM rebuilds the file and frees the space the deleted rows
      // used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs, as reported by
   * each implementation's static getRequiredConverters. Room uses this map to check the converters
   * that must be supplied to the builder. All eleven DAOs have an entry.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(xOpenCourseDao.class, xOpenCourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordBokDao.class, RecordBokDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeCacheDao.class, HomeCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesCacheDao.class, SeriesCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnchorsCacheDao.class, AnchorsCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SingleVideosCacheDao.class, SingleVideosCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveDataCacheDao.class, LiveDataCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QaDataCacheDao.class, QaDataCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchVideoDao.class, WatchVideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single BannerDao_Impl bound to this database. The first null check skips locking
   * once the field is set. The second check, inside synchronized(this), stops two threads that
   * both saw null from building two instances. The other ten getters repeat this pattern, each
   * with its own field.
   */
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      // Locks on the database object itself, which all eleven getters share. Creating two
      // different DAOs at the same moment therefore also takes turns.
      synchronized(this) {
        if(_bannerDao == null) {
          // Passing this lets the DAO run its statements through this database's open helper and
          // transactions.
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * openCourseDao() returns the lazily built xOpenCourseDao_Impl held in _xOpenCourseDao.
   */
  @Override
  public xOpenCourseDao openCourseDao() {
    if (_xOpenCourseDao != null) {
      return _xOpenCourseDao;
    } else {
      synchronized(this) {
        if(_xOpenCourseDao == null) {
          _xOpenCourseDao = new xOpenCourseDao_Impl(this);
        }
        return _xOpenCourseDao;
      }
    }
  }

  /**
   * Same double-checked creation, here for the RecordBokDao implementation.
   */
  @Override
  public RecordBokDao recordBokDao() {
    if (_recordBokDao != null) {
      return _recordBokDao;
    } else {
      synchronized(this) {
        if(_recordBokDao == null) {
          _recordBokDao = new RecordBokDao_Impl(this);
        }
        return _recordBokDao;
      }
    }
  }

  /**
   * Builds HomeCacheDao_Impl on first use and returns the same object afterwards.
   */
  @Override
  public HomeCacheDao homeCacheDao() {
    if (_homeCacheDao != null) {
      return _homeCacheDao;
    } else {
      synchronized(this) {
        if(_homeCacheDao == null) {
          _homeCacheDao = new HomeCacheDao_Impl(this);
        }
        return _homeCacheDao;
      }
    }
  }

  /**
   * SeriesCacheDao follows the same single-instance rule, guarded by the shared lock.
   */
  @Override
  public SeriesCacheDao seriesCacheDao() {
    if (_seriesCacheDao != null) {
      return _seriesCacheDao;
    } else {
      synchronized(this) {
        if(_seriesCacheDao == null) {
          _seriesCacheDao = new SeriesCacheDao_Impl(this);
        }
        return _seriesCacheDao;
      }
    }
  }

  /**
   * AnchorsCacheDao is created once, on the first call that finds the field null.
   */
  @Override
  public AnchorsCacheDao anchorsCacheDao() {
    if (_anchorsCacheDao != null) {
      return _anchorsCacheDao;
    } else {
      synchronized(this) {
        if(_anchorsCacheDao == null) {
          _anchorsCacheDao = new AnchorsCacheDao_Impl(this);
        }
        return _anchorsCacheDao;
      }
    }
  }

  /**
   * SingleVideosCacheDao_Impl is built under the lock and cached in its volatile field.
   */
  @Override
  public SingleVideosCacheDao singleVideosCacheDao() {
    if (_singleVideosCacheDao != null) {
      return _singleVideosCacheDao;
    } else {
      synchronized(this) {
        if(_singleVideosCacheDao == null) {
          _singleVideosCacheDao = new SingleVideosCacheDao_Impl(this);
        }
        return _singleVideosCacheDao;
      }
    }
  }

  /**
   * LiveDataCacheDao: the same lazy, one-per-database creation.
   */
  @Override
  public LiveDataCacheDao liveDataCacheDao() {
    if (_liveDataCacheDao != null) {
      return _liveDataCacheDao;
    } else {
      synchronized(this) {
        if(_liveDataCacheDao == null) {
          _liveDataCacheDao = new LiveDataCacheDao_Impl(this);
        }
        return _liveDataCacheDao;
      }
    }
  }

  /**
   * QaDataCacheDao_Impl is created once and then returned without locking.
   */
  @Override
  public QaDataCacheDao qaDataCacheDao() {
    if (_qaDataCacheDao != null) {
      return _qaDataCacheDao;
    } else {
      synchronized(this) {
        if(_qaDataCacheDao == null) {
          _qaDataCacheDao = new QaDataCacheDao_Impl(this);
        }
        return _qaDataCacheDao;
      }
    }
  }

  /**
   * The getter name qaMessageDao does not match its field _messageDao or its type MessageDao.
   * Callers obtain the MessageDao through this name.
   */
  @Override
  public MessageDao qaMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * mWatchVideoDao() is the accessor for WatchVideoDao and follows the same one-instance pattern
   * as the getters above.
   */
  @Override
  public WatchVideoDao mWatchVideoDao() {
    if (_watchVideoDao != null) {
      return _watchVideoDao;
    } else {
      synchronized(this) {
        if(_watchVideoDao == null) {
          _watchVideoDao = new WatchVideoDao_Impl(this);
        }
        return _watchVideoDao;
      }
    }
  }
}
