/*
 * Writes the name of a DevicesBean, held as devices, into tvDeviceName in item_scan_devices.
 * setDevices or setVariable stores the bean and sets flag 0x1, and invalidateAll sets flag 0x2.
 * Each then requests a rebind that ends in executeBindings. That pass copies and clears the flags
 * under the lock, reads the name if the bean exists, and sets the text. The two-slot array from
 * mapBindings holds the root at 0 and tvDeviceName at 1.
 */
package com.pridavel.dth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavel.dth.R;

/**
 * Concrete binding for item_scan_devices: devices.name goes to tvDeviceName.
 */
public class ItemScanDevicesBindingImpl extends ItemScanDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. tvDeviceName fills slot 1 through its binding tag alone, so
        // mapBindings needs only 2 slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScanDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemScanDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tag has served its purpose once the view is stored, so it is cleared.
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is flag 1, the invalidate-all bit. It sits outside the devices bit so that
                // both can be pending at once.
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
        // Only property id 1 is taken. Any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setDevices((com.base.bean.DevicesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevices(@Nullable com.base.bean.DevicesBean Devices) {
        // The bean is stored before the flag is set, so the pass scheduled below reads this value.
        this.mDevices = Devices;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a set that follows invalidateAll leaves 0x3, and both
            // are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so property observers hear of the change.
        notifyPropertyChanged(1);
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
            // Clearing the flags inside the same lock means a setDevices call after this point
            // marks them again and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String devicesName = null;
        com.base.bean.DevicesBean devices = mDevices;

        // The mask 0x3 matches either flag. For example, 0x1 after setDevices or 0x2 after
        // invalidateAll both lead to a text update.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, devicesName stays null, so the row's text is set from null instead
                // of keeping an old name.
                if (devices != null) {
                    // read devices.name
                    devicesName = devices.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, devicesName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devices
        flag 1 (0x2L): null
    flag mapping end*/
}
