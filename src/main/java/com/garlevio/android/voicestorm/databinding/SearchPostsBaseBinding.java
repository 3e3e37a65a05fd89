/*
 * Holds the two views of the search_posts layout, a text field and a RecyclerView, in final fields
 * that the constructor sets once. The static inflate method builds the layout through the data
 * binding library, which creates the concrete binding for that layout and returns it as this
 * abstract type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for search_posts: a search field over the found posts.
 */
public abstract class SearchPostsBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchPosts;

    @NonNull
    public final RecyclerView selectSearchedPosts;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the subclass that calls this constructor
     * supplies it.
     */
    protected SearchPostsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText searchPosts
            , RecyclerView selectSearchedPosts) {
        super(bindingComponent, root, localFieldCount);
        this.searchPosts = searchPosts;
        this.selectSearchedPosts = selectSearchedPosts;
    }

    /**
     * The cast holds because inflateInternal returns the binding the library creates for
     * R.layout.search_posts. With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static SearchPostsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (SearchPostsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_posts, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
