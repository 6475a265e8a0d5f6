/*
 * Concrete binding for the zero-point calibration layout: it maps the inflated views into the
 * parent class's fields and keeps them in step with the success variable. Pending changes are
 * tracked in mDirtyFlags. setSuccess sets bit 0x1 and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings takes the flags and clears them under the object's lock, then, if either
 * bit was set, derives the button text and the visibility of the result views from success.
 * hasPendingBindings reports whether any flag is still set.
 */
package com.pridavel.dth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridavel.dth.R;

public class ActivityZeroPointCalibrationBindingImpl extends ActivityZeroPointCalibrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        // Views found by id are placed at the slot given here: tvTitle 8, ivBack 9 and ivClean 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivClean, 10);
    }
    /**
     * The root ConstraintLayout, kept at slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The TextView at slot 5 has no public field; only its visibility is bound, and it is shown
     * when success is false.
     */
    @NonNull
    private final TextView mboundView5;

    public ActivityZeroPointCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityZeroPointCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 0 because no observable fields are tracked, which matches onFieldChange
        // always returning false. Slot to field: 6 btnStart, 9 ivBack, 10 ivClean, 1 ivSuccess, 7
        // tvHistory, 2 tvSuccess, 3 tvSuccess2, 4 tvSuccess3, 8 tvTitle.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Once the array is filled, the tags that were used to find the bound views are cleared.
        this.btnStart.setTag(null);
        this.ivSuccess.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvHistory.setTag(null);
        this.tvSuccess.setTag(null);
        this.tvSuccess2.setTag(null);
        this.tvSuccess3.setTag(null);
        // Stores this binding on root, so a later bind on the same view can return it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial state even
        // though success is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. That is harmless here, because
                // executeBindings tests the mask 0x3, which covers both 0x1 and 0x2.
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
        // 3 is the id of the success variable and is the same id passed to notifyPropertyChanged.
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setSuccess((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccess(@Nullable Boolean Success) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // the new value.
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setSuccess that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSuccessViewGONEViewVISIBLE = 0;
        Boolean success = mSuccess;
        String successBtnStartAndroidStringBackBtnStartAndroidStringStart = null;
        int successViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSuccess = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(Success)
                androidxDatabindingViewDataBindingSafeUnboxSuccess = ViewDataBinding.safeUnbox(success);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSuccess) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read ViewDataBinding.safeUnbox(Success) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxSuccessViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (View.GONE) : (View.VISIBLE));
                // read ViewDataBinding.safeUnbox(Success) ? R.string.back : R.string.start
                successBtnStartAndroidStringBackBtnStartAndroidStringStart = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (btnStart.getResources().getString(R.string.back)) : (btnStart.getResources().getString(R.string.start)));
                // read ViewDataBinding.safeUnbox(Success) ? View.VISIBLE : View.GONE
                successViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnStart, successBtnStartAndroidStringBackBtnStartAndroidStringStart);
            this.ivSuccess.setVisibility(successViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSuccessViewGONEViewVISIBLE);
            this.tvHistory.setVisibility(successViewVISIBLEViewGONE);
            this.tvSuccess.setVisibility(successViewVISIBLEViewGONE);
            this.tvSuccess2.setVisibility(successViewVISIBLEViewGONE);
            this.tvSuccess3.setVisibility(successViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
