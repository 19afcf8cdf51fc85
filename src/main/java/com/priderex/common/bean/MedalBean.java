package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a group of medals (ordinary or upgrade)
 */
public class MedalBean implements MultiItemEntity {
    public String name;
    public int medalType;
    public List<MedalItemBean> mMedalItemBeans = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public static class MedalItemBean implements MultiItemEntity {
        public int medalId;
        public String medalName;
        public int medalConfigId;
        public String medalConfigName;
        public int medalConfigState;
        public String medalLogo;
        public String medalDesc;
        public String medalDescribe;
        public int medalRank;
        public int medalFunctionId;
        public int medalSortId;
        public String medalSortName;
        public int medalSortState;
        public int medalState;
        public String sortDescribe;
        public int type;
        public int cycleType;
        public int cycleUseNum;
        public String deadline;
        public String extensionField1;
        public String extensionField2;
        public int functionId;
        public int isOpenUseRestrict;
        public int useNum;
        public int useNumCount;
        public boolean gainStatus;
        public List<MedalTempBean> sameMedalUpBean = new ArrayList<>();

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public class MedalTempBean {
        public int medalId;
        public String medalName;
        public int medalConfigId;
        public String medalConfigName;
        public int medalConfigState;
        public String medalLogo;
        public String medalDesc;
        public String medalDescribe;
        public int medalRank;
        public int medalFunctionId;
        public int medalSortId;
        public String medalSortName;
        public int medalSortState;
        public int medalState;
        public String sortDescribe;
        public int type;
        public int cycleType;
        public int cycleUseNum;
        public String deadline;
        public String extensionField1;
        public String extensionField2;
        public int functionId;
        public int isOpenUseRestrict;
        public int useNum;
        public int useNumCount;
    }

    public static class MyMedalResultBean {
        public List<MyMedalItemBean> medalGeneral = new ArrayList<>();
        public List<MyMedalItemBean> medalUp = new ArrayList<>();
    }

    public static class MyMedalItemBean implements MultiItemEntity {
        public int medalId;
        public String medalName;
        public int medalRank;
        public int medalConfigId;
        public String medalConfigName;
        public String medalLogo;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
