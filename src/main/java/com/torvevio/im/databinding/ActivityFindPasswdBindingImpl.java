/*
 * Connects the find-password screen's layout to a FindPasswdViewModel in both directions. Five
 * observable strings (account, code, passwd, passwd2, codeTimer) are pushed into text views, and
 * inverse listeners write edited text back into the same fields. A long bitmask, mDirtyFlags,
 * records which inputs changed. setViewModel and the onChange handlers set bits and request a
 * rebind, and executeBindings later snapshots and clears the mask, re-reads only the affected
 * fields and updates only the affected views. Two cached click listeners route taps on the OK
 * button and the code-timing text to the view model's changePassWord and getCode.
 */
package com.torvevio.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvevio.im.BR;
import com.torvevio.im.R;

/**
 * Each of the five observed fields has one dirty bit; bit 5 marks a view model swap and bit 6 a
 * full refresh, as listed in the flag mapping after the class.
 */
public class ActivityFindPasswdBindingImpl extends ActivityFindPasswdBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Only slots 7 to 12 are listed here; slots 0 to
     * 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot number is the index the constructor casts. For example, cl_title_root goes to
        // slot 7, which is passed on as the ConstraintLayout.
        sViewsWithIds.put(R.id.cl_title_root, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.tv_1, 10);
        sViewsWithIds.put(R.id.iv_pass_visibility, 11);
        sViewsWithIds.put(R.id.iv_pass_2_visibility, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows and edits viewModel.account; executeBindings sets its text and
     * mboundView2androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Shows and edits viewModel.code, wired the same way as mboundView2.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on first use in executeBindings and are then
     * reused with setValue, so a view model swap does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelChangePassWordAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated view tree and fills a 13-entry array; 13 is one more than the
     * highest slot, 12, used in sViewsWithIds.
     */
    public ActivityFindPasswdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array built here is consumed by the private constructor, which casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands the views to the superclass in the parameter order it
     * declares.
     */
    private ActivityFindPasswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, matching local field
        // ids 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the bound views, now that each one is held in a field.
        this.btnOk.setTag(null);
        this.etPasswd.setTag(null);
        this.etPasswd2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // tvCodeTiming is slot 1, the code-timing text that executeBindings fills from codeTimer
        // and gives the getCode click listener.
        this.tvCodeTiming.setTag(null);
        // Attaches this binding to the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the first binding pass touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 6 alone. Every mask tested in
                // executeBindings contains 0x40, so the next pass re-reads all fields and also
                // installs the text watchers, which only this bit triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags, which can run from observable callbacks
        // while a rebind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id changes nothing and returns false. A value of the
     * wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is part of every group mask in executeBindings, so a new view model
            // forces all five fields to be re-read and re-registered and both listeners to be
            // rebound.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding itself that its viewModel property changed, separately
        // from refreshing the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 account, 1 code,
     * 2 passwd2, 3 codeTimer, 4 passwd. Keep both places in step. The return value says whether a
     * bit was set; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswd2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports, so any new
        // account value sets bit 0 and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Same rule as for account, marking bit 1 for code.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswd2(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswd2, int fieldId) {
        // Same rule, marking bit 2 for passwd2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeTimer, int fieldId) {
        // Same rule, marking bit 3 for codeTimer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswd(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswd, int fieldId) {
        // Same rule, marking bit 4 for passwd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock. A change that arrives while views are being
     * updated then sets a fresh bit and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGet = null;
        // The view model is read once into a local so all reads in this pass use the same object
        // even if setViewModel runs meanwhile.
        com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelChangePassWordAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPasswd2Get = null;
        java.lang.String viewModelCodeTimerGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswd2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeTimer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswd = null;
        java.lang.String viewModelPasswdGet = null;

        // 0x7f covers all seven flags; with no bit set, nothing is read and every view step below
        // is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is account (0x1), view model (0x20) and full refresh (0x40). For example,
                // editing the account field sets only 0x1, so 0x1 & 0x61 passes while the passwd
                // block (0x70) and the others are skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.getAccount();
                        }
                        // Runs even when the view model is null, so the observer moves from the
                        // old field to the new one or is dropped when the new one is null.
                        updateRegistration(0, viewModelAccount);


                        if (viewModelAccount != null) {
                            // read viewModel.account.get()
                            viewModelAccountGet = viewModelAccount.get();
                        }
                }
                // The listeners depend only on the view model object, so the mask leaves out the
                // field bits; a field edit never rebuilds them.
                if ((dirtyFlags & 0x60L) != 0) {



                        // With a null view model both locals stay null, and the views below get
                        // null click listeners.
                        if (viewModel != null) {
                            // read viewModel::getCode
                            viewModelGetCodeAndroidViewViewOnClickListener = (((mViewModelGetCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGetCodeAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::changePassWord
                            viewModelChangePassWordAndroidViewViewOnClickListener = (((mViewModelChangePassWordAndroidViewViewOnClickListener == null) ? (mViewModelChangePassWordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelChangePassWordAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0x62: code bit 0x2 plus the view model and full-refresh bits.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        // Slot 1 must match case 1 in onFieldChange.
                        updateRegistration(1, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                // 0x64: passwd2 bit 0x4 plus bits 5 and 6; slot 2 is registered below.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwd2
                            viewModelPasswd2 = viewModel.getPasswd2();
                        }
                        updateRegistration(2, viewModelPasswd2);


                        if (viewModelPasswd2 != null) {
                            // read viewModel.passwd2.get()
                            viewModelPasswd2Get = viewModelPasswd2.get();
                        }
                }
                // 0x68: codeTimer bit 0x8 plus bits 5 and 6; slot 3 is registered below.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeTimer
                            viewModelCodeTimer = viewModel.getCodeTimer();
                        }
                        updateRegistration(3, viewModelCodeTimer);


                        if (viewModelCodeTimer != null) {
                            // read viewModel.codeTimer.get()
                            viewModelCodeTimerGet = viewModelCodeTimer.get();
                        }
                }
                // 0x70: passwd bit 0x10 plus bits 5 and 6; slot 4 is registered below.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwd
                            viewModelPasswd = viewModel.getPasswd();
                        }
                        updateRegistration(4, viewModelPasswd);


                        if (viewModelPasswd != null) {
                            // read viewModel.passwd.get()
                            viewModelPasswdGet = viewModelPasswd.get();
                        }
                }
        }
        // Views are written only after every read, using the same masks as the read blocks, so
        // each view gets a value from this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            // The OK button triggers changePassWord and the code-timing text triggers getCode,
            // both on the current view model.
            this.btnOk.setOnClickListener(viewModelChangePassWordAndroidViewViewOnClickListener);
            this.tvCodeTiming.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter leaves the view alone when the text equals what it shows, which stops an
            // inverse-listener write from echoing back and moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswd, viewModelPasswdGet);
        }
        // Only bit 6 installs the watchers, so this runs on the first pass after invalidateAll and
        // not on a view model swap. The listeners read mViewModel when text changes, so they need
        // no rebinding.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswd2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // tvCodeTiming also gets a watcher, so any change to its text is copied back into
            // codeTimer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCodeTiming, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeTimingandroidTextAttrChanged);
        }
        // passwd2 text, under the same 0x64 mask used to read it.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswd2, viewModelPasswd2Get);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView2 shows account, matching the 0x61 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView3 shows code, matching the 0x62 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvCodeTiming shows codeTimer, matching the 0x68 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeTiming, viewModelCodeTimerGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose getCode is called; replaced on each setValue.
         */
        private com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel value;
        /**
         * Returns null when given null, so the view then gets no click listener rather than one
         * that has nothing to call.
         */
        public OnClickListenerImpl setValue(com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model.
            value.getCode(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to btnOk and forwarding to changePassWord.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel value;
        /**
         * Same null rule: a null view model yields a null listener.
         */
        public OnClickListenerImpl1 setValue(com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changePassWord(arg0); 
        }
    }
    /**
     * Runs when etPasswd's text changes. It copies the text into viewModel.passwd only if both the
     * view model and the field are non-null, so edits with no view model are not stored.
     */
    private androidx.databinding.InverseBindingListener etPasswdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwd.get()
            //         is viewModel.passwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;
            // viewModel.passwd
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswd = null;
            // viewModel.passwd != null
            boolean viewModelPasswdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswd = viewModel.getPasswd();

                viewModelPasswdJavaLangObjectNull = (viewModelPasswd) != (null);
                if (viewModelPasswdJavaLangObjectNull) {




                    // set fires onChangeViewModelPasswd, which sets bit 0x10. The resulting pass
                    // calls setText with the same string, which the adapter ignores.
                    viewModelPasswd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for etPasswd2 into viewModel.passwd2, which dirties bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etPasswd2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwd2.get()
            //         is viewModel.passwd2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswd2);
            // localize variables for thread safety
            // viewModel
            com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwd2
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswd2 = null;
            // viewModel.passwd2 != null
            boolean viewModelPasswd2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswd2 = viewModel.getPasswd2();

                viewModelPasswd2JavaLangObjectNull = (viewModelPasswd2) != (null);
                if (viewModelPasswd2JavaLangObjectNull) {




                    viewModelPasswd2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the account EditText into viewModel.account, which dirties bit 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;
            // viewModel.account
            androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the code EditText into viewModel.code, which dirties bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for tvCodeTiming into viewModel.codeTimer, which dirties bit 0x8, so text the view
     * shows always matches the field.
     */
    private androidx.databinding.InverseBindingListener tvCodeTimingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeTimer.get()
            //         is viewModel.codeTimer.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCodeTiming);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeTimer
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeTimer = null;
            // viewModel.codeTimer != null
            boolean viewModelCodeTimerJavaLangObjectNull = false;
            // viewModel
            com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeTimer = viewModel.getCodeTimer();

                viewModelCodeTimerJavaLangObjectNull = (viewModelCodeTimer) != (null);
                if (viewModelCodeTimerJavaLangObjectNull) {




                    viewModelCodeTimer.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): viewModel.account
//   flag 1 (0x2L): viewModel.code
//   flag 2 (0x4L): viewModel.passwd2
//   flag 3 (0x8L): viewModel.codeTimer
//   flag 4 (0x10L): viewModel.passwd
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
