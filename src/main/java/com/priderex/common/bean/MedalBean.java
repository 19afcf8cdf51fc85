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
        private int medalConfigId;
        private String medalConfigName;
        private String medalLogo;
        private String medalDescribe;
        private int medalRank;
        private boolean gainStatus;

        public int getMedalConfigId() {
            return medalConfigId;
        }

        public void setMedalConfigId(int medalConfigId) {
            this.medalConfigId = medalConfigId;
        }

        public String getMedalConfigName() {
            return medalConfigName;
        }

        public void setMedalConfigName(String medalConfigName) {
            this.medalConfigName = medalConfigName;
        }

        public String getMedalLogo() {
            return medalLogo;
        }

        public void setMedalLogo(String medalLogo) {
            this.medalLogo = medalLogo;
        }

        public String getMedalDescribe() {
            return medalDescribe;
        }

        public void setMedalDescribe(String medalDescribe) {
            this.medalDescribe = medalDescribe;
        }

        public int getMedalRank() {
            return medalRank;
        }

        public void setMedalRank(int medalRank) {
            this.medalRank = medalRank;
        }

        public boolean isGainStatus() {
            return gainStatus;
        }

        public void setGainStatus(boolean gainStatus) {
            this.gainStatus = gainStatus;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class MyMedalResultBean {
        private List<MedalItemBean> medalGeneral = new ArrayList<>();
        private List<MedalItemBean> medalUp = new ArrayList<>();

        public List<MedalItemBean> getMedalGeneral() {
            return medalGeneral;
        }

        public void setMedalGeneral(List<MedalItemBean> medalGeneral) {
            this.medalGeneral = medalGeneral;
        }

        public List<MedalItemBean> getMedalUp() {
            return medalUp;
        }

        public void setMedalUp(List<MedalItemBean> medalUp) {
            this.medalUp = medalUp;
        }
    }

    public static class MyMedalItemBean implements MultiItemEntity {
        private int medalConfigId;
        private String medalConfigName;
        private String medalLogo;

        public int getMedalConfigId() {
            return medalConfigId;
        }

        public void setMedalConfigId(int medalConfigId) {
            this.medalConfigId = medalConfigId;
        }

        public String getMedalConfigName() {
            return medalConfigName;
        }

        public void setMedalConfigName(String medalConfigName) {
            this.medalConfigName = medalConfigName;
        }

        public String getMedalLogo() {
            return medalLogo;
        }

        public void setMedalLogo(String medalLogo) {
            this.medalLogo = medalLogo;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
