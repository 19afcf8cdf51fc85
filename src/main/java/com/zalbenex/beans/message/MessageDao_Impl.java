package com.zalbenex.beans.message;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the seven message tables (praise, comment, live attention, system, operation
 * notice, complaint feedback, subscription). Praise, comment and live messages belong to a login id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessagePraiseDTO> __insertionAdapterOfMessagePraiseDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePraiseMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeletePraiseMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeletePraiseMsgsById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeyondPraiseMsgsByNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInvalidPraiseMsgs;

  private final EntityInsertionAdapter<MessageCommentDTO> __insertionAdapterOfMessageCommentDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentMsgsById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeyondCommentMsgsByNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInvalidCommentMsgs;

  private final EntityInsertionAdapter<MessageLiveAttentionDTO> __insertionAdapterOfMessageLiveAttentionDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLiveMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveMsgsById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeyondLiveMsgsByNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInvalidLiveMsgs;

  private final EntityInsertionAdapter<MessageSystemHintDTO> __insertionAdapterOfMessageSystemHintDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSystemMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemMsgsById;

  private final EntityInsertionAdapter<MessageOperationInformDTO> __insertionAdapterOfMessageOperationInformDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOperationInformMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOperationInformMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOperationInformMsgsById;

  private final EntityInsertionAdapter<MessageComplainFeedbackDTO> __insertionAdapterOfMessageComplainFeedbackDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateComplainFeedbackMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComplainFeedbackMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComplainFeedbackMsgsById;

  private final EntityInsertionAdapter<MessageSubscriptionDTO> __insertionAdapterOfMessageSubscriptionDTO;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriptionMsgsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionMsgs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionMsgsById;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessagePraiseDTO = new EntityInsertionAdapter<MessagePraiseDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messagepraise` (`cover`,`createTime`,`headPortrait`,`id`,`nickName`,`userId`,`loginId`,`videoId`,`readType`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagePraiseDTO value) {
        if (value.getCover() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCover());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadPortrait());
        }
        stmt.bindLong(4, value.getId());
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        stmt.bindLong(6, value.getUserId());
        stmt.bindLong(7, value.getLoginId());
        stmt.bindLong(8, value.getVideoId());
        stmt.bindLong(9, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdatePraiseMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messagepraise set readType=1 where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePraiseMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagepraise where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePraiseMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagepraise where id=? and loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBeyondPraiseMsgsByNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagepraise where loginId=? and id not in (select id from tb_messagepraise where loginId=? order by id desc limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvalidPraiseMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagepraise where loginId=0";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageCommentDTO = new EntityInsertionAdapter<MessageCommentDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messagecomment` (`content`,`contentId`,`createTime`,`headPortrait`,`id`,`nickName`,`type`,`title`,`cover`,`userId`,`loginId`,`readType`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageCommentDTO value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        stmt.bindLong(2, value.getContentId());
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadPortrait());
        }
        stmt.bindLong(5, value.getId());
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        stmt.bindLong(7, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCover());
        }
        stmt.bindLong(10, value.getUserId());
        stmt.bindLong(11, value.getLoginId());
        stmt.bindLong(12, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateCommentMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messagecomment set readType=1 where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCommentMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomment where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCommentMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomment where id=? and loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBeyondCommentMsgsByNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomment where loginId=? and id not in (select id from tb_messagecomment where loginId=? order by id desc limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvalidCommentMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomment where loginId=0";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageLiveAttentionDTO = new EntityInsertionAdapter<MessageLiveAttentionDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messageliveattention` (`createTime`,`id`,`liveTitle`,`nickName`,`videoId`,`loginId`,`readType`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageLiveAttentionDTO value) {
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreateTime());
        }
        stmt.bindLong(2, value.getId());
        if (value.getLiveTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLiveTitle());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        stmt.bindLong(5, value.getVideoId());
        stmt.bindLong(6, value.getLoginId());
        stmt.bindLong(7, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateLiveMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messageliveattention set readType=1 where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLiveMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageliveattention where loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLiveMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageliveattention where id=? and loginId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBeyondLiveMsgsByNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageliveattention where loginId=? and id not in (select id from tb_messageliveattention where loginId=? order by id desc limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvalidLiveMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageliveattention where loginId=0";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageSystemHintDTO = new EntityInsertionAdapter<MessageSystemHintDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messagesystemhint` (`createTime`,`id`,`type`,`loginId`,`readType`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSystemHintDTO value) {
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreateTime());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getLoginId());
        stmt.bindLong(5, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateSystemMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messagesystemhint set readType=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagesystemhint";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagesystemhint where id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageOperationInformDTO = new EntityInsertionAdapter<MessageOperationInformDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messageoperationinform` (`content`,`contentId`,`createTime`,`id`,`img`,`title`,`type`,`loginId`,`readType`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageOperationInformDTO value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        stmt.bindLong(2, value.getContentId());
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        stmt.bindLong(4, value.getId());
        if (value.getImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getLoginId());
        stmt.bindLong(9, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateOperationInformMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messageoperationinform set readType=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOperationInformMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageoperationinform";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOperationInformMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageoperationinform where id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageComplainFeedbackDTO = new EntityInsertionAdapter<MessageComplainFeedbackDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messagecomplainfeedback` (`complainId`,`createTime`,`id`,`loginId`,`readType`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageComplainFeedbackDTO value) {
        stmt.bindLong(1, value.getComplainId());
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getLoginId());
        stmt.bindLong(5, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateComplainFeedbackMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messagecomplainfeedback set readType=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComplainFeedbackMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomplainfeedback";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComplainFeedbackMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagecomplainfeedback where id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfMessageSubscriptionDTO = new EntityInsertionAdapter<MessageSubscriptionDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messagesubscription` (`bookName`,`createTime`,`id`,`liveTitle`,`videoId`,`loginId`,`readType`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSubscriptionDTO value) {
        if (value.getBookName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        stmt.bindLong(3, value.getId());
        if (value.getLiveTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLiveTitle());
        }
        stmt.bindLong(5, value.getVideoId());
        stmt.bindLong(6, value.getLoginId());
        stmt.bindLong(7, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateSubscriptionMsgsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tb_messagesubscription set readType=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriptionMsgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagesubscription";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriptionMsgsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messagesubscription where id=?";
        return _query;
      }
    };
  }

  @Override
  public void addPraiseMsgs(final List<MessagePraiseDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessagePraiseDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessagePraiseDTO> getPraiseMsgs(final int loginId) {
    final String _sql = "select * from tb_messagepraise where loginId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "headPortrait");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessagePraiseDTO> _result = new ArrayList<MessagePraiseDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessagePraiseDTO _item;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpHeadPortrait;
        if (_cursor.isNull(_cursorIndexOfHeadPortrait)) {
          _tmpHeadPortrait = null;
        } else {
          _tmpHeadPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessagePraiseDTO(_tmpCover,_tmpCreateTime,_tmpHeadPortrait,_tmpId,_tmpNickName,_tmpUserId,_tmpLoginId,_tmpVideoId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPraiseMsgsCount(final int loginId) {
    final String _sql = "select count(*) from tb_messagepraise where readType=0 and loginId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePraiseMsgsCount(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePraiseMsgsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePraiseMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deletePraiseMsgs(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePraiseMsgs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePraiseMsgs.release(_stmt);
    }
  }

  @Override
  public void deletePraiseMsgsById(final int id, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePraiseMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePraiseMsgsById.release(_stmt);
    }
  }

  @Override
  public void deleteBeyondPraiseMsgsByNum(final int num, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeyondPraiseMsgsByNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, num);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeyondPraiseMsgsByNum.release(_stmt);
    }
  }

  @Override
  public void deleteInvalidPraiseMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidPraiseMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvalidPraiseMsgs.release(_stmt);
    }
  }

  @Override
  public void addCommentMsgs(final List<MessageCommentDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageCommentDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageCommentDTO> getCommentMsgs(final int loginId) {
    final String _sql = "select * from tb_messagecomment where loginId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "headPortrait");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageCommentDTO> _result = new ArrayList<MessageCommentDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageCommentDTO _item;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpHeadPortrait;
        if (_cursor.isNull(_cursorIndexOfHeadPortrait)) {
          _tmpHeadPortrait = null;
        } else {
          _tmpHeadPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageCommentDTO(_tmpContent,_tmpContentId,_tmpCreateTime,_tmpHeadPortrait,_tmpId,_tmpNickName,_tmpType,_tmpTitle,_tmpCover,_tmpUserId,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCommentMsgsCount(final int loginId) {
    final String _sql = "select count(*) from tb_messagecomment where readType=0 and loginId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCommentMsgsCount(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentMsgsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteCommentMsgs(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentMsgs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteCommentMsgsById(final int id, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentMsgsById.release(_stmt);
    }
  }

  @Override
  public void deleteBeyondCommentMsgsByNum(final int num, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeyondCommentMsgsByNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, num);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeyondCommentMsgsByNum.release(_stmt);
    }
  }

  @Override
  public void deleteInvalidCommentMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidCommentMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvalidCommentMsgs.release(_stmt);
    }
  }

  @Override
  public void addLiveMsgs(final List<MessageLiveAttentionDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageLiveAttentionDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageLiveAttentionDTO> getLiveMsgs(final int loginId) {
    final String _sql = "select * from tb_messageliveattention where loginId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLiveTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveTitle");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageLiveAttentionDTO> _result = new ArrayList<MessageLiveAttentionDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageLiveAttentionDTO _item;
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLiveTitle;
        if (_cursor.isNull(_cursorIndexOfLiveTitle)) {
          _tmpLiveTitle = null;
        } else {
          _tmpLiveTitle = _cursor.getString(_cursorIndexOfLiveTitle);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageLiveAttentionDTO(_tmpCreateTime,_tmpId,_tmpLiveTitle,_tmpNickName,_tmpVideoId,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLiveMsgsCount(final int loginId) {
    final String _sql = "select count(*) from tb_messageliveattention where readType=0 and loginId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLiveMsgsCount(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLiveMsgsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLiveMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteLiveMsgs(final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveMsgs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLiveMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteLiveMsgsById(final int id, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLiveMsgsById.release(_stmt);
    }
  }

  @Override
  public void deleteBeyondLiveMsgsByNum(final int num, final int loginId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeyondLiveMsgsByNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, num);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeyondLiveMsgsByNum.release(_stmt);
    }
  }

  @Override
  public void deleteInvalidLiveMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidLiveMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvalidLiveMsgs.release(_stmt);
    }
  }

  @Override
  public void addSystemMsgs(final List<MessageSystemHintDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageSystemHintDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageSystemHintDTO> getSystemMsgs() {
    final String _sql = "select * from tb_messagesystemhint order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageSystemHintDTO> _result = new ArrayList<MessageSystemHintDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSystemHintDTO _item;
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageSystemHintDTO(_tmpCreateTime,_tmpId,_tmpType,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSystemMsgsCount() {
    final String _sql = "select count(*) from tb_messagesystemhint where readType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSystemMsgsCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemMsgsCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSystemMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteSystemMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteSystemMsgsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemMsgsById.release(_stmt);
    }
  }

  @Override
  public void addOperationInformMsgs(final List<MessageOperationInformDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageOperationInformDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageOperationInformDTO> getOperationInformMsgs() {
    final String _sql = "select * from tb_messageoperationinform order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageOperationInformDTO> _result = new ArrayList<MessageOperationInformDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageOperationInformDTO _item;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageOperationInformDTO(_tmpContent,_tmpContentId,_tmpCreateTime,_tmpId,_tmpImg,_tmpTitle,_tmpType,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOperationInformMsgsCount() {
    final String _sql = "select count(*) from tb_messageoperationinform where readType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateOperationInformMsgsCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOperationInformMsgsCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOperationInformMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteOperationInformMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOperationInformMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOperationInformMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteOperationInformMsgsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOperationInformMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOperationInformMsgsById.release(_stmt);
    }
  }

  @Override
  public void addComplainFeedbackMsgs(final List<MessageComplainFeedbackDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageComplainFeedbackDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageComplainFeedbackDTO> getComplainFeedbackMsgs() {
    final String _sql = "select * from tb_messagecomplainfeedback order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComplainId = CursorUtil.getColumnIndexOrThrow(_cursor, "complainId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageComplainFeedbackDTO> _result = new ArrayList<MessageComplainFeedbackDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageComplainFeedbackDTO _item;
        final int _tmpComplainId;
        _tmpComplainId = _cursor.getInt(_cursorIndexOfComplainId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageComplainFeedbackDTO(_tmpComplainId,_tmpCreateTime,_tmpId,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getComplainFeedbackMsgsCount() {
    final String _sql = "select count(*) from tb_messagecomplainfeedback where readType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateComplainFeedbackMsgsCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComplainFeedbackMsgsCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComplainFeedbackMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteComplainFeedbackMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComplainFeedbackMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComplainFeedbackMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteComplainFeedbackMsgsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComplainFeedbackMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComplainFeedbackMsgsById.release(_stmt);
    }
  }

  @Override
  public void addSubscriptionMsgs(final List<MessageSubscriptionDTO> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageSubscriptionDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageSubscriptionDTO> getSubscriptionMsgs() {
    final String _sql = "select * from tb_messagesubscription order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLiveTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveTitle");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final List<MessageSubscriptionDTO> _result = new ArrayList<MessageSubscriptionDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSubscriptionDTO _item;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLiveTitle;
        if (_cursor.isNull(_cursorIndexOfLiveTitle)) {
          _tmpLiveTitle = null;
        } else {
          _tmpLiveTitle = _cursor.getString(_cursorIndexOfLiveTitle);
        }
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final int _tmpLoginId;
        _tmpLoginId = _cursor.getInt(_cursorIndexOfLoginId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item = new MessageSubscriptionDTO(_tmpBookName,_tmpCreateTime,_tmpId,_tmpLiveTitle,_tmpVideoId,_tmpLoginId,_tmpReadType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSubscriptionMsgsCount() {
    final String _sql = "select count(*) from tb_messagesubscription where readType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSubscriptionMsgsCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriptionMsgsCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriptionMsgsCount.release(_stmt);
    }
  }

  @Override
  public void deleteSubscriptionMsgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionMsgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriptionMsgs.release(_stmt);
    }
  }

  @Override
  public void deleteSubscriptionMsgsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionMsgsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriptionMsgsById.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
