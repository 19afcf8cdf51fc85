/*
 * Declares the data-binding holder for item_fortunecentertask: seven view references plus one
 * bindable FortuneTaskTempBean variable. The generated subclass implements the abstract setter.
 * This class supplies the static inflate and bind factories, which all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default component, and the returned object is the concrete binding the library
 * creates for this layout id.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.entity.FortuneTaskTempBean;

/**
 * item_fortunecentertask.xml
 */
public abstract class ItemFortunecentertaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvAicamount;

  @NonNull
  public final TextView tvGetaic;

  @NonNull
  public final TextView tvMission;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected FortuneTaskTempBean mFortuneTaskBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete
   * implementation passes zero.
   */
  protected ItemFortunecentertaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCompleted, ConstraintLayout llContainer, TextView tvAicamount, TextView tvGetaic,
      TextView tvMission, TextView tvRule, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompleted = imgCompleted;
    this.llContainer = llContainer;
    this.tvAicamount = tvAicamount;
    this.tvGetaic = tvGetaic;
    this.tvMission = tvMission;
    this.tvRule = tvRule;
    this.tvType = tvType;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind. Null is accepted and
   * results in empty type text.
   */
  public abstract void setFortuneTaskBean(@Nullable FortuneTaskTempBean fortuneTaskBean);

  @Nullable
  public FortuneTaskTempBean getFortuneTaskBean() {
    return mFortuneTaskBean;
  }

  @NonNull
  public static ItemFortunecentertaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFortunecentertaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain ViewBinding factory, inflateInternal attaches to root itself when
    // attachToRoot is true and still returns the binding for the item layout.
    return ViewDataBinding.<ItemFortunecentertaskBinding>inflateInternal(inflater, R.layout.item_fortunecentertask, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFortunecentertaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFortunecentertaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the item is returned detached and the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<ItemFortunecentertaskBinding>inflateInternal(inflater, R.layout.item_fortunecentertask, null, false, component);
  }

  @NonNull
  public static ItemFortunecentertaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFortunecentertaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for item_fortunecentertask.
    return (ItemFortunecentertaskBinding)bind(component, view, R.layout.item_fortunecentertask);
  }
}
