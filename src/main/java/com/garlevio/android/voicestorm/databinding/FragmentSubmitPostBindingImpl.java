/*
 * Binds the post submission form, whose LinearLayout root holds header views, title, body, link
 * and tag inputs, attach, camera and send buttons, an image preview, a counter, a pager, and media
 * and link frames. The constructor maps the 23 views with ids into slots 1 to 23 and hands them to
 * the base class in that order, keeping the root in slot 0. Two variables, a PostViewModel and a
 * PostInfo, are set through setViewModel and setPostInfo or by id through setVariable. Each setter
 * marks its dirty bit and requests a rebind, and executeBindings clears the bits without writing
 * to any view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds fragment_submit_post.
 */
public class FragmentSubmitPostBindingImpl extends FragmentSubmitPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor reads. Adding a view means giving
        // it the next number, raising the count passed to mapBindings, and adding a matching
        // argument in the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_icon, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.title_input, 3);
        sViewsWithIds.put(R.id.body_input, 4);
        sViewsWithIds.put(R.id.link_input, 5);
        sViewsWithIds.put(R.id.tag_input, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.attach_button, 8);
        sViewsWithIds.put(R.id.camera_button, 9);
        sViewsWithIds.put(R.id.header_text, 10);
        sViewsWithIds.put(R.id.send_button, 11);
        sViewsWithIds.put(R.id.image_preview, 12);
        sViewsWithIds.put(R.id.form_container, 13);
        sViewsWithIds.put(R.id.counter_text, 14);
        sViewsWithIds.put(R.id.pager, 15);
        sViewsWithIds.put(R.id.media_group, 16);
        sViewsWithIds.put(R.id.media_frame, 17);
        sViewsWithIds.put(R.id.remove_icon, 18);
        sViewsWithIds.put(R.id.link_frame, 19);
        sViewsWithIds.put(R.id.camera_icon, 20);
        sViewsWithIds.put(R.id.hint_text, 21);
        sViewsWithIds.put(R.id.footer_text, 22);
        sViewsWithIds.put(R.id.send_icon, 23);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is viewModel, 0x2 is postInfo and 0x4 is a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings is true before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubmitPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentSubmitPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class. For example, slot 8, attach_button, must
        // be an AppCompatImageButton, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[14]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[21]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[22]
                , (android.widget.ImageView) bindings[23]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them, so any pending variable bits
            // give way to the single full-invalidation bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel selects setViewModel and BR.postInfo selects setPostInfo. Any other id
        // leaves variableSet false, so the caller learns the variable is unknown.
        if (BR.viewModel == variableId) {
            setViewModel((com.garlevio.android.voicestorm.submit.PostViewModel) variable);
        } else if (BR.postInfo == variableId) {
            setPostInfo((com.garlevio.android.voicestorm.submit.PostInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garlevio.android.voicestorm.submit.PostViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: after a binding pass the flags are 0. setViewModel makes them 0x1, a later
            // setPostInfo makes them 0x3, and executeBindings returns them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear that BR.viewModel changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPostInfo(@Nullable com.garlevio.android.voicestorm.submit.PostInfo postInfo) {
        this.postInfo = postInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.postInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
