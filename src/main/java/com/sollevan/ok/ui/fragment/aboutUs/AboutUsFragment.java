/*
 * Shows the about-us screen and carries out the actions its presenter asks for. Views are bound in
 * onViewCreated, and then the presenter's viewCreated fills them. The version text is set at once;
 * the phone, description and contact-channel controls are filled once the media response arrives.
 * Clicks on those controls go to the presenter, which calls back into one of the call*Intent
 * methods that hand the value to IntentHelper. The fragment instance is retained across
 * recreation, but its views are bound and unbound with each view lifecycle.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.answer.AgreementEnums;
import com.bumptech.glide.Glide;
import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomCardView;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.DebouncedClickListener;
import com.sollevan.ok.utility.DrawableUtils;
import com.sollevan.ok.utility.IntentHelper;

public class AboutUsFragment extends CustomMasterFragment<AboutUsContract.PresenterActions>
        implements AboutUsContract.AboutUsView
{
    @BindView(R.id.fragment_about_us_logo) CustomImageView ivLogo;
    @BindView(R.id.fragment_about_us_desc) CustomTextViewBold tvDescription;
    @BindView(R.id.fragment_about_us_email) CustomTextView tvEmail;
    @BindView(R.id.fragment_about_us_email_target) CustomCardView emailTarget;
    @BindView(R.id.fragment_about_us_phone) CustomTextViewBold tvPhone;
    @BindView(R.id.fragment_about_us_phone_target) CustomCardView phoneTarget;
    @BindView(R.id.fragment_about_us_web) CustomImageView ivSocialWeb;
    @BindView(R.id.fragment_about_us_telegram) CustomImageView ivSocialTelegram;
    @BindView(R.id.fragment_about_us_instagram) CustomImageView ivSocialInstagram;
    @BindView(R.id.fragment_about_us_version) CustomTextView  tvVersion;

    private Unbinder mUnbinder;

    /**
     * The arguments bundle is set but left empty, because the screen takes no input parameters.
     */
    public static AboutUsFragment newInstance(){
        Bundle args = new Bundle();

        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AboutUsPresenter getPresenterInstance() {
        return new AboutUsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false so that the container adds the returned view itself; attaching it
        // here as well would fail.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter writes into the bound views,
        // such as tvVersion, during that call.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes. The view itself is still
        // destroyed and recreated, so binding is redone in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that a retained fragment does not keep references to the
        // destroyed view.
        mUnbinder.unbind();
    }

    @Override
    public void initLogo(String logoUrl){
        try{
            ImageRequestOptions requestOptions = new ImageRequestOptions()
                    .placeholder(DrawableUtils.getNoDataImageDrawable(getActivity()));

            // The placeholder shows until the image at logoUrl loads. A NullPointerException
            // raised while building or starting the load is printed, and the method returns
            // without loading.
            Glide.with(ivLogo.getContext())
                    .load(logoUrl)
                    .apply(requestOptions)
                    .into(ivLogo);
        }catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setTvDescription(String description){
        tvDescription.setText(description);
    }

    @Override
    public void setTvVersion(String version){
        tvVersion.setText(version);
    }

    @Override
    public void initPhone(String phone){
        tvPhone.setText(phone);
        // The listener captures phone, so a tap sends this exact number to the presenter, which
        // ignores it if it is blank.
        phoneTarget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                mPresenter.onPhoneClicked(phone);
            }
        });
    }

    @Override
    public void enableMediaIcon(AgreementEnums.ContactChannel channel, int color, final String value){
        // Resolves the resource id to a color value, used only as the tint for the three icon
        // channels.
        int clr=MasterApplication.getInstance().getResourceColor(color);
        // Only these four channels change the screen; any other value leaves every control as it
        // was. Email works differently from the icon channels: it shows the address as text and
        // puts its click handler on the surrounding card rather than on the text.
        switch (channel){
            case Web:
                ivSocialWeb.setEnabled(true);
                ivSocialWeb.setColorFilter(clr);

                ivSocialWeb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().onWebClicked(value);
                    }
                });
                break;

            case Telegram:
                ivSocialTelegram.setEnabled(true);
                ivSocialTelegram.setColorFilter(clr);

                ivSocialTelegram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().onTelegramClicked(value);
                    }
                });

                break;

            case Instagram:
                ivSocialInstagram.setEnabled(true);
                ivSocialInstagram.setColorFilter(clr);

                ivSocialInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().onInstagramClicked(value);
                    }
                });
                break;

            case Email:
                tvEmail.setEnabled(true);
                tvEmail.setText(value);

                emailTarget.setOnClickListener(view -> getPresenter().onEmailClicked(value));
                break;
        }
    }

    @Override
    public void callPhoneIntent(String phone) {
        // If call throws ActivityNotFoundException, the exception reaches the catch in the
        // presenter's onPhoneClicked.
        new IntentHelper(getContext()).call(phone);
    }

    @Override
    public void callEmailIntent(String email) {
        // Passes the address as a one-element recipient array, followed by two empty strings.
        IntentHelper.sendEmail(getActivity(), new String[]{email}, "", "");
    }

    @Override
    public void callInstagramIntent(String email) {
        new IntentHelper(getContext()).openInstagramPage(email);
    }

    @Override
    public void callTelegramIntent(String url) {
        new IntentHelper(getContext()).openTelegram(url);
    }

    @Override
    public void callWebIntent(String url) {
        new IntentHelper(getContext()).openLinkInBrowser(url);
    }
}
