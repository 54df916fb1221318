/*
 * Wires the update-profile layout to UpdateProfileFragment. The constructor finds each required
 * view in the inflated source by id, casts it to the expected widget type and stores it on the
 * fragment. It also attaches debounced click listeners to six views, and all of them forward to
 * the fragment's single onClick. Those six clickable views are kept in private fields so that
 * unbind can later detach their listeners. After unbind, the fragment's view fields and this
 * object's references are null, and a second call throws.
 */
package com.sollevan.ok.fragment.user.updateProfile;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

/**
 * Unbinder to UpdateProfileFragment view
 */
public class UpdateProfileFragment_ViewBinding<T extends UpdateProfileFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, which also marks the binding
     * as released.
     */
    protected T target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. The last three
     * have no matching field on the fragment and are bound for their clicks alone.
     */
    private View viewBirthDate;
    private View viewCity;
    private View viewImageUser;
    private View viewClearImage;
    private View viewUpdateProfile;
    private View viewBack;

    public UpdateProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from the layout or the view has another type. A layout change therefore fails at bind
        // time instead of leaving a null field.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_email, "field 'etEmail'", RippleValidatorEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_name, "field 'etName'", RippleValidatorEditText.class);
        target.etFamily = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_family, "field 'etFamily'", RippleValidatorEditText.class);
        target.etReagent = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_reagent_code, "field 'etReagent'", RippleValidatorEditText.class);
        // The button is looked up once as a plain View and then cast, so one instance serves both
        // the fragment field and the click listener.
        viewBirthDate = Utils.findRequiredView(source, R.id.button_profile_update_birthDate, "field 'btnBirthDate' and method 'onClick'");
        target.btnBirthDate = Utils.castView(viewBirthDate, R.id.button_profile_update_birthDate, "field 'btnBirthDate'", CustomButton.class);
        // Every listener forwards to the same target.onClick, which has to tell the views apart by
        // id. The debouncing base class collapses rapid repeated taps into one.
        viewBirthDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_profile_update_gender, "field 'spinnerGender'", AppCompatSpinner.class);
        viewCity = Utils.findRequiredView(source, R.id.button_profile_update_city, "field 'btnCity' and method 'onClick'");
        target.btnCity = Utils.castView(viewCity, R.id.button_profile_update_city, "field 'btnCity'", CustomButton.class);
        viewCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewImageUser = Utils.findRequiredView(source, R.id.roundedImageView_activity_profile, "field 'imageUser' and method 'onClick'");
        target.imageUser = Utils.castView(viewImageUser, R.id.roundedImageView_activity_profile, "field 'imageUser'", ImageView.class);
        viewImageUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.appCompatSpinner_fr_update_education, "field 'spinnerEducation'", AppCompatSpinner.class);
        target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_nutionalCode, "field 'etNationalCode'", RippleValidatorEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.edittext_profile_update_address, "field 'etAddress'", RippleValidatorEditText.class);
        target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_fr_update_capacity_image, "field 'tvCapacity'", CustomTextView.class);
        // Bound for clicks only: no fragment field receives this view, so the description names
        // just the method.
        viewClearImage = Utils.findRequiredView(source, R.id.view_update_profile_clear_image, "method 'onClick'");
        viewClearImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewUpdateProfile = Utils.findRequiredView(source, R.id.button_update_profile, "method 'onClick'");
        viewUpdateProfile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewBack = Utils.findRequiredView(source, R.id.imageview_profile_update_toolbar_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // The target reference is the only guard against a double unbind. It is cleared last, so a
        // call that passes this check still finds every field set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // itself lives on.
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
        target.tvCapacity = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the target fragment.
        viewBirthDate.setOnClickListener(null);
        viewBirthDate = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewImageUser.setOnClickListener(null);
        viewImageUser = null;
        viewClearImage.setOnClickListener(null);
        viewClearImage = null;
        viewUpdateProfile.setOnClickListener(null);
        viewUpdateProfile = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
