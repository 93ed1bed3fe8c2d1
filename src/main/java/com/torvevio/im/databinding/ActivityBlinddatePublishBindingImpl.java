/*
 * Binds the publish screen's layout: each view is located by ID into a 42-slot array, and five
 * EditTexts are kept in two-way sync with string properties of the view model's BlindDateParams
 * (fullName, idCard, userName, age, personalIntroduction). The long mDirtyFlags, always read and
 * written under synchronized(this), records pending work: setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears those bits, pushes the parameter
 * values into the EditTexts when either bit is set, and attaches text watchers only when 0x2 is
 * set. Text the user types flows back through the InverseBindingListeners, which call the setters
 * on whichever params object the current view model returns.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvevio.im.BR;
import com.torvevio.im.R;
import com.torvevio.im.global.BlindDateParams;
import com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel;

public class ActivityBlinddatePublishBindingImpl extends ActivityBlinddatePublishBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view IDs to slots 6 through 41 of the binding array; slots 0 to 5 hold the root and the
    // five EditTexts, which are not in this map, so the array needs 42 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.btn_publish, 7);
    sViewsWithIds.put(R.id.image_select_view, 8);
    sViewsWithIds.put(R.id.tv1, 9);
    sViewsWithIds.put(R.id.tv2, 10);
    sViewsWithIds.put(R.id.tv3, 11);
    sViewsWithIds.put(R.id.tv4, 12);
    sViewsWithIds.put(R.id.rg_height, 13);
    sViewsWithIds.put(R.id.rb_height_0, 14);
    sViewsWithIds.put(R.id.rb_height_1, 15);
    sViewsWithIds.put(R.id.rb_height_2, 16);
    sViewsWithIds.put(R.id.rb_height_3, 17);
    sViewsWithIds.put(R.id.rb_height_4, 18);
    sViewsWithIds.put(R.id.rg_wight, 19);
    sViewsWithIds.put(R.id.rb_wight_0, 20);
    sViewsWithIds.put(R.id.rb_wight_1, 21);
    sViewsWithIds.put(R.id.rb_wight_2, 22);
    sViewsWithIds.put(R.id.rb_wight_3, 23);
    sViewsWithIds.put(R.id.rb_wight_4, 24);
    sViewsWithIds.put(R.id.rg_income, 25);
    sViewsWithIds.put(R.id.rb_income_0, 26);
    sViewsWithIds.put(R.id.rb_income_1, 27);
    sViewsWithIds.put(R.id.rb_income_2, 28);
    sViewsWithIds.put(R.id.rb_income_3, 29);
    sViewsWithIds.put(R.id.rb_income_4, 30);
    sViewsWithIds.put(R.id.tv_address, 31);
    sViewsWithIds.put(R.id.rg_marriage, 32);
    sViewsWithIds.put(R.id.rb_marriage_0, 33);
    sViewsWithIds.put(R.id.rb_marriage_1, 34);
    sViewsWithIds.put(R.id.rb_marriage_2, 35);
    sViewsWithIds.put(R.id.rg_retirement, 36);
    sViewsWithIds.put(R.id.rb_retirement_0, 37);
    sViewsWithIds.put(R.id.rb_retirement_1, 38);
    sViewsWithIds.put(R.id.rg_child, 39);
    sViewsWithIds.put(R.id.rb_child_0, 40);
    sViewsWithIds.put(R.id.rb_child_1, 41);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * mboundView1 to mboundView5 are, in order, the EditTexts for fullName, idCard, userName, age
   * and personalIntroduction, as the listeners and executeBindings pair them.
   */
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.EditText mboundView3;
  @NonNull
  private final android.widget.EditText mboundView4;
  @NonNull
  private final android.widget.EditText mboundView5;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write mboundView1 text back to viewModel.blindDateParams.fullName
      java.lang.String text = TextViewBindingAdapter.getTextString(mboundView1);
      // mViewModel is read when the text changes rather than captured earlier, so after a later
      // setViewModel the edits go to the new model; while the model or its params is null, the
      // typed text stays only in the view.
      PublishBlindDateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        BlindDateParams params = viewModel.getBlindDateParams();
        if (params != null) {
          params.setFullName(text);
        }
      }
    }
  };
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write mboundView2 text back to viewModel.blindDateParams.idCard
      java.lang.String text = TextViewBindingAdapter.getTextString(mboundView2);
      // Same null guards as the fullName listener, so text typed before a model is set is not
      // written anywhere.
      PublishBlindDateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        BlindDateParams params = viewModel.getBlindDateParams();
        if (params != null) {
          params.setIdCard(text);
        }
      }
    }
  };
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write mboundView3 text back to viewModel.blindDateParams.userName
      java.lang.String text = TextViewBindingAdapter.getTextString(mboundView3);
      PublishBlindDateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        BlindDateParams params = viewModel.getBlindDateParams();
        if (params != null) {
          params.setUserName(text);
        }
      }
    }
  };
  private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write mboundView4 text back to viewModel.blindDateParams.age
      java.lang.String text = TextViewBindingAdapter.getTextString(mboundView4);
      PublishBlindDateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        BlindDateParams params = viewModel.getBlindDateParams();
        if (params != null) {
          // The age is kept as the raw string typed, with no parsing, so empty or non-numeric text
          // reaches the params unchanged.
          params.setAge(text);
        }
      }
    }
  };
  private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write mboundView5 text back to viewModel.blindDateParams.personalIntroduction
      java.lang.String text = TextViewBindingAdapter.getTextString(mboundView5);
      PublishBlindDateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        BlindDateParams params = viewModel.getBlindDateParams();
        if (params != null) {
          // Multi-line or empty text is stored exactly as TextViewBindingAdapter.getTextString
          // returns it.
          params.setPersonalIntroduction(text);
        }
      }
    }
  };

  public ActivityBlinddatePublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 42 slots, 0 through 41, using sViewsWithIds for the slots from
    // 6 upward.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  private ActivityBlinddatePublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields, which matches onFieldChange always returning false; each
    // cast slot must line up with the sViewsWithIds entry for that view, for example bindings[40]
    // and bindings[41] are rb_child_0 and rb_child_1.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[7]
      , (com.torvevio.im.widget.ImageSelectView) bindings[8]
      , (android.widget.RadioButton) bindings[40]
      , (android.widget.RadioButton) bindings[41]
      , (android.widget.RadioButton) bindings[14]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.RadioButton) bindings[16]
      , (android.widget.RadioButton) bindings[17]
      , (android.widget.RadioButton) bindings[18]
      , (android.widget.RadioButton) bindings[26]
      , (android.widget.RadioButton) bindings[27]
      , (android.widget.RadioButton) bindings[28]
      , (android.widget.RadioButton) bindings[29]
      , (android.widget.RadioButton) bindings[30]
      , (android.widget.RadioButton) bindings[33]
      , (android.widget.RadioButton) bindings[34]
      , (android.widget.RadioButton) bindings[35]
      , (android.widget.RadioButton) bindings[37]
      , (android.widget.RadioButton) bindings[38]
      , (android.widget.RadioButton) bindings[20]
      , (android.widget.RadioButton) bindings[21]
      , (android.widget.RadioButton) bindings[22]
      , (android.widget.RadioButton) bindings[23]
      , (android.widget.RadioButton) bindings[24]
      , (android.widget.RadioGroup) bindings[39]
      , (android.widget.RadioGroup) bindings[13]
      , (android.widget.RadioGroup) bindings[25]
      , (android.widget.RadioGroup) bindings[32]
      , (android.widget.RadioGroup) bindings[36]
      , (android.widget.RadioGroup) bindings[19]
      , (com.torvevio.im.widget.TitleView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[31]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.EditText) bindings[5];
    this.mboundView5.setTag(null);
    // Tags the root with this binding so that later lookups on the root view return this object.
    setRootTag(root);
    // Marks the whole binding dirty, so the first pass both fills the texts and attaches the
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing it in; executeBindings treats 0x2 as a full refresh,
        // because 0x2 & 0x3 fills the texts and 0x2 & 0x2 attaches the watchers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit left since the last executeBindings means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable exists in this layout; any other id changes nothing and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Setting only 0x1 makes the next pass rewrite the five texts without reattaching
        // watchers; the listeners still work because they read mViewModel when they fire.
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of the @Bindable viewModel property that it changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change ever requires
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags together under the lock means a change made during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel viewModel = mViewModel;
    // These locals start as null, so when the model or its params is null the EditTexts receive
    // null text.
    java.lang.String viewModelBlindDateParamsAge = null;
    java.lang.String viewModelBlindDateParamsFullName = null;
    java.lang.String viewModelBlindDateParamsPersonalIntroduction = null;
    java.lang.String viewModelBlindDateParamsIdCard = null;
    java.lang.String viewModelBlindDateParamsUserName = null;
    com.torvevio.im.global.BlindDateParams viewModelBlindDateParams = null;

    // Mask 0x3 covers both a new view model (0x1) and a full invalidation (0x2); either one
    // requires the params to be read again.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves viewModelBlindDateParams null, which in turn skips
                // every property read below.
                if (viewModel != null) {
                    // read viewModel.blindDateParams
                    viewModelBlindDateParams = viewModel.getBlindDateParams();
                }


                if (viewModelBlindDateParams != null) {
                    // read viewModel.blindDateParams.fullName
                    viewModelBlindDateParamsFullName = viewModelBlindDateParams.getFullName();
                    // read viewModel.blindDateParams.personalIntroduction
                    viewModelBlindDateParamsPersonalIntroduction = viewModelBlindDateParams.getPersonalIntroduction();
                    // read viewModel.blindDateParams.idCard
                    viewModelBlindDateParamsIdCard = viewModelBlindDateParams.getIdCard();
                    // read viewModel.blindDateParams.userName
                    viewModelBlindDateParamsUserName = viewModelBlindDateParams.getUserName();
                    // read viewModel.blindDateParams.age
                    viewModelBlindDateParamsAge = viewModelBlindDateParams.getAge();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content has not
            // changed, so writing back the value a listener just stored does not reset the cursor
            // or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBlindDateParamsFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBlindDateParamsIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBlindDateParamsUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBlindDateParamsAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBlindDateParamsPersonalIntroduction);
    }
    // The watchers are attached only on a full invalidation, such as the constructor's
    // invalidateAll; only the inverse listener is supplied, and the before, on and after
    // text-change callbacks stay null.
    if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
