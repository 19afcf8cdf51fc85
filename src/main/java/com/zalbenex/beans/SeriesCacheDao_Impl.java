/*
 * Caches series data in two tables, tb_series and tb_seriesfirstitemBean, through a Room database
 * passed to the constructor. Each table has a batch insert that runs in one transaction and a
 * delete that empties the whole table, both built once in the constructor as reusable statements.
 * tb_series is read through an RxJava Observable that reruns its query whenever the table changes.
 * tb_seriesfirstitemBean is read synchronously, and only for rows with isParent equal to 1.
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
public final class SeriesCacheDao_Impl implements SeriesCacheDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SeriesBean> seriesBeanInsertionAdapter;

  private final EntityInsertionAdapter<SeriesFirstItemBean> seriesFirstItemBeanInsertionAdapter;

  private final SharedSQLiteStatement deleteSeriesStatement;

  private final SharedSQLiteStatement deleteSeriesNewStatement;

  public SeriesCacheDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.seriesBeanInsertionAdapter = new EntityInsertionAdapter<SeriesBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a constraint throws and rolls back the whole batch in
        // addAllSeriesToCache.
        return "INSERT OR ABORT INTO `tb_series` (`seriesId`,`name`,`totalSeries`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesBean value) {
        stmt.bindLong(1, value.getSeriesId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTotalSeries());
      }
    };
    this.seriesFirstItemBeanInsertionAdapter = new EntityInsertionAdapter<SeriesFirstItemBean>(__db) {
      @Override
      public String createQuery() {
        // primaryKey goes through nullif(?, 0), so a bean whose primaryKey is 0 is written with
        // NULL in that column, while 12 is written as 12.
        return "INSERT OR ABORT INTO `tb_seriesfirstitemBean` (`seriesId`,`totalSeries`,`tagSeries`,`imgUrl`,`name`,`seriesParentId`,`isParent`,`primaryKey`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesFirstItemBean value) {
        stmt.bindLong(1, value.getSeriesId());
        stmt.bindLong(2, value.getTotalSeries());
        if (value.getTagSeries() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagSeries());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getSeriesParentId());
        // isParent is stored as a number; getAllCacheSeriesNew later returns only rows where it is
        // 1.
        stmt.bindLong(7, value.getIsParent());
        stmt.bindLong(8, value.getPrimaryKey());
      }
    };
    this.deleteSeriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from tb_series";
        return _query;
      }
    };
    this.deleteSeriesNewStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from tb_seriesfirstitemBean";
        return _query;
      }
    };
  }

  @Override
  public void addAllSeriesToCache(List<SeriesBean> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      seriesBeanInsertionAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void addAllSeriesToCacheNew(List<SeriesFirstItemBean> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      seriesFirstItemBeanInsertionAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteSeries() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSeriesStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteSeriesStatement.release(_stmt);
    }
  }

  @Override
  public void deleteSeriesNew() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSeriesNewStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteSeriesNewStatement.release(_stmt);
    }
  }

  @Override
  public Observable<List<SeriesBean>> getAllCacheSeries() {
    final String _sql = "select * from tb_series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(db, false, new String[]{"tb_series"}, new Callable<List<SeriesBean>>() {
      @Override
      public List<SeriesBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotalSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeries");
          final List<SeriesBean> _result = new ArrayList<SeriesBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesBean _item;
            // Items are built with the no-argument constructor and filled through setters, one
            // column at a time.
            _item = new SeriesBean();
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpTotalSeries;
            _tmpTotalSeries = _cursor.getInt(_cursorIndexOfTotalSeries);
            _item.setTotalSeries(_tmpTotalSeries);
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

  @Override
  public List<SeriesFirstItemBean> getAllCacheSeriesNew() {
    final String _sql = "select * from tb_seriesfirstitemBean where isParent=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfTotalSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeries");
      final int _cursorIndexOfTagSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "tagSeries");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesParentId");
      final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final List<SeriesFirstItemBean> _result = new ArrayList<SeriesFirstItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesFirstItemBean _item;
        _item = new SeriesFirstItemBean();
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final int _tmpTotalSeries;
        _tmpTotalSeries = _cursor.getInt(_cursorIndexOfTotalSeries);
        _item.setTotalSeries(_tmpTotalSeries);
        final String _tmpTagSeries;
        if (_cursor.isNull(_cursorIndexOfTagSeries)) {
          _tmpTagSeries = null;
        } else {
          _tmpTagSeries = _cursor.getString(_cursorIndexOfTagSeries);
        }
        _item.setTagSeries(_tmpTagSeries);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpSeriesParentId;
        _tmpSeriesParentId = _cursor.getInt(_cursorIndexOfSeriesParentId);
        _item.setSeriesParentId(_tmpSeriesParentId);
        final int _tmpIsParent;
        _tmpIsParent = _cursor.getInt(_cursorIndexOfIsParent);
        _item.setIsParent(_tmpIsParent);
        final int _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
        _item.setPrimaryKey(_tmpPrimaryKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are needed; every column in both tables is read and written as a plain
  // int or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
