package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of works
 */
public class ProductionResultInfoBean {
    public int total;
    public List<ProductionInfoBean> records = new ArrayList<>();

    public static class ProductionInfoBean implements MultiItemEntity {
        public int opusId;
        public String opusName;
        public String imgUrl;
        public String videoUrl;
        public int duration;
        public String nickName;
        public String selfSignature;
        public String userHeadPortraitUrl;
        public String userId;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
