/*
 * Binds an EditProfileFragment's view fields to views found by id under a source view, and routes
 * clicks on eight views to the fragment's single onClick(View), passing the clicked view so
 * onClick can tell them apart. The constructor does every lookup at once, so a layout lacking any
 * required id, or holding a view of another type, fails there with an exception that quotes the
 * field or method description. unbind reverses the work: it drops its own target reference, nulls
 * every bound field on the fragment and removes the eight listeners. It can succeed only once per
 * instance, because a second call finds target already null and throws.
 */
package com.sollevan.ok.ui.fragment.user.editProfile;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class EditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here marks the binding as released.
     */
    private EditProfileFragment target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners; five of
     * them have no matching field on the fragment.
     */
    private View viewBirthDate;
    private View viewCity;
    private View viewApplyEmail;
    private View viewClearImage;
    private View viewUploadImage;
    private View viewUpdateProfile;
    private View viewLanguageTarget;
    private View viewCountryTarget;

    /**
     * Every id looked up here must exist in source; target is a parameter the anonymous listeners
     * capture, so it cannot be reassigned in this constructor.
     */
    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and casts it to the given class; the quoted
        // description goes into the exception message when the id is missing or the type differs.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_email, "field 'etEmail'", RippleValidatorEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_name, "field 'etName'", RippleValidatorEditText.class);
        target.etFamily = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_family, "field 'etFamily'", RippleValidatorEditText.class);
        target.etReagent = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_reagent_code, "field 'etReagent'", RippleValidatorEditText.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView, so the field and the listener share one instance.
        View view = Utils.findRequiredView(source, R.id.fragment_edit_profile_birthDate, "field 'btnBirthDate' and method 'onClick'");
        target.btnBirthDate = Utils.castView(view, R.id.fragment_edit_profile_birthDate, "field 'btnBirthDate'", CustomButton.class);
        viewBirthDate = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, then calls doClick; every binding here forwards the view to the same
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_gender, "field 'spinnerGender'", AppCompatSpinner.class);
        View view1 = Utils.findRequiredView(source, R.id.fragment_edit_profile_city, "field 'btnCity' and method 'onClick'");
        target.btnCity = Utils.castView(view1, R.id.fragment_edit_profile_city, "field 'btnCity'", CustomButton.class);
        viewCity = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_image, "field 'imageUser'", RoundedImageView.class);
        target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_education, "field 'spinnerEducation'", AppCompatSpinner.class);
        target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_nationalCode, "field 'etNationalCode'", RippleValidatorEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_address, "field 'etAddress'", RippleValidatorEditText.class);
        target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_image_size, "field 'tvImageSize'", CustomTextView.class);
        View view2 = Utils.findRequiredView(source, R.id.fragment_edit_profile_apply_email, "field 'emailApply' and method 'onClick'");
        target.emailApply = Utils.castView(view2, R.id.fragment_edit_profile_apply_email, "field 'emailApply'", CustomButton.class);
        viewApplyEmail = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_country, "field 'tvCountry'", CustomTextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_flag, "field 'ivFlag'", ImageView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_language, "field 'tvLanguage'", CustomTextView.class);
        target.etNumberOfChilde = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_number_of_children, "field 'etNumberOfChilde'", RippleValidatorEditText.class);
        target.spinnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinner_profile_update_marital_status, "field 'spinnerMaritalStatus'", AppCompatSpinner.class);
        target.spinnerJob = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_job, "field 'spinnerJob'", AppCompatSpinner.class);
        // The local view is reused for the remaining click-only bindings; their descriptions
        // mention only the method because the fragment keeps no field for these views.
        view = Utils.findRequiredView(source, R.id.view_update_profile_clear_image, "method 'onClick'");
        viewClearImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_edit_profile_upload_image, "method 'onClick'");
        viewUploadImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_update_profile, "method 'onClick'");
        viewUpdateProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_edit_profile_language_target, "method 'onClick'");
        viewLanguageTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_edit_profile_country_target, "method 'onClick'");
        viewCountryTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after the instance
        // reference is dropped.
        EditProfileFragment target = this.target;
        // Order matters: target is nulled on the next line, so any later unbind throws here
        // instead of touching views whose listeners were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer references any of the bound views.
        target.etEmail = null;
        target.etName = null;
        target.etFamily = null;
        target.etReagent = null;
        target.btnBirthDate = null;
        target.spinnerGender = null;
        target.btnCity = null;
        target.imageUser = null;
        target.spinnerEducation = null;
        target.etNationalCode = null;
        target.etAddress = null;
        target.tvImageSize = null;
        target.emailApply = null;
        target.tvCountry = null;
        target.ivFlag = null;
        target.tvLanguage = null;
        target.etNumberOfChilde = null;
        target.spinnerMaritalStatus = null;
        target.spinnerJob = null;

        // Each listener is an anonymous class holding the fragment, so clearing it stops these
        // views from keeping the fragment reachable; all eight fields are non-null here because
        // the constructor either sets them all or throws.
        viewBirthDate.setOnClickListener(null);
        viewBirthDate = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewApplyEmail.setOnClickListener(null);
        viewApplyEmail = null;
        viewClearImage.setOnClickListener(null);
        viewClearImage = null;
        viewUploadImage.setOnClickListener(null);
        viewUploadImage = null;
        viewUpdateProfile.setOnClickListener(null);
        viewUpdateProfile = null;
        viewLanguageTarget.setOnClickListener(null);
        viewLanguageTarget = null;
        viewCountryTarget.setOnClickListener(null);
        viewCountryTarget = null;
    }
}
