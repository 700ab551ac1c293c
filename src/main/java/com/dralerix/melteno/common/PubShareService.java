/*
 * Lazily builds one shared instance holding the game handler and a loading ProgressDialog, plus a
 * native call to change the total money; until setGameHandler runs, getGameHandler returns null.
 */
package com.dralerix.melteno.common;

import android.app.ProgressDialog;

public class PubShareService {

    private ProgressDialog pubLoadingView;

    private static PubShareService INSTANCE = null;

    private GameHandlerInterface gameHandler;

    private PubShareService() {
    }

    /**
     * Being synchronized keeps two first callers from each building an instance.
     */
    public static synchronized PubShareService getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new PubShareService();
        }
        return INSTANCE;
    }

    public GameHandlerInterface getGameHandler() {
        return gameHandler;
    }

    /**
     * Casting throws ClassCastException if the set handler lacks GameBaseHandlerInterface.
     */
    public GameBaseHandlerInterface getGameBaseHandler() {
        return (GameBaseHandlerInterface) gameHandler;
    }

    public void setGameHandler(GameHandlerInterface gameHandler) {
        this.gameHandler = gameHandler;
    }

    public ProgressDialog getPubLoadingView() {
        return pubLoadingView;
    }

    public void setPubLoadingView(ProgressDialog pubLoadingView) {
        this.pubLoadingView = pubLoadingView;
    }


    public native void changeTotalMoney(int changeValue);

}
