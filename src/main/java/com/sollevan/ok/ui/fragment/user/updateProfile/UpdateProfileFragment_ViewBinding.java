/*
 * Connects UpdateProfileFragment to its inflated layout. The constructor looks up each required
 * view by resource ID in the source view, casts it and stores it in a field of the fragment. It
 * also attaches click listeners to six views, and every one of them forwards to the fragment's
 * single onClick. The views that carry listeners are kept here so unbind can detach them. Build
 * one instance per inflated view and call unbind exactly once when that view is torn down, because
 * a second call throws.
 */
package com.sollevan.ok.ui.fragment.user.updateProfile;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private UpdateProfileFragment target;
    /**
     * Views that received a click listener, kept so unbind can remove each one; the clear-image,
     * upload-image and update-profile views are held only here and have no field in the fragment.
     */
    private View viewBirthDate;
    private View viewCity;
    private View viewUpdateProfile;
    private View viewClearImage;
    private View viewUploadImage;
    private View viewEmailApply;

    public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field, if the layout lacks the ID
        // or the view has another type, so a layout change that drops or retypes a view fails here
        // at bind time.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_email, "field 'etEmail'", RippleValidatorEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_name, "field 'etName'", RippleValidatorEditText.class);
        target.etFamily = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_family, "field 'etFamily'", RippleValidatorEditText.class);
        target.etNumberOfChilde = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_number_of_children, "field 'etNumberOfChilde'", RippleValidatorEditText.class);
        target.etReagent = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_reagent_code, "field 'etReagent'", RippleValidatorEditText.class);
        // Looked up as a plain View first because the same instance is used twice: it is cast into
        // the fragment's button field and it receives the click listener.
        View view = Utils.findRequiredView(source, R.id.button_profile_update_birthDate, "field 'btnBirthDate' and method 'onClick'");
        target.btnBirthDate = Utils.castView(view, R.id.button_profile_update_birthDate, "field 'btnBirthDate'", CustomButton.class);
        this.viewBirthDate = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous debounced click, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                // Every listener in this class passes the tapped view to the same target.onClick,
                // so the fragment must tell the views apart by ID.
                target.onClick(p0);
            }
        });
        target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_profile_update_gender, "field 'spinnerGender'", AppCompatSpinner.class);
        target.spinnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinner_profile_update_marital_status, "field 'spinnerMaritalStatus'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.button_profile_update_city, "field 'btnCity' and method 'onClick'");
        target.btnCity = Utils.castView(view, R.id.button_profile_update_city, "field 'btnCity'", CustomButton.class);
        this.viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.roundedImageView_activity_profile, "field 'imageUser'", RoundedImageView.class);
        target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.appCompatSpinner_fr_update_education, "field 'spinnerEducation'", AppCompatSpinner.class);
        target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_nationalCode, "field 'etNationalCode'", RippleValidatorEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_address, "field 'etAddress'", RippleValidatorEditText.class);
        target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_fr_update_capacity_image, "field 'tvCapacity'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_update_profile_apply_email, "field 'emailApply' and method 'onClick'");
        target.emailApply = Utils.castView(view, R.id.fragment_update_profile_apply_email, "field 'emailApply'", CustomButton.class);
        this.viewEmailApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_update_profile_clear_image, "method 'onClick'");
        this.viewClearImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_update_profile_upload_image, "method 'onClick'");
        this.viewUploadImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_update_profile, "method 'onClick'");
        this.viewUpdateProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fragment's fields are nulled.
        UpdateProfileFragment target = this.target;
        // A second call lands here because the first call cleared target; throwing before the view
        // fields are touched avoids a NullPointerException on them.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while
        // the fragment instance lives on.
        target.etEmail = null;
        target.etName = null;
        target.etFamily = null;
        target.etNumberOfChilde = null;
        target.etReagent = null;
        target.btnBirthDate = null;
        target.spinnerGender = null;
        target.spinnerMaritalStatus = null;
        target.btnCity = null;
        target.imageUser = null;
        target.spinnerEducation = null;
        target.etNationalCode = null;
        target.etAddress = null;
        target.tvCapacity = null;
        target.emailApply = null;
        // Each listener holds the fragment, so removing it stops the detached view from keeping
        // the fragment reachable.
        this.viewBirthDate.setOnClickListener(null);
        this.viewBirthDate = null;
        this.viewCity.setOnClickListener(null);
        this.viewCity = null;
        this.viewEmailApply.setOnClickListener(null);
        this.viewEmailApply = null;
        this.viewClearImage.setOnClickListener(null);
        this.viewClearImage = null;
        this.viewUploadImage.setOnClickListener(null);
        this.viewUploadImage = null;
        this.viewUpdateProfile.setOnClickListener(null);
        this.viewUpdateProfile = null;
    }
}
