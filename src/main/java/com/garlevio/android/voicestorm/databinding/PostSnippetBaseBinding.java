/*
 * Gives typed access to the two views of the post_snippet layout, a DsTextView and an ImageView,
 * through final fields set once in the constructor. The static inflate method is the way in: the
 * data binding library inflates the layout, creates the concrete subclass and passes it both
 * views. With no bindable variables, callers set the text and image directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for post_snippet: a post's image and description.
 */
public abstract class PostSnippetBaseBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView postSnippetDescription;

    @NonNull
    public final ImageView postSnippetImage;

    /**
     * The text view comes first and the image second, matching the generated subclass's call; the
     * two have different types, so a swap would not compile.
     */
    protected PostSnippetBaseBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView postSnippetDescription
            , ImageView postSnippetImage) {
        super(bindingComponent, root, localFieldCount);
        this.postSnippetDescription = postSnippetDescription;
        this.postSnippetImage = postSnippetImage;
    }

    /**
     * Inflates R.layout.post_snippet with the default binding component and returns it as this
     * base type.
     */
    @NonNull
    public static PostSnippetBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (PostSnippetBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_snippet, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
