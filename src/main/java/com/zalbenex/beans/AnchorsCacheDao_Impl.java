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

/**
 * Reads and writes tb_homeanchor, the cached anchors of the home page.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnchorsCacheDao_Impl implements AnchorsCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeAnchorBean> __insertionAdapterOfHomeAnchorBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnchors;

  public AnchorsCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeAnchorBean = new EntityInsertionAdapter<HomeAnchorBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_homeanchor` (`userId`,`nickName`,`headPortrait`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeAnchorBean value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadPortrait());
        }
        stmt.bindLong(4, value.getStatus());
      }
    };
    this.__preparedStmtOfDeleteAnchors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_homeanchor";
        return _query;
      }
    };
  }

  @Override
  public void addAllAnchorsToCache(final List<HomeAnchorBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeAnchorBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnchors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnchors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnchors.release(_stmt);
    }
  }

  @Override
  public Observable<List<HomeAnchorBean>> getAllCacheAnchors() {
    final String _sql = "select * from tb_homeanchor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"tb_homeanchor"}, new Callable<List<HomeAnchorBean>>() {
      @Override
      public List<HomeAnchorBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "headPortrait");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<HomeAnchorBean> _result = new ArrayList<HomeAnchorBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeAnchorBean _item;
            _item = new HomeAnchorBean();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpHeadPortrait;
            if (_cursor.isNull(_cursorIndexOfHeadPortrait)) {
              _tmpHeadPortrait = null;
            } else {
              _tmpHeadPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setUserId(_tmpUserId);
            _item.setNickName(_tmpNickName);
            _item.setHeadPortrait(_tmpHeadPortrait);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
