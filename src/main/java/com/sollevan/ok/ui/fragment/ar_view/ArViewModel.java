/*
 * Holds the AR screen's model. It passes the presenter events to its base class, also keeps them
 * in its own field, and adds no behaviour of its own.
 */
package com.sollevan.ok.ui.fragment.ar_view;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.Model;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.PresenterEvents;

final class ArViewModel
		extends BasePresenter<PresenterEvents>
		implements Model
{
	private final ArViewContract.PresenterEvents presenterEvents;
	
	ArViewModel(ArViewContract.PresenterEvents presenterEvents)
	{
		super(presenterEvents);
		this.presenterEvents = presenterEvents;
	}
	
}
