package com.solroto.push;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity the push SDK opens to wake the app: it has nothing to show and closes at once.
 */
public class GTActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
