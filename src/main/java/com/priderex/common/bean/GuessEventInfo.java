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
        private String teamName;
        private String teamIcon;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamIcon() {
            return teamIcon;
        }

        public void setTeamIcon(String teamIcon) {
            this.teamIcon = teamIcon;
        }
    }

    public static class GuessEventMatch implements MultiItemEntity {
        private int guessEventOptionId;
        private String title;
        private String rateOfReturn;

        public int getGuessEventOptionId() {
            return guessEventOptionId;
        }

        public void setGuessEventOptionId(int guessEventOptionId) {
            this.guessEventOptionId = guessEventOptionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRateOfReturn() {
            return rateOfReturn;
        }

        public void setRateOfReturn(String rateOfReturn) {
            this.rateOfReturn = rateOfReturn;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class GuessMineData {
        private int bettingNumber;
        private int ranking;
        private int winningProbability;

        public int getBettingNumber() {
            return bettingNumber;
        }

        public void setBettingNumber(int bettingNumber) {
            this.bettingNumber = bettingNumber;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getWinningProbability() {
            return winningProbability;
        }

        public void setWinningProbability(int winningProbability) {
            this.winningProbability = winningProbability;
        }
    }

    public static class GuessRankList implements MultiItemEntity {
        private int userId;
        private String nickName;
        private String headPortraitUrl;
        private int bettingNumber;
        private int ranking;
        private int winningProbability;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public int getBettingNumber() {
            return bettingNumber;
        }

        public void setBettingNumber(int bettingNumber) {
            this.bettingNumber = bettingNumber;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getWinningProbability() {
            return winningProbability;
        }

        public void setWinningProbability(int winningProbability) {
            this.winningProbability = winningProbability;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
