/*
 * Declares the calls shared code makes on the host: posting a Runnable, screen tracking, banner
 * placement, ad and reward-video queries, and asset copying, with no implementation here.
 */
package com.dralerix.melteno.common;

public interface GameHandlerInterface {

    void loadHandlerPostMethod (Runnable runnable);

    void startGAIScreenForApp(String screenName);

    void setADLayoutUp(boolean isTop);

    float showAD(boolean isNeedShow, boolean isAutoRefresh, int refreshTime);

    void saveAssetsFileToSD(String fileName);

    void setIsPlayingMiniGame(boolean isPlaying);

    void setWillShowRewardInterstitial(boolean willShowInterstitial);

    void showRewardVideo();

    boolean isRewardVideoReady();

    boolean isGameInterstitialAdReady();

    boolean showGameInterstitialAd();
}
