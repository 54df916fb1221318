/*
 * Profile screen that shows the user's picture, name, email, mobile and score, and passes each
 * tapped row to a presenter that calls back to fill fields or open other screens in
 * view_profile_container. The view is bound in onCreateView and released in onDestroyView, and the
 * presenter is rebuilt and started in onViewCreated. Most setters check their view for null
 * because unbinding clears those fields, so a presenter reply that arrives after the view is gone
 * is dropped. While started, the fragment receives email-verified events from EventBus and hands
 * them to the presenter.
 */
package com.sollevan.ok.fragment.user.profile;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.user.changePass.ChangePasswordFragment;
import com.sollevan.ok.fragment.user.changephonenumberstepone.ChangePhoneNumberStepOneFragment;
import com.sollevan.ok.fragment.user.invite.InviteFragment;
import com.sollevan.ok.fragment.user.mynotification.MyNotificationFragment;
import com.sollevan.ok.fragment.user.notification.NotificationFragment;
import com.sollevan.ok.fragment.user.reagent.ReagentFragment;
import com.sollevan.ok.fragment.user.updateProfile.UpdateProfileFragment;
import com.sollevan.ok.fragment.user.verifiEmail.VerifyEmailStep2Fragment;
import com.sollevan.ok.model.ImagePath;
import com.sollevan.ok.model.Rule;
import com.sollevan.ok.model.eventbus.EventBusEmailVerified;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.NumberFormatter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends BaseFragment implements ProfileContract.ProfileView {

    @BindView(R.id.roundedImageView_activity_profile)
    RoundedImageView roundedImageViewUser;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.customTextView_profile_email)
    CustomTextView tvEmail;
    @BindView(R.id.customTextView_profile_my_score)
    CustomTextView tvMyScore;
    @BindView(R.id.customView_profile_UserName)
    CustomTextView tvUserName;
    @BindView(R.id.customTextView_email_message_profile)
    CustomTextView tvVerifyMessage;
    @BindView(R.id.imageview_login_toolbar_drawer)
    ImageView ivDrawer;
    @BindView(R.id.ImageView_fr_profile_presenter_ok)
    ImageView ivPresenterOk;

    @BindView(R.id.view_profile_verifiEmail)
    View llVerifiEmail;
    @BindView(R.id.customTextView_profile_mobile)
    CustomTextView tvMobile;

    /**
     * Created anew in each onViewCreated with this fragment as its view; the click handler and the
     * event subscriber both forward to it.
     */
    private ProfileContract.ProfilePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding here, before onViewCreated, means the view fields are set by the time the
        // presenter starts and calls the setters; onDestroyView undoes it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ProfilePresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes but its view does not, so binding and
        // presenter setup run again for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.view_profile_change_pass, R.id.view_profile_Reagent, R.id.view_profile_invite, R.id.view_profile_change_phone, R.id.view_profile_myNotification, R.id.imageview_login_toolbar_drawer, R.id.imageview_profile_toolbar_edit, R.id.button_verify_code_send, R.id.view_profile_Notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_profile_change_pass:
                presenter.openChangePass();
                break;

            case R.id.view_profile_Reagent:
                presenter.openReagent();
                break;

            case R.id.view_profile_invite:
                presenter.openInvite();
                break;

            case R.id.view_profile_change_phone:
                presenter.openChangePhone();
                break;

            case R.id.view_profile_myNotification:
                presenter.openMyNotification();
                break;

            case R.id.imageview_login_toolbar_drawer:
                drawerListener.openDrawer();
                break;

            case R.id.imageview_profile_toolbar_edit:
                presenter.openEdit();
                break;

            case R.id.button_verify_code_send:
                presenter.verifyCode();
                break;

            case R.id.view_profile_Notify:
                presenter.openNotify();
                break;
        }
    }

    @Override
    public void setMyScore(int point) {
        if (tvMyScore != null) {
            // Builds the text from the my_score string, then " : ", then the point value run
            // through NumberFormatter, so a score of 1500 shows as that label followed by the
            // formatted 1500.
            tvMyScore.setText(getString(R.string.my_score) + " : " + NumberFormatter.format(point));
        }
    }

    @Override
    public void openUpdateProfile() {
        // Both this and openNotification pass "ProfileFragment" as the tag, while the addFragment
        // calls use the new fragment's own name.
        replaceFragment(new UpdateProfileFragment(), "ProfileFragment", R.id.view_profile_container);
    }

    @Override
    public void setUserName(String userName) {
        if (tvUserName != null) {
            tvUserName.setText(userName);
        }
    }

    @Override
    public void openChangePassword() {
        addFragment(ChangePasswordFragment.newInstance(), "ChangePasswordFragment", R.id.view_profile_container);
    }

    @Override
    public void showRule(Rule body) {
        // Inflates the rule layout and puts it in a dialog, fills in the first image and the rule
        // text, and makes the change-phone flow depend on the dialog's checkbox.
        View view = getLayoutInflater(null).inflate(R.layout.dialog_rule, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The checkbox is read when the callback runs, not when the dialog is
                        // built: if checked, the dialog closes and step one of the phone change is
                        // added; if not, a message is shown and the dialog stays open.
                        CheckBox checkBox = dialog.findViewById(R.id.customView_dialog_rule_chBox);
                        if (checkBox.isChecked()) {
                            dialog.dismiss();
                            addFragment(ChangePhoneNumberStepOneFragment.newInstance(), "ChangePhoneNumberStepOneFragment", R.id.view_profile_container);

                        } else {
                            showMessage("لطفا بر روی چک باکس کلیک کنید.");
                        }
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).c("تغییر شماره همراه")
                .g(R.color.md_red_300)
                .d("انصراف")
                .h(R.color.md_blue_300)
                .c(GravityEnum.CENTER)
                .typeface("iran_sans_mobile.ttf", "iran_sans_mobile_bold.ttf")
                .c();
        CheckBox checkBox = dialog.findViewById(R.id.customView_dialog_rule_chBox);
        CustomTextView customTextView = dialog.findViewById(R.id.customView_dialog_rule_textBody);
        List<ImagePath> imagePaths = body.getImagePaths();
        // The image view is made visible only when the rule has at least one image, and only the
        // first path is loaded, through ImageLoader.
        if (imagePaths != null && imagePaths.size() > 0) {
            ImagePath imagePath = imagePaths.iterator().next();
            ImageView imageView = dialog.findViewById(R.id.imageView_dialog_rule);
            ImageLoader.getInstance().displayImage(imagePath.getUrl(), imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // The dialog's own back icon closes it without opening the phone change.
        dialog.findViewById(R.id.imageview_dialog_rule_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        customTextView.setText(body.getBody());
    }

    @Override
    public void setVerifyErrorMessage(String errorMessage) {
    }

    @Override
    public void setEmail(String email) {
        if (tvEmail != null) {
            tvEmail.setText(email);
        }
    }

    @Override
    public void openVerifyEmail() {
        addFragment(VerifyEmailStep2Fragment.newInstance(), "VerifyEmailStep2Fragment", R.id.view_profile_container);
    }

    @Override
    public void setVerifyEmailVisible(boolean visible) {
        // GONE also removes the row from the layout, so it takes no space while hidden.
        if (llVerifiEmail != null) {
            if (visible) {
                llVerifiEmail.setVisibility(View.VISIBLE);
            } else {
                llVerifiEmail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserImage(String userImage) {
        if (roundedImageViewUser != null) {
            // ImageLoader loads the url into the view asynchronously, using display options from
            // MasterApplication built with ic_profile_g.
            ImageLoader.getInstance().displayImage(userImage, roundedImageViewUser, MasterApplication.getInstance().getDisplayOptions(R.drawable.ic_profile_g));
        }
    }

    @Override
    public void openNotification() {
        replaceFragment(new NotificationFragment(), "ProfileFragment", R.id.view_profile_container);
    }

    @Override
    public void setRegisterMessage(String body) {
    }

    @Override
    public void setMobile(String mobile) {
        tvMobile.setText(mobile);
    }

    @Override
    public void openMyNotification() {
        addFragment(MyNotificationFragment.newInstance(), "MyNotificationFragment", R.id.view_profile_container);

    }

    @Subscribe
    public void onMessageRecived(EventBusEmailVerified message) {
        presenter.onEmailVerified(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the soft keyboard every time the fragment starts.
        KeyboardUtils.hideKeyboard(getActivity());
        // The EventBus check on this fragment guards the subscription, and onStop removes it, so
        // the @Subscribe method runs only while the fragment is started.
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.a().b(this)) {
            EventBus.a().c(this);
        }
    }

    @Override
    public void openInvite() {
        addFragment(new InviteFragment(), "InviteFragment", R.id.view_profile_container);
    }

    @Override
    public void openReagent() {
        addFragment(new ReagentFragment(), "ReagentFragment", R.id.view_profile_container);
    }

    @Override
    public void setPresenterOkVisibility(int presenterOkVisibility) {
        // Takes a View visibility constant, such as View.VISIBLE or View.GONE, and applies it as
        // given.
        ivPresenterOk.setVisibility(presenterOkVisibility);
    }
}
