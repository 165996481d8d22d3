/*
 * Holds one shared OAuth token and refreshes it on a timer. getOrCreate creates the shared
 * instance or updates its key. scheduleRefresh starts a Timer whose OauthScheduler task asks the
 * handler for a new token. The listener then either forwards the result to PEXLibrary.sendData or,
 * when there is no key, reschedules the default refresh. release stops the timer and clears the
 * shared instance, after which a pending run does nothing.
 */
package com.zoho.wms.common.pex.credentials;

import com.zoho.messenger.api.PEXLibrary;
import com.zoho.messenger.api.handler.OauthUpdateHandler;

import java.util.Timer;
import java.util.TimerTask;

public class OauthToken extends PEXCredentials
{

    private static OauthToken oauthToken;

    private long expiryTime;
    private OauthUpdateHandler handler;
    private static final long MIN_TIME = 20000;
    private static final long FORCED_TIME = 10;
    private Timer timer;
    private OauthScheduler oauthScheduler;


    public OauthToken(String key, int type)
    {
        super(key, type);
    }

    /**
     * Creates a type 9 token that is not registered as the shared instance and has no handler.
     */
    public OauthToken(long expiryTime, String key)
    {
        super(key, 9);
        this.expiryTime = expiryTime;
    }

    public static OauthToken getInstance()
    {
        return oauthToken;
    }

    public static OauthUpdateHandler getHandler(OauthToken oauthToken) {
        return oauthToken.handler;
    }

    /**
     * The handler is stored only when the instance is first created; later calls change only the
     * key and keep the original handler.
     */
    public static synchronized OauthToken getOrCreate(String key, OauthUpdateHandler handler) {
        if (oauthToken == null) {
            oauthToken = new OauthToken(key, 9);
            oauthToken.handler = handler;
        } else {
            oauthToken.setKey(key);
        }
        return oauthToken;
    }

    public final void release() {
        cancelTimer();
        oauthToken = null;
    }

    public final long getExpiryTime()
    {
        return expiryTime;
    }

    /**
     * Repeats every updateTime ms after an equal first delay, e.g. 0 becomes 20000 ms;
     * unauthorised forces a 10 ms first delay, then repeats every 20000 ms.
     */
    public final synchronized void scheduleRefresh(long updateTime,boolean isUnauthorised) {
        // an unauthorised token is refreshed almost immediately
        if (isUnauthorised) {
            updateTime = FORCED_TIME;
        } else {
            if (updateTime <= 0) {
                updateTime = MIN_TIME;
            }
        }

        // Cancelling first keeps at most one timer and task alive per token, and each Timer runs
        // its own thread.
        cancelTimer();
        timer = new Timer();
        oauthScheduler = new OauthScheduler();
        timer.schedule(oauthScheduler, updateTime, isUnauthorised ? MIN_TIME : updateTime);
    }

    public final synchronized void cancelTimer()
    {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if(oauthScheduler != null) {
            oauthScheduler.cancel();
        }
    }

    public class OauthScheduler extends TimerTask {
        @Override
        public final void run() {
            // After release the shared instance is null, so a run that is already due returns
            // without fetching.
            if(getInstance() != null)
                getHandler(OauthToken.this).fetchToken(new OauthUpdateHandler.OauthTokenListener() {
                    @Override
                    public final void onTokenFetched(String msg, OauthToken oauthToken) {
                        // The oauthToken parameter shadows the static field, so the key and expiry
                        // come from the token the handler passes back.
                        if (oauthToken.getKey() != null) PEXLibrary.sendData(msg,oauthToken.getKey(),oauthToken.getExpiryTime());
                        else synchronized (OauthToken.this) {
                            scheduleRefresh(0,false);
                        }
                    }
                });

        }
    }
}
