/*
 * Binds one invited-contact row. setContact stores a Contact, marks it dirty and requests a
 * rebind; executeBindings later copies the contact's name and detail into two text views and shows
 * the detail view only when a detail exists. The dirty bits are 0x1 for a new contact and 0x2 for
 * a full invalidation, and the code always tests them together as 0x3. setVariable routes variable
 * id 15 to setContact, so generic callers and direct callers take the same path.
 */
package com.garlevio.android.voicestorm.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.contacts.Contact;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class InvitedContactBinding extends InvitedContactBindingBase {
    
    
    
    @NonNull
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    
    
    
    /**
     * Lists only slots 3 to 5. Slots 1 and 2, the two bound text views, are found by mapBindings
     * from their binding tags, and slot 0 is the root, for six slots in all.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    
    
    
    
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.invited_contact_image, 3);
        viewsWithIds.put(R.id.contact_info_layout, 4);
        viewsWithIds.put(R.id.invited_label, 5);
    }
    
    public InvitedContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    
    
  
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Contact _contact = P;
        boolean hasDetail = false;
        SpannableString androidTextBinding = null;
        SpannableString businessEmail1 = null;
        // Either bit reruns the same work. For example, flags 0x2 from invalidateAll with no
        // contact set leave both texts null and hasDetail false.
        if ((dirtyFlags & 0x3L) != 0) {
        
                if (_contact != null) {
                    androidTextBinding = _contact.name;
                    businessEmail1 = _contact.detail;
                }
                
                // the second line is only shown when there is something to show
                if(businessEmail1 != null) {
                    hasDetail = true;
                }
                else {
                	hasDetail = false;
                }
        }
        
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contactName, androidTextBinding);
            TextViewBindingAdapter.setText(this.contactDetail, businessEmail1);
            BindingAdapters.setVisible(this.contactDetail, hasDetail);
        }
    }
    
    
    
    
    
    @Override
    public void setContact(@Nullable Contact _contact) {
        // The field is written before the flag is set, so the next executeBindings, which reads P
        // after clearing the flags, sees the new contact.
        this.P = _contact;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    
    
    
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 15 returns false, telling the caller that this binding has no such
        // variable.
        if (15 == variableId) {
            setContact((Contact) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    
    

    private InvitedContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DsTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (DsTextView) bindings[1]
            , (ImageView) bindings[3]
            , (DsTextView) bindings[5]
            );
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        this.contactName.setTag(null);
        this.contactDetail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int compaisonFieldId) {
        return false;
    }
   
}
