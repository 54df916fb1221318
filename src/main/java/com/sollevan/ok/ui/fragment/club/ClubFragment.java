/*
 * ClubPresenterImpl drives the tab: the init and set methods here are how it updates the screen,
 * and every menu, banner, radio and profile tap is forwarded back to it. ButterKnife binds the
 * views in onViewCreated before the presenter's viewCreated runs, so presenter callbacks find the
 * fields bound. onDestroyView destroys the radio player first and then unbinds. Beside the
 * presenter, a ClubViewModel checks for a purchase awaiting feedback and opens the feedback screen
 * on top.
 */
package com.sollevan.ok.ui.fragment.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.CustomViewFlipper;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.customview.VmPlayer;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.activity.languageAndCountrySelector.languageAndCountrySelectorActivity;
import com.sollevan.ok.ui.activity.splash.SplashActivity;
import com.sollevan.ok.ui.adapter.clubNew.ClubStaticAdapter;
import com.sollevan.ok.ui.fragment.feedback.main.FeedBackFragment;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.utility.ImageUrlSliderAdapter;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.MenuItemCounter;
import com.rd.PageIndicatorView;

import app.filter.AppSettings;

import io.reactivex.Observable;

import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * The club tab, the first one the main screen shows: the user's card (name, level, score, credit),
 * the club menu from the server's menu settings, a banner slider, the lottery entry and the radio
 * and TV menu. Every action goes to ClubPresenterImpl.
 */
public class ClubFragment extends TabFragment<ClubConstants.ClubEventListener> implements ClubConstants.ClubFragmentView {

    /**
     * This is the argument key under which newInstance stores dest.
     */
    private static final String DEST = "dest";

    @BindView(R.id.fragment_club_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_club_broadcast_recycler_view)
    PagingRecyclerView rvBroadcast;
    @BindView(R.id.fragment_club_broadcast)
    ImageView ivBroadcast;
    @BindView(R.id.fragment_club_flipper)
    CustomViewFlipper viewFlipper;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.fragment_club_user_score)
    CustomTextViewBold textViewUserScore;
    @BindView(R.id.fragment_club_my_purchases_icon)
    ImageView ivPurchasesIcon;
    @BindView(R.id.fragment_club_my_purchase)
    CustomTextView tvPurchase;
    @BindView(R.id.fragment_club_my_purchase_target)
    LinearLayout purchaseTarget;
    /**
     * The radio player: setRadioUrl feeds it, switchRadioPlayStatus and setRadioPause drive it,
     * and onDestroyView destroys it.
     */
    @BindView(R.id.fragment_club_radio)
    VmPlayer vmPlaonFragmentVisibleyer;
    @BindView(R.id.fragment_club_user_credit)
    CustomTextViewBold txtUserCredit;
    @BindView(R.id.fragment_club_user_credit_ll)
    LinearLayout llUserCredit;
    @BindView(R.id.fragment_club_progress)
    View progressView;
    @BindView(R.id.fragment_club_slider)
    Slider slider;
    @BindView(R.id.fragment_club_profile)
    ImageView ivProfile;
    @BindView(R.id.fragment_club_lottery_background)
    ImageView ivLotteryBackground;
    @BindView(R.id.fragment_profile_user_name)
    CustomTextView profileUsername;
    @BindView(R.id.level_text)
    CustomTextView myLevelCaption;
    @BindView(R.id.default_avatar)
    CustomImageView avatar;
    @BindView(R.id.level_star)
    CustomImageView LevelStar;

    /**
     * Created once with the fragment and reused, and initRecyclerView replaces its items on every
     * call.
     */
    private final ClubStaticAdapter menuAdapter = new ClubStaticAdapter();
    /**
     * Rebuilt on every initSlider call from the banners that have an image.
     */
    private ImageUrlSliderAdapter sliderAdapter;
    /**
     * The club menu item behind the "my purchases" button, when the server sends one.
     */
    private GetMenuSettingResponse.DataBean myPurchasesItem;

    /**
     * Empty constructor for recreating the fragment. Use newInstance to pass dest.
     */
    public ClubFragment() {
    }

    /**
     * dest names a part of the club screen to open at once; an empty one opens the screen itself.
     */
    public static ClubFragment newInstance(String dest) {
        Bundle args = new Bundle();
        args.putString(DEST, dest);
        ClubFragment fragment = new ClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ClubConstants.ClubEventListener getPresenterInstance() {
        return new ClubPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_club, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        recyclerView.setAdapter(menuAdapter);
        // Menu taps go to the same presenter method that the my-purchases button uses when the
        // server sends that item.
        menuAdapter.setOnItemClickListener(item -> getPresenter().onMenuItemClickListener(item));
        getPresenter().viewCreated();
        // A purchase the server asks feedback for opens the feedback screen over the club
        ClubViewModel feedbackCheck = new ClubViewModel();
        // It subscribes before fetchCheckFeedback, so the listener is in place when the check
        // reports. Each emission adds a FeedBackFragment, built from the view model's current
        // feedback data, above the club without removing the club.
        feedbackCheck.getOnChange().subscribe(state -> goToFragmentWithoutRemovingCurrent(new FeedBackFragment(feedbackCheck.getFeedbackData())));
        feedbackCheck.fetchCheckFeedback();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The tab can become visible before its view exists, so the presenter is told only once
        // the bound views are there.
        if (getView() != null) {
            getPresenter().onFragmentVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is destroyed before unbind, because unbind nulls this field.
        vmPlaonFragmentVisibleyer.destroy();
        super.onDestroyView();
        mUnBinder.unbind();
    }

    /**
     * Routes taps by view id, and ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_club_broadcast:
                // While the radio plays the icon stops it; otherwise it opens the radio and TV menu.
                if (VmPlayer.isRunning()) {
                    getPresenter().onBroadcastClicked();
                } else {
                    // Shows the menu when it is hidden and hides it when it is visible.
                    setBroadcastMenuVisibility(rvBroadcast.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.fragment_club_my_purchase:
                // With a server item the tap behaves like a menu tap. Without one it opens
                // MyPurchasesFragment directly.
                if (myPurchasesItem != null) {
                    getPresenter().onMenuItemClickListener(myPurchasesItem);
                } else {
                    goToMyPurchaseFragment();
                }
                break;
            case R.id.fragment_club_profile:
            case R.id.profile_panel:
                // The profile needs a logged-in user, and otherwise the login dialog is shown
                // instead.
                if (AppSettings.getInstance().isLogin()) {
                    goToFragmentWithoutRemovingCurrent(ProfileFragment.newInstance(""));
                } else {
                    showLoginDialogMessage();
                }
                break;
            case R.id.fragment_club_lottery:
                getPresenter().onLotteryClicked();
                break;
            case R.id.fragment_club_language:
                getPresenter().onLanguageClicked();
                break;
            case R.id.fragment_club_wrapper:
                // A tap on the screen's wrapper closes the broadcast menu.
                setBroadcastMenuVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initBroadcastMenu() {
        // The menu starts hidden, and the broadcast icon toggles it.
        rvBroadcast.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBroadcast.setAdapter(new BroadcastMenuAdapter());
        setBroadcastMenuVisibility(View.GONE);
    }

    @Override
    public void setBroadcastMenuVisibility(int visibility) {
        rvBroadcast.setVisibility(visibility);
    }

    @Override
    public void initRecyclerView(List<GetMenuSettingResponse.DataBean> data) {
        // The grid's column count comes from MenuItemCounter for this many items, so the layout
        // changes with the menu size. Items are cleared first, so a repeated call replaces the
        // menu instead of appending to it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MenuItemCounter.getCountMenuItems(getActivity(), data.size())));
        menuAdapter.clearItems();
        menuAdapter.addItems(data);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSlider(GetBanersResponse getBanersResponse) {
        // Data must be non-null. Its banners and interval are passed on to the overload below.
        initSlider(getBanersResponse.Data.getBaners(), getBanersResponse.Data.getInterval());
    }

    /**
     * newPosition is the interval between slides, in seconds.
     */
    @Override
    public void initSlider(List<BanersBean> banners, int newPosition) {
        // Returns quietly when the bound views are gone, for example after onDestroyView has
        // unbound them.
        if (slider == null || pageIndicatorView == null || progressView == null) return;

        // Banners with a null or empty image are dropped. For example, with three banners of which
        // one has no image, two slides are shown.
        List<BanersBean> shownBanners = Observable.fromIterable(banners)
                .filter(bean -> (bean.getImage() != null && !bean.getImage().equals("")))
                .toList()
                .blockingGet();
        List<String> imageUrlList = Observable.fromIterable(shownBanners)
                .map(BanersBean::getImage)
                .toList()
                .blockingGet();

        sliderAdapter = new ImageUrlSliderAdapter(imageUrlList);
        slider.setAdapter(sliderAdapter);
        // Converts seconds to milliseconds, so an interval of 5 gives 5000.
        slider.setInterval(newPosition * 1000);
        // Looping is on only when more than one banner is passed in.
        slider.setLoopSlides(banners.size() > 1);

        // The indicator and the progress line show only for two or more banners.
        if (banners.size() > 1) {
            pageIndicatorView.setCount(banners.size());
            pageIndicatorView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            pageIndicatorView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }

        // The indicator follows the slider position on every slide change.
        slider.setSlideChangeListener(i -> pageIndicatorView.setSelected(i));
        // Slide positions follow the banners shown, so the tapped slide opens its own banner.
        slider.setOnSlideClickListener(i -> {
            // Guards the index against positions past the list of shown banners.
            if (i < shownBanners.size()) {
                getPresenter().onBannerClick(shownBanners.get(i));
            }
        });
    }

    @Override
    public void initIntentWebLink(String link) {
        // Opens the link outside the app through IntentHelper.
        new IntentHelper(getActivity()).openLinkInBrowser(link);
    }

    @Override
    public void changeIvBroadcastImage() {
        // The icon shows pause while the player runs and play otherwise, read from VmPlayer's
        // static running state.
        ivBroadcast.setImageDrawable(ContextCompat.getDrawable(getContext(), VmPlayer.isRunning() ? R.drawable.radio_pause : R.drawable.radio_play));
    }

    @Override
    public void goToMyPurchaseFragment() {
        // The button's current text becomes the purchases screen's first argument, so the menu
        // name set by initMyPurchases carries over.
        goToFragmentWithoutRemovingCurrent(MyPurchasesFragment.newInstance(tvPurchase.getText().toString(), 1));
    }

    @Override
    public void updateUser(User user) {
        // A null user blanks the name, level and score and resets the profile image.
        if (user == null) {
            profileUsername.setText("");
            myLevelCaption.setText("");
            textViewUserScore.setText("");
            setIvProfileImage(null);
            return;
        }
        // Fields left unset below keep their old content. A null diamond info keeps the previous
        // level caption, and an empty level image keeps the previous star.
        profileUsername.setText(user.getFirstname() + " " + user.getLastname());
        textViewUserScore.setText(String.valueOf(user.getMyScore()));
        if (user.getDiamondInfo() != null) {
            myLevelCaption.setText(user.getDiamondInfo().getDiamondName());
        }
        if (user.getCurrentLevelImage() != null && !user.getCurrentLevelImage().isEmpty()) {
            Glide.with(LevelStar).load(user.getCurrentLevelImage()).into(LevelStar);
        }
        setIvProfileImage(user.getImageUrl());
    }

    @Override
    public void setRadioUrl(String radioUrl) {
        // A null or empty url leaves the player's current url unchanged.
        if (radioUrl != null && !radioUrl.isEmpty()) {
            vmPlaonFragmentVisibleyer.setUrl(radioUrl);
        }
    }

    @Override
    public void hideLottery() {
        ivLotteryBackground.setVisibility(View.GONE);
        // The lottery button has no bound field, so it is looked up from the root view.
        getRootView().findViewById(R.id.fragment_club_lottery).setVisibility(View.GONE);
    }

    @Override
    public void setLotteryBackground(String background) {
        Glide.with(ivLotteryBackground).load(background).into(ivLotteryBackground);
    }

    @Override
    public void setOkWallet(int wallet) {
        // The wallet is shown as a plain integer with no grouping.
        txtUserCredit.setText(String.valueOf(wallet));
    }

    @Override
    public void setVisibleWallet(boolean isVisibleWallet) {
        // Hides the whole credit row, not just the number.
        llUserCredit.setVisibility(isVisibleWallet ? View.VISIBLE : View.GONE);
    }

    @Override
    public void switchRadioIcon() {
        changeIvBroadcastImage();
    }

    @Override
    public void switchRadioPlayStatus() {
        // Toggles by the player's current state, then redraws the icon from the new one.
        if (VmPlayer.isRunning()) {
            vmPlaonFragmentVisibleyer.onPause();
        } else {
            vmPlaonFragmentVisibleyer.onPlay();
        }
        switchRadioIcon();
    }

    @Override
    public void initMyPurchases(GetMenuSettingResponse.DataBean earnCreditButton) {
        // Kept so that the purchases button routes through the presenter with this item. Its name
        // becomes the button label, and the panel is made visible.
        myPurchasesItem = earnCreditButton;
        tvPurchase.setText(earnCreditButton.getMenuName());
        if (earnCreditButton.getImageUrl() != null && !earnCreditButton.getImageUrl().isEmpty()) {
            Glide.with(ivPurchasesIcon).load(earnCreditButton.getImageUrl()).into(ivPurchasesIcon);
        }
        purchaseTarget.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRadioPause() {
        // Pauses unconditionally, unlike switchRadioPlayStatus, and then redraws the icon.
        vmPlaonFragmentVisibleyer.onPause();
        switchRadioIcon();
    }

    @Override
    public void setIvProfileImage(String photoUrl) {
        // Loads a circle-cropped photo and shows the no-data image as a placeholder while it
        // loads.
        Glide.with(ivProfile).load(photoUrl)
                .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())).circleCrop())
                .into(ivProfile);
    }

    @Override
    public void goToLanguageSelectorActivity() {
        startActivity(new Intent(getActivity(), languageAndCountrySelectorActivity.class));
    }

    @Override
    public void showSplashActivity() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes the current task's activities, so the splash
        // screen starts the app over with an empty back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Rows of the broadcast menu, in the order the presenter's onBroadcastMenuClicked expects:
     * close, radio, TV.
     */
    private final class BroadcastMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int[] titles = {R.string.close, R.string.radio, R.string.tv};

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new CustomTextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is in pixels, 24 on every side.
            row.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getStringFromResource(titles[position]));
            // The position is read at click time with getAdapterPosition, not captured at bind
            // time.
            holder.itemView.setOnClickListener(v -> getPresenter().onBroadcastMenuClicked(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Always three rows, one for each title.
            return titles.length;
        }
    }
}
