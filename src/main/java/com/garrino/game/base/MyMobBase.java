package com.garrino.game.base;

/**
 * The ads of one store channel, bound to one Activity.
 */
public abstract class MyMobBase {
    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void showBanner();

    public abstract void removeBanner();

    public abstract void loadInstl();

    public abstract void showInstl();

    public abstract void loadVideo();

    public abstract void showVideo();
}
