/*
 * Drives the ticket report list. On viewCreated it builds a JSON body from the model's contact id,
 * report type and paging values, sends it through the Retrofit report API, and hands the response
 * data to the view's initList. It also turns adapter callbacks into navigation to the detail or
 * refund fragments. When write permission is held, it shares a row by saving a JPEG snapshot of
 * the clicked view to external storage. The model keeps the report type that the fragment passes
 * in from its arguments.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.ReportApi;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo.RefundTicketInfoFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails.TicketDetailsFragment;
import com.sollevan.ok.utility.IntentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

final class ReportListPresenter extends BasePresenter3<ReportListContract.ReportListViewContract, ReportListContract.ReportListModelContract> implements ReportListContract.ReportListPresenterBinding, ReportListContract.ReportListPresenterActions {
    protected ReportListPresenter(ReportListContract.ReportListViewContract view) {
        super(view);
    }

    @Override
    public ReportListContract.ReportListModelContract getModelInstance() {
        // The model receives this presenter through the binding contract.
        return new TicketReportModel(this);
    }

    @Override
    public void viewCreated() {
        onRefreshData();
        // getUserInfo must return a user here; its contact id becomes ContactId in the request.
        String UserId = mModel.getUserInfo().getContactId();
        String ticketReportType = mModel.getTicketReportType();
        int pageNumber = mModel.getPageNumber();
        int pageSize = mModel.getPageSize();
        JSONObject reportData = new JSONObject();

        // Failures from put are swallowed, so a key that fails is simply missing from the body.
        try {
            reportData.put("ContactId", UserId);
            reportData.put("TicketType", ticketReportType);
            reportData.put("AirportType", false);
            // With TicketReportModel, both PageNumber and PageSize are 0.
            reportData.put("PageNumber", pageNumber);
            reportData.put("PageSize", pageSize);
        } catch (Exception ignored) {

        }

        ReportApi reportApi = createRetrofit(ReportApi.class, "https://services.example/", 60, 60, 60);

        // onTicketReportLoaded receives the parsed response when the request completes.
        runTask(new ObservableRequest<>(this, reportApi.getTicketReport(getBody(reportData)))
                .onResponse(this::onTicketReportLoaded));

        // This empty list lets the fragment build its adapter on its first initList call, so that
        // response data passed in a later call fills the rows.
        getView().initList(new ArrayList<>(), mModel.getTicketReportType());
    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void changeRetryViewVisibility(int visibility, String errorMessage) {
        getView().changeRetryViewVisibility(visibility,errorMessage);
    }

    @Override
    public void setTicketReportTypeFromIntent(String ticketReportType) {
        mModel.setTicketReportType(ticketReportType);
    }



    @Override
    public void onShareButtonClicked(View view) {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        // The permission request is asynchronous, so sharing stops here until permission is
        // granted and the button is pressed again.
        if (!checkAndRequestPermissions()) {
            return;
        }
        try {
            // The file name is now's Date.toString form plus .jpg, placed directly under the
            // external storage root.
            String path = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";
            // The drawing cache is enabled only long enough to copy it; createBitmap makes a
            // separate bitmap that stays usable after the cache is disabled.
            view.setDrawingCacheEnabled(true);
            Bitmap cacheBmp = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality setting.
            cacheBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // A file Uri of the saved image is handed to IntentHelper to share.
            Uri uri = Uri.fromFile(imageFile);

            new IntentHelper(getView().getFragment().getActivity()).shareImage(uri);

        } catch (Throwable tr) {
          tr.printStackTrace();
        }
    }

    @Override
    public void showTicketDetail(GetTicketReportResponse.DataEntity item) {
        TicketDetailsFragment fragment = TicketDetailsFragment.newInstance(item);
        getView().goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void refundTicket(GetTicketReportResponse.DataEntity item) {
        RefundTicketInfoFragment fragment = RefundTicketInfoFragment.newInstance(item);
        getView().goToFragmentWithoutRemovingCurrent(fragment);
    }

    /**
     * Returns true when write permission is already held. Otherwise it requests the permission
     * with request code 100 and returns false, so onShareButtonClicked stops.
     */
    public boolean checkAndRequestPermissions() {
        FragmentActivity activity = getView().getFragment().getActivity();
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[0]), 100);
            return false;
        }
        return true;
    }

    private void onTicketReportLoaded(GetTicketReportResponse response) {
        // If getData returns null, the fragment's initList ignores it and the list is left as it
        // is.
        getView().initList(response.getData(), mModel.getTicketReportType());
    }
}
