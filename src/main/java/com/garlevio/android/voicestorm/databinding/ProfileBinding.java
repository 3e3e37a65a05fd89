/*
 * Binds the profile screen: point and post-statistics texts from a ProfileDetails, the visibility
 * of an editing panel and of a content container from two flags, and one-time setup of three
 * contact buttons and the name text. The constructor maps 31 views, passes 29 to the base class,
 * keeps two, clears binding tags and calls invalidateAll. The profile, editing and loading setters
 * store their value, OR in a dirty bit, notify observers and request a rebind. executeBindings
 * snapshots the bits and runs only the blocks whose mask shares a set bit, and the constant bit
 * 0x10 is in every mask.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.profile.model.ProfileDetails;
import com.garlevio.enterprise.sutter.R;

public class ProfileBinding extends FragmentProfileBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        @Nullable
        private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Slots 14 to 30 are untagged views found by these ids; slots 0 to 13 carry binding tags,
        // with slot 0 being the SwipeRefreshLayout root, so mapBindings is sized 31.
        VIEW_IDS.put(R.id.profile_scroll, 14);
        VIEW_IDS.put(R.id.profile_profile_fields, 15);
        VIEW_IDS.put(R.id.profile_profile_edit_profile, 16);
        VIEW_IDS.put(R.id.profile_profile_buttons_container, 17);
        VIEW_IDS.put(R.id.profile_profile_message_button_container, 18);
        VIEW_IDS.put(R.id.profile_profile_email_button_container, 19);
        VIEW_IDS.put(R.id.profile_profile_phone_button_container, 20);
        VIEW_IDS.put(R.id.profile_leaderboard, 21);
        VIEW_IDS.put(R.id.profile_leaderboard_points_container, 22);
        VIEW_IDS.put(R.id.profile_leaderboard_three_points_container, 23);
        VIEW_IDS.put(R.id.profile_leaderboard_active_points_container, 24);
        VIEW_IDS.put(R.id.profile_leaderboard_all_time_points_container, 25);
        VIEW_IDS.put(R.id.profile_leaderboard_summary_container, 26);
        VIEW_IDS.put(R.id.profile_leaderboard_divider_1, 27);
        VIEW_IDS.put(R.id.profile_leaderboard_leaderboards, 28);
        VIEW_IDS.put(R.id.profile_leaderboard_divider_2, 29);
        VIEW_IDS.put(R.id.profile_leaderboard_view_leaderboards, 30);
    }
        // views
        @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final com.garlevio.android.voicestorm.customviews.DsTextView pointBalanceText;

        public ProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDED_LAYOUTS, VIEW_IDS));
        }
        private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each slot is cast to the type of the matching parameter of FragmentProfileBinding's
            // constructor, so a view that changes type in the layout fails here with
            // ClassCastException.
            super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.widget.TableLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[16]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[13]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
            // containerLayout (slot 9) and pointBalanceText (slot 7) are bound only in this class,
            // so they are held as private fields instead of being passed up.
            this.containerLayout = (android.widget.LinearLayout) bindings[9];
            this.containerLayout.setTag(null);
            this.pointBalanceText = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[7];
            this.pointBalanceText.setTag(null);
            // Every view this class binds has its binding tag cleared; the id-only views carry
            // none.
            this.editingLayout.setTag(null);
            this.unredeemedPointsText.setTag(null);
            this.allTimePointsText.setTag(null);
            this.emailButton.setTag(null);
            this.messageButton.setTag(null);
            this.phoneButton.setTag(null);
            this.profileNameText.setTag(null);
            this.clicksText.setTag(null);
            this.impressionsText.setTag(null);
            this.reactionsText.setTag(null);
            this.sharesText.setTag(null);
            this.swipeRefreshLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Setting only 0x10 gives a full pass because every mask in executeBindings
                    // (0x11, 0x14, 0x18 and 0x10) contains it; it also replaces the all-ones start
                    // value.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit, the constant one included, counts as pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Ids 69, 33, 30 and 9 are profile, busy, editing and loading. The Boolean casts are
            // unboxed into boolean parameters, so a null busy, editing or loading throws
            // NullPointerException, a wrong type throws ClassCastException, and any other id
            // returns false.
            if (69 == variableId) {
                setProfile((ProfileDetails) variable);
            }
            else if (33 == variableId) {
                setBusy((Boolean) variable);
            }
            else if (30 == variableId) {
                setEditing((Boolean) variable);
            }
            else if (9 == variableId) {
                setLoading((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }


        @Override
        public void setProfile(@Nullable ProfileDetails Profile) {
            // Any ProfileDetails, null included, sets bit 0x1; a null profile later yields "0" in
            // every count text.
            this.profile = Profile;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
        }
        @Override
        public void setEditing(boolean Editing) {
            // Bit 0x4 reaches only the editingLayout block (mask 0x14), so toggling editing leaves
            // the texts and buttons untouched.
            this.editing = Editing;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        @Override
        public void setLoading(boolean Loading) {
            // Bit 0x8 reaches only the containerLayout block (mask 0x18).
            this.loading = Loading;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        // not bound in this layout
        @Override
        public void setBusy(boolean Busy) {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock, so a setter running during this pass marks
                // the next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.garlevio.android.voicestorm.profile.model.ProfileDetails profile = this.profile;
            boolean editing = this.editing;
            boolean loading = this.loading;
            java.lang.String pointsTotalString = null;
            java.lang.String pointsAllTimeString = null;
            java.lang.String clicksString = null;
            boolean editingVisible = false;
            boolean loadingVisiblesLoading = false;
            long pointBalance = 0;
            long pointsTotal = 0;
            java.lang.String reactionsString = null;
            com.garlevio.dsapi.v1.type.DsApiUser profileUser = null;
            com.garlevio.dsapi.v1.type.DsApiPostStatistics userPostStats = null;
            java.lang.String impressionsString = null;
            long clicks = 0;
            long impressions = 0;
            java.lang.String sharesString = null;
            long shares = 0;
            long reactions = 0;

            // Example: a user with unredeemedPoints 12, pointBalance 340 and null statistics gives
            // "12" in unredeemedPointsText and "340" in pointBalanceText and allTimePointsText.
            // Clicks, reactions, impressions and shares show "0" because those longs keep their 0
            // defaults, and a null profile or user gives "0" everywhere.
            if ((dirtyFlags & 0x11L) != 0) {

                    // Each null check stops the chain, so statistics are read only when a user
                    // exists.
                    profileUser = (profile != null) ? profile.getUser() : null;
                    if(profileUser != null) {
                        userPostStats = profileUser.statistics;
                        pointsTotal = profileUser.unredeemedPoints;
                        pointBalance = profileUser.pointBalance;
                    }
                    if(userPostStats != null) {
                        clicks = userPostStats.clickCount;
                        reactions = userPostStats.reactionCount;
                        impressions = userPostStats.impressionCount;
                        shares = userPostStats.shareCount;
                    }

                // String.valueOf on a long never returns null, so on this pass every text receives
                // a number string.
                pointsTotalString = java.lang.String.valueOf(pointsTotal);
                pointsAllTimeString = java.lang.String.valueOf(pointBalance);
                clicksString = java.lang.String.valueOf(clicks);
                reactionsString = java.lang.String.valueOf(reactions);
                impressionsString = java.lang.String.valueOf(impressions);
                sharesString = java.lang.String.valueOf(shares);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    editingVisible = editing;
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    loadingVisiblesLoading = loading;
            }

            if ((dirtyFlags & 0x11L) != 0) {

                // pointBalance feeds both pointBalanceText and allTimePointsText, while
                // unredeemedPoints feeds unredeemedPointsText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointBalanceText, pointsAllTimeString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unredeemedPointsText, pointsTotalString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allTimePointsText, pointsAllTimeString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clicksText, clicksString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impressionsText, impressionsString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reactionsText, reactionsString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharesText, sharesString);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                // Passes the loading flag to BindingAdapters.setVisible for the container; how the
                // flag maps to a visibility is decided there.
                com.garlevio.android.voicestorm.BindingAdapters.setVisible(this.containerLayout, loadingVisiblesLoading);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                // editingLayout gets the same call with the editing flag.
                com.garlevio.android.voicestorm.BindingAdapters.setVisible(this.editingLayout, editingVisible);
            }
            // Runs only after invalidateAll, the one in the constructor included. Example: after
            // setEditing(true) alone the flags are 0x4, and both 0x4 & 0x11 and 0x4 & 0x18 are 0,
            // so only editingLayout updates and this block is skipped.
            if ((dirtyFlags & 0x10L) != 0) {

                // Neither the 40.0f touch expansion nor enabling profileNameText depends on a
                // variable, so the constant pass is enough.
                com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.emailButton, 40.0f);
                com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.messageButton, 40.0f);
                com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.phoneButton, 40.0f);
                com.garlevio.android.voicestorm.BindingAdapters.setEnabled(this.profileNameText, true);
            }
        }
        // dirty flag bits: 0x1 profile, 0x4 editing, 0x8 loading, 0x10 constant bindings
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
