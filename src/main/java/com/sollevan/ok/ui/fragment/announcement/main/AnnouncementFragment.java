/*
 * Shows the announcement screen, whose two buttons open the news screen or the festivals screen.
 * onCreateView inflates the layout and binds it with ButterKnife. onViewCreated then tells the
 * presenter the view exists, and onDestroyView releases the bindings. Clicks reach onClick through
 * the binding class, and onClick routes each button to one of the View2 navigation methods.
 */
package com.sollevan.ok.ui.fragment.announcement.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.Presenter;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.View2;
import com.sollevan.ok.ui.fragment.events.eventMain.EventsFragment;
import com.sollevan.ok.ui.fragment.news.news.NewsFragment;

public class AnnouncementFragment extends TabFragment<Presenter>
		implements View2
{
	
	
	/**
	 * Builds the fragment with an empty argument bundle; no argument is read anywhere in this
	 * class.
	 */
	public static AnnouncementFragment newInstance()
	{
		Bundle  args = new Bundle();
		AnnouncementFragment  fragment = new AnnouncementFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public Presenter getPresenterInstance()
	{
		return new AnnouncementPresenter(this);
	}
	
	@Override
	public void onFragmentVisible()
	{
		super.onFragmentVisible();
	}
	
	@Override
	public void onFragmentInvisible()
	{
		super.onFragmentInvisible();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View  fragmentView = inflater.inflate(R.layout.fragment_announcement, container, false);
		// The unbinder is kept so onDestroyView can clear the button listeners set up by this
		// bind.
		mUnBinder = ButterKnife.bind(this, fragmentView);
		return fragmentView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// AnnouncementPresenter.viewCreated has an empty body, so this call has no effect on its
		// own.
		mPresenter.viewCreated();
		
		getMasterActivity().setupUI(true, view);
	}
	
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinding a second time throws IllegalStateException, so this must run exactly once per
		// bound view.
		mUnBinder.unbind();
	}
	
	
	
	//region Views & Bindings
	
	@OnClick({ R.id.fragment_announcement_button_festivals, R.id.fragment_announcement_button_news })
	public void onClick(View view)
	{
		// Any id other than the two buttons falls through with no action.
		switch (view.getId())
		{
			
			case R.id.fragment_announcement_button_festivals:
			{
				showFragmentFestivals();
				break;
			}
			
			case R.id.fragment_announcement_button_news:
			{
				showFragmentNews();
				break;
			}
			
		}
	}
	
	
	//endregion
	
	
	//region Accessors (View2 Methods)
	
	@Override
	public void showFragmentNews()
	{
		goToFragmentWithoutRemovingCurrent(NewsFragment.newInstance());
	}
	
	@Override
	public void showFragmentFestivals()
	{
		goToFragmentWithoutRemovingCurrent(new EventsFragment());
	}
	
	
	
	//endregion
	
	
	//region Lifecycle Overrides
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	//endregion
	
}
