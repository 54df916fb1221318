/*
 * Shows the loyalty dashboard as the view side of a LoyaltyContract presenter. The presenter is
 * built or restored through a PresenterStore and is started on every onCreate. It then pushes
 * ready-made strings into the bound text views through the setter methods, along with an image URL
 * and a transaction list. Clicks on the help button and the drawer toggle go through onClick. In
 * turn, the presenter can ask this view to build the drawer, add the score fragment, go back to
 * login or show dialogs. The presenter is saved to the store on each onStop, so a recreated
 * activity can rebind it.
 */
package com.sollevan.ok.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.activity.login.LoginActivity;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.data.model.ScoreItem;
import com.sollevan.ok.fragment.loyalty.ScoreInfo.ScoreInfoFragment;
import com.sollevan.ok.model.transaction.SumTransaction;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PresenterStore;
import com.mikepenz.materialdrawer.Drawer;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyActivity extends BaseActivity2 implements
		LoyaltyContract.View {
	// Views
	@BindView(R.id.customview_loyalty_NumberOfScore)
	CustomTextView tvNumberOfScore;
	@BindView(R.id.customview_loyalty_DiamondName)
	CustomTextView tvDiamondName;
	@BindView(R.id.customview_loyalty_NumberOfDiamondToNextLevel)
	CustomTextView tvNumberOfDiamondToNextLevel;
	@BindView(R.id.customview_loyalty_NumberOfDiamond)
	CustomTextView tvNumberOfDiamond;
	@BindView(R.id.customView_loyalty_FinishDiamonDate)
	CustomTextView tvFinishDiamonDate;
	@BindView(R.id.textview_loyalty_total_variety_of_visited)
	CustomTextView tvTotalVarietyOfVisited;
	@BindView(R.id.textview_loyalty_total_number_of_visited)
	CustomTextView tvTotalNumberOfVisited;
	@BindView(R.id.textview_loyalty_total_consume_point)
	CustomTextView tvTotalConsumedPoint;
	@BindView(R.id.textview_loyalty_total_earned_point)
	CustomTextView tvTotalEarnedPoint;
	@BindView(R.id.customButton_loyalty_help)
	CustomButton btnGoToWebSiteLoyaltyHelp;
	@BindView(R.id.imageView_loyalty_diamond)
	ImageView ivLoyaltyDiamond;
	@BindView(R.id.textview_loyalty_variety_of_visited)
	CustomTextView tvVarietyOfVisited;
	@BindView(R.id.textview_loyalty_number_of_visited)
	CustomTextView tvNumberOfVisited;
	@BindView(R.id.textview_loyalty_consume_point)
	CustomTextView tvConsumedPoint;
	@BindView(R.id.textview_loyalty_earned_point)
	CustomTextView tvEarnedPoint;
	@BindView(R.id.point_loyality)
	CustomTextView tvPointLoyality;
	@BindView(R.id.periodic_time)
	CustomTextView tvTotalPeriodicTime;
	@BindView(R.id.tv_bed_bes)
	CustomTextView tvBedBes;

	// Members Variables
	private LoyaltyContract.Presenter presenter;
	/**
	 * Stays null until the presenter calls initDrawer. The drawer-toggle branch of onClick uses
	 * it, so initDrawer must run before that click.
	 */
	private Drawer drawer;

	/**
	 * The same key is given to the store when it is built and again to restore.
	 */
	private final String className = LoyaltyActivity.class
			.getName();
	/**
	 * Created while the activity is constructed, before onCreate, and shared by initPresenter,
	 * createPresenter and onStop.
	 */
	private final PresenterStore presenterHolder = new PresenterStore(getSupportFragmentManager(),
			className);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loyalty);
		ButterKnife.bind(this);

		initPresenter();
		// Unlike LoginActivity, start is called even when savedInstanceState is non-null, so a
		// restored presenter is started again after recreation.
		presenter.start();
		initActivity();
	}

	/**
	 * Reuses a saved presenter and rebinds it to this instance with setView. If nothing was saved,
	 * or restore gives null, a new presenter is built and saved.
	 */
	private void initPresenter() {
		if (presenterHolder.isEmpty()) {
			createPresenter();
		} else {
			presenter = (LoyaltyContract.Presenter) presenterHolder.restore(className);
			// Make sure presenter is not null
			if (presenter == null)
				createPresenter();
			else
				presenter.setView(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saving here lets the next onCreate find the current presenter.
		presenterHolder.save(presenter);
	}

	private void createPresenter() {
		presenter = new LoyaltyPresenter(this);
		presenterHolder.save(presenter);
	}

	/**
	 * This setter and the ones below write the presenter's string into one text view unchanged;
	 * nothing is parsed or formatted here.
	 */
	@Override
	public void setNumberOfScore(String numberOfScore) {
		tvNumberOfScore.setText(numberOfScore);
	}

	@Override
	public void setDiamondName(String diamondName) {
		tvDiamondName.setText(diamondName);

	}

	@Override
	public void setNumberOfDiamondToNextLevel(String numberOfDiamondToNextLevel) {
		tvNumberOfDiamondToNextLevel.setText(numberOfDiamondToNextLevel);
	}

	@Override
	public void setConsumedPoint(String
										 consumedPoint) {
		tvConsumedPoint.setText(consumedPoint);
	}

	@Override
	public void setEarnedPoint(String
									   earnedPoint) {
		tvEarnedPoint.setText(earnedPoint);
	}

	@Override
	public void setPointLoyalty(String
										pointLoyalty) {
		tvPointLoyality.setText(pointLoyalty);
	}

	@Override
	public void setFinishDiamondDate(String finishDiamondDate) {
		tvFinishDiamonDate.setText(finishDiamondDate);
	}

	@Override
	public void setVarietyOfVisited(String
											varietyOfVisited) {
		tvVarietyOfVisited.setText(varietyOfVisited);
	}

	@Override
	public void setNumberOfVisited(String
										   numberOfVisited) {
		tvNumberOfVisited.setText(numberOfVisited);
	}

	/**
	 * One handler serves both bound ids, choosing by the clicked view's id. The help button defers
	 * to the presenter, while the toolbar id works on the drawer directly.
	 */
	@OnClick({R.id.customButton_loyalty_help,
			R.id.imageview_login_toolbar_drawer})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.customButton_loyalty_help:
				presenter.onHelpClicked();
				break;
			case R.id.imageview_login_toolbar_drawer:
				drawer.a();
				break;
		}
	}

	@Override
	public void initDrawer() {
		// createDrawer is given the root layout id, and its result is kept for the toggle branch
		// of onClick.
		drawer = createDrawer(R.id.rootView);
	}

	@Override
	public void showScoreInfo(ScoreItem[] items,
							  List<SumTransaction> sumTransactionList) {

		// The transaction list is copied into a new ArrayList before it is handed over, so a null
		// list throws here. The fragment is added under the tag "ScoreInfoFragment" into the
		// container frame.
		addFragment(ScoreInfoFragment.newInstance(new ArrayList<>
						(sumTransactionList)), "ScoreInfoFragment",
				R.id.framlayout_ac_loyalty_container);
	}

	@Override
	public void setTotalConsumedPoint(String
											  totalConsumedPoint) {
		tvTotalConsumedPoint.setText(totalConsumedPoint);
	}

	@Override
	public void setTotalEarnedPoint(String totalEarnedPoint) {
		tvTotalEarnedPoint.setText(totalEarnedPoint);
	}

	@Override
	public void setTotalVarietyOfVisited(String
												 totalVarietyOfVisited) {
		tvTotalVarietyOfVisited.setText(totalVarietyOfVisited);
	}

	@Override
	public void setTotalNumberOfVisited(String
												totalNumberOfVisited) {
		tvTotalNumberOfVisited.setText(totalNumberOfVisited);
	}

	@Override
	public void setTotalPeriodicTime(String
											 totalPeriodicTime) {
		tvTotalPeriodicTime.setText(totalPeriodicTime);
	}

	@Override
	public void setNumberOfDiamond(String
											   numberOfDiamond) {
		tvNumberOfDiamond.setText(numberOfDiamond);
	}

	@Override
	public void setBedBes(String bedAndBes) {
		tvBedBes.setText(bedAndBes);
	}

	@Override
	public void loadDiamondImage(String url) {
		// Universal Image Loader loads the URL asynchronously into ivLoyaltyDiamond. Its singleton
		// must have been initialised with a configuration before this call.
		ImageLoader.getInstance().displayImage(url, ivLoyaltyDiamond);
	}

	/**
	 * This screen overrides onBackPressed directly, whereas LoginActivity overrides
	 * handleBackPress.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().d() > 0) {

			getSupportFragmentManager().b();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void openLoginActivity() {
		// setFlags replaces any earlier flags with NEW_TASK alone. The loyalty screen then
		// finishes, so back does not return to it.
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void showRetryDialog(String message) {
		// The single confirm callback hands control back to the presenter through
		// onErrorConfirmed; the dialog takes no further action itself.
		new MaterialDialog.Builder(getContext())
				.b(false).a(false)
				.a(FontManager.getInstance().getTypeface(),
						FontManager.getInstance().getTypeface())
				.b(message).a("اشکال")
				.c("تایید").a(new MaterialDialog.SingleButtonCallback() {

			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				presenter.onErrorConfirmed();
			}
		}).c();

	}

	@Override
	public void showExitDialog() {
		// As in LoginActivity, the callback only finishes the activity, and nothing is reported to
		// the presenter.
		new MaterialDialog.Builder(getActivity()).a("اشکال")
				.a(false).b(false).c("خروج")
				.a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
				.b("کاربر محترم گوشی شما روت شده است، امکان اجرای برنامه میسر نمی باشد.")
				.a(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog,
										DialogAction which) {
						getActivity().finish();
					}
				}).c();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The base activity sees the result first; then the presenter receives the same request
		// code and arrays.
		presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
