/*
 * Callback contract that supplies a recommendation item and signals completion.
 */
package app.finish.callback;

import app.recommend.RecommendItem;

public interface ActionCallback {

    RecommendItem getData();

    void onComplete();
    
}
