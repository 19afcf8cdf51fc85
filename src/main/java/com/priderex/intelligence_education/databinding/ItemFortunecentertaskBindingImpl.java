/*
 * Concrete binding for item_fortunecentertask, with one live value: tvType's text follows the type
 * of the bound FortuneTaskTempBean. The constructor maps the inflated tree into an eight-slot
 * array, passes the slots to the superclass and then marks the binding dirty. Setters and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one synchronized step and writes the text
 * only when a relevant bit is set.
 */
package com.priderex.intelligence_education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.entity.FortuneTaskTempBean;

public class ItemFortunecentertaskBindingImpl extends ItemFortunecentertaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id-only child to its slot in the bindings array. Slot 0 (the root) and slot 1
    // (tvType) are not listed; mapBindings fills them from the views' tags, which the constructor
    // then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_rule, 2);
    sViewsWithIds.put(R.id.tv_mission, 3);
    sViewsWithIds.put(R.id.ll_container, 4);
    sViewsWithIds.put(R.id.tv_getaic, 5);
    sViewsWithIds.put(R.id.tv_aicamount, 6);
    sViewsWithIds.put(R.id.img_completed, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemFortunecentertaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size, one slot for each referenced view, numbered 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemFortunecentertaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot numbers, e.g. bindings[7] is img_completed and bindings[1] is
    // tvType. These indexes must stay consistent with sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to locate the root and tvType during mapping are cleared once those views are
    // held in fields.
    this.mboundView0.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    // Sets the initial flag so that the first executeBindings writes tvType even if no bean is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1. That is harmless because
        // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 1, the bean, is recognised. Any other id changes nothing and returns
      // false so the caller knows it was not applied, while a non-bean object under id 1 throws
      // ClassCastException.
      if (1 == variableId) {
        setFortuneTaskBean((com.priderex.intelligence_education.entity.FortuneTaskTempBean) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setFortuneTaskBean(@Nullable FortuneTaskTempBean FortuneTaskBean) {
    // The field is written before the flag is raised, so the rebind that follows reads the new
    // bean.
    this.mFortuneTaskBean = FortuneTaskBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 matches the id that setVariable accepts for this bean.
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
      // Copying and zeroing the flags under one lock means a setter that runs during this pass
      // re-marks the binding for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fortuneTaskBeanType = null;
    com.priderex.intelligence_education.entity.FortuneTaskTempBean fortuneTaskBean = mFortuneTaskBean;

    // The 0x3 mask covers both the bean bit and the initial bit. Right after construction
    // dirtyFlags is 0x2, so the text is written from whatever bean is current, or from null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (fortuneTaskBean != null) {
          // read fortuneTaskBean.type
          fortuneTaskBeanType = fortuneTaskBean.getType();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // If the bean or its type is null, fortuneTaskBeanType stays null and tvType ends up with no
      // text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, fortuneTaskBeanType);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fortuneTaskBean
      flag 1 (0x2L): null
    flag mapping end*/
}
