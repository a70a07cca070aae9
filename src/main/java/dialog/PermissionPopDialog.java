package dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sunshine.ygxj.R;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;

/**
 * Asks before a permission is requested; confirming tells confirmListener.
 */
public class PermissionPopDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_pop, container, false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ActivityClickRouter(this, 9));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ControlClickRouter(this, 10));
        return view;
    }
}
