/*
 * Keeps the update version screen's button, back icon and five text views as typed fields, found
 * once by id. mapBindings fills eight slots from the id table, and the private constructor casts
 * them and passes them on. invalidateAll then marks the binding dirty until executeBindings clears
 * it.
 */
package com.pridavel.dth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavel.dth.R;

/**
 * Concrete binding for activity_update_version: no variables; the views are found by id.
 */
public class ActivityUpdateVersionBindingImpl extends ActivityUpdateVersionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 7 in id order here; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvNowVersion, 3);
        sViewsWithIds.put(R.id.tvNewVersion, 4);
        sViewsWithIds.put(R.id.tvBackVersion, 5);
        sViewsWithIds.put(R.id.tvUpdateContent, 6);
        sViewsWithIds.put(R.id.btnUpdate, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpdateVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameters, so the three version text views arrive
        // as slots 5, 4 and 3, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used. Setting it under the lock means hasPendingBindings,
                // which takes the same lock, sees it from any thread.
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
            // Accepts any id and value without storing anything, and reports true.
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
            // Reading and zeroing happen in one locked step. An invalidateAll that races with this
            // call is either cleared here or left set for the next pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
