/*
 * Caches question-and-answer rows in the SQLite table table_qa through Room. Lists are written in
 * one transaction with INSERT OR REPLACE, and rows are read back either by the FAQ flag or by
 * qa_type. Each read is an RxJava Observable over table_qa that rebuilds QaBean objects through
 * their constructor every time the table changes. Both read methods share the same cursor-to-bean
 * mapping, so a schema change must be applied to both.
 */
package com.zalbenex.beans;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalbenex.beans.kotlin.QaBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QaDataCacheDao_Impl implements QaDataCacheDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<QaBean> insertionAdapterOfQaBean;

  public QaDataCacheDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfQaBean = new EntityInsertionAdapter<QaBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is deleted and replaced, not rejected, so
        // writing the same qa_id twice leaves one row. nullif turns a qa_id of 0 into NULL.
        return "INSERT OR REPLACE INTO `table_qa` (`qa_id`,`qa_title`,`qa_content`,`qa_type`,`qa_isfaq`,`qa_qrcode`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QaBean value) {
        // Bind indices 1 to 7 follow the column order in createQuery. For example, qa_isfaq goes
        // to index 5 and status to index 7.
        stmt.bindLong(1, value.getQa_id());
        // Each nullable String column (title, content, qrcode) binds SQL NULL instead of calling
        // bindString with null.
        if (value.getQa_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQa_title());
        }
        if (value.getQa_content() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQa_content());
        }
        // qa_type and qa_isfaq are int fields bound as longs.
        stmt.bindLong(4, value.getQa_type());
        stmt.bindLong(5, value.getQa_isfaq());
        if (value.getQa_qrcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQa_qrcode());
        }
        stmt.bindLong(7, value.getStatus());
      }
    };
  }

  @Override
  public void insertQaDats(ArrayList<QaBean> qas) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfQaBean.insert(qas);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Observable<List<QaBean>> queryQaFreq() {
    // The FAQ filter is the literal value 1, so the query has no parameters and is acquired with
    // zero argument slots. A row with qa_isfaq of 2 is not returned.
    final String _sql = "select * from table_qa where qa_isfaq=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Observable queries again whenever table_qa is invalidated, for example after
    // insertQaDats commits. The statement is released only when the callable is finalized.
    return RxRoom.createObservable(db, false, new String[]{"table_qa"}, new Callable<List<QaBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QaBean> call() throws Exception {
        // The cursor is closed in finally whether the mapping succeeds or a column lookup throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfQaId = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_id");
          final int _cursorIndexOfQaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_title");
          final int _cursorIndexOfQaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_content");
          final int _cursorIndexOfQaType = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_type");
          final int _cursorIndexOfQaIsfaq = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_isfaq");
          final int _cursorIndexOfQaQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_qrcode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is presized from the cursor count. With no FAQ rows, an empty list is
          // emitted.
          final List<QaBean> _result = new ArrayList<QaBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QaBean _item;
            // Every column is first read into a local, because QaBean is built through its
            // constructor rather than with setters.
            final int _tmpQa_id;
            _tmpQa_id = _cursor.getInt(_cursorIndexOfQaId);
            final String _tmpQa_title;
            if (_cursor.isNull(_cursorIndexOfQaTitle)) {
              _tmpQa_title = null;
            } else {
              _tmpQa_title = _cursor.getString(_cursorIndexOfQaTitle);
            }
            final String _tmpQa_content;
            if (_cursor.isNull(_cursorIndexOfQaContent)) {
              _tmpQa_content = null;
            } else {
              _tmpQa_content = _cursor.getString(_cursorIndexOfQaContent);
            }
            final int _tmpQa_type;
            _tmpQa_type = _cursor.getInt(_cursorIndexOfQaType);
            final int _tmpQa_isfaq;
            _tmpQa_isfaq = _cursor.getInt(_cursorIndexOfQaIsfaq);
            final String _tmpQa_qrcode;
            if (_cursor.isNull(_cursorIndexOfQaQrcode)) {
              _tmpQa_qrcode = null;
            } else {
              _tmpQa_qrcode = _cursor.getString(_cursorIndexOfQaQrcode);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // The argument order must match the QaBean constructor: id, title, content, type,
            // isfaq, qrcode, status. Swapping two int arguments would compile but store the wrong
            // values.
            _item = new QaBean(_tmpQa_id,_tmpQa_title,_tmpQa_content,_tmpQa_type,_tmpQa_isfaq,_tmpQa_qrcode,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Observable<List<QaBean>> queryQaByTpe(int type) {
    // Same as queryQaFreq, but it matches a caller-supplied qa_type, bound into the single
    // argument slot.
    final String _sql = "select * from table_qa where qa_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Like the FAQ query, it re-emits whenever table_qa changes, even when the changed rows have a
    // different qa_type.
    return RxRoom.createObservable(db, false, new String[]{"table_qa"}, new Callable<List<QaBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QaBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The column lookups and the row mapping below are the same as in queryQaFreq, and any
          // change to table_qa must be made in both.
          final int _cursorIndexOfQaId = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_id");
          final int _cursorIndexOfQaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_title");
          final int _cursorIndexOfQaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_content");
          final int _cursorIndexOfQaType = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_type");
          final int _cursorIndexOfQaIsfaq = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_isfaq");
          final int _cursorIndexOfQaQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qa_qrcode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<QaBean> _result = new ArrayList<QaBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QaBean _item;
            final int _tmpQa_id;
            _tmpQa_id = _cursor.getInt(_cursorIndexOfQaId);
            final String _tmpQa_title;
            if (_cursor.isNull(_cursorIndexOfQaTitle)) {
              _tmpQa_title = null;
            } else {
              _tmpQa_title = _cursor.getString(_cursorIndexOfQaTitle);
            }
            final String _tmpQa_content;
            if (_cursor.isNull(_cursorIndexOfQaContent)) {
              _tmpQa_content = null;
            } else {
              _tmpQa_content = _cursor.getString(_cursorIndexOfQaContent);
            }
            final int _tmpQa_type;
            _tmpQa_type = _cursor.getInt(_cursorIndexOfQaType);
            final int _tmpQa_isfaq;
            _tmpQa_isfaq = _cursor.getInt(_cursorIndexOfQaIsfaq);
            final String _tmpQa_qrcode;
            if (_cursor.isNull(_cursorIndexOfQaQrcode)) {
              _tmpQa_qrcode = null;
            } else {
              _tmpQa_qrcode = _cursor.getString(_cursorIndexOfQaQrcode);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new QaBean(_tmpQa_id,_tmpQa_title,_tmpQa_content,_tmpQa_type,_tmpQa_isfaq,_tmpQa_qrcode,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // No type converters are needed, because all columns map to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
