/*
 * Stand-in for the results of PlayFab's client (com.playfab:client-sdk): see PlayFabClientAPI.
 */
package com.playfab;

public class PlayFabErrors {
    public static class PlayFabError {
        public String errorMessage;
    }

    public static class PlayFabResult<T> {
        public T Result;
        public PlayFabError Error;
    }
}
