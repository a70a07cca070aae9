/*
 * Custom RelativeLayout for the cleaned-result screen. The constructor inflates
 * layout_cleaned_anim into this view, binds the widgets that callers update later (count, unit,
 * size, title, back and shield images, the no-network layout and the scroll view) to public
 * fields, and hands the back and no-network clicks to shared click listener classes.
 */
package com.solroto.clean.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.sunshine.ygxj.R;

import ui.common.ActionClickListener;
import ui.common.DispatchClickListener;

public class CleanedAnimView extends RelativeLayout {

    public static final int ZERO_VALUE = 0;

    public TextView countView;
    public TextView unitView;
    public TextView titleView;
    public TextView sizeView;
    public CountEntity countEntity;
    public LinearLayout notNetLayout;
    public NestedScrollView scrollView;
    public CleanAnimListener listener;

    public ImageView backView;
    public ImageView dunView;

    public void setOnColorChangeListener(colors.BarColorListener colorListener) { }

    /**
     * Declares no methods; setListener only stores an instance for callers to read back from the
     * listener field.
     */
    public interface CleanAnimListener {
    }

    public void setListener(CleanAnimListener listener) {
        this.listener = listener;
    }

    public CleanedAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The third argument, true, attaches the inflated layout to this view, so its children
        // become children of this RelativeLayout and rootView is this view itself.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_cleaned_anim, this, true);

        // Views looked up into locals are not kept in fields, so nothing outside the constructor
        // can reach them through this class.
        RelativeLayout textLayout = rootView.findViewById(R.id.viewt);
        LinearLayout titleLayout = rootView.findViewById(R.id.line_title);
        dunView = rootView.findViewById(R.id.iv_dun);
        backView = rootView.findViewById(R.id.iv_back);
        titleView = rootView.findViewById(R.id.tv_qltitle);
        ImageView iconOutView = rootView.findViewById(R.id.icon_outer);
        ImageView iconInView = rootView.findViewById(R.id.icon_inner);
        LinearLayout scanLayout = rootView.findViewById(R.id.layout_scan);
        LottieAnimationView scanView = rootView.findViewById(R.id.view_lottie);
        LottieAnimationView lottieView = rootView.findViewById(R.id.view_lottie_finish);
        RelativeLayout countLayout = rootView.findViewById(R.id.layout_count);
        countView = rootView.findViewById(R.id.text_count);
        unitView = rootView.findViewById(R.id.text_unit);
        sizeView = rootView.findViewById(R.id.tv_size);
        TextView tvGb = rootView.findViewById(R.id.tv_gb);
        CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.layout_root);
        ConstraintLayout layoutFinish = rootView.findViewById(R.id.layout_clean_finish);

        notNetLayout = rootView.findViewById(R.id.layout_not_net);
        scrollView = rootView.findViewById(R.id.n_scroll_view);

        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        // The screen opens with the app bar fully expanded rather than collapsed.
        appBarLayout.setExpanded(true);

        // Both listener classes receive this view plus an action code, 12 for back and 8 for the
        // no-network layout; the code picks what the click does inside those classes.
        backView.setOnClickListener(new DispatchClickListener(this, 12));


        notNetLayout.setOnClickListener(new ActionClickListener(this, 8));
    }

    /**
     * Depends on the constructor having bound titleView, so it can only be called on a fully
     * constructed view.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }
}
