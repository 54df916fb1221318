/*
 * Declares the four interfaces that wire the request-submission screen together: a view contract
 * for the screen's widgets and dialogs, a model contract holding the draft request and settings, a
 * presenter contract for user actions, and a listener for the maximum-file-size lookup.
 * SubmitRequestPresenter implements both the presenter and listener contracts and drives the view.
 * SubmitRequestModel implements the model contract and is created by the presenter, with the
 * presenter as its listener.
 */
package com.sollevan.ok.ui.fragment.request.submit;

import app.answer.RequestCategories.RequestType;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.filter.RequestFilter;

import android.graphics.Bitmap;

import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseSubTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;

import java.util.List;

final class SubmitRequestContract {

    interface SubmitRequestViewContract extends FragmentActivityView {




        /**
         * Returns a spinner position, not a code: the presenter uses it as an index into the
         * cached case-type list to find the case type code, and also sends it in the submit
         * broadcast.
         */
        int getChosenRequestType();
        /**
         * Returned as Object; the presenter casts a non-null value to
         * CaseSubTypesListResponse.DataBean to read its category code.
         */
        Object getChosenRequestSubType();
        String getDescription();

        boolean checkAndRequestPermissions();

        void showRemoveIconAndThumbnail(boolean showOrNot);

        void onClickSendFile();

        /**
         * Receives the model's type, which stays -1 unless setTypeFromIntent ran before the view
         * was created.
         */
        void selectTypeFromSpinner(int type);

        void showChosenDialogImage();

        void showCamera();

        /**
         * maxSize is the model's limit divided by 1024 with integer division, so the default 2048
         * arrives as 2.
         */
        void showDialogResizeImage(Bitmap realBitmap, String extension, int maxSize);

        void showWelriTiaChoosingDialog(List<JointVentureSearch> data);

        void resetJointVentureAdapter(List<JointVentureSearch> data);

        /**
         * Takes a View visibility constant; the presenter passes View.GONE once search results
         * arrive.
         */
        void setVisibilityProgressBarDialog(int progressVisibility);

        void setTextMaxSize(int maxFileSize);

        void initTypeSpinner(List<CaseTypesListResponse.DataBean> types);

        void sendSubmitRequestBroadcast(EventBusSubmitRequest eventBusSubmitRequest);

        void setFileName(String fileName);

        void initIvRequestImage(Bitmap requestImage);

        void setBtnWelriTia(String returnData);

        void initSubTypeSpinner(List<CaseSubTypesListResponse.DataBean> data);

        void popBackStack();

        String getFileName();

        String getIssueTitle();
    }

    interface SubmitRequestModelContract extends LoggedInUserSession {


        RequestType[] getRequestTypes();

        JointVentureSearch getWelriTia();


        void setFileBase64(String supportingFileUrl);

        void setFileName(String fileName);

        UserRequest getUserRequest();

        User getUserInfo();



        int getMaxFileSize();
        void setMaxFileSize(int maxFileSize);

        RequestFilter getRequestPreferenceHelper();

        void setWelriTia(JointVentureSearch welriTia);

        String getOfoghKouroshId();

        int getType();
        void setType(int type);
    }

    interface SubmitRequestPresenterContract extends ViewLifecycle {

        void onClickDialogResizeImage(Bitmap bitmap, String fileName);

        void onClickCamera();

        void onClickGallery();

        void onClickChosenAnotherImage();

        void exportBitmap(Bitmap bitmap, String fileName);

        void fileName(String fileName);

        void setTypeFromIntent(int type);

        void buttonToolbarBackPressed();

        void buttonSubmitRequestClicked();

        void setFileRealUrl(String url);

        void buttonSendFileClicked();

        void getDataFromServer();

        void buttonDeleteFileClicked();



        void onTypeChanged(CaseTypesListResponse.DataBean dataBean);


        void onClickButtonWelriTia();


        void JointVentureChoosingTextChanged(String toString);

        void userChooseJointVenture(JointVentureSearch data);
    }

    /**
     * Result callbacks for the maximum-file-size lookup: on success the presenter stores the value
     * in the model and shows it, and on either outcome it dismisses the loading dialog.
     */
    interface MaxFileSizeListener extends DialogHandle {


        void WebApiMaxFileSizeSuccessFulResult(FileSize maxFileSize);

        void WebApiMaxFileSizeErrorHappened(String myVoidWebError);
    }

}
