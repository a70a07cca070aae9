package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.text.format.Formatter;

import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.sunshine.ygxj.R;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Finish screen after a WeChat clean: shows how much was freed (extra "data", in bytes) under the
 * title in extra "title".
 */
public class WechatClean2ResultActivity extends AppCompatActivity implements CleanedAnimView.CleanAnimListener {

    public CleanedAnimView cleanedAnimView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean2_result);
        cleanedAnimView = findViewById(R.id.cleaned_anim_view);
        cleanedAnimView.setListener(this);
        String title = getIntent().getStringExtra("title");
        cleanedAnimView.setTitle(title != null ? title : getString(R.string.clean_wechat_result_title));
        // "12.3 MB" is shown as count "12.3" and unit "MB"
        String size = Formatter.formatFileSize(this, getIntent().getLongExtra("data", 0L));
        int space = size.lastIndexOf(' ');
        cleanedAnimView.countView.setText(space > 0 ? size.substring(0, space) : size);
        cleanedAnimView.unitView.setText(space > 0 ? size.substring(space + 1) : "");
        cleanedAnimView.sizeView.setText(getString(R.string.clean_freed, size));
    }

    // The anim view's back button: leaves the finish screen
    public static void onCleanAnimFinished(WechatClean2ResultActivity activity) {
        activity.finish();
    }
}
