/*
 * Looks up the device list screen's six views once, by id, and keeps them as typed fields of the
 * superclass. The public constructor gets a seven-slot array from mapBindings, and the private one
 * casts the slots and stores the root. The dirty flag then stays set until the first
 * executeBindings clears it.
 */
package com.pridavel.dth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavel.dth.R;

/**
 * Concrete binding for activity_devices_list: no variables; the views are found by id.
 */
public class ActivityDevicesListBindingImpl extends ActivityDevicesListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivClean, 3);
        sViewsWithIds.put(R.id.swRefLayout, 4);
        sViewsWithIds.put(R.id.rvDevices, 5);
        sViewsWithIds.put(R.id.btnAddDevices, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDevicesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root in slot 0 plus six ids, so btnAddDevices at slot 6 is the highest index
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 6 comes first and the title from slot 1 comes last, because the
        // arguments follow the superclass's parameters rather than the index.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the slots are filled, so getTag() on the root returns null
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
