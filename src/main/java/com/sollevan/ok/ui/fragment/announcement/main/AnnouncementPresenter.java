/*
 * Presents the announcement screen. It is built with the fragment as its view and creates its
 * model with itself as the model's event target. Its viewCreated hook does nothing, so all
 * navigation stays in the fragment.
 */
package com.sollevan.ok.ui.fragment.announcement.main;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.Model;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.Presenter;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.PresenterEvents;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.View2;

final class AnnouncementPresenter
		extends BasePresenter3<View2, Model>
		implements PresenterEvents, Presenter
{
	
	AnnouncementPresenter(View2 view)
	{
		super(view);
	}
	
	@Override
	public Model getModelInstance()
	{
		return new AnnouncementModel(this);
	}
	
	@Override
	public void viewCreated()
	{
	}
}
