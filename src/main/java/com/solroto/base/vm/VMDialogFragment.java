package com.solroto.base.vm;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * Base of the view-model dialogs. Their LiveData observers hand each new value to a consumer.
 */
public abstract class VMDialogFragment extends DialogFragment {
    public static void dispatchChange(Function1 consumer, Object value) {
        consumer.invoke(value);
    }
}
