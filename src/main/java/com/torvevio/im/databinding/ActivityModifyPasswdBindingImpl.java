/*
 * Keeps the password-change views and a ModifyPasswdViewModel in two-way sync. From model to view,
 * five ObservableField<String> values (account, code, passwd2, codeTimer, passwd) are registered
 * in slots 0–4. A change to one of them sets one bit in mDirtyFlags, and the next executeBindings
 * pushes only the dirty values into their views. From view to model, text watchers installed on a
 * full rebind call the inverse listeners, which copy edited text back into the same fields. Two
 * cached click listeners forward taps on btnOk and tvCodeTiming to the model.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvevio.im.BR;
import com.torvevio.im.R;
import com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel;

public class ActivityModifyPasswdBindingImpl extends ActivityModifyPasswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 7–10 in the bindings array;
        // slots 0–6 are the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.iv_pass_visibility, 9);
        sViewsWithIds.put(R.id.iv_pass_2_visibility, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelChangePassWordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers: write edited text back into the view model
    private InverseBindingListener etPasswdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change in etPasswd and copies the text into viewModel.passwd.
            // That field then sets dirty bit 0x10, and the rebind's setText finds identical
            // content and leaves the view alone, so the loop stops. If there is no model or no
            // passwd field, the edit stays only in the view.
            String text = TextViewBindingAdapter.getTextString(etPasswd);
            // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the write.
            ModifyPasswdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswd = viewModel.getPasswd();
                if (viewModelPasswd != null) {
                    viewModelPasswd.set(text);
                }
            }
        }
    };
    private InverseBindingListener etPasswd2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for the confirmation box: its text goes to viewModel.passwd2, which sets
            // dirty bit 0x4.
            String text = TextViewBindingAdapter.getTextString(etPasswd2);
            ModifyPasswdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswd2 = viewModel.getPasswd2();
                if (viewModelPasswd2 != null) {
                    viewModelPasswd2.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView2, the EditText in slot 2, feeds viewModel.code, which sets dirty bit 0x2.
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            ModifyPasswdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.set(text);
                }
            }
        }
    };
    private InverseBindingListener tv2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tv2 is a TextView, yet its displayed text is still written back into
            // viewModel.account (bit 0x1), so programmatic text changes on it reach the model too.
            String text = TextViewBindingAdapter.getTextString(tv2);
            ModifyPasswdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAccount = viewModel.getAccount();
                if (viewModelAccount != null) {
                    viewModelAccount.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvCodeTimingandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text shown in tvCodeTiming is copied into viewModel.codeTimer (bit 0x8), including
            // text that was just pushed there from the model.
            String text = TextViewBindingAdapter.getTextString(tvCodeTiming);
            ModifyPasswdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCodeTimer = viewModel.getCodeTimer();
                if (viewModelCodeTimer != null) {
                    viewModelCodeTimer.set(text);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks root and fills an 11-slot array: indices 0–6 come from view tags and 7–10
     * from sViewsWithIds. The private constructor then unpacks that array.
     */
    public ActivityModifyPasswdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot per ObservableField registered in
        // executeBindings; each array index here must match the slot assigned to that view above.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.torvevio.im.widget.TitleView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the references are held.
        this.btnOk.setTag(null);
        this.etPasswd.setTag(null);
        this.etPasswd2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tv2.setTag(null);
        this.tvCodeTiming.setTag(null);
        // Stores this binding on root so a later bind or lookup on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings installs the text watchers and
        // pulls every value from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which also replaces the initial -1. 0x40 alone is
                // enough because every mask tested in executeBindings includes it, so all sections
                // run, including the watcher installation that only 0x40 triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including one set by a change that arrived after
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel variable id; any other id is ignored and reported as
        // not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read all five fields and re-point both click
            // listeners, because every mask except the watcher-only 0x40 includes 0x20.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the new model first; requestRebind only schedules
        // the view update, so views change after this call returns.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 account, 1 code, 2 passwd2, 3
        // codeTimer, 4 passwd. An unknown slot returns false and marks nothing dirty.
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
        // Only field id 0, which ObservableField reports when its value is set, counts. Other ids
        // return false, so the base class schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is matched by mask 0x61, which re-reads account and refreshes only
                    // tv2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is matched by mask 0x62: code is re-read and pushed into
                    // mboundView2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswd2(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswd2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is matched by mask 0x64, which refreshes only etPasswd2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is matched by mask 0x68, which refreshes only the text of
                    // tvCodeTiming.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswd(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is matched by mask 0x70, which refreshes only etPasswd.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswd2 = null;
        java.lang.String viewModelPasswd2Get = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeTimer = null;
        OnClickListenerImpl viewModelGetCodeAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswd = null;
        java.lang.String viewModelCodeTimerGet = null;
        java.lang.String viewModelPasswdGet = null;
        // The model is read once for the whole pass. If it is null, every value stays null,
        // registrations are dropped and the views receive null text.
        com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel viewModel = mViewModel;
        OnClickListenerImpl1 viewModelChangePassWordAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;

        // 0x7f covers all seven bits, so reading is skipped only when nothing is dirty. Example:
        // after the code field changes, dirtyFlags is 0x2; 0x2 & 0x62 is nonzero, so only the code
        // block runs, while 0x2 ANDed with 0x61, 0x60, 0x64, 0x68 and 0x70 is zero.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Re-registers slot 0 on the current account field, replacing any field from
                    // an earlier model; a null field just removes the registration.
                    updateRegistration(0, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    // When viewModel is null these locals stay null, and the setOnClickListener
                    // calls below clear both click handlers. Otherwise the cached listener objects
                    // are reused and re-pointed at the new model.
                    if (viewModel != null) {
                        // read viewModel::getCode
                        viewModelGetCodeAndroidViewViewOnClickListener = (((mViewModelGetCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGetCodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::changePassWord
                        viewModelChangePassWordAndroidViewViewOnClickListener = (((mViewModelChangePassWordAndroidViewViewOnClickListener == null) ? (mViewModelChangePassWordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelChangePassWordAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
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
        // Runs for a new model or a full rebind: btnOk then calls changePassWord and tvCodeTiming
        // calls getCode on the model.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnOk.setOnClickListener(viewModelChangePassWordAndroidViewViewOnClickListener);
            this.tvCodeTiming.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswd, viewModelPasswdGet);
        }
        // Watchers are attached only when bit 0x40 is set, which the constructor's invalidateAll
        // causes; passes triggered by field or model changes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswd2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tv2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tv2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCodeTiming, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeTimingandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswd2, viewModelPasswd2Get);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeGet);
        }
        // tv2 shows account, and its watcher writes any change straight back to that same field.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeTiming, viewModelCodeTimerGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards btnOk clicks to changePassWord on the stored model. onClick needs a non-null
         * value, and executeBindings attaches this listener only after setValue was given a
         * non-null model.
         */
        private com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel value;
        /**
         * Returns this for a model and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl1 setValue(com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changePassWord(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, but forwards clicks to getCode; executeBindings
     * attaches it to tvCodeTiming.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel value;
        public OnClickListenerImpl setValue(com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.getCode(view); 
        }
    }

}
