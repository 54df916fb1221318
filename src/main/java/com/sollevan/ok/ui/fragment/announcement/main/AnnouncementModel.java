/*
 * Holds the announcement screen's model, which adds nothing to its base class beyond being built
 * with the presenter as its event target.
 */
package com.sollevan.ok.ui.fragment.announcement.main;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.Model;
import com.sollevan.ok.ui.fragment.announcement.main.AnnouncementContract.PresenterEvents;

final class AnnouncementModel
		extends BasePresenter<PresenterEvents>
		implements Model
{
	
	AnnouncementModel(PresenterEvents presenterEvents)
	{
		super(presenterEvents);
	}
	
}
