/*
 * Stand-in for PlayFab's client API (com.playfab:client-sdk), which can reach only its vendor's
 * hosts. It plays the game's leaderboard server in memory: accounts by custom id, each player's
 * statistics, and leaderboards ranked from them, highest first with position 0 at the top. Like the
 * client, it holds one signed-in player at a time; calls without one answer an Error.
 */
package com.playfab;

import com.playfab.PlayFabClientModels.GetLeaderboardAroundPlayerRequest;
import com.playfab.PlayFabClientModels.GetLeaderboardAroundPlayerResult;
import com.playfab.PlayFabClientModels.LoginResult;
import com.playfab.PlayFabClientModels.LoginWithCustomIDRequest;
import com.playfab.PlayFabClientModels.PlayerLeaderboardEntry;
import com.playfab.PlayFabClientModels.StatisticUpdate;
import com.playfab.PlayFabClientModels.UpdatePlayerStatisticsRequest;
import com.playfab.PlayFabClientModels.UpdatePlayerStatisticsResult;
import com.playfab.PlayFabErrors.PlayFabError;
import com.playfab.PlayFabErrors.PlayFabResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlayFabClientAPI {
    /**
     * Nothing here is saved, so every account and score is gone when the process ends, while the
     * PlayFab service keeps them for the title between sessions.
     */
    private static final Map<String, String> playFabIds = new HashMap<>();
    private static final Map<String, Map<String, Integer>> statistics = new HashMap<>();
    private static String signedIn;

    /**
     * Never reads PlayFabSettings.TitleId and makes no network call, unlike the PlayFab client,
     * which sends the request to the title's PlayFab host.
     */
    public static synchronized PlayFabResult<LoginResult> LoginWithCustomID(LoginWithCustomIDRequest request) {
        String playFabId = playFabIds.get(request.CustomId);
        if (playFabId == null && Boolean.TRUE.equals(request.CreateAccount)) {
            playFabId = String.format("%016X", playFabIds.size() + 1);
            playFabIds.put(request.CustomId, playFabId);
        }
        if (playFabId == null) {
            return error("AccountNotFound");
        }
        signedIn = playFabId;
        LoginResult result = new LoginResult();
        result.PlayFabId = playFabId;
        return result(result);
    }

    public static synchronized PlayFabResult<UpdatePlayerStatisticsResult> UpdatePlayerStatistics(UpdatePlayerStatisticsRequest request) {
        if (signedIn == null) {
            return error("NotAuthenticated");
        }
        for (StatisticUpdate update : request.Statistics) {
            statistics.computeIfAbsent(update.StatisticName, name -> new LinkedHashMap<>()).put(signedIn, update.Value);
        }
        return result(new UpdatePlayerStatisticsResult());
    }

    public static synchronized PlayFabResult<GetLeaderboardAroundPlayerResult> GetLeaderboardAroundPlayer(GetLeaderboardAroundPlayerRequest request) {
        if (signedIn == null) {
            return error("NotAuthenticated");
        }
        ArrayList<Map.Entry<String, Integer>> ranked = new ArrayList<>(
                statistics.getOrDefault(request.StatisticName, new LinkedHashMap<>()).entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        int player = 0;
        while (player < ranked.size() && !ranked.get(player).getKey().equals(signedIn)) {
            player++;
        }
        int start = Math.max(0, Math.min(player - request.MaxResultsCount / 2, ranked.size() - request.MaxResultsCount));
        GetLeaderboardAroundPlayerResult result = new GetLeaderboardAroundPlayerResult();
        result.Leaderboard = new ArrayList<>();
        for (int position = start; position < Math.min(ranked.size(), start + request.MaxResultsCount); position++) {
            PlayerLeaderboardEntry entry = new PlayerLeaderboardEntry();
            entry.PlayFabId = ranked.get(position).getKey();
            entry.Position = position;
            entry.StatValue = ranked.get(position).getValue();
            result.Leaderboard.add(entry);
        }
        return result(result);
    }

    private static <T> PlayFabResult<T> result(T value) {
        PlayFabResult<T> result = new PlayFabResult<>();
        result.Result = value;
        return result;
    }

    private static <T> PlayFabResult<T> error(String message) {
        PlayFabResult<T> result = new PlayFabResult<>();
        result.Error = new PlayFabError();
        result.Error.errorMessage = message;
        return result;
    }
}
