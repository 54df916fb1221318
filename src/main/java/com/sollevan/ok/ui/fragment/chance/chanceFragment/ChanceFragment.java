/*
 * Displays the chance screen: a wheel of prize slices, a rotate button, a remaining-count label
 * and a full-screen banner slideshow shown on top. ButterKnife binds the views in onViewCreated
 * and clears them in onDestroyView, so every view-touching method checks its field for null first.
 * Taps go to the presenter, which calls back into setPieDataA, rotateToChunk, setLottery and
 * setSplash. The splash advances through its banners on a StoriesProgressView, swapping the image
 * on each step. It fades out when the last story completes.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.sollevan.ok.utility.ImageRequestOptions;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.spinningwheel.SpinningWheelView;
import com.sollevan.ok.customview.spinningwheel.WheelItem;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.utility.FontManager;

import com.bumptech.glide.request.target.Target;
import android.animation.Animator;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class ChanceFragment extends CustomMasterFragment<ChanceContract.ChancePresenter>
                            implements ChanceContract.ChanceView {

    @BindView(R.id.fragment_chance_count)
    CustomTextView tvCount;

    @BindView(R.id.fragment_chance_rotate)
    CustomTextViewBold btnRotate;

    @BindView(R.id.fragment_chance_chart)
    SpinningWheelView wheelView;

    @BindView(R.id.fragment_chance_indicator)
    View indicatorView;

    @Override
    public View getIndicatorView() {
        return indicatorView;
    }

    @BindView(R.id.fragment_chance_wrapper)
    View chanceWrapper;

    @BindView(R.id.splash)
    View splash;

    @BindView(R.id.splash_image)
    ImageView splashImage;

    /**
     * Looked up by hand rather than bound, and only after the presenter's viewCreated call, so it
     * can still be null when the presenter first calls back.
     */
    private StoriesProgressView storiesProgressView;
    private boolean isPause = false;
    /**
     * Index of the banner currently shown in the splash; setSplash sets it to 0, the story
     * callbacks move it, and onComplete sets it back to 0.
     */
    private int slideShowPosition = 0;


    public static ChanceFragment newInstance() {
        Bundle args = new Bundle();
        ChanceFragment fragment = new ChanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ChanceFragmentPresenter getPresenterInstance() {
        return new ChanceFragmentPresenter(this);
    }

    /**
     * Both ids arrive here through the debouncing listeners set up in the generated binding.
     */
    @OnClick({R.id.fragment_chance_rotate, R.id.fragment_chance_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_chance_rotate:
                // Disabled before the presenter runs, so a second tap cannot start another spin.
                // Nothing in this class enables it again.
                btnRotate.setEnabled(false);
                getPresenter().onRotateClicked();
                break;
            case R.id.fragment_chance_info:
                getPresenter().onInfoClicked();
                break;
        }
    }


    /**
     * Kept so the next spin or stopAnimation can cancel a rotation that is still running.
     */
    private ObjectAnimator iconsAnimator;

    @Override
    public void rotateToChunk(final float degrees, final long duration) {
        if (wheelView == null)
            return;
        // Cancels any running spin first, so two animators don't write the rotation property at
        // the same time.
        stopAnimation();
        // Draws the wheel from a hardware layer while it turns, so each frame does not redraw
        // every slice.
        wheelView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Each spin starts from rotation 0, not from where the last one stopped. For example, with
        // degrees 1080 the wheel makes three full turns and ends where it began. The decelerating
        // interpolator makes it slow down towards the end.
        iconsAnimator = ObjectAnimator.ofFloat(wheelView, "rotation", 0, degrees);
        iconsAnimator.setDuration(duration);
        iconsAnimator.setInterpolator(new DecelerateInterpolator());
        iconsAnimator.start();
    }

    @Override
    public void initTransactionChart() {
        if (wheelView != null) {

            wheelView.setTypeface(FontManager.getInstance().getIranSans());
            // The wheel is disabled so the user cannot drag it; it only moves through
            // rotateToChunk.
            wheelView.setEnabled(false);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_chance, container, false);
    }

    private Unbinder mUnbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter may call back at once into
        // methods that read the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        mPresenter.viewCreated();

        storiesProgressView = view.findViewById(R.id.stories);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its presenter and animator fields, across configuration
        // changes while the view is rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, which is why the callbacks below check
        // them.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void initWheelOfLuck(List<GetLotteryListResponse.DataBean.BonusBean> bonus) {

    }

    @Override
    public CustomTextViewBold getBtnRotate() {
        return btnRotate;
    }

    @Override
    public void setLottery(String count) {
        if (tvCount != null)
            tvCount.setText(count);
    }

    @Override
    public void setBtnRotateTextColor(boolean active) {
        if (btnRotate != null)
            btnRotate.setTextColor(active ? getResources().getColor(R.color.colorPrimary) :
                        getResources().getColor(R.color.md_grey_400));
    }

    @Override
    public void setPieDataA(List<WheelItem> dataSet, float onFinishAngle) {
        // Null-guarded like the wheel, since this may be called after onDestroyView.
        if (getChanceWrapper() != null)
            getChanceWrapper().setVisibility(View.VISIBLE);
        if (wheelView != null)
        {

            if (getActivity() != null) {
                // Installs the row factory before setItems, so each slice is built with it. Each
                // row is inflated from row_wheel_view with the item's title and an icon loaded by
                // Glide. The activity check is needed because both the inflater and Glide take it.
                wheelView.setViewHolder(providedData -> {


                            WheelItem item = (WheelItem) providedData;
                            View view  = LayoutInflater.from(getActivity()).inflate(R.layout.row_wheel_view, null);
                            CustomTextView titleTV = (CustomTextView) view.findViewById(R.id.row_wheel_view_title);
                            titleTV.setText(item.getTitle());
                            ImageView imgView = view.findViewById(R.id.row_wheel_view_image);
                            Glide.with(getActivity()).load(item.getIcon()).into(imgView);
                            return view;
                        }
                );
                wheelView.setItems(dataSet);

            }

        }


    }


    @Override
    public void stopAnimation() {
        if (iconsAnimator != null)
            iconsAnimator.cancel();
    }

    @Override
    public View getChanceWrapper() {
        return chanceWrapper;
    }

    @Override
    public int getImageId(int id) {
        // Any id other than 1 to 6 keeps this default. For example, id 0 or id 7 gets ic_discount.
        int imogeResId = R.drawable.ic_discount;

        switch (id)
        {
            case 1: imogeResId = R.drawable.ic_discount; break;
            case 2: imogeResId = R.drawable.ic_lottery; break;
            case 3: imogeResId = R.drawable.ic_heart; break;
            case 4: imogeResId = R.drawable.ic_sad; break;
            case 5: imogeResId = R.drawable.ic_lottery; break;
            case 6: imogeResId = R.drawable.ic_lottery; break;
        }

        return imogeResId;
    }

    @Override
    public int getColor(int position, int size) {
        // Alternates two colours by parity: position 0 gets chance_1, 1 gets chance_2, 2 gets
        // chance_1 again. The size argument plays no part.
        return getResources().getColor(position % 2 == 0 ? R.color.chance_1 : R.color.chance_2);
    }

    @Override
    public void setSplash(GetBanersResponse response) {
        // Dismissed before the guards, so the loading dialog goes away even when there are no
        // banners to show.
        dismissLoadingDialogBox();

        // Returns without showing anything when the response, the activity, the image view or the
        // banner list is missing or empty.
        if ( response == null || getActivity() == null || splashImage == null || response.Data == null ||
                response.Data.getBaners() == null || response.Data.getBaners().isEmpty())
            return;

        splashImage.setVisibility(View.VISIBLE);

        if (storiesProgressView != null) {
            // One story per banner, each lasting the server's splash interval. For example, 4
            // banners with an interval of 5 give four 5000 ms segments.
            storiesProgressView.setStoriesCount(response.Data.getBaners().size());
            storiesProgressView.setStoryDuration(TimeUnit
                    .SECONDS.toMillis(response.Data.getSplashInterval()));
        }

        if (storiesProgressView != null)
            storiesProgressView.setStoriesListener(new StoriesProgressView.StoriesListener() {
                @Override
                public void onNext() {

                    if (getActivity() == null)
                        return;

                    // Advances the index and loads the matching banner, but only while it stays
                    // inside the list.
                    slideShowPosition++;
                    if (slideShowPosition > 0 && slideShowPosition < response.Data.getBaners().size())
                        try {
                            Glide.with(getActivity()).load(response.Data.getBaners().get(slideShowPosition)
                                    .getImage()).into(splashImage);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                }

                @Override
                public void onPrev() {

                    if (getActivity() == null)
                        return;

                    // Moves the index back and reloads only while it stays inside the list.
                    slideShowPosition--;
                    if (slideShowPosition > 0 && slideShowPosition < response.Data.getBaners().size())

                        try {
                            Glide.with(getActivity()).load(response.Data.getBaners().get(slideShowPosition)
                                    .getImage()).
                                    into(splashImage);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                }

                @Override
                public void onComplete() {
                    // Resets the index and fades the whole splash container out over one second.
                    // Once the fade ends, the image view is hidden so it no longer covers the
                    // wheel.
                    slideShowPosition = 0;

                    if (splash != null)
                        YoYo.with(Techniques.FadeOut)
                                .duration(1000)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (splashImage != null)
                                            splashImage.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .playOn(splash);

                }
            });

        // Shows the first banner directly; later banners are loaded by the story callbacks.
        slideShowPosition = 0;
            Glide.with(getActivity())
                .load(response.Data.getBaners().get(slideShowPosition).getImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (storiesProgressView != null) {
                                // Stories start on failure as well as success, so the slideshow
                                // runs and finishes even if the first image cannot load. Returning
                                // false lets Glide still apply its normal result or error handling
                                // to the target.
                                storiesProgressView.startStories();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (storiesProgressView != null) {
                                storiesProgressView.startStories();
                            }
                            return false;
                        }
                    })

                .apply(new ImageRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(splashImage);


        // Holding the splash image down pauses the stories; releasing it resumes them.
        splashImage.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (storiesProgressView != null) {
                        storiesProgressView.pause();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (storiesProgressView != null) {
                        storiesProgressView.resume();
                    }
                    break;
            }
            // Returning true consumes every touch, so the ACTION_UP that resumes the stories keeps
            // arriving after the ACTION_DOWN.
            return true;
        });


    }

    private Drawable getDrawable(int resId) {

        // Resolves the icon through the same id mapping as getImageId, then wraps the drawable so
        // its bounds can be set.
        int drawableRes = getImageId(resId);

        final WrappedDrawable wrappedDrawable =
                new WrappedDrawable(getResources().getDrawable(drawableRes));
        // The icon is made square using 128 converted by Utils.
        final int size = (int) Utils.convertPixelsToDp(128);
        wrappedDrawable.setBounds(0, 0, size, size);
        return wrappedDrawable;
    }

    @Override
    public void onDestroy() {
        // Destroys the progress view before the superclass tears down the fragment.
        if (storiesProgressView != null) storiesProgressView.destroy();
        super.onDestroy();
    }
}
