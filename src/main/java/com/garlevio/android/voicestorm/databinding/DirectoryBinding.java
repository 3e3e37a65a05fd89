/*
 * Binds the user directory screen: a root FrameLayout, one text view per letter A to Z, and six
 * views that are found by id and handed to the base class (empty-search view, result container,
 * two progress bars, user list and alphabet list). The constructor pulls every view out of a
 * 33-slot array, tags each letter view with its own capital letter and requests a first rebind.
 * That rebind, and each one after a full invalidateAll, enables all 26 letter views. No variables
 * are held, so the single dirty bit only records that a full pass is due.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.customviews.DsTextView;

public class DirectoryBinding extends UserDirectoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 27 to 32 follow the root (slot 0) and the 26 letter views (slots 1 to 26); only
        // these six are located by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_search_empty, 27);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_result_container, 28);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_progress_top, 29);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_user_list, 30);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_alphabet_list, 31);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.directory_progress_bottom, 32);
    }

    /**
     * Root of the layout, slot 0; private, so only this class uses it.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The letter fields take slots 1 to 26 in alphabet order, so a letter's slot is its position
     * in the alphabet, e.g. J is slot 10. They are private and used here only for tagging and
     * enabling.
     */
    @NonNull
    private final DsTextView letterA;
    @NonNull
    private final DsTextView letterB;
    @NonNull
    private final DsTextView letterC;
    @NonNull
    private final DsTextView letterD;
    @NonNull
    private final DsTextView letterE;
    @NonNull
    private final DsTextView letterF;
    @NonNull
    private final DsTextView letterG;
    @NonNull
    private final DsTextView letterH;
    @NonNull
    private final DsTextView letterI;
    @NonNull
    private final DsTextView letterJ;
    @NonNull
    private final DsTextView letterK;
    @NonNull
    private final DsTextView letterL;
    @NonNull
    private final DsTextView letterM;
    @NonNull
    private final DsTextView letterN;
    @NonNull
    private final DsTextView letterO;
    @NonNull
    private final DsTextView letterP;
    @NonNull
    private final DsTextView letterQ;
    @NonNull
    private final DsTextView letterR;
    @NonNull
    private final DsTextView letterS;
    @NonNull
    private final DsTextView letterT;
    @NonNull
    private final DsTextView letterU;
    @NonNull
    private final DsTextView letterV;
    @NonNull
    private final DsTextView letterW;
    @NonNull
    private final DsTextView letterX;
    @NonNull
    private final DsTextView letterY;
    @NonNull
    private final DsTextView letterZ;

    /**
     * Starts as -1 so the first pass sees bit 1 set; invalidateAll later sets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public DirectoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 = 1 root + 26 letters + 6 id-mapped views, matching the highest slot index of 32.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludedLayouts, sViewsWithIds));
    }

    private DirectoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order: alphabet list
        // 31, bottom progress 32, top progress 29, result container 28, empty view 27, user list
        // 30. Each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.ProgressBar) bindings[29]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.letterA = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1];
        // Each letter view's tag is its own letter as a String, so code that holds only the View
        // can read the letter back with getTag().
        this.letterA.setTag("A");
        // Slots are assigned in string order of their numbers (1, 10 to 19, 2, 20 to 26, 3 to 9).
        // Each assignment stands alone, so this order has no effect.
        this.letterJ = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10];
        this.letterJ.setTag("J");
        this.letterK = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11];
        this.letterK.setTag("K");
        this.letterL = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12];
        this.letterL.setTag("L");
        this.letterM = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[13];
        this.letterM.setTag("M");
        this.letterN = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[14];
        this.letterN.setTag("N");
        this.letterO = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[15];
        this.letterO.setTag("O");
        this.letterP = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[16];
        this.letterP.setTag("P");
        this.letterQ = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[17];
        this.letterQ.setTag("Q");
        this.letterR = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[18];
        this.letterR.setTag("R");
        this.letterS = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[19];
        this.letterS.setTag("S");
        this.letterB = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2];
        this.letterB.setTag("B");
        this.letterT = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[20];
        this.letterT.setTag("T");
        this.letterU = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[21];
        this.letterU.setTag("U");
        this.letterV = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[22];
        this.letterV.setTag("V");
        this.letterW = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[23];
        this.letterW.setTag("W");
        this.letterX = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[24];
        this.letterX.setTag("X");
        this.letterY = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[25];
        this.letterY.setTag("Y");
        this.letterZ = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[26];
        this.letterZ.setTag("Z");
        this.letterC = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3];
        this.letterC.setTag("C");
        this.letterD = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4];
        this.letterD.setTag("D");
        this.letterE = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5];
        this.letterE.setTag("E");
        this.letterF = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6];
        this.letterF.setTag("F");
        this.letterG = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[7];
        this.letterG.setTag("G");
        this.letterH = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8];
        this.letterH.setTag("H");
        this.letterI = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9];
        this.letterI.setTag("I");
        setRootTag(root);
        // Schedules the first pass, and that pass enables every letter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; every full invalidation sets it again, so the next pass
            // re-enables all letters.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. A concurrent invalidateAll that runs after
        // this point sets the bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by the initial -1 and by invalidateAll, so letters are enabled on
        // the first bind and on each later full invalidation, never on other rebinds.
        if ((dirtyFlags & ( 1L)) != 0) {

            // The calls run in the same string order as the constructor; the value is always the
            // constant true, so this pass never disables a letter.
            BindingAdapters.setEnabled(this.letterA, true);
            BindingAdapters.setEnabled(this.letterJ, true);
            BindingAdapters.setEnabled(this.letterK, true);
            BindingAdapters.setEnabled(this.letterL, true);
            BindingAdapters.setEnabled(this.letterM, true);
            BindingAdapters.setEnabled(this.letterN, true);
            BindingAdapters.setEnabled(this.letterO, true);
            BindingAdapters.setEnabled(this.letterP, true);
            BindingAdapters.setEnabled(this.letterQ, true);
            BindingAdapters.setEnabled(this.letterR, true);
            BindingAdapters.setEnabled(this.letterS, true);
            BindingAdapters.setEnabled(this.letterB, true);
            BindingAdapters.setEnabled(this.letterT, true);
            BindingAdapters.setEnabled(this.letterU, true);
            BindingAdapters.setEnabled(this.letterV, true);
            BindingAdapters.setEnabled(this.letterW, true);
            BindingAdapters.setEnabled(this.letterX, true);
            BindingAdapters.setEnabled(this.letterY, true);
            BindingAdapters.setEnabled(this.letterZ, true);
            BindingAdapters.setEnabled(this.letterC, true);
            BindingAdapters.setEnabled(this.letterD, true);
            BindingAdapters.setEnabled(this.letterE, true);
            BindingAdapters.setEnabled(this.letterF, true);
            BindingAdapters.setEnabled(this.letterG, true);
            BindingAdapters.setEnabled(this.letterH, true);
            BindingAdapters.setEnabled(this.letterI, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives a local field count of 0, so nothing is observed and this always
        // declines the change.
        return false;
    }

}
