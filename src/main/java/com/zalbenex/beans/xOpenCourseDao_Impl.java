/*
 * Stores and updates watch-time records in tb_watchtimebean, looked up by timeFlag. A record is
 * added with addWatchTimeData, its seconds are overwritten by updateWatchTimeData, and
 * updateWatchTimeUploadFlag sets its uploadFlag to 1. queryWatchTimeDataList returns the rows
 * whose uploadFlag is still 0. Each write runs in its own transaction, and both reads rebuild rows
 * through the four-argument WatchTimeBean constructor.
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

import com.zalbenex.beans.beanfcache.WatchTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class xOpenCourseDao_Impl implements xOpenCourseDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert for a single WatchTimeBean.
   */
  private final EntityInsertionAdapter<WatchTimeBean> __insertionAdapterOfWatchTimeBean;

  /**
   * Each shared statement is compiled once, acquired per call and released in that call's finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWatchTimeData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWatchTimeUploadFlag;

  public xOpenCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchTimeBean = new EntityInsertionAdapter<WatchTimeBean>(__db) {
      @Override
      public String createQuery() {
        // timeFlag is inserted as given, with no nullif guard, so the caller must supply it. OR
        // ABORT makes a conflicting row throw instead of being replaced.
        return "INSERT OR ABORT INTO `tb_watchtimebean` (`timeFlag`,`videoId`,`uploadFlag`,`timeSeconds`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchTimeBean value) {
        stmt.bindLong(1, value.getTimeFlag());
        // A null videoId is bound as NULL, because bindString does not accept null.
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getUploadFlag());
        stmt.bindLong(4, value.getTimeSeconds());
      }
    };
    this.__preparedStmtOfUpdateWatchTimeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In the SQL, timeSeconds is the first parameter and timeFlag the second, the reverse of
        // the method's argument order.
        final String _query = "update tb_watchtimebean set timeSeconds=? where timeFlag=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWatchTimeUploadFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is set to the literal 1, so the only argument needed is the row's timeFlag.
        final String _query = "update tb_watchtimebean set uploadFlag=1 where timeFlag=?";
        return _query;
      }
    };
  }

  @Override
  public void addWatchTimeData(WatchTimeBean watchTimeBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, the transaction rolls back and
      // the exception propagates to the caller.
      __insertionAdapterOfWatchTimeBean.insert(watchTimeBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWatchTimeData(long timeFlag, long timeSeconds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWatchTimeData.acquire();
    int _argIndex = 1;
    // Binding follows SQL order, not argument order. Example: updateWatchTimeData(42, 90) binds 90
    // at position 1 and 42 at position 2, setting timeSeconds to 90 on rows whose timeFlag is 42.
    // If no row matches, nothing changes and nothing is thrown.
    _stmt.bindLong(_argIndex, timeSeconds);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeFlag);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the update throws, so the next call can acquire the statement.
      __preparedStmtOfUpdateWatchTimeData.release(_stmt);
    }
  }

  @Override
  public void updateWatchTimeUploadFlag(long timeFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWatchTimeUploadFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeFlag);
    __db.beginTransaction();
    try {
      // Rows with other timeFlag values are untouched. Running this twice leaves the flag at 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWatchTimeUploadFlag.release(_stmt);
    }
  }

  @Override
  public WatchTimeBean queryWatchTimeData(long timeFlag) {
    // Reads the record for one timeFlag.
    final String _sql = "select * from tb_watchtimebean where timeFlag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlag");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFlag");
      final int _cursorIndexOfTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSeconds");
      final WatchTimeBean _result;
      // Only the first matching row is read. When nothing matches, the method returns null, so
      // callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        final long _tmpTimeFlag;
        _tmpTimeFlag = _cursor.getLong(_cursorIndexOfTimeFlag);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final int _tmpUploadFlag;
        _tmpUploadFlag = _cursor.getInt(_cursorIndexOfUploadFlag);
        final long _tmpTimeSeconds;
        _tmpTimeSeconds = _cursor.getLong(_cursorIndexOfTimeSeconds);
        // Constructor arguments follow the order timeFlag, videoId, uploadFlag, timeSeconds;
        // swapping them would misplace values, because two of them are longs.
        _result = new WatchTimeBean(_tmpTimeFlag,_tmpVideoId,_tmpUploadFlag,_tmpTimeSeconds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchTimeBean> queryWatchTimeDataList() {
    // The filter is the literal uploadFlag=0 (not uploaded yet), so this takes no arguments and
    // acquires the statement with 0 bind slots.
    final String _sql = "select * from tb_watchtimebean where uploadFlag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlag");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFlag");
      final int _cursorIndexOfTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSeconds");
      final List<WatchTimeBean> _result = new ArrayList<WatchTimeBean>(_cursor.getCount());
      // Each row with uploadFlag 0 becomes a new bean. When there are no such rows, the result is
      // an empty list, never null.
      while(_cursor.moveToNext()) {
        final WatchTimeBean _item;
        final long _tmpTimeFlag;
        _tmpTimeFlag = _cursor.getLong(_cursorIndexOfTimeFlag);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final int _tmpUploadFlag;
        _tmpUploadFlag = _cursor.getInt(_cursorIndexOfUploadFlag);
        final long _tmpTimeSeconds;
        _tmpTimeSeconds = _cursor.getLong(_cursorIndexOfTimeSeconds);
        _item = new WatchTimeBean(_tmpTimeFlag,_tmpVideoId,_tmpUploadFlag,_tmpTimeSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the single read.
      _statement.release();
    }
  }

  /**
   * tb_watchtimebean needs no type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
