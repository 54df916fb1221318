/*
 * Renders the user's profile screen and sends its taps to a presenter that decides what happens.
 * The presenter drives the screen by calling back into the view methods here: it fills in the
 * name, mobile, score, avatar, version and a menu list, shows or hides sections, and asks for
 * navigation to other fragments or activities. Lifecycle order matters. Views are bound in
 * onCreateView and released in onDestroyView. The presenter is told about view creation in
 * onViewCreated, and the EventBus subscription is active only between onStart and onStop. The
 * loyalty block stays hidden until onLoyaltyLoaded has laid out its progress bar, indicator and
 * stable-point marker using layout weights.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.repository.UserRepository;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.ItemPicker;
import com.sollevan.ok.domain.entities.ProfileImageUpdate;
import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.loyalty.LoyaltyDetailsModel;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.ui.activity.languageAndCountrySelector.languageAndCountrySelectorActivity;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.aboutUs.AboutUsFragment;
import com.sollevan.ok.ui.fragment.agreement.favorite.FavoriteFragment;
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.ui.fragment.help.help.HelpEnumsFragment;
import com.sollevan.ok.ui.fragment.itemPicker.ItemPickerFragment;
import com.sollevan.ok.ui.fragment.jv.dashboard.JvDashboardFragment;
import com.sollevan.ok.ui.fragment.loyalty.main.LoyaltyFragment;
import com.sollevan.ok.ui.fragment.user.changePass.ChangePasswordFragment;
import com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne.ChangePhoneNumberStepOneFragment;
import com.sollevan.ok.ui.fragment.user.editProfile.EditProfileFragment;
import com.sollevan.ok.ui.fragment.user.invite.InviteFragment;
import com.sollevan.ok.ui.fragment.user.login.LoginFragment;
import com.sollevan.ok.ui.fragment.user.myNotification.MyNotificationFragment;
import com.sollevan.ok.ui.fragment.user.notification.NotificationFragment;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentFragment;
import com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailStep2Fragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.CurrencyFormatter2;
import com.sollevan.ok.utility.GlideImageLoader;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.KeyboardUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the passive view for ProfileContract. Each button or menu tap goes to mPresenter, and
 * the presenter answers through the interface methods below.
 */
public class ProfileFragment extends CustomMasterFragment<ProfileContract.ProfilePresenter>
        implements ProfileContract.ProfileView {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared again on unbind, so
     * the setters that touch them null-check where the presenter might call after the view is
     * gone.
     */
    @BindView(R.id.fragment_profile_user_name) CustomTextView tvUserName;
    @BindView(R.id.fragment_profile_image) RoundedImageView roundedImageViewUser;
    @BindView(R.id.fragment_profile_mobile) CustomTextView tvMobile;
    @BindView(R.id.fragment_profile_my_score) CustomTextView tvMyScore;
    @BindView(R.id.fragment_profile_version) TextView tvVersion;
    @BindView(R.id.fragment_profile_jv) CustomLinearLayout llJv;
    @BindView(R.id.fragment_profile_verify_email) LinearLayout emailVerify;
    @BindView(R.id.fragment_profile_txt_color_score) CustomTextView txtColorScore;
    @BindView(R.id.fragment_profile_color_score) CardView cardViewScore;
    @BindView(R.id.default_avatar) CustomImageView myAvatar;
    @BindView(R.id.fragment_profile_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.indicator) ConstraintLayout progressBarIndicator;

    //New loyalty views
    @BindView(R.id.loyalty_section) ConstraintLayout loyaltySection;
    /**
     * These loyalty views are written only by onLoyaltyLoaded; their section is made visible at
     * the very end of that method.
     */
    @BindView(R.id.shopping_amount_caption) CustomTextView shoppingAmountCaption;
    @BindView(R.id.remaining_amount_caption) CustomTextView remainingAmountCaption;
    @BindView(R.id.remaining_amount) CustomTextView remainingAmount;
    @BindView(R.id.shopping_amount) CustomTextView shoppingAmount;
    @BindView(R.id.extra_details_container) LinearLayout extraDetailsLoyalty;
    @BindView(R.id.current_level_caption) CustomTextView currentLevelCaption;
    @BindView(R.id.next_level_caption) CustomTextView nextLevelCaption;
    @BindView(R.id.level_text) CustomTextView myLevelCaption;
    @BindView(R.id.current_status_text) CustomTextView currentStatusDescription;
    @BindView(R.id.limit_purchase) CustomTextView loyaltyHint;
    @BindView(R.id.buy_as_point) CustomTextView buyAsPoint;
    @BindView(R.id.stable_point_ic) LinearLayout stablePoint;
    @BindView(R.id.from_level_star) CustomImageView currentLevelStar;
    @BindView(R.id.to_level_star) CustomImageView nextLevelStar;
    @BindView(R.id.level_star) CustomImageView myCurrentLevelStar;
    @BindView(R.id.loyalty_progress) View loyaltyProgressBar;
    @BindView(R.id.dead_line) CustomTextView deadLine;
    @BindView(R.id.dead_line_caption) CustomTextView deadLineCaption;

    /**
     * Rebuilt each time initProfileMenu runs, so it holds only the latest menu list.
     */
    private ProfileAdapter adapter;

    /**
     * Stores the region string under the "region" key, which onViewCreated reads back and forwards
     * to the presenter.
     */
    public static Fragment newInstance(String enter) {

        Bundle args = new Bundle();
        args.putString("region", enter);
        Fragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new presenter bound to this view; the base class is expected to keep it as
     * mPresenter.
     */
    @Override
    public ProfileContract.ProfilePresenter getPresenterInstance() {
        return new ProfilePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Keeps the unbinder so onDestroyView can release these view references.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initProfileMenu(List<GetMenuSettingResponse.DataBean> menuList) {
        // Sets up a fresh vertical list and adapter on every call, then forwards item clicks to
        // the presenter's onItemClicked through a method reference.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProfileAdapter();
        adapter.addItems(menuList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(mPresenter::onItemClicked);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The region is passed on only when the caller supplied one; viewCreated then always runs
        // after it, so the presenter already has the region when it starts loading.
        if (getArguments().getString("region") != null) mPresenter.setRegionIntent(getArguments().getString("region"));
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as adapter across configuration changes, while
        // the views themselves are inflated and bound again in onCreateView.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here stops the bound fields from keeping the destroyed view hierarchy alive.
        mUnBinder.unbind();
    }

    @Override
    public void setBorderImageView(String color, String score) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading "#" of "#RRGGBB". The same colour is used for both the avatar
        // border and the score card.
        roundedImageViewUser.setBorderColor(Color.parseColor(color));
        cardViewScore.setBackgroundColor(Color.parseColor(color));
        txtColorScore.setText(score);
    }

    @OnClick({R.id.fragment_profile_jv,R.id.fragment_profile_new_loyality, R.id.fragment_profile_verify_email})
    public void onClick(View view) {
        // Handles only the three ids listed in @OnClick; any other view reaching this method falls
        // through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.fragment_profile_jv:
                this.mPresenter.onJvClicked();
                break;
            case R.id.fragment_profile_new_loyality:
                this.mPresenter.onClickLoyalty();
                break;
            case R.id.fragment_profile_verify_email:
                this.mPresenter.onClickVerifyEmailButton();
                break;
        }
    }

    @Override
    public void initIntentWebLink(String link) {
        new IntentHelper(getContext()).openLinkInBrowser(link);
    }

    @Override
    public void goToAboutUsFragment() {
        goToFragmentWithoutRemovingCurrent(AboutUsFragment.newInstance());

    }

    /**
     * The score is passed through CurrencyFormatter.convertToPointFormat before it is shown.
     */
    @Override
    public void setMyScore(int myScore) {
        if (tvMyScore != null)
            tvMyScore.setText(CurrencyFormatter.convertToPointFormat(myScore));
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    @Override
    public void showEditProfileFragment() {
        goToFragment(new EditProfileFragment());
    }

    @Override
    public void showFaqFragment() {
        goToFragmentWithoutRemovingCurrent(new FAQFunctinalityFragment());
    }

    @Override
    public void showHelpFragment() {
        goToFragmentWithoutRemovingCurrent(new HelpEnumsFragment());
    }

    @Override
    public void setUserNameText(String userName) {
        if (tvUserName != null)
            tvUserName.setText(userName);
    }

    @Override
    public void goToFragmentChangePassword() {
        goToFragmentWithoutRemovingCurrent(ChangePasswordFragment.newInstance());
    }

    @Override
    public void showFragmentFavorite() {
        goToFragmentWithoutRemovingCurrent(new FavoriteFragment());
    }

    @Override
    public void gotoFragmentLoyalty() {
        goToFragmentWithoutRemovingCurrent(LoyaltyFragment.newInstance());
    }

    @Override
    public void gotoLoginActivity() {
        // NEW_TASK starts login in a new task, and finishing the host activity takes the profile
        // screen off the stack, so Back from login does not return here.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows a rules dialog with the rule's body and optional image. Continuing to the phone-change
     * flow needs the checkbox ticked; cancel and back only close the dialog.
     */
    @Override
    public void showChangeMobileNumberDialog(Rule rule) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rules, null);
        MaterialDialog showDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .show();
        // A transparent window background leaves only the inflated dialog layout visible.
        showDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
        CustomTextView bodyTv = (CustomTextView) showDialog.findViewById(R.id.dialog_rules_text_body);
        List<ImagePath> img = rule.getImagePaths();
        // Only the first image path's URL is loaded. The image view is shown even if the load
        // threw a NullPointerException, which is caught and printed.
        if (img != null && img.size() > 0) {
            ImageView imageViewRules = (ImageView) showDialog.findViewById(R.id.dialog_rules_image_view);
            try {
                Glide.with(imageViewRules.getContext())
                        .load(img.iterator()
                                .next()
                                .getUrl())
                        .apply(new RequestOptions()
                                .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()))).into(imageViewRules);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            imageViewRules.setVisibility(View.VISIBLE);
        }
        CheckBox checkBox = (CheckBox) showDialog.findViewById(R.id.dialog_rules_check_box);
        // dialogView is the dialog's custom view, so looking views up on it or on showDialog
        // searches the same tree.
        CustomTextView confirm = dialogView.findViewById(R.id.dialog_rules_confirm);
        confirm.setOnClickListener(v -> {
            // When the box is unticked the dialog stays open and a confirm message asks the user
            // to tick it. When ticked, the dialog is closed before the next fragment is pushed.
            if (checkBox.isChecked()) {
                showDialog.dismiss();
                goToFragmentWithoutRemovingCurrent(ChangePhoneNumberStepOneFragment.newInstance());
            } else {
                showConfirmDialog(getStringFromResource(R.string.click_on_checkbox));
            }
        });
        CustomTextView cancel = dialogView.findViewById(R.id.dialog_rules_cancel);
        cancel.setOnClickListener(v -> {
            showDialog.dismiss();
        });
        View back = showDialog.findViewById(R.id.dialog_rules_back);
        back.setOnClickListener(v -> {
            showDialog.dismiss();
        });
        bodyTv.setText(rule.getBody());
    }

    @Override
    public void gotoFragmentLogIn() {
        goToFragmentWithoutRemovingCurrent(LoginFragment.newInstance());
    }

    /**
     * Runs on the main thread, and only while the fragment is between onStart and onStop, because
     * that is when it is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileImageUpdate profileImageUpdate) {
        if (getActivity() != null && profileImageUpdate != null && profileImageUpdate.getUpdate()) {
            User userInfo = UserRepository.getInstance().getUserInfo();
            // Both caching layers are skipped, so a new picture saved under the same URL is
            // fetched again instead of being served stale from cache.
            if (!userInfo.getImage().isEmpty()) {
                Glide.with(getActivity()).load(userInfo.getImage())
                        .apply(new RequestOptions().transform(new RoundedCorners(110))
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(myAvatar);
            }
        }
    }

    @Override
    public void showUserImage(String url) {
        // The same URL goes into two targets. myAvatar gets the shared default options with
        // ic_user. roundedImageViewUser bypasses caching and shows no_image while loading. A null
        // or empty URL leaves both untouched.
        if (getActivity() != null && url != null && !url.isEmpty()) {
            Glide.with(getActivity())
                    .load(url)
                    .apply(GlideImageLoader
                            .getDefaultRequestOption(150, R.drawable.ic_user))
                    .into(myAvatar);
        }
        if (roundedImageViewUser != null && url != null && !url.equals("")) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            Glide.with(roundedImageViewUser.getContext())
                    .load(url)
                    .apply(options.placeholder(R.drawable.no_image))
                    .into(roundedImageViewUser);
        }
    }

    @Override
    public void goToFragmentNotification() {
        goToFragmentWithoutRemovingCurrent(new NotificationFragment());
    }

    @Override
    public void setMobile(String mobile) {
        if (tvMobile != null)
            tvMobile.setText(mobile);
    }

    @Override
    public void showFragmentMyNotification() {
        goToFragmentWithoutRemovingCurrent(MyNotificationFragment.newInstance());
    }

    /**
     * Hides any keyboard left open by a previous screen, then subscribes to profile-image updates;
     * onStop removes the subscription.
     */
    @Override
    public void onStart() {
        super.onStart();
        KeyboardUtils.hideKeyboard(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void gotoFragmentInvite() {
        goToFragmentWithoutRemovingCurrent(new InviteFragment());
    }

    @Override
    public void gotoFragmentReagent() {
        goToFragmentWithoutRemovingCurrent(new ReagentFragment());
    }

    @Override
    public void gotoFragmentVerifyEmailStepTow() {
        goToFragmentWithoutRemovingCurrent(VerifyEmailStep2Fragment.newInstance());
    }

    /**
     * A null Boolean here would throw when unboxed in the if.
     */
    @Override
    public void setVisibleEmail(Boolean b) {
        if (b) {
            emailVerify.setVisibility(View.VISIBLE);
        } else {
            emailVerify.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToActivityLogin() {
        super.goToActivityLogin();
    }

    @Override
    public void goToLanguageAndCountrySelectorActivity() {
        Intent intent = new Intent(getActivity(), languageAndCountrySelectorActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a picker popup titled with the jv_list string. Every ItemPicker in data must carry a
     * User.WelriTiaUserInfoBean as its origin model, or the cast in the click listener throws
     * ClassCastException.
     */
    @Override
    public void showJvPicker(List<ItemPicker> data) {
        ItemPickerFragment fragment = ItemPickerFragment.newInstance(getStringFromResource(R.string.jv_list));
        fragment.setData(data);
        fragment.setOnItemClickListener(item ->
                mPresenter.onJvItemPicked((User.WelriTiaUserInfoBean) ((ItemPicker) item).getOriginModel())
        );
        goToFragmentAsPopup(fragment);
    }

    @Override
    public void gotoFragmentJv(User.WelriTiaUserInfoBean selectedJv) {
        goToFragmentWithoutRemovingCurrent(JvDashboardFragment.newInstance(selectedJv));
    }

    @Override
    public void setVisibilityJv(boolean visible) {
        if (visible) llJv.setVisibility(View.VISIBLE);
        else llJv.setVisibility(View.GONE);
    }

    /**
     * Fills and lays out the loyalty section from the model, then reveals it. The loading dialog
     * is closed first so it goes away even when the fragment is detached and the rest is skipped.
     */
    @Override
    public void onLoyaltyLoaded(LoyaltyDetailsModel model) {
        dismissLoadingDialogBox();
        if (getActivity() == null) return;

        // Each null title becomes an empty string so that text left over from before never stays
        // on screen.
        shoppingAmountCaption.setText(model.Title == null ? "" : model.Title);
        remainingAmountCaption.setText(model.BuyRemainForNextLevelTitle == null ? "" : model.BuyRemainForNextLevelTitle);
        deadLineCaption.setText(model.DeadlineReachNextLevelTitle == null ? "" : model.DeadlineReachNextLevelTitle);
        deadLine.setText(model.DeadlineReachNextLevel == null ? "" : model.DeadlineReachNextLevel);
        currentLevelCaption.setText(model.CurrentLevelTitle == null ? "" : model.CurrentLevelTitle);
        nextLevelCaption.setText(model.NextLevelTitle == null ? "" : model.NextLevelTitle);
        // The current-level title is shown twice: beside the progress bar and as the user's own
        // level caption.
        myLevelCaption.setText(model.CurrentLevelTitle == null ? "" : model.CurrentLevelTitle);
        currentStatusDescription.setText(model.Description == null ? "" : model.Description);
        // Both amounts go through the shared price formatter, so they use the same number format
        // as prices.
        shoppingAmount.setText(CurrencyFormatter2.INSTANCE.getPriceFormat(model.PayInLastDay));
        remainingAmount.setText(CurrencyFormatter2.INSTANCE.getPriceFormat(model.BuyRemainForNextLevel));

        // A star image loads only when its URL is non-empty; otherwise that star keeps whatever it
        // showed before.
        if (model.NextLevelImage != null && !model.NextLevelImage.isEmpty())
            Glide.with(getActivity()).load(model.NextLevelImage).into(nextLevelStar);
        if (model.CurrentLevelImage != null && !model.CurrentLevelImage.isEmpty())
            Glide.with(getActivity()).load(model.CurrentLevelImage).into(currentLevelStar);
        if (model.CurrentLevelImage != null && !model.CurrentLevelImage.isEmpty())
            Glide.with(getActivity()).load(model.CurrentLevelImage).into(myCurrentLevelStar);

        // The fill fraction is this period's purchases over the next level's minimum. For example,
        // 300 of 1000 gives 0.3, while 1500 of 1000 gives 1.5 and is capped to 1 below.
        float weight = model.PayInLastDay == 0 ? 0 :
                (float) (model.PayInLastDay) / (float) (model.NextLevelMinBuy);
        // The stable-point marker's position uses the same denominator. For example, a minimum of
        // 500 toward a next level of 1000 gives 0.5.
        float stableWeight = model.PersistencePointMinBuy == 0 ? 0 : (float) (model.PersistencePointMinBuy) / (float) (model.NextLevelMinBuy);
        if (weight > 1) weight = 1;
        // Once purchases reach the stable-point minimum, or none is set, the marker is hidden and
        // the bar turns green. For example, 600 paid against 500 needed does this.
        if (model.PersistencePointMinBuy <= model.PayInLastDay || model.PersistencePointMinBuy == 0) {
            stablePoint.setVisibility(View.GONE);
            ViewCompat.setBackgroundTintList(loyaltyProgressBar,
                    ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.loyalty_green)));
        }
        // A full bar (purchases at or above the next level's minimum) hides the extra details
        // about what remains.
        if (weight == 1) {
            extraDetailsLoyalty.setVisibility(View.GONE);
        }

        // The bar's width comes only from its weight inside a LinearLayout, so width is set to 0
        // and the weight decides how much of the row it takes.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) loyaltyProgressBar.getLayoutParams();
        params.weight = weight;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = 0;
        loyaltyProgressBar.setLayoutParams(params);

        // The indicator uses the same weight so its edge lines up with the end of the filled bar.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) progressBarIndicator.getLayoutParams();
        params2.weight = weight;
        // The indicator is moved 10dp inward, rounded to pixels. For example, at density 2.0 that
        // is (int)(20 + 0.5) = 20px: a left margin below half and a negative right margin above
        // half.
        if (weight < .5) {
            params2.leftMargin =((int) ((10 * getActivity().getResources().getDisplayMetrics().density) + 0.5f));
        } else if (weight > .5) {
            params2.rightMargin = -((int) ((10 * getActivity().getResources().getDisplayMetrics().density) + 0.5f));
        } else {
            // At exactly 0.5 both margins are set, without the +0.5 rounding. For example, at
            // density 1.5 the left is 15px and the right is -15px.
            params2.leftMargin = ((int) (10 * getActivity().getResources().getDisplayMetrics().density));
            params2.rightMargin = ((int) (-10 * getActivity().getResources().getDisplayMetrics().density));
        }
        params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params2.width = 0;
        progressBarIndicator.setLayoutParams(params2);

        // Positions the stable-point marker by its own weight, even when the marker was hidden
        // above.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) stablePoint.getLayoutParams();
        params3.weight = stableWeight;
        params3.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params3.width = 0;
        stablePoint.setLayoutParams(params3);

        // MessageFormat puts model.Point into the {0} slot of the fixed label.
        buyAsPoint.setText(MessageFormat.format("({0} امتیاز )", model.Point));
        loyaltyHint.setText(model.Hint);

        // Shown only after every field and layout weight is set, so the section never appears half
        // filled.
        loyaltySection.setVisibility(View.VISIBLE);

    }
}
