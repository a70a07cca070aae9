package com.solroto.clean.ui.finish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

/**
 * Finish page of a cleaner tool. Extras: "title" (the tool's name), "num" and "unit" (the size it
 * cleaned, may be empty) and "unused" (true when the tool had nothing to do this time).
 */
public class NewCleanFinishPlusActivity extends AppCompatActivity {

    private String functionTitle;

    public static void onViewClick(NewCleanFinishPlusActivity activity, View view) {
        // Both the back arrow and the done button leave the page.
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
        findViewById(R.id.iv_back).setOnClickListener(v -> onViewClick(this, v));
        findViewById(R.id.btn_done).setOnClickListener(v -> onViewClick(this, v));
    }
}
