/*
 * Lists the installed apps marked as games, built on an IO thread and shown once ready, with an
 * empty view when there are none. The adapter reports ticks through its onCheckListener.
 * onGamesChecked turns a ticked list into the count label above the list.
 */
package com.solroto.clean.ui.main.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.JunkCleanCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The games installed on the phone (the apps that declare themselves games), to tick. */
public class GameListActivity extends RxAppCompatActivity {

    public GameListAdapter adapter;
    public TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        countView = findViewById(R.id.tv_count);
        adapter = new GameListAdapter();
        adapter.onCheckListener = new JunkCleanCallback(this, 0);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // App labels and icons are loaded off the main thread, and the result reaches the adapter
        // back on the main thread.
        Observable.fromCallable(this::queryGames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(games -> {
                    adapter.setList(games);
                    findViewById(R.id.tv_empty).setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace);
    }

    public List<AppInfoBean> queryGames() {
        PackageManager pm = getPackageManager();
        List<AppInfoBean> games = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // An app counts as a game if its category is CATEGORY_GAME or it sets the older
            // FLAG_IS_GAME flag; apps with neither are skipped.
            if (info.category != ApplicationInfo.CATEGORY_GAME && (info.flags & ApplicationInfo.FLAG_IS_GAME) == 0) continue;
            AppInfoBean game = new AppInfoBean();
            game.name = info.loadLabel(pm).toString();
            game.icon = info.loadIcon(pm);
            game.packageName = info.packageName;
            games.add(game);
        }
        return games;
    }

    public static void onGamesChecked(GameListActivity activity, List list, int position) {
        // An empty list clears the label; otherwise the count is formatted in, so 3 ticked games
        // give the game_list_checked text with 3.
        activity.countView.setText(list.isEmpty() ? "" : activity.getString(R.string.game_list_checked, list.size()));
    }
}
