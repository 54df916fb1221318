/*
 * Shows joint ventures as points on an AR view and opens a detail dialog for a tapped point. start
 * stores the venture list both in a static field and in the new instance, then pushes the
 * fragment. onViewCreated hands the list to the presenter, which builds the ArView and calls back
 * here for each point's overlay row and for the dialog. A point's identifier is an index into the
 * venture list, so onRequestOverlayView must read the same list the presenter used. Resume and
 * pause are passed to the presenter so the ArView follows the fragment's lifecycle.
 */
package com.sollevan.ok.ui.fragment.ar_view;

import arpoint.ARPoint;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollevan.arlocation.ArView;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.IntentHelper;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArViewFragment
		extends CustomMasterFragment<ArViewContract.Presenter>
		implements ArViewContract.View2
{
	
	/**
	 * Static so that start can hand the list over before the fragment exists; each instance keeps
	 * the list it was started with.
	 */
	public static List<JointVenture>  jvList;
	private List<JointVenture> ventures;
	public static List<ARPoint>  arPoints;
	public static Location  location;
	
	/**
	 * Kept from onCreateView so the dialog and the overlay rows can be inflated later without a
	 * container.
	 */
	private LayoutInflater inflater;
	/**
	 * Created in onCreateView; onViewCreated, onResume, onPause and the dialog's details button
	 * all go through this instance.
	 */
	private ArViewPresenter presenter;
	/**
	 * Formats with at most two decimals and no trailing zeros, e.g. 2.5 as "2.5" and 2.0 as "2".
	 */
	private DecimalFormat decimalFormat;
	/**
	 * Replaces the shared list and gives the new instance its own, so callers must pass the full
	 * set to be shown.
	 */
	public static void start(MasterFragment masterFragment, List<JointVenture> list)
	{
		ArViewFragment.jvList = list;
		ArViewFragment fragment = new ArViewFragment();
		fragment.ventures = list;
		masterFragment.goToFragmentWithoutRemovingCurrent(fragment);
	}
	public static void start(MasterFragment masterFragment, List<JointVenture> list,int type)
	{
		ArViewFragment.jvList = list;
		ArViewFragment fragment = new ArViewFragment();
		fragment.ventures = list;
		masterFragment.goToFragmentWithoutRemovingCurrent(fragment);
	}
	
	@Override
	public ArViewContract.Presenter getPresenterInstance()
	{
		return  new ArViewPresenter(this);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		presenter = new ArViewPresenter(this);
		this.inflater = inflater;
		decimalFormat = new DecimalFormat("#.##");
		View fragmentView = inflater.inflate(R.layout.fragment_ar_view, container,false);
		mUnBinder = ButterKnife.bind(this,fragmentView);
		return fragmentView;
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		presenter.viewCreated();
		// After process death the static list is gone too; the screen then shows no points.
		if (ventures == null)
			ventures = jvList != null ? jvList : new ArrayList<JointVenture>();
		// makeArView calls getView(), which is non-null only after onCreateView has returned, so
		// the AR view is built here and not in onCreateView.
		presenter.makeArView(ventures);
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The presenter ignores this until makeArView has given it an ArView.
		presenter.onResume();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		presenter.onPause();
	}
	
	
	@Override
	public void showDialogMarkerAgreement(JointVenture jointVenture, final Location location)
	{
		// Inflated with no parent because the dialog takes the view as its custom content.
		View dialogView = inflater.inflate(R.layout.row_ar_dialog,null);
		final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
				.autoDismiss(true)
				.cancelable(true)
				.customView(dialogView,false)
				.typeface(FontManager.getInstance().getIranSans(),FontManager.getInstance().getIranSans())
				.show();
		
		TextView name = (TextView)dialogView.findViewById(R.id.row_dialog_ar_tvName);
		TextView address = (TextView)dialogView.findViewById(R.id.row_dialog_ar_Address);
		TextView call = (TextView)dialogView.findViewById(R.id.row_dialog_ar_call);
		View close = dialogView.findViewById(R.id.row_dialog_ar_close);
		View details = dialogView.findViewById(R.id.row_dialog_ar_details);
		ImageView image = (ImageView)dialogView.findViewById(R.id.row_dialog_ar_image);
	
		// Only the first image URL is shown; a venture with no images leaves the path empty.
		String imgPath = "";
		if (jointVenture.getImagePath().iterator().hasNext()){
			imgPath = jointVenture.getImagePath().iterator().next().getUrl();
		}
		Glide.with(image)
				.load(imgPath)
				.apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
				.into(image);
	

		name.setTypeface(FontManager.getInstance().getIranSans());
		// The address view is null-checked before each use, so a dialog layout without it still
		// works.
		if (address != null)
			address.setTypeface(FontManager.getInstance().getIranSans());
		
		name.setText(jointVenture.getName());
		if (address != null)
			address.setText(jointVenture.getAddress());
		
		
		// With a null or empty phone number the call button is disabled and gets no listener.
		if (jointVenture.getPhoneNumber() != null && jointVenture.getPhoneNumber().length() > 0)
		{
			call.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View view)
				{
					IntentHelper  intentHelper = new IntentHelper(getContext());
					intentHelper.call(jointVenture.getPhoneNumber());
				}
			});
			
		}
		
		else
			call.setEnabled(false);
		
	
		dialogView.findViewById(R.id.row_dialog_ar_direction).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			
				// location is the last fix the AR callback received; it is null if no fix arrived
				// before the tap, and then only a toast is shown.
				if (location != null)
				{
					IntentHelper.luncheMapDirection(getActivity(), new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(jointVenture.getLatitude(), jointVenture.getLongitude()));
				}
				else
					toast(getString(R.string.invalid_location));
			}
		});
		
		details.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismissed first; the presenter then posts its sticky event and pushes the detail
				// fragment.
				dialog.dismiss();
				presenter.showFragmentJointVentureDetail(jointVenture);
				
			}
		});
		
		
		close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	@Override
	public ArView getArView()
	{
		// Looks the ArView up in the fragment's root view, so it fails if called before
		// onCreateView returns or after the view is destroyed.
		return (ArView)getView().findViewById(R.id.ar_view);
	}
	
	@Override
	public View onRequestOverlayView(final ARPoint point)
	{
		// The identifier is the venture's index in this instance's list, so the list must not
		// change while points are on screen.
		int identifier = (int)point.getIdentifier();
		
		// ventures.get throws IndexOutOfBoundsException if the identifier is not a valid index
		// into this instance's list.
		final JointVenture v = ventures.get(identifier);
		final View row = inflater.inflate(R.layout.row_ar_point,null,true);
		final CustomTextView name = (CustomTextView)row.findViewById(R.id.name);
		CustomTextView address = (CustomTextView)row.findViewById(R.id.address);
		CustomTextView distance = (CustomTextView)row.findViewById(R.id.distance);
		
		name.setText(point.getName());
		address.setText(v.getAddress());
		
		// The value is divided by 1000 before formatting, e.g. 1234.5 becomes 1.2345 and is shown
		// as "1.23".
		distance.setText(getString(R.string.distanceFromYou,decimalFormat.format(point.getDistance() / 1000.0)));
		
		row.setTag(point);
		// The image load is posted to the main thread's queue, so it starts only after this row
		// has been returned to the ArView, not while the row is being built.
		row.post(new Runnable()
		{
			@Override
			public void run()
			{
				ImageLoader.getInstance().displayImage(point.getImagePath(),(ImageView)row.findViewById(R.id.row_ar_point_image));
			}
		});
		
		
		return row;
	}
	
	
}
