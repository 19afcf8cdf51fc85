/*
 * Caches home screen data in a local Room SQLite database across five tables: banners,
 * authentication entries, school regions, schools and home page item details. Each write method
 * runs its batch insert or table delete inside its own transaction. An insert that fails, such as
 * an INSERT OR ABORT conflict, throws and rolls back the whole batch. Each read method returns an
 * RxJava Observable that runs a SELECT, maps every cursor row back into a bean, and runs again
 * whenever Room reports a change to the table it watches. The only state is the database handle
 * plus insert and delete statements built once in the constructor and reused by every call.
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

import com.zalbenex.beans.HomeBean.AdvertisingInfoDtosBean;
import com.zalbenex.beans.HomeBean.HomePageAuthenDtosBean;
import com.zalbenex.beans.HomeBean.HomePageItemDetail;
import com.zalbenex.beans.kotlin.SchoolBean;
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every HomeCacheDao method against the single RoomDatabase passed to the constructor.
 * No type converters are needed, because every column maps directly to a String, int, boolean or
 * Integer.
 */
public final class HomeCacheDao_Impl implements HomeCacheDao {
  /**
   * Shared by all adapters, statements and queries below. Its beginTransaction and endTransaction
   * calls frame each write, and its invalidation tracking drives re-emission of the read
   * Observables.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs an INSERT statement from createQuery with a bind method that
   * copies one bean into its placeholders. insert(list) binds and executes that statement once per
   * list element.
   */
  private final EntityInsertionAdapter<HomeBean.AdvertisingInfoDtosBean> __insertionAdapterOfAdvertisingInfoDtosBean;

  private final EntityInsertionAdapter<HomeBean.HomePageAuthenDtosBean> __insertionAdapterOfHomePageAuthenDtosBean;

  private final EntityInsertionAdapter<SchoolRegionRecorderBean> __insertionAdapterOfSchoolRegionRecorderBean;

  private final EntityInsertionAdapter<SchoolBean> __insertionAdapterOfSchoolBean;

  private final EntityInsertionAdapter<HomePageItemDetail> __insertionAdapterOfHomePageItemDetail;

  /**
   * The SharedSQLiteStatement fields hold the fixed DELETE queries. Each statement is compiled
   * once and then borrowed with acquire and handed back with release, so repeated calls do not
   * recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBanner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthInfos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSchoolRegions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSchools;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHomePageItemDetailByType;

  public HomeCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes AdvertisingInfoDtosBean objects into tb_bannerbean. The nine placeholders follow the
    // column list in order, and bind must fill them in that same order.
    this.__insertionAdapterOfAdvertisingInfoDtosBean = new EntityInsertionAdapter<AdvertisingInfoDtosBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, so a bean with dbId 0 is stored with NULL in
        // dbId. If that column is an integer primary key, SQLite then assigns the next rowid. A
        // bean with dbId 7 is stored with 7.
        return "INSERT OR ABORT INTO `tb_bannerbean` (`advertisingPosition`,`serialNumber`,`imgId`,`title`,`describes`,`resources`,`imgUrl`,`dbId`,`resourcesType`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertisingInfoDtosBean value) {
        // The placeholder index must equal the column's position in the INSERT list: 1 is
        // advertisingPosition and 8 is dbId. Reordering columns means renumbering these bind calls
        // too, or values land in the wrong columns.
        stmt.bindLong(1, value.getAdvertisingPosition());
        // A null String is bound with bindNull instead of bindString, because bindString only
        // accepts non-null values. Each nullable text field below follows this same pattern.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNumber());
        }
        if (value.getImgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescribes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescribes());
        }
        if (value.getResources() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResources());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgUrl());
        }
        // dbId is a primitive int, so it is never null. The value 0 is the one the nullif in the
        // query turns into NULL.
        stmt.bindLong(8, value.getDbId());
        stmt.bindLong(9, value.getResourcesType());
      }
    };
    // Writes HomePageAuthenDtosBean objects into tb_homepageauthendtosbean. Here the nullif wraps
    // the first placeholder, which is the id column.
    this.__insertionAdapterOfHomePageAuthenDtosBean = new EntityInsertionAdapter<HomePageAuthenDtosBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_homepageauthendtosbean` (`id`,`name`,`school`,`schoolLevel`,`realName`,`isRestiste`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageAuthenDtosBean value) {
        // An id of 0 reaches nullif and becomes NULL in the row. Any other id, for example 12, is
        // stored as given, and a second row with the same id can fail the abort-on-conflict
        // insert.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchool());
        }
        stmt.bindLong(4, value.getSchoolLevel());
        if (value.getRealName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRealName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true or 0 for false.
        // findAuthInfos reverses this with a nonzero test.
        final int _tmp;
        _tmp = value.isRestiste() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Writes SchoolRegionRecorderBean objects into tb_schoolregionrecorderbean. Region is the
    // first column, and id is last, wrapped in nullif.
    this.__insertionAdapterOfSchoolRegionRecorderBean = new EntityInsertionAdapter<SchoolRegionRecorderBean>(__db) {
      @Override
      public String createQuery() {
        // `select` is quoted in backticks because it is an SQL keyword. Without the quotes the
        // statement would not parse as a column name.
        return "INSERT OR ABORT INTO `tb_schoolregionrecorderbean` (`region`,`select`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolRegionRecorderBean value) {
        if (value.getRegion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegion());
        }
        final int _tmp;
        // The selection flag is stored as 1 or 0, and findSchoolRegions reads it back as nonzero
        // for true.
        _tmp = value.getSelect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getId());
      }
    };
    // Writes SchoolBean objects into tb_schoolbean. Unlike the other adapters, no placeholder
    // passes through nullif, so all thirteen values are stored exactly as bound, including
    // collegeId.
    this.__insertionAdapterOfSchoolBean = new EntityInsertionAdapter<SchoolBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_schoolbean` (`belongTo`,`collegeSpec`,`collegeType`,`department`,`invited`,`logo`,`major`,`name`,`region`,`status`,`summary`,`introduce`,`collegeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolBean value) {
        if (value.getBelongTo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBelongTo());
        }
        if (value.getCollegeSpec() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollegeSpec());
        }
        if (value.getCollegeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollegeType());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepartment());
        }
        // invited is bound as a plain integer with no null check, so the bean's getter returns a
        // primitive that always has a value.
        stmt.bindLong(5, value.getInvited());
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getMajor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMajor());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        // status is stored as 1 or 0. Any nonzero stored value reads back as true in findSchools.
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getSummary() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSummary());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIntroduce());
        }
        // collegeId is text, not a number. A null collegeId is stored as NULL, because no nullif
        // or defaulting applies to it.
        if (value.getCollegeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCollegeId());
        }
      }
    };
    // Writes HomePageItemDetail objects into tb_homePageItemDetail with fifteen placeholders.
    // Every numeric field here is a boxed Integer, so each one is null-checked before binding.
    this.__insertionAdapterOfHomePageItemDetail = new EntityInsertionAdapter<HomePageItemDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_homePageItemDetail` (`TbId`,`id`,`type`,`jumpLinkType`,`title`,`coverUrl`,`describes`,`jumpLinkUrl`,`anchorId`,`anchorNickName`,`anchorLiveRoomId`,`anchorHeadPortrait`,`duration`,`likeNum`,`messageNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageItemDetail value) {
        // The null check must come before bindLong. Passing a null Integer where a long is
        // expected would unbox it and throw NullPointerException. TbId gets no nullif, so null is
        // stored as NULL and 0 is stored as 0.
        if (value.getTbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        // type is the column that deleteHomePageItemDetailByType and
        // selectHomePageItemDetailByType filter on. A row inserted with a null type is never
        // matched by either type=? comparison.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getType());
        }
        if (value.getJumpLinkType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getJumpLinkType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
        if (value.getDescribes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescribes());
        }
        if (value.getJumpLinkUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJumpLinkUrl());
        }
        if (value.getAnchorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAnchorId());
        }
        if (value.getAnchorNickName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnchorNickName());
        }
        if (value.getAnchorLiveRoomId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAnchorLiveRoomId());
        }
        if (value.getAnchorHeadPortrait() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAnchorHeadPortrait());
        }
        // duration is bound as text, unlike the neighbouring counts. A value such as "03:15" is
        // stored unchanged.
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getLikeNum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLikeNum());
        }
        if (value.getMessageNum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMessageNum());
        }
      }
    };
    // Clears every banner row. There is no WHERE clause, so the table is emptied regardless of its
    // contents.
    this.__preparedStmtOfDeleteBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_bannerbean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuthInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_homepageauthendtosbean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSchoolRegions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_schoolregionrecorderbean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_schoolbean";
        return _query;
      }
    };
    // The single placeholder is the type value. deleteHomePageItemDetailByType binds it on each
    // call before executing.
    this.__preparedStmtOfDeleteHomePageItemDetailByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_homePageItemDetail where type=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is committed or none is. For
   * example, if the second of three beans conflicts, insert throws and setTransactionSuccessful is
   * skipped. endTransaction then rolls back the first row as well.
   */
  @Override
  public void insertBanner(List<AdvertisingInfoDtosBean> data) {
    // Room check that refuses this blocking call when it is made from inside a suspending
    // (coroutine) transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisingInfoDtosBean.insert(data);
      // This is reached only if insert returned without throwing. Marking success here is what
      // lets endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws. It commits if the transaction was marked successful and
      // rolls back otherwise, so the database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertBanner, applied to authentication entries. An empty list
   * simply commits a transaction that changed nothing.
   */
  @Override
  public void insertAuthInfos(List<HomePageAuthenDtosBean> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePageAuthenDtosBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts school regions atomically. A failure on any element discards every region inserted
   * earlier in the same call.
   */
  @Override
  public void insertSchoolRegions(List<SchoolRegionRecorderBean> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolRegionRecorderBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts schools atomically. Because there is no nullif here, every bean keeps exactly the
   * field values it was given.
   */
  @Override
  public void insertSchools(List<SchoolBean> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts home page item details atomically. Items of different types may be mixed in one list,
   * because the type is taken from each bean.
   */
  @Override
  public void insertHomePageItemDetail(List<HomePageItemDetail> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePageItemDetail.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties tb_banner in a transaction. The shared statement is borrowed before the transaction
   * begins and handed back only after it ends.
   */
  @Override
  public void deleteBanner() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBanner.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so callers cannot tell an empty table from
      // one that had rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally, after endTransaction, returns the borrowed statement even when
      // the delete throws. Otherwise acquire would keep building fresh statements.
      __preparedStmtOfDeleteBanner.release(_stmt);
    }
  }

  /**
   * Empties the authentication table using the same borrow, execute and release sequence as
   * deleteBanner.
   */
  @Override
  public void deleteAuthInfos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthInfos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthInfos.release(_stmt);
    }
  }

  /**
   * Empties the school region table. After this commits, findSchoolRegions subscribers receive an
   * empty list.
   */
  @Override
  public void deleteSchoolRegions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchoolRegions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSchoolRegions.release(_stmt);
    }
  }

  /**
   * Empties the school table. Subscribers of findSchools re-run their query and get an empty list.
   */
  @Override
  public void deleteSchools() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchools.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSchools.release(_stmt);
    }
  }

  /**
   * Removes only the rows whose type equals the argument. For example, calling it with 2 deletes
   * type-2 items and keeps type-1 items. Rows with a NULL type never match and always remain.
   */
  @Override
  public void deleteHomePageItemDetailByType(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomePageItemDetailByType.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction begins. The borrowed statement keeps this binding
    // while it executes.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomePageItemDetailByType.release(_stmt);
    }
  }

  /**
   * Returns a live list of banners. The query object is acquired once, outside the Callable, and
   * every re-run of the Callable reuses it. The false argument means the query is not wrapped in a
   * transaction.
   */
  @Override
  public Observable<List<AdvertisingInfoDtosBean>> findBanner() {
    final String _sql = "select * from tb_bannerbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which table to watch. Any committed write to tb_bannerbean, such
    // as insertBanner or deleteBanner, re-runs call() and emits a fresh list.
    return RxRoom.createObservable(__db, false, new String[]{"tb_bannerbean"}, new Callable<List<AdvertisingInfoDtosBean>>() {
      @Override
      public List<AdvertisingInfoDtosBean> call() throws Exception {
        // Runs the SELECT directly on the database. The cursor is not copied first, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
          // result, so renaming a column breaks the read.
          final int _cursorIndexOfAdvertisingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingPosition");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "describes");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfResourcesType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesType");
          // The list is pre-sized to the row count. With no rows, the loop never runs and an empty
          // list is emitted, not null.
          final List<AdvertisingInfoDtosBean> _result = new ArrayList<AdvertisingInfoDtosBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdvertisingInfoDtosBean _item;
            _item = new AdvertisingInfoDtosBean();
            final int _tmpAdvertisingPosition;
            // Primitive int columns are read without a null check. Only the String columns test
            // isNull before being read.
            _tmpAdvertisingPosition = _cursor.getInt(_cursorIndexOfAdvertisingPosition);
            _item.setAdvertisingPosition(_tmpAdvertisingPosition);
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            _item.setSerialNumber(_tmpSerialNumber);
            final String _tmpImgId;
            if (_cursor.isNull(_cursorIndexOfImgId)) {
              _tmpImgId = null;
            } else {
              _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
            }
            _item.setImgId(_tmpImgId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescribes;
            if (_cursor.isNull(_cursorIndexOfDescribes)) {
              _tmpDescribes = null;
            } else {
              _tmpDescribes = _cursor.getString(_cursorIndexOfDescribes);
            }
            _item.setDescribes(_tmpDescribes);
            final String _tmpResources;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmpResources = null;
            } else {
              _tmpResources = _cursor.getString(_cursorIndexOfResources);
            }
            _item.setResources(_tmpResources);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final int _tmpDbId;
            _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
            _item.setDbId(_tmpDbId);
            final int _tmpResourcesType;
            _tmpResourcesType = _cursor.getInt(_cursorIndexOfResourcesType);
            _item.setResourcesType(_tmpResourcesType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is garbage-collected. The query
      // therefore lives as long as the Observable that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a live list of authentication entries and re-emits on every committed change to
   * tb_homepageauthendtosbean.
   */
  @Override
  public Observable<List<HomePageAuthenDtosBean>> findAuthInfos() {
    final String _sql = "select * from tb_homepageauthendtosbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"tb_homepageauthendtosbean"}, new Callable<List<HomePageAuthenDtosBean>>() {
      @Override
      public List<HomePageAuthenDtosBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // id is read back as whatever SQLite assigned or stored. Beans inserted with id 0 come
          // back with their generated value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfSchoolLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolLevel");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfIsRestiste = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestiste");
          final List<HomePageAuthenDtosBean> _result = new ArrayList<HomePageAuthenDtosBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomePageAuthenDtosBean _item;
            _item = new HomePageAuthenDtosBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSchool;
            if (_cursor.isNull(_cursorIndexOfSchool)) {
              _tmpSchool = null;
            } else {
              _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            }
            _item.setSchool(_tmpSchool);
            final int _tmpSchoolLevel;
            _tmpSchoolLevel = _cursor.getInt(_cursorIndexOfSchoolLevel);
            _item.setSchoolLevel(_tmpSchoolLevel);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _item.setRealName(_tmpRealName);
            final boolean _tmpIsRestiste;
            final int _tmp;
            // Reverses the 1/0 encoding with a nonzero test: 1 reads as true and 0 as false, and
            // any other nonzero value would also read as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsRestiste);
            _tmpIsRestiste = _tmp != 0;
            _item.setRestiste(_tmpIsRestiste);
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

  /**
   * Returns a live list of school regions, watching tb_schoolregionrecorderbean for changes.
   */
  @Override
  public Observable<List<SchoolRegionRecorderBean>> findSchoolRegions() {
    final String _sql = "select * from tb_schoolregionrecorderbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"tb_schoolregionrecorderbean"}, new Callable<List<SchoolRegionRecorderBean>>() {
      @Override
      public List<SchoolRegionRecorderBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<SchoolRegionRecorderBean> _result = new ArrayList<SchoolRegionRecorderBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SchoolRegionRecorderBean _item;
            // Values are collected into locals before any object is built, because
            // SchoolRegionRecorderBean is created through its constructor rather than through
            // setters.
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelect);
            _tmpSelect = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Argument order region, select, id must match the constructor's parameter order.
            // Swapping them would not compile here, because the types differ.
            _item = new SchoolRegionRecorderBean(_tmpRegion,_tmpSelect,_tmpId);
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

  /**
   * Returns a live list of schools, re-running whenever tb_schoolbean changes.
   */
  @Override
  public Observable<List<SchoolBean>> findSchools() {
    final String _sql = "select * from tb_schoolbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"tb_schoolbean"}, new Callable<List<SchoolBean>>() {
      @Override
      public List<SchoolBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndexOrThrow(_cursor, "belongTo");
          final int _cursorIndexOfCollegeSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeSpec");
          final int _cursorIndexOfCollegeType = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeType");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfCollegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeId");
          final List<SchoolBean> _result = new ArrayList<SchoolBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SchoolBean _item;
            final String _tmpBelongTo;
            if (_cursor.isNull(_cursorIndexOfBelongTo)) {
              _tmpBelongTo = null;
            } else {
              _tmpBelongTo = _cursor.getString(_cursorIndexOfBelongTo);
            }
            final String _tmpCollegeSpec;
            if (_cursor.isNull(_cursorIndexOfCollegeSpec)) {
              _tmpCollegeSpec = null;
            } else {
              _tmpCollegeSpec = _cursor.getString(_cursorIndexOfCollegeSpec);
            }
            final String _tmpCollegeType;
            if (_cursor.isNull(_cursorIndexOfCollegeType)) {
              _tmpCollegeType = null;
            } else {
              _tmpCollegeType = _cursor.getString(_cursorIndexOfCollegeType);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final int _tmpInvited;
            _tmpInvited = _cursor.getInt(_cursorIndexOfInvited);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpMajor;
            if (_cursor.isNull(_cursorIndexOfMajor)) {
              _tmpMajor = null;
            } else {
              _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            // status is decoded with a nonzero test, matching the 1/0 encoding used by the insert
            // adapter.
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            final String _tmpCollegeId;
            if (_cursor.isNull(_cursorIndexOfCollegeId)) {
              _tmpCollegeId = null;
            } else {
              _tmpCollegeId = _cursor.getString(_cursorIndexOfCollegeId);
            }
            // The thirteen arguments follow the constructor's parameter order. Several are
            // Strings, so swapping two of them would still compile but would put values in the
            // wrong fields.
            _item = new SchoolBean(_tmpBelongTo,_tmpCollegeSpec,_tmpCollegeType,_tmpDepartment,_tmpInvited,_tmpLogo,_tmpMajor,_tmpName,_tmpRegion,_tmpStatus,_tmpSummary,_tmpIntroduce,_tmpCollegeId);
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

  /**
   * The type is bound once, when the Observable is created, so every emission is for that same
   * type. The whole table is watched, so inserting or deleting items of another type also re-runs
   * the query and emits an unchanged list.
   */
  @Override
  public Observable<List<HomePageItemDetail>> selectHomePageItemDetailByType(int type) {
    final String _sql = "select * from tb_homePageItemDetail where type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the type argument into the pooled query. This binding persists for all later runs of
    // the Callable.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createObservable(__db, false, new String[]{"tb_homePageItemDetail"}, new Callable<List<HomePageItemDetail>>() {
      @Override
      public List<HomePageItemDetail> call() throws Exception {
        // Every column in this table is read with a null check, because each bean field is either
        // an Integer or a String.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "TbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfJumpLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLinkType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "describes");
          final int _cursorIndexOfJumpLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLinkUrl");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorNickName");
          final int _cursorIndexOfAnchorLiveRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLiveRoomId");
          final int _cursorIndexOfAnchorHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorHeadPortrait");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
          final int _cursorIndexOfMessageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "messageNum");
          final List<HomePageItemDetail> _result = new ArrayList<HomePageItemDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomePageItemDetail _item;
            _item = new HomePageItemDetail();
            // A NULL column stays null instead of becoming 0, which preserves the difference the
            // insert adapter kept when it bound nulls.
            final Integer _tmpTbId;
            if (_cursor.isNull(_cursorIndexOfTbId)) {
              _tmpTbId = null;
            } else {
              _tmpTbId = _cursor.getInt(_cursorIndexOfTbId);
            }
            _item.setTbId(_tmpTbId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Integer _tmpJumpLinkType;
            if (_cursor.isNull(_cursorIndexOfJumpLinkType)) {
              _tmpJumpLinkType = null;
            } else {
              _tmpJumpLinkType = _cursor.getInt(_cursorIndexOfJumpLinkType);
            }
            _item.setJumpLinkType(_tmpJumpLinkType);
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
            final String _tmpDescribes;
            if (_cursor.isNull(_cursorIndexOfDescribes)) {
              _tmpDescribes = null;
            } else {
              _tmpDescribes = _cursor.getString(_cursorIndexOfDescribes);
            }
            _item.setDescribes(_tmpDescribes);
            final String _tmpJumpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfJumpLinkUrl)) {
              _tmpJumpLinkUrl = null;
            } else {
              _tmpJumpLinkUrl = _cursor.getString(_cursorIndexOfJumpLinkUrl);
            }
            _item.setJumpLinkUrl(_tmpJumpLinkUrl);
            final Integer _tmpAnchorId;
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _tmpAnchorId = null;
            } else {
              _tmpAnchorId = _cursor.getInt(_cursorIndexOfAnchorId);
            }
            _item.setAnchorId(_tmpAnchorId);
            final String _tmpAnchorNickName;
            if (_cursor.isNull(_cursorIndexOfAnchorNickName)) {
              _tmpAnchorNickName = null;
            } else {
              _tmpAnchorNickName = _cursor.getString(_cursorIndexOfAnchorNickName);
            }
            _item.setAnchorNickName(_tmpAnchorNickName);
            final Integer _tmpAnchorLiveRoomId;
            if (_cursor.isNull(_cursorIndexOfAnchorLiveRoomId)) {
              _tmpAnchorLiveRoomId = null;
            } else {
              _tmpAnchorLiveRoomId = _cursor.getInt(_cursorIndexOfAnchorLiveRoomId);
            }
            _item.setAnchorLiveRoomId(_tmpAnchorLiveRoomId);
            final String _tmpAnchorHeadPortrait;
            if (_cursor.isNull(_cursorIndexOfAnchorHeadPortrait)) {
              _tmpAnchorHeadPortrait = null;
            } else {
              _tmpAnchorHeadPortrait = _cursor.getString(_cursorIndexOfAnchorHeadPortrait);
            }
            _item.setAnchorHeadPortrait(_tmpAnchorHeadPortrait);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final Integer _tmpLikeNum;
            if (_cursor.isNull(_cursorIndexOfLikeNum)) {
              _tmpLikeNum = null;
            } else {
              _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
            }
            _item.setLikeNum(_tmpLikeNum);
            final Integer _tmpMessageNum;
            if (_cursor.isNull(_cursorIndexOfMessageNum)) {
              _tmpMessageNum = null;
            } else {
              _tmpMessageNum = _cursor.getInt(_cursorIndexOfMessageNum);
            }
            _item.setMessageNum(_tmpMessageNum);
            _result.add(_item);
          }
          // Returns the items in cursor order. The query has no ORDER BY, so SQLite decides the
          // row order.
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

  /**
   * Returns an empty list because none of the columns above needs a Room TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
