/*
 * Shows the card intro screen: it binds views, tells the presenter the view is ready, reveals the
 * play control only when settings hold a no-card film URL, and fills three text lines from the
 * dictionary. Clicks on the image, play, add and skip views go to the presenter, and the view side
 * offers loadImage and intentShowVideo. The instance is retained across configuration changes, and
 * every view teardown posts a feedback event.
 */
package com.sollevan.ok.ui.fragment.mangecard.intro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.clubNew.MessageEventFeedback;

import app.filter.AppSettings;
import app.repository.DictionaryRepository;

import org.greenrobot.eventbus.EventBus;

public class CardIntroFragment extends CustomMasterFragment<CardIntroContract.CardIntroPresenterContract> implements CardIntroContract.CardIntroView {

    @BindView(R.id.fragment_card_intro_image)
    ImageView imageView;
    @BindView(R.id.play_ctr)
    LinearLayout playContainer;
    @BindView(R.id.tv_add_card_intro1)
    CustomTextView tvAddCardIntro1;
    @BindView(R.id.tv_add_card_intro2)
    CustomTextView tvAddCardIntro2;
    @BindView(R.id.tv_add_card_intro3)
    CustomTextView tvAddCardIntro3;
    private Unbinder mUnbinder;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed.
     */
    public static CardIntroFragment newInstance() {
        Bundle args = new Bundle();
        CardIntroFragment fragment = new CardIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CardIntroPresenter getPresenterInstance() {
        return new CardIntroPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_card_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before viewCreated, so any view method called from there finds its
        // fields set.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
        // Each link of the settings chain is null-checked, and the container becomes visible only
        // for a non-empty URL; for example, an empty string leaves it at its layout visibility.
        if (AppSettings.getInstance().getBaseSetting() != null &&
                AppSettings.getInstance().getBaseSetting().getData() != null &&
                AppSettings.getInstance().getBaseSetting().getData().getNoCardFilmUrl() != null &&
                !AppSettings.getInstance().getBaseSetting().getData().getNoCardFilmUrl().isEmpty()) {
            playContainer.setVisibility(View.VISIBLE);
        }

        tvAddCardIntro1.setText(DictionaryRepository.getString(R.string.add_card_intro1));
        tvAddCardIntro2.setText(DictionaryRepository.getString(R.string.add_card_intro2));
        tvAddCardIntro3.setText(DictionaryRepository.getString(R.string.add_card_intro3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its fields, across configuration changes while only
        // the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Posted on the default EventBus after every view teardown, including one caused by
        // rotation, since the instance itself is retained.
        EventBus.getDefault().post(new MessageEventFeedback(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadImage(String url) {
        Glide.with(imageView)
                .load(url)
                .into(imageView);
    }

    @Override
    public void intentShowVideo(String url) throws ActivityNotFoundException {
        // A null URL does nothing. Otherwise the intent asks for an app that plays MP4 video, and
        // startActivity throws ActivityNotFoundException when none exists, which propagates to the
        // caller.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            startActivity(intent);
        }
    }

    @OnClick({R.id.fragment_card_intro_add, R.id.fragment_card_intro_image, R.id.fragment_card_intro_play, R.id.fragment_card_intro_skip})
    public void onClick(View view) {
        // The image and the play button share one action, so either one reaches the same presenter
        // handler.
        switch (view.getId()) {
            case R.id.fragment_card_intro_image:
            case R.id.fragment_card_intro_play:
                mPresenter.onImageClicked();
                break;
            case R.id.fragment_card_intro_add:
                mPresenter.onAddCardClicked();
                break;
            case R.id.fragment_card_intro_skip:
                mPresenter.onSkipClicked();
                break;
        }
    }
}
