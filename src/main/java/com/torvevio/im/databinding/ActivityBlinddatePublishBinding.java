/*
 * Holds typed references to the views of the activity_blinddate_publish layout and a slot for the
 * view model bound to it. The view references are final fields that the constructor sets once.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_blinddate_publish, and the overloads without a component pass
 * DataBindingUtil's default component. A subclass implements setViewModel to store the model and
 * schedule a rebind, while getViewModel only reads the stored field.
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
import com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel;
import com.torvevio.im.widget.ImageSelectView;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityBlinddatePublishBinding extends ViewDataBinding {
  @Bindable
  protected PublishBlindDateViewModel mViewModel;

  public final Button btnPublish;

  public final ImageSelectView imageSelectView;

  /**
   * No binding expression writes these radio buttons or their groups, so a selected option has to
   * be read from the views themselves.
   */
  public final RadioButton rbChild0;

  public final RadioButton rbChild1;

  public final RadioButton rbHeight0;

  public final RadioButton rbHeight1;

  public final RadioButton rbHeight2;

  public final RadioButton rbHeight3;

  public final RadioButton rbHeight4;

  public final RadioButton rbIncome0;

  public final RadioButton rbIncome1;

  public final RadioButton rbIncome2;

  public final RadioButton rbIncome3;

  public final RadioButton rbIncome4;

  public final RadioButton rbMarriage0;

  public final RadioButton rbMarriage1;

  public final RadioButton rbMarriage2;

  public final RadioButton rbRetirement0;

  public final RadioButton rbRetirement1;

  public final RadioButton rbWight0;

  public final RadioButton rbWight1;

  public final RadioButton rbWight2;

  public final RadioButton rbWight3;

  public final RadioButton rbWight4;

  /**
   * Each RadioGroup holds the buttons whose names share its suffix, such as rgHeight with
   * rbHeight0 to rbHeight4.
   */
  public final RadioGroup rgChild;

  public final RadioGroup rgHeight;

  public final RadioGroup rgIncome;

  public final RadioGroup rgMarriage;

  public final RadioGroup rgRetirement;

  public final RadioGroup rgWight;

  public final TitleView title;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tvAddress;

  /**
   * The parameter order is a contract with the subclass, which fills each argument from a fixed
   * slot of its mapped view array; swapping two parameters of the same type, such as two
   * RadioButtons, would compile and quietly exchange the views.
   */
  protected ActivityBlinddatePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, ImageSelectView imageSelectView, RadioButton rbChild0, RadioButton rbChild1,
      RadioButton rbHeight0, RadioButton rbHeight1, RadioButton rbHeight2, RadioButton rbHeight3,
      RadioButton rbHeight4, RadioButton rbIncome0, RadioButton rbIncome1, RadioButton rbIncome2,
      RadioButton rbIncome3, RadioButton rbIncome4, RadioButton rbMarriage0, RadioButton rbMarriage1,
      RadioButton rbMarriage2, RadioButton rbRetirement0, RadioButton rbRetirement1,
      RadioButton rbWight0, RadioButton rbWight1, RadioButton rbWight2, RadioButton rbWight3,
      RadioButton rbWight4, RadioGroup rgChild, RadioGroup rgHeight, RadioGroup rgIncome,
      RadioGroup rgMarriage, RadioGroup rgRetirement, RadioGroup rgWight, TitleView title,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvAddress) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.tvAddress = tvAddress;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind, so the
   * EditText contents follow the new model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable PublishBlindDateViewModel viewModel);

  @Nullable
  public PublishBlindDateViewModel getViewModel() {
    // Returns null before any model is set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityBlinddatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the usual entry point when the caller has no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding; attachToRoot has the usual LayoutInflater
    // meaning and takes effect only when root is not null.
    return ViewDataBinding.<ActivityBlinddatePublishBinding>inflateInternal(inflater, R.layout.activity_blinddate_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlinddatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view, for example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view hierarchy.
    return ViewDataBinding.<ActivityBlinddatePublishBinding>inflateInternal(inflater, R.layout.activity_blinddate_publish, null, false, component);
  }

  public static ActivityBlinddatePublishBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlinddatePublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the layout id so that the right binding type is built for the view, and
    // the result is cast to this class.
    return (ActivityBlinddatePublishBinding)bind(component, view, R.layout.activity_blinddate_publish);
  }
}
