/*
 * Builds a centered, non-cancelable two-button dialog from a custom layout and wires its buttons
 * to the caller's ConfirmCallback. The confirm button goes through ActionClickListener kind 1,
 * which dismisses the dialog and then calls onConfirm. The cancel button gets a DualArgClickRouter
 * with kind 2.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sunshine.ygxj.R;

import app.clean.anim.DualArgClickRouter;

import app.click2.ActionClickListener;

import app.callback2.ConfirmCallback;

// 确认对话框工具
public class DialogHelper {

    // 构建并显示自定义确认弹窗（可设置标题、描述和双按钮文案）
    public static AlertDialog showConfirmDialog(
            Context context,
            String title,
            String desc,
            String ok,
            String cancel,
            ConfirmCallback callBack,
            int okColor,
            int cancelColor
    ) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // context must be an Activity, or this cast throws ClassCastException. If the Activity is
        // finishing, the dialog is returned without being shown or set up.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            // Back presses and outside taps are both disabled, so neither can dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            // 设置内容布局
            window.setContentView(R.layout.alite_redp_send_dialog);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Colors are ARGB color ints, such as Color.RED, applied straight to each button's
            // text.
            TextView okBtn = window.findViewById(R.id.btnOk);
            okBtn.setTextColor(okColor);
            TextView cancelBtn = window.findViewById(R.id.btnCancle);
            cancelBtn.setTextColor(cancelColor);

            TextView txtTitle = window.findViewById(R.id.tipTxt);
            TextView txtContent = window.findViewById(com.kwad.sdk.R.id.content);
            txtTitle.setText(title);
            txtContent.setText(desc);
            okBtn.setText(ok);
            cancelBtn.setText(cancel);

            okBtn.setOnClickListener(new ActionClickListener(dialog, callBack, 1));
            cancelBtn.setOnClickListener(new DualArgClickRouter(dialog, callBack, 2));
            return dialog;
        }
        return dialog;
    }
}
