/*
 * Turns the activity_main view tree into an ActivityMainBinding and drives one behaviour: the
 * show-more flag toggles the visibility of six views. When the object is built, a single tree walk
 * fills a 34-slot array, the slots are handed to the parent constructor in field order, and a full
 * rebind is scheduled. setShowMore sets dirty bit 0x2, while invalidateAll sets 0x4. Then
 * executeBindings takes the bits under a lock, and if either one is present it pushes VISIBLE or
 * GONE to the six views. The view-data bean is only stored here.
 */
package com.pridavel.dth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because activity_main includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have only an id to their slot in the bindings array. These are slots 7 to
     * 33, while slots 0 to 6 are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevicesInfo, 7);
        sViewsWithIds.put(R.id.ivHelp, 8);
        sViewsWithIds.put(R.id.tvConnectErrorTip, 9);
        sViewsWithIds.put(R.id.tvDeviceName, 10);
        sViewsWithIds.put(R.id.glPaddingStart, 11);
        sViewsWithIds.put(R.id.glPaddingEnd, 12);
        sViewsWithIds.put(R.id.ivPowerW, 13);
        sViewsWithIds.put(R.id.tvPowerW, 14);
        sViewsWithIds.put(R.id.tvPowerWSub, 15);
        sViewsWithIds.put(R.id.ivPowerRpm, 16);
        sViewsWithIds.put(R.id.tvPowerRpm, 17);
        sViewsWithIds.put(R.id.ivPowerRl, 18);
        sViewsWithIds.put(R.id.tvPowerRl, 19);
        sViewsWithIds.put(R.id.vMsgBg, 20);
        sViewsWithIds.put(R.id.tvSignal, 21);
        sViewsWithIds.put(R.id.tvSignalValue, 22);
        sViewsWithIds.put(R.id.tvFirmwareVersion, 23);
        sViewsWithIds.put(R.id.tvFirmwareValue, 24);
        sViewsWithIds.put(R.id.tvBattery, 25);
        sViewsWithIds.put(R.id.tvBatteryValue, 26);
        sViewsWithIds.put(R.id.tvPower, 27);
        sViewsWithIds.put(R.id.tvPowerValue, 28);
        sViewsWithIds.put(R.id.vSpace, 29);
        sViewsWithIds.put(R.id.btnCalibration, 30);
        sViewsWithIds.put(R.id.btnAdjustment, 31);
        sViewsWithIds.put(R.id.btnUpgrade, 32);
        sViewsWithIds.put(R.id.spLanguage, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 34 slots, indexes 0 through 33,
        // one per view known to this binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot by index; for example, tvDeviceSubName is slot 1 and btnDisconnect is
     * slot 5. Slots 0 to 6 hold the root and the six views whose visibility is bound, and those
     * are exactly the views whose tags are cleared below.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[29]
            );
        // Clears the tags that mapBindings used to find these views, leaving setTag free for other
        // uses of the same views.
        this.btnDisconnect.setTag(null);
        this.btnDisconnect2.setTag(null);
        this.ivSignal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceSubName.setTag(null);
        this.tvDeviceVersion.setTag(null);
        this.tvDeviceVersionName.setTag(null);
        // Registers this binding on the root view, so a later bind on the same view can return
        // this object.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules a pass, so the first frame
        // applies the visibility for a null showMore.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them, because 0x4 alone already falls inside the 0x6
     * mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, even one that executeBindings would not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id. For example, id 4 with a DevicesBean calls setViewData and returns
     * true, id 2 expects a Boolean, and any other id leaves everything unchanged and returns
     * false. A value of the wrong type for ids 4 or 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewData((com.base.bean.DevicesBean) variable);
        }
        else if (2 == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.base.bean.DevicesBean ViewData) {
        // Only stores the bean; it sets no dirty bit and requests no rebind, and executeBindings
        // reads only mShowMore, so no view changes through this call.
        this.mViewData = ViewData;
    }
    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        // The field is written before the bit is set, so the pass triggered below always reads the
        // new value.
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property listeners about id 2, the same id that setVariable maps to
        // this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding watches no observable fields: the local field count
        // passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMore = mShowMore;
        int showMoreViewVISIBLEViewGONE = 0;
        int showMoreViewGONEViewVISIBLE = 0;

        // 0x6 combines 0x2, set by setShowMore, and 0x4, set by invalidateAll; either one triggers
        // a recompute.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null showMore counts as false
            boolean androidxDatabindingViewDataBindingSafeUnboxShowMore = ViewDataBinding.safeUnbox(showMore);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowMore) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The two values are always opposite. With showMore true, the detail views get VISIBLE
            // and btnDisconnect2 gets GONE; with false or null, the detail views get GONE and
            // btnDisconnect2 gets VISIBLE.
            showMoreViewVISIBLEViewGONE = (((androidxDatabindingViewDataBindingSafeUnboxShowMore) ? (View.VISIBLE) : (View.GONE)));
            showMoreViewGONEViewVISIBLE = (((androidxDatabindingViewDataBindingSafeUnboxShowMore) ? (View.GONE) : (View.VISIBLE)));
        }
        // Checked again so that a pass with no relevant bit leaves the views untouched instead of
        // applying the zero defaults, which equal View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDisconnect.setVisibility(showMoreViewVISIBLEViewGONE);
            this.btnDisconnect2.setVisibility(showMoreViewGONEViewVISIBLE);
            this.ivSignal.setVisibility(showMoreViewVISIBLEViewGONE);
            this.tvDeviceSubName.setVisibility(showMoreViewVISIBLEViewGONE);
            this.tvDeviceVersion.setVisibility(showMoreViewVISIBLEViewGONE);
            this.tvDeviceVersionName.setVisibility(showMoreViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
