/*
 * Declares the AR screen's MVP roles. The view shows a venture's dialog, exposes its ArView and
 * builds an overlay view for each AR point. The presenter builds the AR view from a venture list
 * and passes resume and pause on to it. The model gives access to the user's location helper,
 * whose API client the presenter reconnects on each point click.
 */
package com.sollevan.ok.ui.fragment.ar_view;

import arpoint.ARPoint;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.location.Location;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sollevan.arlocation.ArView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.LocationHelper;

import java.util.List;

final class ArViewContract
{
	public interface View2
			extends FragmentActivityView
	{
		void showDialogMarkerAgreement(JointVenture jointVenture, Location location);
		ArView getArView();
		View onRequestOverlayView(ARPoint point);
		@Override
		Fragment getFragment();
	}
	
	public interface Presenter
			extends ViewLifecycle
	{
		void makeArView(List<JointVenture> jointVenturesList);
		void onResume();
		void onPause();
		@Override
		void viewCreated();
	}
	
	interface Model
			extends LoggedInUserSession
	{
		@Override
		LocationHelper getUserLocationHelper();
	}
	
	public interface PresenterEvents
			extends DialogHandle
	{
	}
}
