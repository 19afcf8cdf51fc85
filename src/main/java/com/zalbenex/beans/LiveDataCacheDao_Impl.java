/*
 * Stores and reads cached live-data rows in the SQLite table tb_livedata through Room, grouped by
 * an integer cacheType. The constructor builds an insert adapter and a shared delete statement
 * once, and the DAO methods reuse them on every call. Both writes run inside a transaction on the
 * shared RoomDatabase. Reads return an RxJava Observable that runs the select again whenever
 * tb_livedata is invalidated.
 */
package com.zalbenex.beans;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveDataCacheDao_Impl implements LiveDataCacheDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LiveDataBean> insertionAdapterOfLiveDataBean;

  private final SharedSQLiteStatement preparedStmtOfDeleteLiveDataByCacheType;

  public LiveDataCacheDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLiveDataBean = new EntityInsertionAdapter<LiveDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when fakeId is 0. OR ABORT makes a conflicting row throw, and
        // because addLiveDataByType wraps the whole list in one transaction, the rows already
        // inserted in that call are rolled back too.
        return "INSERT OR ABORT INTO `tb_livedata` (`fakeId`,`courseId`,`title`,`coverUrl`,`status`,`duration`,`watchNumber`,`cacheType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveDataBean value) {
        // Parameter indices 1 to 8 follow the column order in createQuery. For example, a bean
        // with fakeId 0 binds 0 at index 1, which nullif turns into NULL.
        stmt.bindLong(1, value.getFakeId());
        stmt.bindLong(2, value.getCourseId());
        // bindString does not take null, so a missing title is bound as SQL NULL. The cover URL
        // below is handled the same way.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverUrl());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getWatchNumber());
        stmt.bindLong(8, value.getCacheType());
      }
    };
    // The statement is compiled once and lent out through acquire/release. A caller must release
    // it after use, or the next acquire cannot reuse it.
    this.preparedStmtOfDeleteLiveDataByCacheType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_livedata where cacheType=?";
        return _query;
      }
    };
  }

  @Override
  public void addLiveDataByType(List<LiveDataBean> dataBeans) {
    // Fails fast if called while a suspending Room transaction is open on this thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every bean in the list is inserted on the same transaction. An empty list commits an empty
      // transaction.
      insertionAdapterOfLiveDataBean.insert(dataBeans);
      // Without this call, endTransaction rolls the inserts back instead of committing them.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLiveDataByCacheType(int cacheType) {
    db.assertNotSuspendingTransaction();
    // cacheType is bound before the transaction starts. The release in finally returns the
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteLiveDataByCacheType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cacheType);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteLiveDataByCacheType.release(_stmt);
    }
  }

  @Override
  public Observable<List<LiveDataBean>> getLiveDatasByType(int cacheType) {
    final String _sql = "select * from tb_livedata where cacheType=?";
    // The query is acquired with one argument slot. It is released only in the callable's
    // finalize, because the Observable may run call() many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheType);
    // false means the query does not run inside a transaction. The table list tells Room which
    // invalidations re-trigger call().
    return RxRoom.createObservable(db, false, new String[]{"tb_livedata"}, new Callable<List<LiveDataBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<LiveDataBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each index is looked up by name, so a column missing from the select * result throws
          // instead of reading the wrong field.
          final int _cursorIndexOfFakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fakeId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfWatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNumber");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
          // The list is sized from the row count. No matching rows yields an empty list, never
          // null.
          final List<LiveDataBean> _result = new ArrayList<LiveDataBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveDataBean _item;
            _item = new LiveDataBean();
            _item.setFakeId(_cursor.getInt(_cursorIndexOfFakeId));
            _item.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _item.setCoverUrl(null);
            } else {
              _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            }
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            // duration is the only column read as a long. The others are read with getInt.
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
            _item.setCacheType(_cursor.getInt(_cursorIndexOfCacheType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // No type converters are needed, because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
