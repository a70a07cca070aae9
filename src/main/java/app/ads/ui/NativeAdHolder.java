package app.ads.ui;

import ad.core.AdInteractionListener;

import com.anythink.core.api.ATAdInfo;

/**
 * A TopOn native ad: the listener its events go to and the info of its last impression.
 */
public class NativeAdHolder {
    public AdInteractionListener listener;
    public ATAdInfo adInfo;
}
