/*
 * Shows a single intro image that is passed in as a parcelable. The bean travels through the
 * fragment arguments and reaches the presenter once the views are bound. The presenter then calls
 * back initImage with the image URL, which Glide loads into the image view while the progress bar
 * waits for the load to end. The fragment instance is retained across configuration changes.
 */
package com.sollevan.ok.ui.fragment.intro.intro;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

public class IntroFragment extends CustomMasterFragment<IntroContract.PresenterActions> implements IntroContract
        .View2 {
    /**
     * Argument key under which newInstance stores the intro bean and onViewCreated reads it back.
     */
    public static final String INTRO = "INTRO";
    @BindView(R.id.fragment_intro_new_progress)
    ProgressBar progressBar;
    @BindView(R.id.fragment_intro_new_image)
    CustomImageView imageView;
    private Unbinder mUnbinder;

    /**
     * Builds the fragment with the intro in its arguments; the intro is not read until the view is
     * created.
     */
    public static IntroFragment newInstance(GetIntroResponse.DataBean.IntroBean intro) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTRO, intro);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IntroPresenter getPresenterInstance() {
        return new IntroPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_intro_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setIntroFromIntent can call initImage at once, and that
        // loads into imageView.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.setIntroFromIntent(getArguments().getParcelable(INTRO));
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets progressBar and imageView back to null, which is why the Glide callbacks check
        // progressBar before using it.
        mUnbinder.unbind();
    }

    @Override
    public void initImage(String url) {
        // The progress indicator is hidden once loading finishes, whether it succeeded or not.
        Glide.with(getActivity())
                .load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
                    target, boolean isFirstResource) {
                // A load can end after onDestroyView has unbound the views, leaving progressBar
                // null here.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on with its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target,
                                           DataSource dataSource,
                                           boolean isFirstResource) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable on imageView as usual.
                return false;
            }
        })
                .into(imageView);
    }
}
