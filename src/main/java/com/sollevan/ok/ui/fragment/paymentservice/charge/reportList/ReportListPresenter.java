/*
 * Loads succeeded charge payments for the stored report type and feeds them to the list view, and
 * also copies a charge PIN or shares a capture of a view the adapter passes in. A refresh first
 * empties the list, builds a JSON body from the model's contact id, type and paging values, turns
 * the spinner on and runs the request. The response callback turns the spinner off, fills the list
 * and toggles the empty-state panel. Sharing writes a JPEG of the view to external storage and
 * hands its file URI to a share intent, but only once write permission is held.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.reportList;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListModel;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListPresenterContract;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListPresenterMarker;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListView;
import com.sollevan.ok.utility.IntentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportListPresenter extends BasePresenter3<ReportListView, ReportListModel> implements ReportListPresenterMarker, ReportListPresenterContract {
    protected ReportListPresenter(ReportListView view) {
        super(view);
    }

    @Override
    public ReportListModel getModelInstance() {
        // The model receives this presenter through its marker interface.
        return new ChargeReportModel(this);
    }


    @Override
    public void viewCreated() {
        // Sets the spinner colour before the first load, so it is ready when onRefreshData turns
        // the spinner on.
        mView.initSwipeLayout(R.color.md_red_400);
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // Clearing the list first keeps stale rows from showing while the request runs; on the
        // very first call it also creates the adapter.
        mView.initList(new ArrayList<>(), mModel.getChargeReportType());
        // Requires a logged-in user; the contact id becomes the ContactId field of the request
        // body.
        String contactId = mModel.getUserInfo().getContactId();
        String chargeReportType = mModel.getChargeReportType();
        int pageNumber = mModel.getPageNumber();
        int pageSize = mModel.getPageSize();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("Type", chargeReportType);
            jsonObject.put("PageNumber", pageNumber);
            jsonObject.put("PageSize", pageSize);

            // The spinner is turned on only after every field has been added, so a JSONException
            // leaves it off and sends no request.
            mView.setSwipeRefreshLayoutStatus(true);
            runTask(new ObservableRequest<>(this, createRetrofit(PaymentApi.class, 60, 60, 60)
                    .getSucceededPayment(getBody(jsonObject)))
                    .onStart(() -> {
                        onRequestStart();
                    })
                    .onResponse(this::onChargesLoaded));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChargeReportTypeFromIntent(String reportType) {
        this.mModel.setChargeReportType(reportType);
    }

    @Override
    public void onShareButtonClicked(View rootFrameLayout) {
        Date date = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", date);
        // The permission request is asynchronous, so sharing stops here until permission is
        // granted and the button is pressed again.
        if (!checkAndRequestPermissions()) {
            return;
        }
        try {
            // The file name comes from the Date's own string form and is placed in the root of
            // external storage.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + date + ".jpg";
            // The drawing cache is enabled only for the capture, read through createBitmap, and
            // then turned off again.
            rootFrameLayout.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(rootFrameLayout.getDrawingCache());
            rootFrameLayout.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            b.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            final Uri imageUri = Uri.fromFile(imageFile);
            new IntentHelper(getView().getFragment().getActivity()).shareImage(imageUri);
        } catch (Throwable e) {
            // Errors from file handling are only logged
            e.printStackTrace();
        }
    }

    @Override
    public void onCopyCodeClicked(GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean getChargeList) {
        ClipboardManager clipboard = (ClipboardManager) getView().getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the charge password string and holds the item's charge PIN.
        ClipData clip = ClipData.newPlainText(getView().getStringFromResource(R.string.charge_password), getChargeList.getChargePin());
        // When no clipboard service is returned, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            getView().toast(getView().getStringFromResource(R.string.save_your_charge_pass));
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; otherwise it asks the
     * activity for it with request code 100 and returns false without waiting for the answer.
     */
    public boolean checkAndRequestPermissions() {
        FragmentActivity activity = this.getView().getFragment().getActivity();
        final int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> neededPermissions = new ArrayList<>();

        if (permission != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!neededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, neededPermissions.toArray(new String[neededPermissions.size()]), 100);
            return false;
        }
        return true;
    }

    private static void onRequestStart() {
    }

    /**
     * Runs with the parsed response; getData is read without a null check, so it must be present.
     */
    private void onChargesLoaded(GetSucceededPaymentResponse getChargeResponse) {

        this.getView().dismissLoadingDialog();
        mView.setSwipeRefreshLayoutStatus(false);
        getView().initList(getChargeResponse.getData().getGetSucceededPaymentItem(), mModel.getChargeReportType());
        // A null or empty item list shows the empty-state panel: zero items makes it visible, and
        // three items hides it.
        mView.setNoResultVisibility(getChargeResponse.getData().getGetSucceededPaymentItem() == null || getChargeResponse.getData().getGetSucceededPaymentItem().size() == 0);
    }
}
