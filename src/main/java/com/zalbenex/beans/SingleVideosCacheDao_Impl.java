/*
 * Reads and writes two cached tables through Room. tb_singlevideo holds SingleVideoBean rows
 * looked up by seriesId, and tb_seriesfirstitemBean holds SeriesFirstItemBean rows grouped under a
 * seriesParentId. Each write runs in its own transaction on the shared RoomDatabase, using an
 * insertion adapter for batch inserts or a reusable shared statement for deletes.
 * getAllVideosBySeries returns an Observable that re-queries when tb_singlevideo changes, while
 * getAllVideosBySeriesNew reads once. Inserts only add rows, so stale rows for a series stay until
 * the matching delete removes them.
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

public final class SingleVideosCacheDao_Impl implements SingleVideosCacheDao {
  /**
   * Database that every adapter, shared statement and query here runs against; the transactions
   * opened below are all on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert for tb_singlevideo; for a batch, one compiled statement is bound
   * and executed once per bean.
   */
  private final EntityInsertionAdapter<SingleVideoBean> __insertionAdapterOfSingleVideoBean;

  private final EntityInsertionAdapter<SeriesFirstItemBean> __insertionAdapterOfSeriesFirstItemBean;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must release the
   * statement afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSinglevideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSinglevideoNew;

  public SingleVideosCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSingleVideoBean = new EntityInsertionAdapter<SingleVideoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an autoKey of 0 into NULL, so a bean whose key was never set is inserted
        // without a key value, while a nonzero key is stored as given. OR ABORT makes a constraint
        // conflict throw instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `tb_singlevideo` (`autoKey`,`userId`,`userHeadPortraitUrl`,`opusPlayUrl`,`courseId`,`title`,`coverUrl`,`nickName`,`state`,`likeNumber`,`playNumber`,`duration`,`createTime`,`seriesId`,`cacheType`,`itemType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingleVideoBean value) {
        // Bind positions follow the column list in the query above, from 1 for autoKey to 16 for
        // itemType; reordering either side stores values in the wrong columns.
        stmt.bindLong(1, value.getAutoKey());
        stmt.bindLong(2, value.getUserId());
        // When the getter returns null, the string column is bound to NULL explicitly, because
        // bindString does not accept null. The int fields are always bound as numbers.
        if (value.getUserHeadPortraitUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserHeadPortraitUrl());
        }
        if (value.getOpusPlayUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOpusPlayUrl());
        }
        stmt.bindLong(5, value.getCourseId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverUrl());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getLikeNumber());
        stmt.bindLong(11, value.getPlayNumber());
        stmt.bindLong(12, value.getDuration());
        if (value.getCreateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateTime());
        }
        stmt.bindLong(14, value.getSeriesId());
        stmt.bindLong(15, value.getCacheType());
        stmt.bindLong(16, value.getItemType());
      }
    };
    this.__insertionAdapterOfSeriesFirstItemBean = new EntityInsertionAdapter<SeriesFirstItemBean>(__db) {
      @Override
      public String createQuery() {
        // Here the key column comes last, so the nullif guard applies to position 8: a primaryKey
        // of 0 is inserted as NULL.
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
        // isParent is stored as the bean holds it, and it defaults to 1. A child must have it set
        // to 0, or the seriesParentId statements below will neither find nor delete it.
        stmt.bindLong(7, value.getIsParent());
        stmt.bindLong(8, value.getPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteSinglevideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_singlevideo where seriesId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSinglevideoNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only child rows of the given parent; the parent row itself, with isParent 1, is
        // kept.
        final String _query = "delete from tb_seriesfirstitemBean where seriesParentId=? and isParent=0";
        return _query;
      }
    };
  }

  @Override
  public void addAllVideosToCache(List<SingleVideoBean> singlevideoBeans) {
    // Throws if called inside a suspending transaction, where a blocking transaction like this one
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole list, so a batch lands completely or not at all. An empty list commits no rows.
      __insertionAdapterOfSingleVideoBean.insert(singlevideoBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAllVideosToCacheNew(List<SeriesFirstItemBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as addAllVideosToCache. Only each bean's own columns are stored;
      // its child list is not.
      __insertionAdapterOfSeriesFirstItemBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSinglevideo(int seriesId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. Because release sits in the finally
    // block, the statement is returned even when the delete throws, so later calls can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSinglevideo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seriesId);
    __db.beginTransaction();
    try {
      // Deletes every row with that seriesId. A seriesId with no rows is not an error; the
      // transaction simply commits no change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSinglevideo.release(_stmt);
    }
  }

  @Override
  public void deleteSinglevideoNew(int seriesParentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSinglevideoNew.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seriesParentId);
    __db.beginTransaction();
    try {
      // Matches on both seriesParentId and isParent=0, so a parent that has no children deletes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSinglevideoNew.release(_stmt);
    }
  }

  @Override
  public Observable<List<SingleVideoBean>> getAllVideosBySeries(int seriesId) {
    // Emits the full list of videos for the series, then emits again after later writes to
    // tb_singlevideo. A subscriber therefore sees inserts and deletes made through this DAO.
    final String _sql = "select * from tb_singlevideo where seriesId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesId);
    // The table-name array decides which table's invalidation triggers a re-query. The false
    // argument means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"tb_singlevideo"}, new Callable<List<SingleVideoBean>>() {
      @Override
      public List<SingleVideoBean> call() throws Exception {
        // call runs again for each emission, so every emission gets a freshly built list from a
        // new cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfAutoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "autoKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserHeadPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userHeadPortraitUrl");
          final int _cursorIndexOfOpusPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "opusPlayUrl");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
          final int _cursorIndexOfPlayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "playNumber");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          // Presized to the row count. A series with no rows yields an empty list, never null.
          final List<SingleVideoBean> _result = new ArrayList<SingleVideoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SingleVideoBean _item;
            _item = new SingleVideoBean();
            final int _tmpAutoKey;
            _tmpAutoKey = _cursor.getInt(_cursorIndexOfAutoKey);
            _item.setAutoKey(_tmpAutoKey);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpUserHeadPortraitUrl;
            // A NULL text column comes back as null, not an empty string; the same check is
            // repeated for every string field.
            if (_cursor.isNull(_cursorIndexOfUserHeadPortraitUrl)) {
              _tmpUserHeadPortraitUrl = null;
            } else {
              _tmpUserHeadPortraitUrl = _cursor.getString(_cursorIndexOfUserHeadPortraitUrl);
            }
            _item.setUserHeadPortraitUrl(_tmpUserHeadPortraitUrl);
            final String _tmpOpusPlayUrl;
            if (_cursor.isNull(_cursorIndexOfOpusPlayUrl)) {
              _tmpOpusPlayUrl = null;
            } else {
              _tmpOpusPlayUrl = _cursor.getString(_cursorIndexOfOpusPlayUrl);
            }
            _item.setOpusPlayUrl(_tmpOpusPlayUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            _item.setCoverUrl(_tmpCoverUrl);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final int _tmpLikeNumber;
            _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
            _item.setLikeNumber(_tmpLikeNumber);
            final int _tmpPlayNumber;
            _tmpPlayNumber = _cursor.getInt(_cursorIndexOfPlayNumber);
            _item.setPlayNumber(_tmpPlayNumber);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            _item.setSeriesId(_tmpSeriesId);
            final int _tmpCacheType;
            _tmpCacheType = _cursor.getInt(_cursorIndexOfCacheType);
            _item.setCacheType(_tmpCacheType);
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            // itemType is restored from the stored column, so each item keeps the type it had when
            // it was cached.
            _item.setItemType(_tmpItemType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is shared by every re-run of call, so it cannot be released after a
      // single query. It is returned to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read that returns the child entries of one parent a single time; unlike
   * getAllVideosBySeries, it does not watch for later changes.
   */
  @Override
  public List<SeriesFirstItemBean> getAllVideosBySeriesNew(int seriesParentId) {
    // Only rows marked as children (isParent 0) under the given parent match.
    final String _sql = "select * from tb_seriesfirstitemBean where seriesParentId=? and isParent=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesParentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfTotalSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeries");
      final int _cursorIndexOfTagSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "tagSeries");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesParentId");
      final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      // Presized to the row count. With no children the result is an empty list rather than null.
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
      // Released right after the single read, since no later re-run needs this statement.
      _statement.release();
    }
  }

  /**
   * Neither table needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
