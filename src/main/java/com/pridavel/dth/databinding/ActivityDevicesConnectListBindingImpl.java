/*
 * Connects the connect-list layout's views to the base class fields and shows the selected
 * device's address and name in two TextViews. Pending work lives in the mDirtyFlags bit mask.
 * setDevices ORs in 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes
 * the mask and clears it under the lock, then reads the bean and writes the text only when bit 0x1
 * or 0x2 is set. The name view falls back to the address when the device name is an empty string.
 */
package com.pridavel.dth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavel.dth.R;

public class ActivityDevicesConnectListBindingImpl extends ActivityDevicesConnectListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 3 to 13 pick the array slot for each view that has an id. Slots 0, 1 and 2 hold the
        // root, tvName and tvDevicesId, whose tags are cleared once mapping is done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivClean, 5);
        sViewsWithIds.put(R.id.tvCTitle, 6);
        sViewsWithIds.put(R.id.vBg, 7);
        sViewsWithIds.put(R.id.ivBle, 8);
        sViewsWithIds.put(R.id.tvDisconnect, 9);
        sViewsWithIds.put(R.id.tvFindDevices, 10);
        sViewsWithIds.put(R.id.rvDevices, 11);
        sViewsWithIds.put(R.id.btnAddDevices, 12);
        sViewsWithIds.put(R.id.ivScan, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDevicesConnectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, matching the highest index used in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesConnectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevicesId.setTag(null);
        this.tvName.setTag(null);
        // setRootTag ties this binding to root so it can be found again from that view, and
        // invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit
                // 0x2, which forces the text to refresh even when mDevices is null.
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
        // Id 1 is the devices variable. Any other id returns false so the caller learns this
        // layout has no such variable.
        if (1 == variableId) {
            setDevices((com.base.bean.DevicesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevices(@Nullable com.base.bean.DevicesBean Devices) {
        this.mDevices = Devices;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing property 1 are notified before the rebind is requested.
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
            // Copying and clearing under the lock means a setDevices call made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String devicesAddress = null;
        java.lang.String devicesName = null;
        java.lang.String nameEmptyDevicesAddressDevicesName = null;
        boolean nameEmpty = false;
        java.lang.String devicesIDAddress = null;
        com.base.bean.DevicesBean devices = mDevices;

        if ((dirtyFlags & 0x3L) != 0) {



                if (devices != null) {
                    // read devices.address
                    devicesAddress = devices.getAddress();
                    // read devices.name
                    devicesName = devices.getName();
                }
                // read ("ID:") + (devices.address)
                devicesIDAddress = ("ID:") + (devicesAddress);


            if((dirtyFlags & 0x3L) != 0) {
                // A null name leaves nameEmpty false, so tvName receives the null name rather than
                // the address.
                if(devicesName != null) {
                    // read devices.name.isEmpty()
                    nameEmpty = devicesName.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(nameEmpty) {
                            // Bits 0x8 and 0x4 record which branch of the name fallback was taken,
                            // per the flag mapping below.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read nameEmpty ? devices.address : devices.name
                    nameEmptyDevicesAddressDevicesName = nameEmpty ? devicesAddress : devicesName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevicesId, devicesIDAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameEmptyDevicesAddressDevicesName);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devices
        flag 1 (0x2L): null
        flag 2 (0x4L): devices.name.isEmpty() ? devices.address : devices.name == false
        flag 3 (0x8L): devices.name.isEmpty() ? devices.address : devices.name == true
    flag mapping end*/
}
