/*
 * Drives the request-submission screen: it loads case types and the upload size limit, lets the
 * user attach an image and choose a joint-venture account, and sends the filled request as a new
 * case. Button clicks from the view call in here, and network calls go through runTask with
 * ObservableRequest, each response handled by a private callback that updates the view. Draft data
 * lives in the model's UserRequest, which setFileRealUrl and exportBitmap fill with a file name
 * and Base64 image before buttonSubmitRequestClicked reads it. Images over the limit are first
 * scaled in onClickDialogResizeImage, which then feeds exportBitmap.
 */
package com.sollevan.ok.ui.fragment.request.submit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.CaseManagementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.EventBusUpdateList;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.domain.entities.webapiresponse.MaxFileSizeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseSubTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.NewCaseRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.NewCaseResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.SubTypeRequest;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementModelImpl;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class SubmitRequestPresenter extends BasePresenter3<SubmitRequestContract.SubmitRequestViewContract, SubmitRequestContract.SubmitRequestModelContract> implements
        SubmitRequestContract.MaxFileSizeListener, SubmitRequestContract.SubmitRequestPresenterContract {



    /**
     * Used for the size-limit lookup and the account search; the new-case call builds its own
     * instance with longer timeouts.
     */
    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    private CaseManagementApi caseManagementApi;

    SubmitRequestPresenter(SubmitRequestContract.SubmitRequestViewContract view) {
        super(view);
        createRetrofit(MasterDataApi.class);
        caseManagementApi = createRetrofit(CaseManagementApi.class);

    }

    @Override
    public SubmitRequestContract.SubmitRequestModelContract getModelInstance() {
        // The model gets this presenter as its MaxFileSizeListener.
        return new SubmitRequestModel(this);
    }

    @Override
    public void viewCreated() {
        // Order matters: the size-limit request starts first, then the type spinner is filled from
        // RequestManagementModelImpl's cached list, and only then is the intent's type selected,
        // so the spinner already has entries; with no intent type, -1 is passed.
        getView().checkAndRequestPermissions();
        getDataFromServer();

        List<CaseTypesListResponse. DataBean > types = RequestManagementModelImpl.getCaseTypes();
        getView().initTypeSpinner(types);
        getView().selectTypeFromSpinner(mModel.getType());

    }



    @Override
    public void userChooseJointVenture(JointVentureSearch data) {
        if (data != null) {
            getView().setBtnWelriTia(data.getAccountName());
            getModel().setWelriTia(data);

            // A limit of 0 is not shown, which keeps whatever text the view already has.
            int maxFileSize = getModel().getMaxFileSize();
            if (maxFileSize != 0) {
                getView().setTextMaxSize(maxFileSize);
            }
        }
    }


    @Override
    public void JointVentureChoosingTextChanged(String accountName) {
        searchAccountByName(accountName);
    }

    private void searchAccountByName(String accountName) {
        JSONObject requestBodyJson = new JSONObject();
        // If putting the name fails, the exception is only printed and the search still goes out
        // with an empty body object.
        try {
            requestBodyJson.put("AccountName" , accountName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<JointVentureSearchResponse>(this, masterDataApi.getAccountListByName(getBody(requestBodyJson)))
                .onResponse(this::onJointVentureSearchResponse));
    }

    private void onJointVentureSearchResponse(JointVentureSearchResponse jointVentureSearchResponse) {
        // Results come from Data.AccountList and are handed to the dialog's adapter, then the
        // dialog's progress bar is hidden.
        List<JointVentureSearch> searchResults = jointVentureSearchResponse.Data.AccountList;
        getView().resetJointVentureAdapter(searchResults);
        getView().setVisibilityProgressBarDialog(View.GONE);
    }

    @Override
    public void onClickButtonWelriTia() {
        // Opens the dialog with an empty list right away; the search for an empty name fills it
        // when its response arrives through onJointVentureSearchResponse.
        searchAccountByName("");
        getView().showWelriTiaChoosingDialog(new ArrayList<>());
    }

    @Override
    public void WebApiMaxFileSizeSuccessFulResult(FileSize maxFileSize) {
        // Called from onMaxFileSizeResponse; the shown limit is read back from the model after it
        // is stored.
        getModel().setMaxFileSize(maxFileSize.getMaxFileSize());
        getView().setTextMaxSize(getModel().getMaxFileSize());
        getView().dismissLoadingDialog();
    }

    @Override
    public void WebApiMaxFileSizeErrorHappened(String errorMessage) {
        // The model keeps its previous limit, 2048 by default.
        getView().dismissLoadingDialog();
    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().popBackStack();
    }

    @Override
    public void buttonSubmitRequestClicked() {
        String description = getView().getDescription();

        // An empty or missing description stops the submit with a fixed toast message, and nothing
        // is sent.
        if (description == null || description.equals("")) {
            getView().toast("\u0644\u0637\u0641\u0627 \u062f\u0631 \u0642\u0633\u0645\u062a \u0645\u062a\u0646\u060c \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return;
        }

        // The request needs the user's mobile number and contact ID, so without stored user info
        // the login dialog is shown instead.
        if (getModel().getUserInfo() != null) {
            description = getView().getDescription();
            // The spinner position indexes the cached case-type list; the code stored in the
            // request is that entry's case type code.
            int type = RequestManagementModelImpl.getCaseTypes().get(getView().getChosenRequestType()).getCaseTypeCode();


            String accountId = getModel().getWelriTia() != null ? getModel().getWelriTia().getAccountId() : "";

            accountId = accountId.length() > 0 ? accountId : getModel().getOfoghKouroshId();

            getModel().getUserRequest().setDescription(description);
            getModel().getUserRequest().setType(type);

            String phoneNumber = getModel().getUserInfo().getPrimaryMobile();

            User userInfo = mModel.getUserInfo();
            UserRequest requestData = getModel().getUserRequest();



            NewCaseRequest newCaseRequest = new NewCaseRequest();

            newCaseRequest.setMobileNumber(phoneNumber);
            newCaseRequest.setContactId(userInfo.getContactId());
            newCaseRequest.setMessageDescription(requestData.getDescription());
            newCaseRequest.setCaseTypeCode(requestData.getType());

            // A file is attached only after exportBitmap has stored Base64 data. The extension is
            // the text after the last dot, e.g. photo.jpg gives jpg, and a name with no dot gives
            // the whole name because lastIndexOf returns -1.
            if (requestData.getFileByte() != null) {
                String fileExtension = requestData.getFileName().substring(requestData.getFileName().lastIndexOf(".") + 1);
                newCaseRequest.setCaseFile(new NewCaseRequest.CaseFileBean(requestData.getFileByte() , fileExtension));
            }

            if (getView().getChosenRequestSubType() != null)
                newCaseRequest.setCaseSubTypeCode(((CaseSubTypesListResponse.DataBean) getView().getChosenRequestSubType()).getRequestCategoryCode());
            // The sub-type code is set only when a sub-type is chosen, and the branch name is null
            // when no account was chosen.
            newCaseRequest.setAccountBranchName(getModel().getWelriTia() == null ? null : getModel().getWelriTia().getAccountName());

            // Longer timeouts for the upload; the shared API instance keeps its defaults
            CaseManagementApi newCaseApi = createRetrofit(CaseManagementApi.class, 180 , 180 , 180);
            runTask(new ObservableRequest<NewCaseResponse>(this, newCaseApi.newCase(newCaseRequest))
                    .onResponse(this::onNewCaseResponse));

        } else {
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public void setFileRealUrl(String realUrl) {
        // A null path is ignored and nothing on the screen changes.
        if (realUrl != null) {
            File file = new File(realUrl);

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(realUrl, o);

            // The file name is the last path segment, e.g. /sdcard/DCIM/a.png gives a.png.
            String[] dividedUrl = realUrl.split("/");
            String fileName = dividedUrl[dividedUrl.length - 1];
            getModel().setFileName(fileName);

            getView().setFileName(getModel().getUserRequest().getFileName());

            getView().showRemoveIconAndThumbnail(true);

            mView.initIvRequestImage(bitmap);
            // Integer division gives whole kilobytes. A 3,000,000-byte file counts as 2929 KB,
            // which is not under the default limit of 2048, so it goes to the resize dialog with
            // 2048 / 1024 = 2. A 1,500,000-byte file (1464 KB) is exported directly.
            long sizeInKbFile = file.length() / 1024;



            if (sizeInKbFile < getModel().getMaxFileSize()) {
                // The format depends on whether the whole path contains png anywhere; every other
                // path is treated as jpg.
                exportBitmap(bitmap, realUrl.contains("png") ? "png" : "jpg");
            } else {
                getView().showDialogResizeImage(bitmap, realUrl.contains("png") ? "png" : "jpg", getModel().getMaxFileSize() / 1024);
            }
        }
    }

    @Override
    public void buttonSendFileClicked() {
        getView().showChosenDialogImage();
    }

    @Override
    public void getDataFromServer() {
        // Sends an empty JSON body; the reply goes through onMaxFileSizeResponse.
        runTask(new ObservableRequest<MaxFileSizeResponse>(this, masterDataApi.getMaxSizeFile(getBody(new JSONObject())))
                .onResponse(this::onMaxFileSizeResponse));
    }

    private void onMaxFileSizeResponse(MaxFileSizeResponse maxFileSizeResponse) {
        // A null response is skipped, which leaves the model's limit unchanged.
        if (maxFileSizeResponse != null)
            WebApiMaxFileSizeSuccessFulResult(maxFileSizeResponse.Data);
    }

    @Override
    public void buttonDeleteFileClicked() {

        // The yes button runs onIgnoreClick; the no button has no handler, so declining leaves the
        // attachment in place.
        mView.showQuestionDialog(getView().getStringFromResource(R.string.notice),
                "\u0622\u06cc\u0627 \u0627\u0632 \u067e\u0627\u06a9 \u0634\u062f\u0646 \u0627\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f",
                getView().getStringFromResource(R.string.yes), this::onIgnoreClick,
                getView().getStringFromResource(R.string.no), null);

    }

    private void onIgnoreClick(View view) {
        // Clears the name and data both through the model and directly on its UserRequest, marks
        // it as having no attachment and hides the thumbnail, so a later submit sends no case
        // file.
        getModel().setFileBase64(null);
        getModel().setFileName(null);
        getView().setFileName(null);
        getModel().getUserRequest().setFileByte(null);
        getModel().getUserRequest().setFileName(null);
        getModel().getUserRequest().setFile(null);
        getModel().getUserRequest().setHaveAttachment(false);

        getView().showRemoveIconAndThumbnail(false);
    }

    @Override
    public void setTypeFromIntent(int type) {
        // Must be called before viewCreated for the spinner to select this type.
        getModel().setType(type);
    }

    public void onClickDialogResizeImage(Bitmap image, final String extension) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Shows the loading dialog before the scaling starts.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showLoadingDialog();
                    }
                });
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // exportBitmap was queued on the main looper during doInBackground, ahead
                        // of this runnable, so the thumbnail and Base64 data are set before the
                        // dialog is dismissed.
                        getView().dismissLoadingDialog();
                        getView().showRemoveIconAndThumbnail(true);
                    }
                });


            }

            @Override
            protected Void doInBackground(Void... voids) {
                Bitmap resizeImage;

                // The limit value serves as a pixel bound here. The ratio scales the larger side
                // to it, enlarging small images and shrinking big ones, e.g. 4000x3000 with the
                // default 2048 becomes 2048x1536 before the clamp below.
                float maxSize = getModel().getMaxFileSize();

                float ratioMax = Math.min(maxSize / image.getWidth(), maxSize / image.getHeight());

                int finalWidth = Math.round(ratioMax * image.getWidth());
                int finalHeight = Math.round(ratioMax * image.getHeight());

                // Shrinks both sides by the same factor when needed so they fit within 600x1024,
                // keeping the aspect ratio: 2048x1536 becomes 600x450.
                float clampRatio = Math.min(1f, Math.min(600f / finalWidth, 1024f / finalHeight));
                finalWidth = Math.round(finalWidth * clampRatio);
                finalHeight = Math.round(finalHeight * clampRatio);

                resizeImage = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
                // exportBitmap touches the view, so it is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> exportBitmap(resizeImage, extension));

                return null;
            }
        }.execute();

    }

    public void onClickCamera() {
        getView().showCamera();
    }

    public void onClickGallery() {
        getView().onClickSendFile();
    }

    public void onClickChosenAnotherImage() {

    }

    /**
     * fileName carries the format rather than a name: containing png compresses to PNG, containing
     * jpg to JPEG, both at quality 100; with neither, no bytes are written before encoding.
     */
    public void exportBitmap(Bitmap bitmap, final String fileName) {

        mView.initIvRequestImage(bitmap);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (fileName.contains("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        } else if (fileName.contains("jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }

        // Base64.DEFAULT inserts line breaks into the output; this text is what later goes into
        // the case file.
        String suppFileNameBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

        getModel().setFileBase64(suppFileNameBase64);

        // The file name itself was stored earlier by setFileRealUrl or fileName; this only
        // refreshes the view.
        getView().setFileName(getModel().getUserRequest().getFileName());

    }

    public void fileName(String fileName) {
        getModel().setFileName(fileName);
    }



    private void onCaseSubTypesResponse(CaseSubTypesListResponse caseSubTypesListResponse) {
        getView().initSubTypeSpinner(caseSubTypesListResponse.getData());
    }







    @Override
    public void onTypeChanged(CaseTypesListResponse.DataBean type) {
        // Sub-types are fetched for the selected type's code and handed to the sub-type spinner in
        // onCaseSubTypesResponse.
        runTask(new ObservableRequest<CaseSubTypesListResponse>(this, caseManagementApi.getCaseSubTypes(new SubTypeRequest(type.getCaseTypeCode())))
                .onResponse(this::onCaseSubTypesResponse));
    }

    private void onNewCaseResponse(NewCaseResponse newCaseResponse) {
        // After success it logs an analytics event, shows a toast, broadcasts the chosen type
        // position through the view, leaves the screen and posts EventBusUpdateList on the default
        // EventBus.
        AnalyticsTracker.send("OK_CaseManagment_New_Registered|zivfu|0");
        getView().toast(R.string.send_request_manegement_success, Toast.LENGTH_SHORT);
        getView().sendSubmitRequestBroadcast(new EventBusSubmitRequest(getView().getChosenRequestType()));
        getView().popBackStack();
        EventBus.getDefault().post(new EventBusUpdateList(true));
    }









}
