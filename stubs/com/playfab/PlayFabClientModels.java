/*
 * Stand-in for the requests and results of PlayFab's client (com.playfab:client-sdk): see
 * PlayFabClientAPI. Only the fields that MyPlayFab uses.
 */
package com.playfab;

import java.util.ArrayList;

public class PlayFabClientModels {
    public static class LoginWithCustomIDRequest {
        public String CustomId;
        public Boolean CreateAccount;
    }

    public static class LoginResult {
        public String PlayFabId;
    }

    public static class StatisticUpdate {
        public String StatisticName;
        public Integer Value;
    }

    public static class UpdatePlayerStatisticsRequest {
        public ArrayList<StatisticUpdate> Statistics;
    }

    public static class UpdatePlayerStatisticsResult {
    }

    public static class GetLeaderboardAroundPlayerRequest {
        public String StatisticName;
        public Integer MaxResultsCount;
    }

    public static class GetLeaderboardAroundPlayerResult {
        public ArrayList<PlayerLeaderboardEntry> Leaderboard;
    }

    public static class PlayerLeaderboardEntry {
        public String PlayFabId;
        public Integer Position;
        public Integer StatValue;
    }
}
