/*
 * Builds a loading dialog. Builder.create inflates a layout, starts a looping Lottie animation
 * with a loading message, and wraps the layout in a Dialog. LoadingDialog only keeps a reference
 * to the builder.
 */
package clean.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sunshine.ygxj.R;

public class LoadingDialog {

	public Builder builder;

	public LoadingDialog(Builder builder) {
		this.builder = builder;
	}

	public static class Builder {

		public Dialog dialog;
		public TextView tipView;

		public Builder create(Context context) {

			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with no parent, which is why explicit layout params are supplied when the
			// inner dialog_view is set as content.
			View v = inflater.inflate(R.layout.common_dialog_loading, null);
			LinearLayout layout = v.findViewById(R.id.dialog_view);

			LottieAnimationView img = v.findViewById(R.id.img);
			img.setAnimation("anim/data_loading.json");
			tipView = v.findViewById(R.id.tipTextView);

			// A repeat count of -1 makes the Lottie animation loop until it is stopped.
			img.setRepeatCount(-1);
			img.playAnimation();
			tipView.setText("数据加载中……");

			Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
			loadingDialog.setCanceledOnTouchOutside(false);
			// Back press can dismiss the dialog but touches outside it cannot.
			loadingDialog.setCancelable(true);

			loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			// create stores the dialog but never shows it, so the caller must call show on
			// builder.dialog.
			this.dialog = loadingDialog;

			return this;
		}
	}
}
