package com.solroto.base.vm;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

/**
 * Base of the view-model screens. Their LiveData observers hand each new value to a consumer.
 */
public abstract class VMActivity extends AppCompatActivity {
    public static void dispatchChange(Function1 consumer, Object value) {
        consumer.invoke(value);
    }
}
