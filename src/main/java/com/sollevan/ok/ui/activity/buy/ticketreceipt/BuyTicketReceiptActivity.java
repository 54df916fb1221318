/*
 * Shows the result of a ticket purchase when this screen is opened from a URI, then sends the user
 * back to the main tab screen tagged with that result. onCreate sets the layout, binds views, gets
 * a presenter and calls viewCreated, then reads the "success" query parameter. "true" shows a
 * titled confirmation dialog, "false" shows a red failure message, and any other value or no value
 * shows nothing. The presenter is written back to StateMaintainer on every stop so that a
 * recreated instance can reuse it.
 */
package com.sollevan.ok.ui.activity.buy.ticketreceipt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.StateMaintainer;

public class BuyTicketReceiptActivity extends MasterActivity implements TicketReceiptContract.TicketReceiptViewContract {

    /**
     * Key under which the presenter is stored and looked up in StateMaintainer. Because it is the
     * class name, every instance of this activity uses the same key.
     */
    private final String ActivityName = BuyTicketReceiptActivity.class.getName();
    /**
     * Built as a field initializer, so it exists before onCreate runs and before
     * initializePresenter asks it whether this is the first entry.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    private TicketReceiptContract.TicketReceiptPresenterContract mPresenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_receipt);

        ButterKnife.bind(this);

        initializePresenter();
        // Runs on every onCreate, including after recreation, because nothing checks
        // savedInstanceState here.
        mPresenter.viewCreated();

        // The purchase result is passed as the "success" query parameter of the launch URI.
        Uri data = getIntent().getData();

        // The match is exact and case-sensitive: "True" or "1" fails this test and the "false"
        // test, so no dialog appears. Each test checks for null before calling equals.
        if(data.getQueryParameter("success")!=null && data.getQueryParameter("success").equals("true")){

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivityContext())
                    .title(getStringFromResource(R.string.buy))
                    .content(getStringFromResource(R.string.success_action))
                    .autoDismiss(true)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.i_realized))
                    .buttonsGravity(GravityEnum.END)
                    .contentGravity(GravityEnum.START)
                    .onPositive((dialog, action) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivityContext(), MainTabActivity.class);
                        // The extra is the only way this screen passes the result on.
                        // "BTRA_SUCCESS" here and "BTRA_FAILED" below share the key OPEN_FRAGMENT.
                        intent.putExtra("OPEN_FRAGMENT", "BTRA_SUCCESS");
                        startActivity(intent);
                        // finish removes the receipt screen, so Back from the main tab screen does
                        // not return to it.
                        finish();
                    })
                    .cancelable(true);
            builder.show();
        }else if(data.getQueryParameter("success")!=null && data.getQueryParameter("success").equals("false")){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivityContext())
                    .content(getStringFromResource(R.string.unsuccess_action))
                            .contentColorRes(R.color.md_red_500)
                            .autoDismiss(true)
                            .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                            .positiveText(getStringFromResource(R.string.i_realized))
                            .buttonsGravity(GravityEnum.END)
                            .contentGravity(GravityEnum.START)
                            .onPositive((dialog, action) -> {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivityContext(), MainTabActivity.class);
                                intent.putExtra("OPEN_FRAGMENT", "BTRA_FAILED");
                                startActivity(intent);
                                finish();
                            })
                            .cancelable(true);
            builder.show();
        }
    }

    private void initializePresenter(){
        // Even when this is not the first entry, get can return null. The fallback then builds a
        // new presenter so mPresenter is never null when viewCreated is called.
        if(mStateMaintainer.firstTimeIn())
            makeNewPresenter();
        else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if(mPresenter==null)
                makeNewPresenter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Storing on every stop keeps the saved presenter current for the next instance, which
        // finds it under ActivityName.
        mStateMaintainer.put(mPresenter);
    }

    private void makeNewPresenter(){
        // The presenter takes this activity as its view and is stored at once, so it can be found
        // even if the activity is recreated before onStop.
        mPresenter = new TicketReceiptPresenter(this);
        mStateMaintainer.put(mPresenter);
    }
}
