package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a guessing (quiz) event on a match
 */
public class GuessEventInfo {
    public int guessEventMatchId;
    public String title;
    public String tips;
    public String imageSrc;
    public String startTime;
    public String endTime;
    public String matchStartTime;
    public int matchStatus;
    public int infoStatus;
    public int isLive;
    public int adIntervalTime;
    public List<TeamInfo> team = new ArrayList<>();

    public static class TeamInfo {
        public String teamName;
        public String teamIcon;
    }

    public static class GuessEventMatch implements MultiItemEntity {
        public int guessEventOptionId;
        public String title;
        public String rateOfReturn;
        public int percentage;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class GuessMineData {
        public int bettingNumber;
        public int ranking;
        public int winningProbability;
    }

    public static class GuessRankList implements MultiItemEntity {
        public int userId;
        public String nickName;
        public String headPortraitUrl;
        public int bettingNumber;
        public int ranking;
        public int winningProbability;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
