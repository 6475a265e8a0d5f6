/*
 * Holds the views of the toolbar laid out without top padding, found once by id when the binding
 * is built. mapBindings fills a five-slot array, and the private constructor casts it and passes
 * it on. A single dirty flag, shared by invalidateAll, hasPendingBindings and executeBindings,
 * records whether a rebind is still due.
 */
package com.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.R;

/**
 * Concrete binding for include_toolbar_no_padingtop: no variables; the views are found by id.
 */
public class IncludeToolbarNoPadingtopBindingImpl extends IncludeToolbarNoPadingtopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarIvBack, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.toolbarRightTv, 3);
        sViewsWithIds.put(R.id.toolbarRightTvWithbg, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeToolbarNoPadingtopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarNoPadingtopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (toolbarRightTvWithbg) is cast to TextView, so any TextView subclass under that
        // id binds; a view of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock that hasPendingBindings and executeBindings take, so
                // either reader sees the old flag or the new one.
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
    /**
     * Java runs this initializer only after the super constructor returns, so the field holds all
     * ones briefly before the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
