/*
 * Shows a bottom-anchored notice of a finished deletion with a total size and a file count. Both
 * values are passed as strings through newInstance and read back into the layout in onCreateView.
 * No buttons or window size are set here.
 */
package app.dialog2;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sunshine.ygxj.R;

public class FileDeleteSuccessDialogFragment extends DialogFragment {

    /**
     * One string sets the total size, and two set the total size then the file count. Any other
     * count of strings stores nothing.
     */
    public static FileDeleteSuccessDialogFragment newInstance(String... fileSizeText) {
        FileDeleteSuccessDialogFragment fragment = new FileDeleteSuccessDialogFragment();
        Bundle bundle = new Bundle();
        if (fileSizeText.length == 1) {
            bundle.putString("totalSize", fileSizeText[0]);
        } else if (fileSizeText.length == 2) {
            bundle.putString("totalSize", fileSizeText[0]);
            bundle.putString("fileSize", fileSizeText[1]);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style_c);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getActivity();

        View view = inflater.inflate(R.layout.dialog_del_file_success, container, true);

        if (getArguments() != null) {
            String totalSize = getArguments().getString("totalSize", "");
            String fileSize = getArguments().getString("fileSize", "");

            if (!TextUtils.isEmpty(totalSize)) {
                TextView sizeText = view.findViewById(R.id.txt_size);
                sizeText.setText(totalSize);
            }
            if (!TextUtils.isEmpty(fileSize)) {
                TextView numberOfFiles = view.findViewById(R.id.txt_content);
                // The count is placed before a fixed suffix, so "12" is shown as 12 followed by
                // that text.
                numberOfFiles.setText(String.format("%s个文件删除成功", fileSize));
            }
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only the gravity changes; the window keeps whatever size the dialog style gives it.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Left empty without calling super, so nothing is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
