/*
 * Lets the user choose the brush shape, colour, opacity and size in a bottom sheet, and passes
 * each choice at once to the Properties listener. The radio group maps its checked button to a
 * BrushType. Both seek bars share this fragment as their listener and are told apart by view id.
 * The colour strip reports through ColorPickerAdapter. With no listener set, the controls still
 * move but nothing is reported.
 */
package com.solroto.magic.lib.photo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solroto.magic.lib.databinding.FragmentBottomShapesDialogBinding;
import com.sunshine.ygxj.R;

import photoeditor.brush.BrushType;

/**
 * Bottom sheet for the brush: shape (free path, line, oval, rectangle), colour, opacity and size.
 */
public class ShapeBSFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    private Properties properties;

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onShapeSizeChanged(int shapeSize);

        void onShapePicked(BrushType brushType);
    }

    public void setPropertiesChangeListener(Properties properties) {
        this.properties = properties;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomShapesDialogBinding binding = FragmentBottomShapesDialogBinding.inflate(inflater, container, false);
        // Any checked id other than the three named buttons, including the path button, gives
        // PATH. The oval button maps to DOT.
        binding.shapeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (properties == null) {
                return;
            }
            if (checkedId == R.id.lineRadioButton) {
                properties.onShapePicked(BrushType.LINE);
            } else if (checkedId == R.id.ovalRadioButton) {
                properties.onShapePicked(BrushType.DOT);
            } else if (checkedId == R.id.rectRadioButton) {
                properties.onShapePicked(BrushType.RECTANGLE);
            } else {
                properties.onShapePicked(BrushType.PATH);
            }
        });
        binding.shapeOpacity.setMax(255);
        binding.shapeOpacity.setProgress(255);
        binding.shapeSize.setMax(100);
        binding.shapeSize.setProgress(25);
        binding.shapeOpacity.setOnSeekBarChangeListener(this);
        binding.shapeSize.setOnSeekBarChangeListener(this);
        binding.shapeColors.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.shapeColors.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(requireActivity());
        // Dismisses before reporting the colour. With no listener set, a colour tap neither closes
        // the sheet nor reports anything.
        colorPickerAdapter.setOnColorPickerClickListener(colorCode -> {
            if (properties != null) {
                dismiss();
                properties.onColorChanged(colorCode);
            }
        });
        binding.shapeColors.setAdapter(colorPickerAdapter);
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (properties == null) {
            return;
        }
        if (seekBar.getId() == R.id.shapeOpacity) {
            properties.onOpacityChanged(progress);
        } else if (seekBar.getId() == R.id.shapeSize) {
            properties.onShapeSizeChanged(progress);
        }
    }

    /**
     * Only progress matters; the start and end of a drag are ignored.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
