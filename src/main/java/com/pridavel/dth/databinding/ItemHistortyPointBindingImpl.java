/*
 * Binds a PointHistoryBean held as viewData into the tvPoint and tvTime text views of
 * item_historty_point. setViewData or setVariable stores the bean and sets flag 0x1; invalidateAll
 * sets 0x2. Either one calls requestRebind, which ends in executeBindings. That pass snapshots and
 * clears mDirtyFlags under the lock, reads point and time from the bean, and writes both texts.
 * The two tip views have ids only and get no data.
 */
package com.pridavel.dth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavel.dth.R;

/**
 * Concrete binding for item_historty_point: viewData.point goes to tvPoint and viewData.time to
 * tvTime.
 */
public class ItemHistortyPointBindingImpl extends ItemHistortyPointBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tip views have ids, at slots 3 and 4. Slots 1 and 2 hold the two bound text
        // views, which mapBindings finds by their binding tags, so 5 slots are asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPointTip, 3);
        sViewsWithIds.put(R.id.tvTimeTip, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHistortyPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistortyPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags were only needed to locate these views. Clearing them leaves the view
        // tags free for other use.
        this.tvPoint.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit. The mask 0x3 in executeBindings covers
                // it, so a full pass rewrites both texts even if viewData was never set.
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
        // Any other id returns false, so a caller setting variables by id learns that this layout
        // does not take it.
        if (4 == variableId) {
            setViewData((com.pridavel.dth.data.PointHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.pridavel.dth.data.PointHistoryBean ViewData) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // bean.
        this.mViewData = ViewData;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit. For example, 0x2 becomes 0x3, and a single
            // pass still handles both.
            mDirtyFlags |= 0x1L;
        }
        // The property id is the same one setVariable accepts, so observers of this binding see
        // the viewData change.
        notifyPropertyChanged(4);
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
            // The clear happens in the same lock as the read, so a setViewData call after this
            // point sets 0x1 again and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataPoint = null;
        java.lang.String viewDataTime = null;
        com.pridavel.dth.data.PointHistoryBean viewData = mViewData;

        // Either bit triggers the update. For example, 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, both
        // nonzero, while 0 skips the read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, so the views' texts are set from null
                // rather than kept from the last bean.
                if (viewData != null) {
                    // read viewData.point
                    viewDataPoint = viewData.getPoint();
                    // read viewData.time
                    viewDataTime = viewData.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are written only on a pass with a dirty bit set, and always together,
            // because one flag covers both fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, viewDataPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataTime);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
