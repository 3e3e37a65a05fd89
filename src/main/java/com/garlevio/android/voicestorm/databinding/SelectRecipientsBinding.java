/*
 * A concrete binding, with no data variables, for the recipient-selection layout. It passes five
 * child views to the parent FragmentBroadcastSelectRecipientsBinding and keeps the LinearLayout
 * root privately. mapBindings fills a six-slot array with the root in slot 0 and each listed ID in
 * its numbered slot. The private constructor then hands those slots to the parent in the parent's
 * own parameter order. Rebind state is one flag: -1 at start, 1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class SelectRecipientsBinding extends FragmentBroadcastSelectRecipientsBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The numbers are array indices, not the order the parent expects; the constructor
		// reorders them.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.selected_divisions, 1);
		sViewsWithIds.put(R.id.selected_recipients, 2);
		sViewsWithIds.put(R.id.search_recipients_groups, 3);
		sViewsWithIds.put(R.id.select_all_members, 4);
		sViewsWithIds.put(R.id.select_searched_recipients_groups, 5);
	}

	@NonNull
	private final LinearLayout root;

	private long mDirtyFlags = -1;

	public SelectRecipientsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 6 is the root plus the five IDs registered above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	private SelectRecipientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent's order differs from the slot numbers: the search EditText from slot 3 comes
		// first and the two selected-item text views from slots 1 and 2 come last, so changing the
		// map or this call without the other would cast the wrong view.
		super(bindingComponent, root, 0, (EditText)bindings[3], (DsTextView)bindings[4], (RecyclerView)bindings[5], (DsTextView)bindings[1], (DsTextView)bindings[2]);
		this.root = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings read before setRootTag records this binding on the root.
		this.root.setTag(null);
		setRootTag(root);
		// Starts dirty so that the first pass runs executeBindings once.
		invalidateAll();
	}

}
