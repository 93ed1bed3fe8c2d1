/*
 * Binds a profile-editing form to a ModifyBlindDateViewModel, keeping five EditTexts in two-way
 * sync with the string fields of the view model's BlindDateParams. The constructor maps 41 view
 * slots, passes most of them to the superclass and keeps the five edit fields itself. It then
 * calls invalidateAll, so the first executeBindings pass both fills the fields and attaches the
 * text watchers. setViewModel marks bit 0x1 dirty, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, copies params text into the fields when either bit is
 * set, and attaches watchers only for 0x2. Each watcher's listener reads its field's text and
 * calls the matching BlindDateParams setter, dropping the edit when the view model or its params
 * are null.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvevio.im.BR;
import com.torvevio.im.R;
import com.torvevio.im.global.BlindDateParams;
import com.torvevio.im.ui.blinddate.viewmodel.ModifyBlindDateViewModel;
import com.torvevio.im.widget.ImageSelectView;
import com.torvevio.im.widget.TitleView;

/**
 * Adds no views of its own beyond the root and the five EditTexts; everything else is reached
 * through the superclass fields.
 */
public class ActivityBlinddateModifyBindingImpl extends ActivityBlinddateModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 6 to 40 are listed here,
        // while slots 0 to 5 (the root and the five EditTexts) are found by mapBindings through
        // their layout tags and read directly in the constructor.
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
        sViewsWithIds.put(R.id.rg_marriage, 31);
        sViewsWithIds.put(R.id.rb_marriage_0, 32);
        sViewsWithIds.put(R.id.rb_marriage_1, 33);
        sViewsWithIds.put(R.id.rb_marriage_2, 34);
        sViewsWithIds.put(R.id.rg_retirement, 35);
        sViewsWithIds.put(R.id.rb_retirement_0, 36);
        sViewsWithIds.put(R.id.rb_retirement_1, 37);
        sViewsWithIds.put(R.id.rg_child, 38);
        sViewsWithIds.put(R.id.rb_child_0, 39);
        sViewsWithIds.put(R.id.rb_child_1, 40);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final EditText fullNameEdit;
    @NonNull
    private final EditText idCardEdit;
    @NonNull
    private final EditText userNameEdit;
    @NonNull
    private final EditText ageEdit;
    @NonNull
    private final EditText introductionEdit;

    public ActivityBlinddateModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count, one more than the highest index used in sViewsWithIds (40).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityBlinddateModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has work
        // to do; the casts follow the superclass parameter order, not slot order, so the child
        // radio buttons (slots 39 and 40) come first.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageSelectView) bindings[8]
            , (RadioButton) bindings[39]
            , (RadioButton) bindings[40]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[26]
            , (RadioButton) bindings[27]
            , (RadioButton) bindings[28]
            , (RadioButton) bindings[29]
            , (RadioButton) bindings[30]
            , (RadioButton) bindings[32]
            , (RadioButton) bindings[33]
            , (RadioButton) bindings[34]
            , (RadioButton) bindings[36]
            , (RadioButton) bindings[37]
            , (RadioButton) bindings[20]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (RadioGroup) bindings[38]
            , (RadioGroup) bindings[13]
            , (RadioGroup) bindings[25]
            , (RadioGroup) bindings[31]
            , (RadioGroup) bindings[35]
            , (RadioGroup) bindings[19]
            , (TitleView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view keeps the framework from
        // treating the view as still unbound.
        this.rootLayout.setTag(null);
        this.fullNameEdit = (EditText) bindings[1];
        this.fullNameEdit.setTag(null);
        this.idCardEdit = (EditText) bindings[2];
        this.idCardEdit.setTag(null);
        this.userNameEdit = (EditText) bindings[3];
        this.userNameEdit.setTag(null);
        this.ageEdit = (EditText) bindings[4];
        this.ageEdit.setTag(null);
        this.introductionEdit = (EditText) bindings[5];
        this.introductionEdit.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first binding pass; without it the fields stay empty and no edit would
        // reach the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2 already covers both branches of
                // executeBindings: it matches the 0x3 mask for the text values and the 0x2 test
                // for the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setViewModel until executeBindings has run and cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here rather than being ignored.
            setViewModel((ModifyBlindDateViewModel) variable);
        }
        else {
            // Any other id returns false, so a caller setting a variable this layout doesn't
            // declare can tell it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyBlindDateViewModel ViewModel) {
        // The field is stored before the flag is raised, so a binding pass triggered by that flag
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 full rebind from being lost when the view model is set
            // before the first pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so later changes inside BlindDateParams do not refresh
        // the fields; they are re-read only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together under the lock means flags raised while views are
            // being updated schedule a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBlindDateParamsFullName = null;
        ModifyBlindDateViewModel viewModel = mViewModel;
        java.lang.String viewModelBlindDateParamsPersonalIntroduction = null;
        java.lang.String viewModelBlindDateParamsIdCard = null;
        java.lang.String viewModelBlindDateParamsUserName = null;
        java.lang.String viewModelBlindDateParamsAge = null;
        // All locals start null, so a null view model or null params writes null text into all
        // five fields.
        BlindDateParams viewModelBlindDateParams = null;

        // 0x3 matches both a new view model (0x1) and a full invalidation (0x2); either one
        // requires re-reading the params.
        if ((dirtyFlags & 0x3L) != 0) {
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
            // The library setter returns early when the text is unchanged, so the value a watcher
            // just stored does not get written back and reset the cursor.
            TextViewBindingAdapter.setText(this.fullNameEdit, viewModelBlindDateParamsFullName);
            TextViewBindingAdapter.setText(this.idCardEdit, viewModelBlindDateParamsIdCard);
            TextViewBindingAdapter.setText(this.userNameEdit, viewModelBlindDateParamsUserName);
            TextViewBindingAdapter.setText(this.ageEdit, viewModelBlindDateParamsAge);
            TextViewBindingAdapter.setText(this.introductionEdit, viewModelBlindDateParamsPersonalIntroduction);
        }
        // Watchers are attached only on full invalidation; a later setViewModel (0x1 alone) does
        // not add them again. The listeners read mViewModel when they fire, so they still follow
        // the new view model.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-text-changed slot carries the listener, so the view model is updated
            // once per completed edit.
            TextViewBindingAdapter.setTextWatcher(this.fullNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fullNameChanged);
            TextViewBindingAdapter.setTextWatcher(this.idCardEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idCardChanged);
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameChanged);
            TextViewBindingAdapter.setTextWatcher(this.ageEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ageChanged);
            TextViewBindingAdapter.setTextWatcher(this.introductionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, introductionChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Typing "Ann" into fullNameEdit ends in getBlindDateParams().setFullName("Ann"); with no view
     * model or no params the edit stays only in the view.
     */
    private InverseBindingListener fullNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blindDateParams.fullName
            //         is viewModel.blindDateParams.setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fullNameEdit);
            // viewModel.blindDateParams
            BlindDateParams viewModelBlindDateParams = null;
            // viewModel
            ModifyBlindDateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.blindDateParams != null
                boolean viewModelBlindDateParamsJavaLangObjectNull = false;

                // Params are fetched on every change rather than cached, so a replaced
                // BlindDateParams object receives the write.
                viewModelBlindDateParams = viewModel.getBlindDateParams();

                viewModelBlindDateParamsJavaLangObjectNull = (viewModelBlindDateParams) != (null);
                if (viewModelBlindDateParamsJavaLangObjectNull) {
                    viewModelBlindDateParams.setFullName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as fullNameChanged, applied to the id card field through setIdCard.
     */
    private InverseBindingListener idCardChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blindDateParams.idCard
            //         is viewModel.blindDateParams.setIdCard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idCardEdit);
            // viewModel.blindDateParams
            BlindDateParams viewModelBlindDateParams = null;
            // viewModel
            ModifyBlindDateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.blindDateParams != null
                boolean viewModelBlindDateParamsJavaLangObjectNull = false;

                viewModelBlindDateParams = viewModel.getBlindDateParams();

                viewModelBlindDateParamsJavaLangObjectNull = (viewModelBlindDateParams) != (null);
                if (viewModelBlindDateParamsJavaLangObjectNull) {
                    viewModelBlindDateParams.setIdCard(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as fullNameChanged, applied to the user name field through setUserName.
     */
    private InverseBindingListener userNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blindDateParams.userName
            //         is viewModel.blindDateParams.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userNameEdit);
            // viewModel.blindDateParams
            BlindDateParams viewModelBlindDateParams = null;
            // viewModel
            ModifyBlindDateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.blindDateParams != null
                boolean viewModelBlindDateParamsJavaLangObjectNull = false;

                viewModelBlindDateParams = viewModel.getBlindDateParams();

                viewModelBlindDateParamsJavaLangObjectNull = (viewModelBlindDateParams) != (null);
                if (viewModelBlindDateParamsJavaLangObjectNull) {
                    viewModelBlindDateParams.setUserName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as fullNameChanged for the age field; the text goes to setAge as a
     * String with no number parsing here.
     */
    private InverseBindingListener ageChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blindDateParams.age
            //         is viewModel.blindDateParams.setAge((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ageEdit);
            // viewModel.blindDateParams
            BlindDateParams viewModelBlindDateParams = null;
            // viewModel
            ModifyBlindDateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.blindDateParams != null
                boolean viewModelBlindDateParamsJavaLangObjectNull = false;

                viewModelBlindDateParams = viewModel.getBlindDateParams();

                viewModelBlindDateParamsJavaLangObjectNull = (viewModelBlindDateParams) != (null);
                if (viewModelBlindDateParamsJavaLangObjectNull) {
                    viewModelBlindDateParams.setAge(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as fullNameChanged for the introduction field, stored through
     * setPersonalIntroduction.
     */
    private InverseBindingListener introductionChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blindDateParams.personalIntroduction
            //         is viewModel.blindDateParams.setPersonalIntroduction((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(introductionEdit);
            // viewModel.blindDateParams
            BlindDateParams viewModelBlindDateParams = null;
            // viewModel.blindDateParams != null
            boolean viewModelBlindDateParamsJavaLangObjectNull = false;
            // viewModel
            ModifyBlindDateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBlindDateParams = viewModel.getBlindDateParams();

                viewModelBlindDateParamsJavaLangObjectNull = (viewModelBlindDateParams) != (null);
                if (viewModelBlindDateParamsJavaLangObjectNull) {
                    viewModelBlindDateParams.setPersonalIntroduction(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
