/*
 * Shows one intro page whose title, description and image come from an intro item passed in as a
 * Parcelable argument. onViewCreated binds the views first, then hands the item to the presenter,
 * then signals that the view exists. The presenter answers by calling initView with the stored
 * item. The view bindings live from onViewCreated until onDestroyView.
 */
package com.sollevan.ok.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

public class IntroFragment extends CustomMasterFragment<IntroContract.IntroPresenterContract>
		implements IntroContract.IntroViewContract {

	private Unbinder				mUnbinder;
	/**
	 * Bundle key under which newInstance stores the item and onViewCreated reads it back.
	 */
	private static final String		INTRO_ITEM	= "INTRO_ITEM";

	@BindView (R.id.fragment_intro_title)		CustomTextView	tvTitle;
	@BindView (R.id.fragment_intro_description)	CustomTextView	tvDescription;
	@BindView (R.id.fragment_intro_image)		ImageView		ivImage;

    /**
     * Passing the item through arguments, not a field, lets it be restored when the system
     * recreates the fragment.
     */
    public static IntroFragment newInstance(GetIntroResponse.DataBean.IntroBean introBean) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INTRO_ITEM, introBean);

        final IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(bundle);

        return introFragment;
    }

	/**
	 * Each call builds a new presenter with this fragment as its view.
	 */
	@Override public IntroPresenter getPresenterInstance() {
		return new IntroPresenter(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final View view = inflater.inflate(R.layout.fragment_intro, container,
				false);

		return view;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding must come before viewCreated, because initView writes to these bound views.
		mUnbinder = ButterKnife.bind(this, view);

		// The item is stored before viewCreated so the presenter has it to pass on. Without the
		// argument the model keeps whatever it held, null if nothing was set, and initView needs a
		// non-null item.
		if(getArguments() != null && getArguments().containsKey(INTRO_ITEM))
			mPresenter.setIntroItem((GetIntroResponse.DataBean.IntroBean) getArguments().getParcelable(INTRO_ITEM));

		mPresenter.viewCreated();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps this fragment instance across configuration changes, so only the view is rebuilt.
		setRetainInstance(true);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();

		// Clears the view fields after each view teardown. A second unbind on the same binding
		// throws IllegalStateException.
		mUnbinder.unbind();
	}

	@Override public void initView(GetIntroResponse.DataBean.IntroBean introBean) {
		tvTitle.setText(introBean.getTitle());
		tvDescription.setText(introBean.getDescription());

		// Glide.with(view) ties the load to the lifecycle of the view's host.
		Glide.with(ivImage).load(introBean.getImage()).into(ivImage);
	}

}
