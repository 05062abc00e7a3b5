/*
 * Runs every PlayFab request as a blocking call on one worker thread, so the sign-in queued by the
 * constructor finishes before any score submitted later. playFabId is written and read only on
 * that thread, so it needs no locking. Each submission makes two requests, a statistic write and
 * then a one-entry leaderboard read, and the rank crosses back through a main-looper handler.
 */
package com.garrino.game.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.playfab.PlayFabClientAPI;
import com.playfab.PlayFabClientModels.GetLeaderboardAroundPlayerRequest;
import com.playfab.PlayFabClientModels.GetLeaderboardAroundPlayerResult;
import com.playfab.PlayFabClientModels.LoginResult;
import com.playfab.PlayFabClientModels.LoginWithCustomIDRequest;
import com.playfab.PlayFabClientModels.PlayerLeaderboardEntry;
import com.playfab.PlayFabClientModels.StatisticUpdate;
import com.playfab.PlayFabClientModels.UpdatePlayerStatisticsRequest;
import com.playfab.PlayFabClientModels.UpdatePlayerStatisticsResult;
import com.playfab.PlayFabErrors.PlayFabResult;
import com.playfab.PlayFabSettings;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The game's leaderboard. The player signs in with the channel's user id; each submitted score
 * updates the player's statistic, and the player's rank on it goes back to the UpdateInterface on
 * the UI thread. The service is called off the UI thread, one call after another.
 */
public class MyPlayFab {
    private static final String TAG = "MyPlayFab";
    /**
     * Assigned to the process-wide PlayFabSettings.TitleId, so every PlayFab call in the process
     * targets this title.
     */
    private static final String TITLE_ID = "YOUR_PLAYFAB_TITLE_ID";
    /**
     * The write and the leaderboard read both use this name, and they must match for the read to
     * find the score.
     */
    private static final String STATISTIC_NAME = "score";

    public interface UpdateInterface {
        void onPlayFabUpdateRank(int rank);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper rather than the constructing thread's looper, so callbacks reach
     * the UI thread wherever this object is built.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UpdateInterface updateInterface;
    /**
     * Null until sign-in succeeds; after a failed sign-in no leaderboard entry equals it, so no
     * rank is posted.
     */
    private String playFabId;

    public MyPlayFab(Context context, UpdateInterface updateInterface, final String uid) {
        this.updateInterface = updateInterface;
        PlayFabSettings.TitleId = TITLE_ID;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                login(uid);
            }
        });
    }

    private void login(String uid) {
        LoginWithCustomIDRequest request = new LoginWithCustomIDRequest();
        request.CustomId = uid;
        // Creates the account the first time a custom id signs in, instead of failing.
        request.CreateAccount = true;
        PlayFabResult<LoginResult> result = PlayFabClientAPI.LoginWithCustomID(request);
        // A failure leaves only a log line, and later scores are still attempted.
        if (result.Error != null) {
            Log.d(TAG, "login failed: " + result.Error.errorMessage);
            return;
        }
        playFabId = result.Result.PlayFabId;
    }

    public void submitScore(final int score) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                updateRank(score);
            }
        });
    }

    private void updateRank(int score) {
        StatisticUpdate statistic = new StatisticUpdate();
        statistic.StatisticName = STATISTIC_NAME;
        statistic.Value = score;
        UpdatePlayerStatisticsRequest update = new UpdatePlayerStatisticsRequest();
        update.Statistics = new ArrayList<>();
        update.Statistics.add(statistic);
        PlayFabResult<UpdatePlayerStatisticsResult> updated = PlayFabClientAPI.UpdatePlayerStatistics(update);
        if (updated.Error != null) {
            Log.d(TAG, "submit score failed: " + updated.Error.errorMessage);
            return;
        }

        GetLeaderboardAroundPlayerRequest request = new GetLeaderboardAroundPlayerRequest();
        request.StatisticName = STATISTIC_NAME;
        // Asks only for the entry centred on this player, which is enough to read the player's
        // position.
        request.MaxResultsCount = 1;
        PlayFabResult<GetLeaderboardAroundPlayerResult> result = PlayFabClientAPI.GetLeaderboardAroundPlayer(request);
        if (result.Error != null) {
            Log.d(TAG, "get rank failed: " + result.Error.errorMessage);
            return;
        }
        for (PlayerLeaderboardEntry entry : result.Result.Leaderboard) {
            if (entry.PlayFabId.equals(playFabId)) {
                // Position is zero-based: the top player has Position 0 and is reported as rank 1.
                final int rank = entry.Position + 1;
                // The rank is copied into a final local for the Runnable, and the listener then
                // runs on the UI thread, not the worker.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateInterface.onPlayFabUpdateRank(rank);
                    }
                });
            }
        }
    }
}
