/*
 * Stand-in for the settings of PlayFab's client (com.playfab:client-sdk), whose calls reach only
 * its vendor's hosts; PlayFabClientAPI here plays the game's leaderboard server in memory.
 */
package com.playfab;

public class PlayFabSettings {
    public static String TitleId;
}
