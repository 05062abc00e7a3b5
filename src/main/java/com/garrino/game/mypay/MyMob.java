/*
 * Wraps the ad SDK's interstitial and reward-video ads for one Activity behind the MyMobBase
 * interface. The constructor adds an empty full-width container view, turns on hardware
 * acceleration for the window and starts loading a reward video. Slot ids come from MyConfig
 * according to the package name. A finished video calls the supplied MyVideoListener's
 * onVideoReward and then starts the next load, so a video is normally kept loaded. onDestroy
 * releases whichever ad objects exist, and the banner, resume and pause hooks do nothing.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.garrino.game.base.MyMobBase;
import com.garrino.game.base.MyVideoListener;

public class MyMob extends MyMobBase {
    /**
     * Replaced on every loadInstl call; the listener created there shows this field's current ad
     * once it is ready.
     */
    private InterstitialAd mInterstitialAd;
    private Activity context;
    private MyVideoListener listener;
    private RelativeLayout container;


    public MyMob(Activity context, MyVideoListener videoListener) {
        this.context = context;
        this.listener = videoListener;
        container = new RelativeLayout(context);
        // addContentView layers the container over the existing content instead of replacing it;
        // MATCH_PARENT width and WRAP_CONTENT height make it a full-width strip sized by its
        // children.
        context.addContentView(container, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        loadVideo();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }


    @Override
    public void onDestroy() {
        // mInterstitialAd stays null until loadInstl's UI-thread task has run, hence its null
        // check.
        destroyBanner();
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    @Override
    public void showBanner() {
    }

    private void destroyBanner() {
    }

    @Override
    public void loadInstl() {
        Debug.print("loadInstl ");
        // The ad is created and loaded inside runOnUiThread, so loadInstl may be called from any
        // thread while the field update itself happens on the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new interstitial is created on every call, the previous one destroyed, and shown
                // as soon as it is ready, so loading it also displays it and showInstl() has nothing
                // to do.
                if (mInterstitialAd != null) {
                    mInterstitialAd.destroyAd();
                }
                mInterstitialAd = new InterstitialAd(context, MyConfig.getMobInstlId());
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        Debug.print("instl onAdReady");
                        mInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        Debug.print("instl onAdReady");
                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        Debug.print("instl onAdReady");
                    }

                    @Override
                    public void onAdClick() {
                        Debug.print("instl onAdReady");
                    }

                    @Override
                    public void onAdClose() {
                        Debug.print("instl onAdReady");
                    }

                    @Override
                    public void onAdShow() {
                        Debug.print("instl onAdReady");
                    }
                });
                mInterstitialAd.loadAd();
            }
        });
    }

    @Override
    public void showInstl() {
    }

    @Override
    public void removeBanner() {
    }

    /**
     * Set first by the constructor's loadVideo call and replaced on every reload.
     */
    private RewardVideoAd mRewardVideoAd;

    @Override
    public void loadVideo() {
        // Runs from the constructor, after each completed video and after each failed show
        // request. Each run destroys the ad object held in mRewardVideoAd and replaces it.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        mRewardVideoAd = new RewardVideoAd(context, MyConfig.getMobVideoId(), new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                Debug.print(" video :onAdSuccess ");
            }

            @Override
            public void onAdFailed(String msg) {
                Debug.print("video : onAdFailed");
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Debug.print(" video : onAdFailed : "+code+"  message : "+msg);
            }

            @Override
            public void onAdClick(long l) {
                Debug.print(" video : onAdClick");
            }

            @Override
            public void onVideoPlayStart() {
                Debug.print(" video : onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete() {
                Debug.print(" video : onVideoPlayComplete ");
                // The reward is granted when playback completes, not in onReward, which only logs;
                // the listener is notified before the next ad is requested.
                listener.onVideoReward();
                loadVideo();
            }

            @Override
            public void onVideoPlayError(String msg) {
                Debug.print(" video : onVideoPlayError");
            }

            @Override
            public void onVideoPlayClose(long l) {
                Debug.print(" video : onVideoPlayClose");
            }

            @Override
            public void onLandingPageOpen() {
                Debug.print(" video : onLandingPageOpen");
            }

            @Override
            public void onLandingPageClose() {
                Debug.print(" video : onLandingPageClose");
            }

            @Override
            public void onReward(Object... objects) {
                Debug.print(" video : onReward ");
            }
        });
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000L).build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);

    }

    @Override
    public void showVideo() {
        Debug.print("showVideo");
        // Shows only when the current ad reports ready; otherwise the user gets a toast and a
        // fresh load starts, which destroys the pending ad and begins again.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        } else {
            // Posted through runOnUiThread so the toast and the new RewardVideoAd are created on
            // the UI thread, whatever thread calls showVideo.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Debug.toast(context, "暂时无广告，请稍后再试");
                    loadVideo();
                }
            });
        }
    }

    private Handler mHandler;

    // 一分钟后重新加载视频广告
    private void delayLoadvideo() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this method
        // must run on a thread that has one; each call replaces mHandler with a new handler.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Only message code 0, the one posted below, triggers the reload.
                if (message.what==0){
                    loadVideo();
                }
            }
        };
        mHandler.sendEmptyMessageDelayed(0,60000L);
    }

}
