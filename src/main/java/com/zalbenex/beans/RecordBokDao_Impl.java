/*
 * Stores and reads two tables, tb_recordbok_v2 and tb_bokcategorybean, through a Room database
 * passed to the constructor. The constructor builds two insertion adapters and two reusable delete
 * statements once. Each insert or delete method wraps its one statement in a transaction. The two
 * finders run a pooled query and copy every cursor row into a new bean. Record rows are grouped by
 * persistentType, which delete and findecordbokList both take as their only filter, while the
 * category table has no per-row delete here and is cleared and refilled as a whole.
 */
package com.zalbenex.beans;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalbenex.beans.Utils.Converters;
import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.kotlin.BokCategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordBokDao_Impl implements RecordBokDao {
  // Shared by every adapter and statement below, and used for all transactions and queries in this
  // class.
  private final RoomDatabase db;

  // Built once, so its INSERT text is compiled on first use and reused for every record inserted
  // afterwards.
  private final EntityInsertionAdapter<RecordBokBeanV2> recordBokBeanV2InsertionAdapter;

  private final EntityInsertionAdapter<BokCategoryBean> bokCategoryBeanInsertionAdapter;

  // Shared DELETE with one placeholder for persistentType; the acquire and release pair in delete
  // lets later calls reuse the compiled statement.
  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteAllBokcategoryStatement;

  public RecordBokDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.recordBokBeanV2InsertionAdapter = new EntityInsertionAdapter<RecordBokBeanV2>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw, which in addAllRecordBokBean skips
        // setTransactionSuccessful and rolls back the whole list. The last value goes through
        // nullif(?, 0), so an idforPersistent of 0 is written as NULL while 7 is written as 7.
        return "INSERT OR ABORT INTO `tb_recordbok_v2` (`author`,`bookId`,`coverUrl`,`isbn`,`name`,`publishTime`,`publishTimeStr`,`publisher`,`subscriptionNumber`,`grade`,`userSubscribed`,`category`,`catalogContent`,`intro`,`published`,`persistentType`,`commentNumber`,`completeStatus`,`perfectStatus`,`coverList`,`dislikeNumber`,`likeNumber`,`reportNumber`,`watchNumber`,`idforPersistent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBokBeanV2 value) {
        if (value.getAuthor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthor());
        }
        stmt.bindLong(2, value.getBookId());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverUrl());
        }
        if (value.getIsbn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsbn());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishTime());
        }
        if (value.getPublishTimeStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublishTimeStr());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublisher());
        }
        // subscriptionNumber and userSubscribed are nullable numbers, unlike the primitive counts
        // and statuses bound later without any null check.
        if (value.getSubscriptionNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSubscriptionNumber());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrade());
        }
        if (value.getUserSubscribed() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUserSubscribed());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        if (value.getCatalogContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCatalogContent());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        stmt.bindLong(15, value.getPublished());
        stmt.bindLong(16, value.getPersistentType());
        stmt.bindLong(17, value.getCommentNumber());
        stmt.bindLong(18, value.getCompleteStatus());
        stmt.bindLong(19, value.getPerfectStatus());
        final String _tmp;
        // coverList is stored as a single text column: Converters.fromArrayList turns the list
        // into one string, and a null result is bound as NULL. findecordbokList reverses this with
        // Converters.fromString.
        _tmp = Converters.fromArrayList(value.getCoverList());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        stmt.bindLong(21, value.getDislikeNumber());
        stmt.bindLong(22, value.getLikeNumber());
        stmt.bindLong(23, value.getReportNumber());
        stmt.bindLong(24, value.getWatchNumber());
        stmt.bindLong(25, value.getIdforPersistent());
      }
    };
    this.bokCategoryBeanInsertionAdapter = new EntityInsertionAdapter<BokCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // If id is unique in this table, refilling it without calling deleteAllBokcategory first
        // makes the batch throw and roll back.
        return "INSERT OR ABORT INTO `tb_bokcategorybean` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BokCategoryBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from tb_recordbok_v2 where persistentType=?";
        return _query;
      }
    };
    this.deleteAllBokcategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from tb_bokcategorybean";
        return _query;
      }
    };
  }

  @Override
  public void addAllRecordBokBean(List<RecordBokBeanV2> list) {
    // The whole list goes into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls back every row already written. An
    // empty list just commits an empty transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      recordBokBeanV2InsertionAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void addAllBokCategoryBeans(List<BokCategoryBean> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      bokCategoryBeanInsertionAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(int persistentType) {
    // persistentType is bound into the shared statement before the transaction opens. The
    // statement is released only after endTransaction, so the next call can reuse it. For example,
    // delete(2) removes every record row whose persistentType is 2 and leaves rows of other types
    // untouched.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, persistentType);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllBokcategory() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllBokcategoryStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteAllBokcategoryStatement.release(_stmt);
    }
  }

  @Override
  public List<RecordBokBeanV2> findecordbokList(int persistentType) {
    // Reads the same persistentType group that delete removes. The pooled query is acquired with
    // one argument slot and released in finally together with the cursor. A type with no rows
    // yields an empty list, not null.
    final String _sql = "select * from tb_recordbok_v2 where persistentType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, persistentType);
    this.db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow throws
      // if any of the 25 columns is missing, so a schema mismatch surfaces here before any row is
      // read.
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfPublishTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTimeStr");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfSubscriptionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionNumber");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfUserSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "userSubscribed");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCatalogContent = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogContent");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPersistentType = CursorUtil.getColumnIndexOrThrow(_cursor, "persistentType");
      final int _cursorIndexOfCommentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNumber");
      final int _cursorIndexOfCompleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completeStatus");
      final int _cursorIndexOfPerfectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "perfectStatus");
      final int _cursorIndexOfCoverList = CursorUtil.getColumnIndexOrThrow(_cursor, "coverList");
      final int _cursorIndexOfDislikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeNumber");
      final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
      final int _cursorIndexOfReportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNumber");
      final int _cursorIndexOfWatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNumber");
      final int _cursorIndexOfIdforPersistent = CursorUtil.getColumnIndexOrThrow(_cursor, "idforPersistent");
      // Sized to the row count so the list does not grow while it is filled.
      final List<RecordBokBeanV2> _result = new ArrayList<RecordBokBeanV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBokBeanV2 _item;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpIsbn;
        if (_cursor.isNull(_cursorIndexOfIsbn)) {
          _tmpIsbn = null;
        } else {
          _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        final String _tmpPublishTimeStr;
        if (_cursor.isNull(_cursorIndexOfPublishTimeStr)) {
          _tmpPublishTimeStr = null;
        } else {
          _tmpPublishTimeStr = _cursor.getString(_cursorIndexOfPublishTimeStr);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        // Integer rather than int, so a NULL column stays null instead of being read as a number.
        final Integer _tmpSubscriptionNumber;
        if (_cursor.isNull(_cursorIndexOfSubscriptionNumber)) {
          _tmpSubscriptionNumber = null;
        } else {
          _tmpSubscriptionNumber = _cursor.getInt(_cursorIndexOfSubscriptionNumber);
        }
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final Integer _tmpUserSubscribed;
        if (_cursor.isNull(_cursorIndexOfUserSubscribed)) {
          _tmpUserSubscribed = null;
        } else {
          _tmpUserSubscribed = _cursor.getInt(_cursorIndexOfUserSubscribed);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpCatalogContent;
        if (_cursor.isNull(_cursorIndexOfCatalogContent)) {
          _tmpCatalogContent = null;
        } else {
          _tmpCatalogContent = _cursor.getString(_cursorIndexOfCatalogContent);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpPublished;
        _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        final int _tmpPersistentType;
        _tmpPersistentType = _cursor.getInt(_cursorIndexOfPersistentType);
        final int _tmpCommentNumber;
        _tmpCommentNumber = _cursor.getInt(_cursorIndexOfCommentNumber);
        final int _tmpCompleteStatus;
        _tmpCompleteStatus = _cursor.getInt(_cursorIndexOfCompleteStatus);
        final int _tmpPerfectStatus;
        _tmpPerfectStatus = _cursor.getInt(_cursorIndexOfPerfectStatus);
        final ArrayList<String> _tmpCoverList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCoverList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCoverList);
        }
        // fromString is passed null when the column is NULL; what it returns then is up to
        // Converters.
        _tmpCoverList = Converters.fromString(_tmp);
        final int _tmpDislikeNumber;
        _tmpDislikeNumber = _cursor.getInt(_cursorIndexOfDislikeNumber);
        final int _tmpLikeNumber;
        _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
        final int _tmpReportNumber;
        _tmpReportNumber = _cursor.getInt(_cursorIndexOfReportNumber);
        final int _tmpWatchNumber;
        _tmpWatchNumber = _cursor.getInt(_cursorIndexOfWatchNumber);
        final int _tmpIdforPersistent;
        _tmpIdforPersistent = _cursor.getInt(_cursorIndexOfIdforPersistent);
        // All 25 values go to the constructor by position, in the same order as the INSERT column
        // list. Adding a column means changing createQuery, bind and this call together.
        _item = new RecordBokBeanV2(_tmpAuthor,_tmpBookId,_tmpCoverUrl,_tmpIsbn,_tmpName,_tmpPublishTime,_tmpPublishTimeStr,_tmpPublisher,_tmpSubscriptionNumber,_tmpGrade,_tmpUserSubscribed,_tmpCategory,_tmpCatalogContent,_tmpIntro,_tmpPublished,_tmpPersistentType,_tmpCommentNumber,_tmpCompleteStatus,_tmpPerfectStatus,_tmpCoverList,_tmpDislikeNumber,_tmpLikeNumber,_tmpReportNumber,_tmpWatchNumber,_tmpIdforPersistent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BokCategoryBean> findAllBokCategoryBeans() {
    final String _sql = "select * from tb_bokcategorybean";
    // There are no arguments, so the query is acquired with zero slots. With no ORDER BY, rows
    // come back in no guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<BokCategoryBean> _result = new ArrayList<BokCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BokCategoryBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The id and name columns are passed through as read, null included.
        _item = new BokCategoryBean(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes; Converters is reached through static calls in bind and
  // findecordbokList instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
