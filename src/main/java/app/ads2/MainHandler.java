/*
 * Hands out one lazily created shared instance whose constructor sets up a Handler bound to the
 * main thread's looper. That handler reads each message's code and passes the message to the base
 * class.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.HashSet;

public class MainHandler {

    public static MainHandler instance;

    public static MainHandler getInstance() {
        // Locking on the class object makes the null check and creation one step, so two first
        // callers cannot both construct an instance.
        synchronized (MainHandler.class) {
            if (instance == null) {
                instance = new MainHandler();
            }
            return instance;
        }
    }

    public MainHandler() {
        // 以下容器与 Handler 创建后均未被保留
        new HashMap<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();

        Handler handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
            }
        };
    }
}
