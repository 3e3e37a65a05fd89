/*
 * Wires the broadcast compose form's buttons, attachment views and acknowledgement switch to
 * handler methods on a BroadcastComposeFragment. setBroadcast, or setVariable with id 29, stores
 * the fragment, marks a dirty bit and requests a rebind. executeBindings then points one cached
 * listener object per handler at that fragment and installs the listeners on the views. Each
 * nested listener class forwards its event to a single fragment method. When the fragment is null,
 * every affected view receives a null listener instead.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.broadcast.BroadcastComposeFragment;

public class BroadcastFormBinding extends FragmentBroadcastComposeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 9 to 14 hold views that get no listener: the priority label, scroll container,
        // headline and message fields, and the two attachment containers.
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.priority, 9);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.scrollable_content, 10);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.headline, 11);
        sViewsWithIds.put(androidx.biometric.R.id.message, 12);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.attachment_container, 13);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.attach_item_container, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // listeners
    private CheckedChangeListener mCheckedChangeListener;
    /**
     * Each listener below is created the first time a non-null fragment is bound. After that the
     * same object is reused and only pointed at the current fragment through setValue.
     */
    private RemoveAttachmentClickListener mRemoveAttachmentClickListener;
    private NoopClickListener mNoopClickListener;
    private PriorityClickListener mPriorityClickListener;
    private RecipientsClickListener mRecipientsClickListener;
    private SenderClickListener mSenderClickListener;
    private AttachClickListener mAttachClickListener;

    public BroadcastFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has fifteen slots: 0 is the root LinearLayout, 1 to 8 are the views that get
        // listeners, and 9 to 14 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BroadcastFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            );
        // Only the views that executeBindings touches have their tags cleared here, together with
        // the root layout.
        this.attachButton.setTag(null);
        this.attachmentIcon.setTag(null);
        this.removeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipientsSummary.setTag(null);
        this.requireAck.setTag(null);
        this.priorityButton.setTag(null);
        this.senderButton.setTag(null);
        this.noopButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It is assigned rather than OR-ed, and
                // executeBindings reacts to either it or the fragment bit 0x1.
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
        // Id 29 is the only variable; any other id is reported as not set by returning false.
        if (29 == variableId) {
            setBroadcast((BroadcastComposeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable BroadcastComposeFragment Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            // The bit is OR-ed in so a pending full refresh is kept, and notifyPropertyChanged(29)
            // tells observers of this binding that the variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // The flags are taken and cleared under the lock, so a setBroadcast that races with
            // this pass leaves a bit behind and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener broadcastOnCheckChangedRequireAckAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.view.View.OnClickListener broadcastOnRemoveAttachmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener broadcastOnPriorityClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener broadcastOnAttachClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener broadcastOnSenderClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener broadcastOnNoopClickAndroidViewViewOnClickListener = null;
        com.garlevio.android.voicestorm.broadcast.BroadcastComposeFragment broadcast = mBroadcast;
        android.view.View.OnClickListener broadcastOnClickRecipientsAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If the fragment is null the listeners are not created or updated, and every
                // local below stays null.
                if (broadcast != null) {
                        // This reads: reuse the cached listener or create and cache one, then give
                        // it the fragment. setValue returns the listener itself because the
                        // fragment is non-null here.
                        broadcastOnCheckChangedRequireAckAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mCheckedChangeListener == null) ? (mCheckedChangeListener = new CheckedChangeListener()) : mCheckedChangeListener).setValue(broadcast);
                        broadcastOnRemoveAttachmentAndroidViewViewOnClickListener = ((mRemoveAttachmentClickListener == null) ? (mRemoveAttachmentClickListener = new RemoveAttachmentClickListener()) : mRemoveAttachmentClickListener).setValue(broadcast);
                        broadcastOnPriorityClickAndroidViewViewOnClickListener = ((mPriorityClickListener == null) ? (mPriorityClickListener = new PriorityClickListener()) : mPriorityClickListener).setValue(broadcast);
                        broadcastOnAttachClickAndroidViewViewOnClickListener = ((mAttachClickListener == null) ? (mAttachClickListener = new AttachClickListener()) : mAttachClickListener).setValue(broadcast);
                        broadcastOnSenderClickAndroidViewViewOnClickListener = ((mSenderClickListener == null) ? (mSenderClickListener = new SenderClickListener()) : mSenderClickListener).setValue(broadcast);
                        broadcastOnNoopClickAndroidViewViewOnClickListener = ((mNoopClickListener == null) ? (mNoopClickListener = new NoopClickListener()) : mNoopClickListener).setValue(broadcast);
                        broadcastOnClickRecipientsAndroidViewViewOnClickListener = ((mRecipientsClickListener == null) ? (mRecipientsClickListener = new RecipientsClickListener()) : mRecipientsClickListener).setValue(broadcast);
                }
        }
        // For example, after only setBroadcast dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // every view is given its listener, or null when there is no fragment.
        if ((dirtyFlags & 0x3L) != 0) {

            // The attach button and the attachment icon share one listener, so a tap on either
            // calls onAttachClick.
            this.attachButton.setOnClickListener(broadcastOnAttachClickAndroidViewViewOnClickListener);
            this.attachmentIcon.setOnClickListener(broadcastOnAttachClickAndroidViewViewOnClickListener);
            this.removeButton.setOnClickListener(broadcastOnRemoveAttachmentAndroidViewViewOnClickListener);
            this.recipientsSummary.setOnClickListener(broadcastOnClickRecipientsAndroidViewViewOnClickListener);
            // Only the checked-change listener is passed; with a null InverseBindingListener the
            // switch state is not written back to any bound value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.requireAck, broadcastOnCheckChangedRequireAckAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.priorityButton.setOnClickListener(broadcastOnPriorityClickAndroidViewViewOnClickListener);
            this.senderButton.setOnClickListener(broadcastOnSenderClickAndroidViewViewOnClickListener);
            this.noopButton.setOnClickListener(broadcastOnNoopClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AttachClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        /**
         * setValue returns null for a null fragment so the caller can install null rather than a
         * listener that has no target.
         */
        public AttachClickListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick reads the fragment without a null check. It is safe only because this
            // listener is installed only when setValue received a non-null fragment.
            this.broadcast.onAttachClick(arg0);
        }
    }
    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private BroadcastComposeFragment broadcast;
        public CheckedChangeListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            // The switch and its new checked state are passed through unchanged.
            this.broadcast.onCheckChangedRequireAck(arg0, arg1);
        }
    }
    public static class RemoveAttachmentClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        public RemoveAttachmentClickListener setValue(BroadcastComposeFragment broadcast) {
            // As in the other listeners, a null fragment makes setValue return null.
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed on so the fragment can tell which control fired.
            this.broadcast.onRemoveAttachment(arg0);
        }
    }
    public static class PriorityClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        public PriorityClickListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The fragment method receives the priority button view.
            this.broadcast.onPriorityClick(arg0);
        }
    }
    public static class SenderClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        public SenderClickListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The fragment method receives the sender button view.
            this.broadcast.onSenderClick(arg0);
        }
    }
    public static class NoopClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        public NoopClickListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The fragment method receives the noop button view.
            this.broadcast.onNoopClick(arg0);
        }
    }
    public static class RecipientsClickListener implements android.view.View.OnClickListener{
        private BroadcastComposeFragment broadcast;
        public RecipientsClickListener setValue(BroadcastComposeFragment broadcast) {
            this.broadcast = broadcast;
            return broadcast == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Taps on the recipients summary text land here.
            this.broadcast.onClickRecipients(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
