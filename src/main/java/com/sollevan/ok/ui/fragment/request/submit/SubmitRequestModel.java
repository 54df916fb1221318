/*
 * Holds the draft state of one request submission for the presenter: the UserRequest being filled
 * in, the chosen joint-venture account, the upload size limit and the type passed in from the
 * intent. The user info and the fallback account ID are read from singletons on each call rather
 * than stored here.
 */
package com.sollevan.ok.ui.fragment.request.submit;

import app.answer.RequestCategories.RequestType;
import app.repository.UserRepository;
import app.filter.AppSettings;
import app.filter.RequestFilter;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

final class SubmitRequestModel extends BasePresenter<SubmitRequestContract.MaxFileSizeListener>
        implements SubmitRequestContract.SubmitRequestModelContract {


    /**
     * One draft per model instance; the presenter writes description, type and file data here and
     * reads it back when building the new-case request.
     */
    UserRequest userRequest = new UserRequest();
    private JointVentureSearch welriTia;

    private int page = 1;
    /**
     * Treated as kilobytes, since the presenter compares it with file length divided by 1024; this
     * default applies until the server returns a limit, and stays if that lookup fails.
     */
    private int maxFileSize = 2048;
    /**
     * -1 means no type was supplied through setTypeFromIntent.
     */
    private int type = -1;


    SubmitRequestModel(SubmitRequestContract.MaxFileSizeListener listener) {
        super(listener);
    }

    @Override
    public RequestType[] getRequestTypes() {
        return RequestType.values();
    }

    @Override
    public JointVentureSearch getWelriTia() {
        return welriTia;
    }

    @Override
    public void setWelriTia(JointVentureSearch welriTia) {
        this.welriTia = welriTia;
    }




    @Override
    public void setFileBase64(String suppFileName) {
        // Stores the Base64 text of the encoded image in the request; null clears it.
        userRequest.setFileByte(suppFileName);
    }

    @Override
    public void setFileName(String fileName) {
        userRequest.setFileName(fileName);
    }


    @Override
    public UserRequest getUserRequest() {
        return userRequest;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }


    @Override
    public int getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    @Override
    public RequestFilter getRequestPreferenceHelper() {
        return RequestFilter.getInstance();
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

}
