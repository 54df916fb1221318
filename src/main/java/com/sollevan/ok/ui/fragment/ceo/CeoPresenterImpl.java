/*
 * Loads the CEO message from the server when the view is created and relays back clicks together
 * with the stored child flag. setChildStateFromIntent must be called before viewCreated for
 * initView to see the flag.
 */
package com.sollevan.ok.ui.fragment.ceo;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.event.CeoInfo;
import com.sollevan.ok.domain.entities.webapiresponse.CeoRespons;

import org.json.JSONException;
import org.json.JSONObject;

final class CeoPresenterImpl extends BasePresenter3<CeoContract.CeoView, CeoContract.CeoModel>
        implements CeoContract.CeoHost, CeoContract.CeoPresenter{

    CeoPresenterImpl(CeoContract.CeoView view) {
        super(view);
    }

    @Override
    public final CeoContract.CeoModel getModelInstance() {
        return new CeoModelImpl(this);
    }


    @Override
    public final void viewCreated() {
        getView().showLoadingDialog();
        // The request starts before the child check, so it is sent for child and non-child screens
        // alike.
        getCeoInfoFromServer("1000");
        if (getModel().getChild())
            getView().initView(getModel().getUserInfo());
    }


    public final void getCeoInfoFromServer(String token)  {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Token",token);

            GeneralApi api = createRetrofit(GeneralApi.class);
            runTask(new ObservableRequest<CeoRespons>(this,
                    api.getOKCEOInformation(getBody(jsonObject)))
                    .onResponse(ceoRespons -> showCeoInfo(ceoRespons)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void showCeoInfo(CeoRespons ceoRespons) {
        // Data is passed on as is; the view sets its text from it and loads the image only if one
        // is present.
        CeoInfo ceoInfo = ceoRespons.Data;

        getView().initItem(ceoInfo);
    }

    @Override
    public final void buttonToolbarBackClicked() {
        // The view decides how to navigate back from this flag.
        getView().onBackClick(getModel().getChild());
    }

    @Override
    public final void setChildStateFromIntent(boolean child) {
        getModel().setChild(child);
    }

}
