/*
 * Shows the apps on the speed-up white list and opens the add screen from the add button. The
 * loader is attached in onCreate and asked to refresh in onResume, so the list is read on first
 * show and on every return. It calls refData when done and is detached in onDestroy.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import app.clean.scan.WhiteListAppLoader;
import app.mvp.BaseView;

/**
 * The speed-up white list: the installed apps that speed-up leaves running.
 */
public class WhiteListSpeedManageActivity extends RxAppCompatActivity implements BaseView {

    public WhiteListAppLoader presenter;
    public WhiteListInstallPackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_speed_manage);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivity(new Intent(this, WhiteListSpeedAddActivity.class)));
        adapter = new WhiteListInstallPackageAdapter(new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new WhiteListAppLoader(this);
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on coming back from the add screen.
        presenter.refreshWhiteList("white_list");
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, the reverse of the attach made in onCreate.
        presenter.detachView();
        super.onDestroy();
    }

    /** Called by the loader once the white list has been read. */
    public void refData() {
        // A fresh copy, so the adapter does not share the loader's list. An empty list shows the
        // empty text.
        adapter.setList(new ArrayList<>(presenter.appInfos));
        findViewById(R.id.tv_empty).setVisibility(presenter.appInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
