/*
 * Declares the announcement screen's MVP roles: a view that opens the news or festivals screen, a
 * presenter told when its view is created, a model, and presenter events.
 */
package com.sollevan.ok.ui.fragment.announcement.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class AnnouncementContract
{
	interface View2
			extends FragmentActivityView
	{
		void showFragmentNews();
		
		void showFragmentFestivals();
	}
	
	interface Presenter
			extends ViewLifecycle
	{
		@Override
		void viewCreated();
	}
	
	interface Model
			extends LoggedInUserSession
	{
	}
	
	interface PresenterEvents
			extends DialogHandle
	{
	}
}
