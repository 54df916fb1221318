/*
 * Shows the card-intro screen and forwards its clicks to the presenter. After the layout is
 * inflated, the views are bound and the presenter is told the view exists, which leads it to call
 * loadImage. Add, skip, image and play clicks go through onClick to the matching action. The
 * fragment instance is retained across configuration changes, and its bindings are released each
 * time the view is destroyed.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.intro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

public class CardIntroFragment extends CustomMasterFragment<CardIntroContract.CardIntroActions> implements CardIntroContract.CardIntroView {



    private Unbinder mUnbinder;
    @BindView(R.id.fragment_card_intro_image)
    ImageView imageView;

    /**
     * The image and the play button both lead to onImageClicked; an ID not listed falls to default
     * and does nothing.
     */
    @OnClick({R.id.fragment_card_intro_image, R.id.fragment_card_intro_play,R.id.fragment_card_intro_add,R.id.fragment_card_intro_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.fragment_card_intro_image:
                mPresenter.onImageClicked();
                break;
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
        // The view returned by super is discarded and replaced with the inflated card-intro
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_card_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter's viewCreated calls
        // loadImage, which uses imageView.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment object and its fields across configuration
        // changes while the view is rebuilt and bound again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears imageView and the click listeners; onViewCreated binds again when a new
        // view is created.
        mUnbinder.unbind();
    }

    @Override
    public void loadImage(String url) {
        Glide
                .with(imageView)
                .load(url)
                .into(imageView);
    }

    @Override
    public void intentShowVideo(String url) throws ActivityNotFoundException {
        // A null URL is ignored. If no app can handle the intent, startActivity throws
        // ActivityNotFoundException, which the presenter catches.
        if(url!=null){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            startActivity(intent);
        }
    }




}
