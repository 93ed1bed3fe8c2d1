/*
 * Abstract data-binding class for the activity_blinddate_modify layout. It exposes a publish
 * button, an image selector, a title, four text views, six radio groups (child, height, income,
 * marriage, retirement, wight) and 22 radio buttons, plus a bindable ModifyBlindDateViewModel. The
 * static inflate overloads without a component argument pass DataBindingUtil's default component
 * to overloads that call inflateInternal with this layout id. The bind overloads do the same for
 * views already inflated, and a concrete subclass implements setViewModel.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.ui.blinddate.viewmodel.ModifyBlindDateViewModel;
import com.torvevio.im.widget.ImageSelectView;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityBlinddateModifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ImageSelectView imageSelectView;

  /**
   * The radio buttons are numbered from 0 within each group name: child has 0–1, height, income
   * and wight have 0–4, marriage has 0–2 and retirement has 0–1.
   */
  @NonNull
  public final RadioButton rbChild0;

  @NonNull
  public final RadioButton rbChild1;

  @NonNull
  public final RadioButton rbHeight0;

  @NonNull
  public final RadioButton rbHeight1;

  @NonNull
  public final RadioButton rbHeight2;

  @NonNull
  public final RadioButton rbHeight3;

  @NonNull
  public final RadioButton rbHeight4;

  @NonNull
  public final RadioButton rbIncome0;

  @NonNull
  public final RadioButton rbIncome1;

  @NonNull
  public final RadioButton rbIncome2;

  @NonNull
  public final RadioButton rbIncome3;

  @NonNull
  public final RadioButton rbIncome4;

  @NonNull
  public final RadioButton rbMarriage0;

  @NonNull
  public final RadioButton rbMarriage1;

  @NonNull
  public final RadioButton rbMarriage2;

  @NonNull
  public final RadioButton rbRetirement0;

  @NonNull
  public final RadioButton rbRetirement1;

  @NonNull
  public final RadioButton rbWight0;

  @NonNull
  public final RadioButton rbWight1;

  @NonNull
  public final RadioButton rbWight2;

  @NonNull
  public final RadioButton rbWight3;

  @NonNull
  public final RadioButton rbWight4;

  /**
   * One RadioGroup field per option group, named to match the rb button prefixes.
   */
  @NonNull
  public final RadioGroup rgChild;

  @NonNull
  public final RadioGroup rgHeight;

  @NonNull
  public final RadioGroup rgIncome;

  @NonNull
  public final RadioGroup rgMarriage;

  @NonNull
  public final RadioGroup rgRetirement;

  @NonNull
  public final RadioGroup rgWight;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * The bound view model is null until setViewModel is called; getViewModel returns this field as
   * it stands.
   */
  @Bindable
  protected ModifyBlindDateViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order. Many parameters share the RadioButton
   * type, so swapping two of them compiles and silently puts the wrong button in a field.
   */
  protected ActivityBlinddateModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPublish, ImageSelectView imageSelectView, RadioButton rbChild0,
      RadioButton rbChild1, RadioButton rbHeight0, RadioButton rbHeight1, RadioButton rbHeight2,
      RadioButton rbHeight3, RadioButton rbHeight4, RadioButton rbIncome0, RadioButton rbIncome1,
      RadioButton rbIncome2, RadioButton rbIncome3, RadioButton rbIncome4, RadioButton rbMarriage0,
      RadioButton rbMarriage1, RadioButton rbMarriage2, RadioButton rbRetirement0,
      RadioButton rbRetirement1, RadioButton rbWight0, RadioButton rbWight1, RadioButton rbWight2,
      RadioButton rbWight3, RadioButton rbWight4, RadioGroup rgChild, RadioGroup rgHeight,
      RadioGroup rgIncome, RadioGroup rgMarriage, RadioGroup rgRetirement, RadioGroup rgWight,
      TitleView title, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
    // _localFieldCount tells the parent how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned once here, so the views stay fixed for the life of the
    // binding.
    this.btnPublish = btnPublish;
    this.imageSelectView = imageSelectView;
    this.rbChild0 = rbChild0;
    this.rbChild1 = rbChild1;
    this.rbHeight0 = rbHeight0;
    this.rbHeight1 = rbHeight1;
    this.rbHeight2 = rbHeight2;
    this.rbHeight3 = rbHeight3;
    this.rbHeight4 = rbHeight4;
    this.rbIncome0 = rbIncome0;
    this.rbIncome1 = rbIncome1;
    this.rbIncome2 = rbIncome2;
    this.rbIncome3 = rbIncome3;
    this.rbIncome4 = rbIncome4;
    this.rbMarriage0 = rbMarriage0;
    this.rbMarriage1 = rbMarriage1;
    this.rbMarriage2 = rbMarriage2;
    this.rbRetirement0 = rbRetirement0;
    this.rbRetirement1 = rbRetirement1;
    this.rbWight0 = rbWight0;
    this.rbWight1 = rbWight1;
    this.rbWight2 = rbWight2;
    this.rbWight3 = rbWight3;
    this.rbWight4 = rbWight4;
    this.rgChild = rgChild;
    this.rgHeight = rgHeight;
    this.rgIncome = rgIncome;
    this.rgMarriage = rgMarriage;
    this.rgRetirement = rgRetirement;
    this.rgWight = rgWight;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  /**
   * The concrete subclass implements this and decides how the new model reaches the views; passing
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable ModifyBlindDateViewModel viewModel);

  @Nullable
  public ModifyBlindDateViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBlinddateModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; root may be null.
    return ViewDataBinding.<ActivityBlinddateModifyBinding>inflateInternal(inflater, R.layout.activity_blinddate_modify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlinddateModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated two-argument overload, which inflates with no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the views come back detached.
    return ViewDataBinding.<ActivityBlinddateModifyBinding>inflateInternal(inflater, R.layout.activity_blinddate_modify, null, false, component);
  }

  public static ActivityBlinddateModifyBinding bind(@NonNull View view) {
    // Adds the default component and defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlinddateModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, cast here; it picks the binding by this layout
    // id.
    return (ActivityBlinddateModifyBinding)bind(component, view, R.layout.activity_blinddate_modify);
  }
}
