package com.solroto.clean.ui.finish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

import org.greenrobot.eventbus.EventBus;

import app.clean.model.ValueHolder;
import app.finish.CleanFinishPresenter;
import app.finishmodel.CleanFinishModel;
import app.mvp.BaseView;
import app.recommend.RecommendItem;
import app.shortcut.ToolNavigator;
import ui.common.DispatchClickListener;

/**
 * Finish page of a cleaner tool. Extras: "title" (the tool's name), "num" and "unit" (the size it
 * cleaned, may be empty) and "unused" (true when the tool had nothing to do this time). Under the
 * result it recommends the next due cleaner tool.
 */
public class NewCleanFinishPlusActivity extends AppCompatActivity implements BaseView {

    private String functionTitle;

    public static void onViewClick(NewCleanFinishPlusActivity activity, View view) {
        // Both the back arrow and the done button leave the page.
        activity.finish();
    }

    /** Opens the recommended tool, named by the card's function id, in place of this page. */
    public static void onRecommendItemClick(NewCleanFinishPlusActivity activity, RecommendItem item, View view) {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        switch (item.functionId) {
            case 0:
                launcher.openSpeedUp(activity);
                break;
            case 5:
                launcher.openCleanSuggest(activity);
                break;
            case 6:
                launcher.openCooling(activity);
                break;
            case 11:
                launcher.openSuperPower(activity);
                break;
            default:
                break;
        }
        activity.finish();
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clean_finish_plus);
        functionTitle = getIntent().getStringExtra("title");
        if (functionTitle == null) {
            functionTitle = "";
        }
        String num = getIntent().getStringExtra("num");
        String unit = getIntent().getStringExtra("unit");
        boolean unused = getIntent().getBooleanExtra("unused", false);

        ((TextView) findViewById(R.id.tv_title)).setText(functionTitle);
        TextView numView = findViewById(R.id.tv_num);
        TextView resultView = findViewById(R.id.tv_result);
        if (!TextUtils.isEmpty(num)) {
            numView.setText(num + (unit == null ? "" : unit));
            resultView.setText(R.string.finish_cleaned);
        } else {
            numView.setVisibility(View.GONE);
            resultView.setText(unused ? R.string.finish_already_clean : R.string.finish_done);
        }
        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 7));
        findViewById(R.id.btn_done).setOnClickListener(new DispatchClickListener(this, 7));
        if (!unused) {
            // The hub marks the tool that has just run.
            EventBus.getDefault().post(new ValueHolder(functionTitle));
        }
        showRecommend();
    }

    /** The next due tool the model offers; after its last one it starts over. */
    private void showRecommend() {
        CleanFinishPresenter presenter = new CleanFinishPresenter();
        presenter.attachView(this);
        CleanFinishModel model = presenter.model;
        RecommendItem item = model.getData();
        if (item == null) {
            model.onComplete();
            item = model.getData();
        }
        if (item == null) {
            findViewById(R.id.layout_recommend).setVisibility(View.GONE);
            return;
        }
        ((ImageView) findViewById(R.id.iv_recommend_icon)).setImageResource(item.imageIcon);
        ((TextView) findViewById(R.id.tv_recommend_title)).setText(item.title);
        ((TextView) findViewById(R.id.tv_recommend_content1)).setText(item.content1);
        ((TextView) findViewById(R.id.tv_recommend_content2)).setText(item.content2);
        TextView button = findViewById(R.id.btn_recommend);
        button.setText(item.buttonText);
        RecommendItem shown = item;
        button.setOnClickListener(v -> onRecommendItemClick(this, shown, v));
    }
}
