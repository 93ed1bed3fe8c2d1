/*
 * Binds the phone login layout to a LoginViewModel in both directions: the account and password
 * fields show the model's account and passwd ObservableFields, and typed text flows back through
 * two InverseBindingListeners. setViewModel, onFieldChange and invalidateAll set bits in a dirty
 * mask under synchronized(this) and request a rebind. executeBindings later takes and clears the
 * mask in one step, then refreshes only what the set bits select.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvevio.im.BR;
import com.torvevio.im.R;
import com.torvevio.im.ui.account.viewmodel.LoginViewModel;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    /**
     * Holds the slots for views found only by id. Slot 0 is the root. Slots 1 and 2 are the two
     * bound text fields, which mapBindings finds by their binding tags instead, so they are absent
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cb_passwd, 4);
        sViewsWithIds.put(R.id.btn_last_pw, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.check, 7);
        sViewsWithIds.put(R.id.xieyi, 8);
        sViewsWithIds.put(R.id.zhengce, 9);
        sViewsWithIds.put(R.id.iv_pass_visibility, 10);
        sViewsWithIds.put(R.id.iv_wx, 11);
        sViewsWithIds.put(R.id.tv_registered, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    /**
     * Pushes each edit of the account field into viewModel.getAccount() and does nothing when no
     * view model or field is set. The set triggers onFieldChange for slot 0, and the resulting
     * rebind writes the same text back, which TextViewBindingAdapter.setText leaves untouched
     * because it is unchanged.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getAccount();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back as the account listener, from etPasswd into viewModel.getPasswd().
     */
    private InverseBindingListener etPasswdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etPasswd);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPasswd();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // flags: 0x1 account, 0x2 passwd, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 13-slot array (slots 0 to 12) from the view tree under root before the
     * private constructor hands the views out.
     */
    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for account and slot 1 for passwd,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.etPasswd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8 and schedules the first pass, which is the
        // one that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 alone is enough, because it lies in both 0xd and 0xe. A full rebind
            // therefore refreshes both fields and also installs the watchers.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model causes both observables to be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count, meaning field id 0 (which ObservableField.set sends) on
        // slot 0 or 1. Anything else returns false and marks nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Returning true makes the base class
            // schedule a rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask together means a change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        String accountGet = null;
        String passwdGet = null;
        // 0xd is 0x1|0x4|0x8. Example: typing a password sets only 0x2, and 0x2 & 0xd is 0, so the
        // account field is neither re-read nor rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> account = viewModel != null ? viewModel.getAccount() : null;
            // Moves slot 0's listener to the current observable, or drops it when that observable
            // is null, so an old model's field stops triggering rebinds.
            updateRegistration(0, account);
            if (account != null) {
                accountGet = account.get();
            }
        }
        // 0xe is 0x2|0x4|0x8, the passwd counterpart of the account mask.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> passwd = viewModel != null ? viewModel.getPasswd() : null;
            updateRegistration(1, passwd);
            if (passwd != null) {
                passwdGet = passwd.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, accountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPasswd, passwdGet);
        }
        // Watchers are attached only on a full rebind, not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPasswd, null, null, null, etPasswdandroidTextAttrChanged);
        }
    }
}
