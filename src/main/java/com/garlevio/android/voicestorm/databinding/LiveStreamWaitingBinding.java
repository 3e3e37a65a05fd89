/*
 * Binds a live-stream waiting screen to a DsApiPost. setPost stores the post, sets dirty bit 0x1,
 * notifies listeners and requests a rebind, and executeBindings later reads the post to fill the
 * views. From the post it picks the status text, scheduled or not depending on whether
 * eventStartDate is set, shows the placeholder when images is null or empty, and passes the image
 * map to liveStreamWaitingImage. setPost, invalidateAll and executeBindings share the dirty flags
 * and touch them only under the instance lock.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class LiveStreamWaitingBinding extends LiveStreamBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views found by id take slots 4 to 7; slots 0 to 3 are the tagged views handled in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cross_button, 4);
        sViewsWithIds.put(R.id.live_stream_waiting_info, 5);
        sViewsWithIds.put(R.id.live_stream_waiting_time, 6);
        sViewsWithIds.put(R.id.live_stream_waiting_date, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LiveStreamWaitingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private LiveStreamWaitingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 1 to 7; slot 0, the root FrameLayout, is kept in this class as
        // rootLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.liveStreamWaitingPlaceholder.setTag(null);
        this.liveStreamWaitingImage.setTag(null);
        this.liveStreamWaitingStatus.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; executeBindings tests the mask 0x3, so it
                // reacts either to this bit or to a new post.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted and routed to setPost; any other id returns false and stores
        // nothing.
        if (50 == variableId) {
            setPost((DsApiPost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable DsApiPost Post) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 finds the
        // new post.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of that property learn of the
        // change.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the post once into a local, so the whole pass works from a single post.
        DsApiPost post = mPost;
        java.lang.String textViewAndroidTextString = null;
        boolean androidViewVisibilityViewVISIBLEViewGONE = false;
        java.lang.Object invokeDsApiPostEventStartDatePostEventStartDate = null;

        boolean postEventStartDateNotNull = false;
        java.util.Map<java.lang.String, com.garlevio.dsapi.v1.type.DsApiImageInfo> postImages = null;
        boolean postImagesNull = false;
        boolean postImagesImagesEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null post leaves eventStartDate and images null, which gives the not-scheduled
                // text and a visible placeholder.
                if (post != null) {
                    // read post.eventStartDate
                    invokeDsApiPostEventStartDatePostEventStartDate = post.eventStartDate;
                    // read post.images
                    postImages = post.images;
                }

                // read post.eventStartDate != null
                postEventStartDateNotNull = (invokeDsApiPostEventStartDatePostEventStartDate) != (null);
                // read post.images == null
                postImagesNull = (postImages) == (null);
                // Bits 0x10 and 0x20 record the start-date branch, and bits 0x8 and 0x4 record the
                // images branch; of these, only 0x4 is read later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(postEventStartDateNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(postImagesNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // scheduled or not-scheduled waiting text, depending on the event start date
                textViewAndroidTextString = this.liveStreamWaitingStatus.getResources().getString(postEventStartDateNotNull ? R.string.live_stream_waiting_scheduled : R.string.live_stream_waiting_not_scheduled);
        }

        // isEmpty is called only when images is non-null (bit 0x4), which avoids a
        // NullPointerException.
        if ((dirtyFlags & 0x4L) != 0 && postImages != null) {
                // read post.images.isEmpty()
                postImagesImagesEmpty = postImages.isEmpty();
        }
        // For example, an empty image map gives postImagesNull false and isEmpty true, so the
        // placeholder is visible; with one entry both are false, so it is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                // placeholder shown when the post has no images
                androidViewVisibilityViewVISIBLEViewGONE = ((postImagesNull) ? (true) : (postImagesImagesEmpty));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All four views are written on every pass that has bit 0x1 or 0x2 set, even if
                // only one value changed, and a null image map is passed as is.
                BindingAdapters.setVisible(this.liveStreamWaitingPlaceholder, androidViewVisibilityViewVISIBLEViewGONE);
                BindingAdapters.bindImages(this.liveStreamWaitingImage, postImages);
                BindingAdapters.loadImage(this.liveStreamWaitingImage, postImages, null, null, 0L, false, null, 0);
                TextViewBindingAdapter.setText(this.liveStreamWaitingStatus, textViewAndroidTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
