package com.priderex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of live rooms and recordings
 */
public class LiveDataListV3Bean {
    public List<LiveRoomInfoV3Bean> roomAndRecordInfo = new ArrayList<>();
}
