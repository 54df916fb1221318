/*
 * Presents the AR screen by turning a joint-venture list into AR points and answering the ArView's
 * callbacks. makeArView fetches the ArView from the view and gives it a callback. Point requests
 * filter the list by the current location, and overlay requests go back to the fragment. A click
 * opens the venture dialog with the last location seen, which is the fix from the most recent
 * non-null point request. Resume and pause reach the ArView only after makeArView has run.
 */
package com.sollevan.ok.ui.fragment.ar_view;

import arpoint.ARPoint;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.sollevan.arlocation.ArCallback;
import com.sollevan.arlocation.ArView;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.Model;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.Presenter;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.PresenterEvents;
import com.sollevan.ok.ui.fragment.ar_view.ArViewContract.View2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

final class ArViewPresenter
		extends BasePresenter3<View2, Model>
		implements PresenterEvents, Presenter
{
	/**
	 * Null until makeArView runs, which is why onResume and onPause check it first.
	 */
	private ArView arView;
	
	protected ArViewPresenter(View2 view)
	{
		super(view);
	}
	
	@Override
	public void viewCreated()
	{
	}
	
	@Override
	public void onResume()
	{
		if (arView != null)
			arView.onResume();
	}
	
	@Override
	public void onPause()
	{
		if(arView != null)
			arView.onPause();
	}
	
	public void showFragmentJointVentureDetail(JointVenture jv)
	{
		// Posted sticky so that subscribers which register later still receive it.
		EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(8));

		mView.goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(jv));
	}
	
	@Override
	public void makeArView(List<JointVenture> jointVenturesList)
	{
		arView = getView().getArView();
		ArCallback arCallback = new ArCallback()
		{
			Location lastLocation;
			
			@Override
			public List<ARPoint> onRequestGetArPoints(Location currentLocation)
			{
				List<ARPoint> list = new ArrayList<>();
				// Without a fix, no points are returned, no toast is shown, and lastLocation keeps
				// its earlier value.
				if (currentLocation == null)
					return list;
				
				lastLocation = currentLocation;

				
				for (JointVenture v : jointVenturesList)
				{
					// A venture with either coordinate exactly 0 is skipped.
					if (v.getLatitude() != 0 && v.getLongitude() != 0)
					{
						Location location = new Location("ARPoint");
						location.setLongitude(v.getLongitude());
						location.setLatitude(v.getLatitude());
						location.setAltitude(1000);
						
						// points farther than 25 km are skipped
						float distance = location.distanceTo(currentLocation);
						// distanceTo returns metres, and a point at exactly 25000 is still kept.
						if (distance > 25000)
						{
							continue;
						}
						
						String imgPath = "";
						if (v.getImagePath().iterator().hasNext()){
							imgPath = v.getImagePath().iterator().next().getUrl();
						}
						
						// indexOf gives the first entry equal to v, so equal ventures share one
						// identifier, and onClickItem and the fragment both look the venture up by
						// it.
						ARPoint p = new ARPoint(jointVenturesList.indexOf(v),v.getName(), location, v.getDistance() != null ? v.getDistance() : 0.0,imgPath);
						list.add(p);
					}
				}
				// The toast fires on every point request that yields no points.
				if(list.size() == 0){
					((MasterFragment)getView().getFragment()).toast(getView().getStringFromResource(R.string.list_is_empty));
				}
				return list;
			}
			
			@Override
			public void onClickItem(Activity act, ARPoint point)
			{
				int position = (int)point.getIdentifier();
				getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
				getView().showDialogMarkerAgreement(jointVenturesList.get(position),lastLocation);
				
			}
			
			@Override
			public View onRequestOverlayView(ARPoint point)
			{
				return getView().onRequestOverlayView(point);
			}
		};
		
		arView.make(getView().getFragment().getActivity(),getView().getFragment(), arCallback);
		
	}
	
	@Override
	public ArViewContract.Model getModelInstance()
	{
		return new ArViewModel(this);
	}
}
