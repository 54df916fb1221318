package com.sollevan.ok.ui.fragment.feedback.main;

import io.reactivex.subjects.PublishSubject;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Metadata;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.row.feedback.action.IFeedbackAttitude;
import com.sollevan.ok.domain.entities.feedback.FeedBackAttitude;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.ui.fragment.feedback.BadPointFeedbackFragment;
import com.sollevan.ok.ui.fragment.feedback.GoodPointFeedbackFragment;
import com.sollevan.ok.ui.fragment.feedback.message.MessageFeedbackFragment;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.repository.StringResources;
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004¢\u0006\u0002\u0010\u0005J\b\u0010\u0017\u001a\u00020\u0018H\u0003J\b\u0010\u0019\u001a\u00020\u0018H\u0014J\b\u0010\u001a\u001a\u00020\u001bH\u0016J&\u0010\u001c\u001a\u0004\u0018\u00010\r2\u0006\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\u001a\u0010#\u001a\u00020\u00182\u0006\u0010$\u001a\u00020\r2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\u0010\u0010%\u001a\u00020\u00182\u0006\u0010&\u001a\u00020\'H\u0016J\b\u0010(\u001a\u00020\u0018H\u0002J\b\u0010)\u001a\u00020\u0018H\u0002J\b\u0010*\u001a\u00020\u0018H\u0002J\b\u0010+\u001a\u00020\u0018H\u0003R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.¢\u0006\u0002\n\u0000R\u0011\u0010\u0003\u001a\u00020\u0004¢\u0006\b\n\u0000\u001a\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082.¢\u0006\u0002\n\u0000R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\rX\u0082\u000e¢\u0006\u0002\n\u0000R\u001c\u0010\u000f\u001a\u0010\u0012\f\u0012\n \u0012*\u0004\u0018\u00010\u00110\u00110\u0010X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082.¢\u0006\u0002\n\u0000¨\u0006,"}, d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/main/FeedBackFragment;", "Lcom/sollevan/ok/base/MasterFragment;", "Lcom/sollevan/ok/customview/row/feedback/action/IFeedbackAttitude;", "datasource", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;", "(Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;)V", "badPointFragment", "Lcom/sollevan/ok/ui/fragment/feedback/BadPointFeedbackFragment;", "getDatasource", "()Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;", "goodPointFragment", "Lcom/sollevan/ok/ui/fragment/feedback/GoodPointFeedbackFragment;", "indicatorBad", "Landroid/view/View;", "indicatorGood", "messageSubject", "Lio/reactivex/subjects/PublishSubject;", "", "kotlin.jvm.PlatformType", "tabbarAdapter", "Lcom/sollevan/ok/ui/fragment/lottery/lotteryMain/TabBarMainAdapter;", "viewModel", "Lcom/sollevan/ok/ui/fragment/feedback/main/FeedbackViewModel;", "bind", "", "onBackClicked", "onBackPressed", "", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "selectAttitude", "model", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackAttitude;", "setupCustomTabView", "setupRating", "setupTabbar", "subscribe", "app_release"}, k = 1, mv = {1, 1, 13})
public final class FeedBackFragment extends MasterFragment implements IFeedbackAttitude {
    private BadPointFeedbackFragment badPointFragment;
    private GoodPointFeedbackFragment goodPointFragment;
    private View indicatorBad;
    private View indicatorGood;
    private TabViewPagerAdapter tabbarAdapter;
    private FeedbackViewModel viewModel;

    private final FeedBackData datasource;
    private final PublishSubject<String> messageSubject;


    public final FeedBackData getDatasource() {
        return this.datasource;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new FeedbackViewModel(this.datasource);
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.loadDatasource();
        this.subscribe();
        this.bind();
        this.setupTabbar();
        this.setupRating();
    }

    @Override
    public boolean onBackPressed() {
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.dismissFeedback();
        return false;
    }

    private final void bind() {
        CustomTextView textView = (CustomTextView)this.getView().findViewById(R.id.tv_feedback_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_feedback_title");
        textView.setText(String.valueOf(this.datasource.getBranchName()));
        CustomTextViewBold boldView = (CustomTextViewBold)this.getView().findViewById(R.id.tv_feedback_date);
        Intrinsics.checkExpressionValueIsNotNull(boldView, "tv_feedback_date");
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        boldView.setText(feedbackViewModel.getInvoiceDate());
        boldView = (CustomTextViewBold)this.getView().findViewById(R.id.tv_feedback_invoice_id);
        Intrinsics.checkExpressionValueIsNotNull(boldView, "tv_feedback_invoice_id");
        boldView.setText(String.valueOf(this.datasource.getFactorCode()));
        textView = (CustomTextView)this.getView().findViewById(R.id.tv_feedback_description);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_feedback_description");
        textView.setText(this.datasource.getDescription());
        boldView = (CustomTextViewBold)this.getView().findViewById(R.id.header_title);
        Intrinsics.checkExpressionValueIsNotNull(boldView, "header_title");
        boldView.setText(StringResources.DictionaryRepository.getString(R.string.feedback));
        // The message screen reports the typed text back through this subject
        this.messageSubject.subscribe(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                FeedbackViewModel currentViewModel = FeedBackFragment.this.viewModel;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                currentViewModel.setMessage(it);
                CustomButton messageButton = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message);
                Intrinsics.checkExpressionValueIsNotNull(messageButton, "btn_feedback_message");
                messageButton.setText(FeedBackFragment.this.viewModel.getFeedBackBtnText());
            }
        });

        try {
            ImageView logoView = (ImageView)this.getView().findViewById(R.id.img_feedback_logo);
            Intrinsics.checkExpressionValueIsNotNull(logoView, "img_feedback_logo");
            RequestBuilder<Drawable> request = Glide.with(logoView.getContext()).load(this.datasource.getImageURL());
            com.sollevan.ok.utility.ImageRequestOptions options = new com.sollevan.ok.utility.ImageRequestOptions();
            logoView = (ImageView)this.getView().findViewById(R.id.img_feedback_logo);
            Intrinsics.checkExpressionValueIsNotNull(logoView, "img_feedback_logo");
            request.apply(options.placeholder(ImageCacheUtils.getNoDataImageDrawable(logoView.getContext()))).into((ImageView)this.getView().findViewById(R.id.img_feedback_logo));
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }

        ((CustomButton)this.getView().findViewById(R.id.btn_feedback_message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Fragment messageFragment = new MessageFeedbackFragment(FeedBackFragment.this.messageSubject, FeedBackFragment.this.viewModel.getMessage());
                FeedBackFragment.this.goToFragment(messageFragment);
            }
        });
        ((CustomButton)this.getView().findViewById(R.id.btn_feedback_message_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedBackFragment.this.viewModel.saveFeedback();
            }
        });
    }

    @Override
    public void onBackClicked() {
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.dismissFeedback();
    }

    private final void setupRating() {
        SmartTabLayout tabLayout = (SmartTabLayout)this.getView().findViewById(R.id.feedback_tab);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "feedback_tab");
        tabLayout.setVisibility(View.VISIBLE);
        ViewPager pager = (ViewPager)this.getView().findViewById(R.id.feedback_view_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "feedback_view_pager");
        pager.setVisibility(View.VISIBLE);
        CustomTextView typeTitle = (CustomTextView)this.getView().findViewById(R.id.tv_title_feedback_type);
        Intrinsics.checkExpressionValueIsNotNull(typeTitle, "tv_title_feedback_type");
        typeTitle.setVisibility(View.VISIBLE);
        CustomButton button = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message_save);
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message_save");
        button.setAlpha(1.0F);
        button = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message_save);
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message_save");
        button.setEnabled(true);
        button = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message);
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message");
        button.setEnabled(true);
        button = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message);
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message");
        button.setAlpha(1.0F);
        button = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message);
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message");
        String buttonText;
        if (this.viewModel.getFeedBackBtnText() == null) {
            buttonText = "null";
        } else {
            FeedbackViewModel textViewModel = this.viewModel;
            if (textViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            buttonText = String.valueOf(textViewModel.getFeedBackBtnText());
        }

        button.setText(buttonText);
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.setRate(5.0F);
        typeTitle = (CustomTextView)this.getView().findViewById(R.id.tv_title_feedback_type);
        Intrinsics.checkExpressionValueIsNotNull(typeTitle, "tv_title_feedback_type");
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        String caption = feedbackViewModel.getRateCaption(5.0F);
        if (caption == null) {
            caption = "";
        }

        typeTitle.setText(caption);
        pager = (ViewPager)this.getView().findViewById(R.id.feedback_view_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "feedback_view_pager");
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Integer feedbackType = feedbackViewModel.getFeedbackType(5.0F);
        byte defaultPage = 0;
        int page;
        if (feedbackType != null) {
            page = feedbackType;
        } else {
            page = defaultPage;
        }

        pager.setCurrentItem(page);
        RatingBar ratingView = (RatingBar)this.getView().findViewById(R.id.rating_feedback);
        Intrinsics.checkExpressionValueIsNotNull(ratingView, "rating_feedback");
        ratingView.setRating(5.0F);
        ((RatingBar)this.getView().findViewById(R.id.rating_feedback)).setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public final void onRatingChanged(RatingBar ratingBar, float rate, boolean fromUser) {
                // Keeps the rating at one star or more; the one-star rating is handled by the
                // listener call that setRating makes
                byte minRating = 1;
                if (rate < (float)minRating) {
                    Intrinsics.checkExpressionValueIsNotNull(ratingBar, "ratingBar");
                    ratingBar.setRating((float)minRating);
                    return;
                }

                SmartTabLayout tabLayout = (SmartTabLayout)FeedBackFragment.this.getView().findViewById(R.id.feedback_tab);
                Intrinsics.checkExpressionValueIsNotNull(tabLayout, "feedback_tab");
                tabLayout.setVisibility(View.VISIBLE);
                ViewPager pager = (ViewPager)FeedBackFragment.this.getView().findViewById(R.id.feedback_view_pager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "feedback_view_pager");
                pager.setVisibility(View.VISIBLE);
                CustomTextView typeTitle = (CustomTextView)FeedBackFragment.this.getView().findViewById(R.id.tv_title_feedback_type);
                Intrinsics.checkExpressionValueIsNotNull(typeTitle, "tv_title_feedback_type");
                typeTitle.setVisibility(View.VISIBLE);
                CustomButton button = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message_save);
                Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message_save");
                button.setAlpha(1.0F);
                button = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message_save);
                Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message_save");
                button.setEnabled(true);
                button = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message);
                Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message");
                button.setEnabled(true);
                button = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message);
                Intrinsics.checkExpressionValueIsNotNull(button, "btn_feedback_message");
                button.setAlpha(1.0F);
                CustomButton messageButton = (CustomButton)FeedBackFragment.this.getView().findViewById(R.id.btn_feedback_message);
                Intrinsics.checkExpressionValueIsNotNull(messageButton, "btn_feedback_message");
                String text;
                if (FeedBackFragment.this.viewModel.getFeedBackBtnText() == null) {
                    text = "null";
                } else {
                    text = String.valueOf(FeedBackFragment.this.viewModel.getFeedBackBtnText());
                }

                messageButton.setText(text);
                FeedBackFragment.this.viewModel.setRate(rate);
                CustomTextView captionView = (CustomTextView)FeedBackFragment.this.getView().findViewById(R.id.tv_title_feedback_type);
                Intrinsics.checkExpressionValueIsNotNull(captionView, "tv_title_feedback_type");
                text = FeedBackFragment.this.viewModel.getRateCaption(rate);

                captionView.setText(text);
                ViewPager typePager = (ViewPager)FeedBackFragment.this.getView().findViewById(R.id.feedback_view_pager);
                Intrinsics.checkExpressionValueIsNotNull(typePager, "feedback_view_pager");
                typePager.setCurrentItem(FeedBackFragment.this.viewModel.getFeedbackType(rate) != null ? (int)FeedBackFragment.this.viewModel.getFeedbackType(rate) : 0);
            }
        });
    }

    private final void setupTabbar() {
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        List<FeedBackAttitude> attitudes = feedbackViewModel.getGoodPointFeedback();
        IFeedbackAttitude attitudeListener = this;
        this.goodPointFragment = new GoodPointFeedbackFragment(attitudes, attitudeListener);
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        attitudes = feedbackViewModel.getBadPointFeedback();
        this.badPointFragment = new BadPointFeedbackFragment(attitudes, attitudeListener);
        BadPointFeedbackFragment badFragment = this.badPointFragment;
        if (badFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badPointFragment");
        }

        GoodPointFeedbackFragment goodFragment = this.goodPointFragment;
        if (goodFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goodPointFragment");
        }

        ArrayList tabs = CollectionsKt.arrayListOf((Fragment)badFragment, (Fragment)goodFragment);
        FragmentManager fragmentManager = this.getFragmentManager();
        List tabList = tabs;
        this.tabbarAdapter = new TabViewPagerAdapter(fragmentManager, tabList);
        ViewPager pager = (ViewPager)this.getView().findViewById(R.id.feedback_view_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "feedback_view_pager");
        TabViewPagerAdapter adapter = this.tabbarAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabbarAdapter");
        }

        pager.setAdapter(adapter);
        pager = (ViewPager)this.getView().findViewById(R.id.feedback_view_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "feedback_view_pager");
        pager.setCurrentItem(1);
        this.setupCustomTabView();
        ((SmartTabLayout)this.getView().findViewById(R.id.feedback_tab)).setViewPager((ViewPager)this.getView().findViewById(R.id.feedback_view_pager));
        ((SmartTabLayout)this.getView().findViewById(R.id.feedback_tab)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                View indicator;
                // Page 1 holds the good points, page 0 the bad points
                if (position == 1) {
                    indicator = FeedBackFragment.this.indicatorGood;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.feedback_green);
                    }

                    indicator = FeedBackFragment.this.indicatorBad;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.transparent);
                    }
                } else {
                    indicator = FeedBackFragment.this.indicatorBad;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.primary);
                    }

                    indicator = FeedBackFragment.this.indicatorGood;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.transparent);
                    }
                }

            }
        });
    }

    private final void setupCustomTabView() {
        ((SmartTabLayout)this.getView().findViewById(R.id.feedback_tab)).setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public final View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View customTab = LayoutInflater.from(FeedBackFragment.this.getContext()).inflate(R.layout.custom_tab_feedback, container, false);
                TintableTextView textView = (TintableTextView)customTab.findViewById(R.id.feedback_tab_text_view);
                FragmentActivity activity;
                if (position != 1) {
                    FeedBackFragment.this.indicatorBad = customTab.findViewById(R.id.indicator);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(StringResources.DictionaryRepository.getString(R.string.disadvantages));
                    View indicator = FeedBackFragment.this.indicatorBad;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.transparent);
                    }

                    activity = FeedBackFragment.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    textView.setTextColor(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.feedback_bad));
                } else {
                    FeedBackFragment.this.indicatorGood = customTab.findViewById(R.id.indicator);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(StringResources.DictionaryRepository.getString(R.string.advantages));
                    View indicator = FeedBackFragment.this.indicatorGood;
                    if (indicator != null) {
                        indicator.setBackgroundResource(R.color.feedback_green);
                    }

                    activity = FeedBackFragment.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    textView.setTextColor(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.feedback_good));
                }

                return customTab;
            }
        });
    }

    private final void subscribe() {
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.getOnChangeState().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FeedbackViewModel.State>() {
            @Override
            public final void accept(FeedbackViewModel.State it) {
                if (it != null) {
                    switch(it) {
                        case UPDATE_GOOD:
                            FeedBackFragment.this.goodPointFragment.notifyUpdate(FeedBackFragment.this.viewModel.getGoodPointFeedback());
                            break;
                        case UPDATE_BAD:
                            FeedBackFragment.this.badPointFragment.notifyUpdate(FeedBackFragment.this.viewModel.getBadPointFeedback());
                            break;
                        case CANCEL_RATE:
                            FeedBackFragment.this.popBackStack();
                    }
                }

            }
        });
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.getOnChangeMessage().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                FeedBackFragment.this.showConfirmDialog(it, new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface it) {
                        FeedBackFragment.this.popBackStack();
                    }
                });
            }
        });
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.getOnLoading().subscribe(new Consumer<BaseViewModel.LoadingState>() {
            @Override
            public final void accept(BaseViewModel.LoadingState it) {
                if (it != null) {
                    switch(it) {
                        case FINISH_LOADING:
                            FeedBackFragment.this.dismissLoadingDialogBox();
                            break;
                        case START_LOADING:
                            FeedBackFragment.this.showLoadingDialog();
                    }
                }

            }
        });
        feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.getOnError().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                FeedBackFragment.this.showConfirmDialog(it);
            }
        });
    }

    @Override
    public void selectAttitude(FeedBackAttitude model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        feedbackViewModel.updateDatasource(model);
    }

    public FeedBackFragment(FeedBackData datasource) {
        super();
        Intrinsics.checkParameterIsNotNull(datasource, "datasource");
        this.datasource = datasource;
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        this.messageSubject = subject;
    }
}
