/*
 * Shows a full-screen dialog with a text field and a colour strip, filled in from the arguments
 * that show puts in the fragment's bundle. onViewCreated reads the starting text and colour,
 * focuses the field and forces the soft keyboard open. Picking a colour updates both the field's
 * text colour and the colorCode field. The Done handler hides the keyboard, dismisses the dialog,
 * and gives the typed text with the current colorCode to the listener only when the text is not
 * empty.
 */
package com.solroto.magic.lib.photo.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroto.magic.lib.databinding.PhotoEditorAddTextDialogBinding;

import ui.common.DispatchClickListener;

/**
 * Full-screen dialog to type a text and pick its colour; Done hands both to the listener.
 */
public class TextEditorDialogFragment extends DialogFragment {
    /**
     * The fragment-manager tag that show uses.
     */
    public static final String TAG = "TextEditorDialogFragment";
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR_CODE = "extra_color_code";

    private PhotoEditorAddTextDialogBinding binding;
    private InputMethodManager inputMethodManager;
    /**
     * Starts from the EXTRA_COLOR_CODE argument and is replaced by each colour pick. This is the
     * value Done reports.
     */
    private int colorCode;
    private TextEditorListener textEditorListener;

    public interface TextEditorListener {
        void onDone(String inputText, int colorCode);
    }

    /**
     * The text and colour go into the arguments bundle, which Android keeps when it recreates the
     * fragment. onViewCreated reads them back through requireArguments.
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity activity, @NonNull String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public static TextEditorDialogFragment show(@NonNull AppCompatActivity activity) {
        // Defaults: empty text in black.
        return show(activity, "", Color.BLACK);
    }

    public void setOnTextEditorListener(TextEditorListener listener) {
        this.textEditorListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Makes the window fill the screen and clears the default dialog background. This runs
            // in onStart, after the dialog and its window exist.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the Done handler reads the text from it.
        binding = PhotoEditorAddTextDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.addTextColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.addTextColorPickerRecyclerView.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(requireActivity());
        colorPickerAdapter.setOnColorPickerClickListener(color -> {
            colorCode = color;
            binding.addTextEditText.setTextColor(color);
        });
        binding.addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter);

        // requireArguments throws if the fragment was given no arguments, so it must be created
        // through show.
        Bundle args = requireArguments();
        binding.addTextEditText.setText(args.getString(EXTRA_INPUT_TEXT));
        colorCode = args.getInt(EXTRA_COLOR_CODE);
        binding.addTextEditText.setTextColor(colorCode);
        binding.addTextEditText.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the Done handler
        // does.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        binding.addTextDoneTv.setOnClickListener(new DispatchClickListener(this, 16));
    }

    // Done: hide the keyboard, close, and hand over a non-empty text.
    public static void onViewCreatedLambda2(TextEditorDialogFragment fragment, View view) {
        // The keyboard is hidden before dismissing. The text is read after dismiss from the
        // binding still held in the field, and empty text closes the dialog without calling the
        // listener.
        fragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        fragment.dismiss();
        String inputText = fragment.binding.addTextEditText.getText().toString();
        if (!TextUtils.isEmpty(inputText) && fragment.textEditorListener != null) {
            fragment.textEditorListener.onDone(inputText, fragment.colorCode);
        }
    }
}
