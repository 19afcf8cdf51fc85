package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of my lives and recordings
 */
public class MyLiveDataBean {
    public List<LiveRoomInfoV3Bean> roomAndRecordInfo = new ArrayList<>();
}
