package com.zalbenex.beans.point;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes tb_WatchVideoBean, the watched-video points waiting to be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchVideoDao_Impl implements WatchVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchVideoBean> __insertionAdapterOfWatchVideoBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWatchVideo;

  public WatchVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchVideoBean = new EntityInsertionAdapter<WatchVideoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_WatchVideoBean` (`id`,`videoId`,`userId`,`duration`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchVideoBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getDuration());
      }
    };
    this.__preparedStmtOfDeleteWatchVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_WatchVideoBean where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertWatchVideo(final WatchVideoBean watchVideoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchVideoBean.insert(watchVideoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<WatchVideoBean> getWatchVideo() {
    final String _sql = "select * from tb_WatchVideoBean order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<WatchVideoBean>() {
      @Override
      public WatchVideoBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final WatchVideoBean _result;
          if(_cursor.moveToFirst()) {
            _result = new WatchVideoBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setId(_tmpId);
            _result.setVideoId(_tmpVideoId);
            _result.setUserId(_tmpUserId);
            _result.setDuration(_tmpDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteWatchVideo(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWatchVideo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWatchVideo.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
