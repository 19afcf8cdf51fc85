package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: a live room (or a booked or recorded live) with what pushing, pulling and showing it need
 */
public class LiveRoomInfoV3Bean implements MultiItemEntity {
    public int id;
    public int uid;
    public int roomId;
    public int recordId;
    public String title;
    public String liveTitle;
    public String liveRoomName;
    public String liveIntroduction;
    public String liveImageUrl;
    public String headImgUrl;
    public String nickName;
    public String autoPhrase;
    public String labelInfo;
    public String labelName;
    public int sortId;
    public String sortName;
    public String sortNameP;
    public String startTime;
    public String startPlayTime;
    public int liveRoomStatus;
    public int liveReserveStatus;
    public boolean isReserveStart;
    public int liveType;
    public int activeFlag;
    public int equipment;
    public int roomAuth;
    public boolean linkMic;
    public boolean isMute;
    public boolean isObsLive;
    public boolean roomIsSpeak;
    public int peopleMax;
    public int linePeople;
    public int audienceNum;
    public int likeNum;
    public String pushUrl;
    public String pullUrl;
    public String streamID;
    public String streamId;
    public String appId;
    public String sign;

    @Override
    public int getItemType() {
        return 0;
    }
}
