package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.AgreementPointsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.MapWelriTiaResponse;
import com.sollevan.ok.domain.entities.webapiresponse.PackageServiceDetailsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.PackageServiceResponseNew;
import com.sollevan.ok.domain.entities.webapiresponse.SLAServiceGroupResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SlaServiceGroupItemResponse;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedulResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import fx.SUU_2;

/**
 * Endpoints shared by the agreement, SLA and joint-venture screens. Each call sends an
 * already-built request body, so this interface leaves the JSON shape to the caller.
 */
public interface AgreementApi {

    /**
     * This path has a leading slash and a trailing slash. If paths are resolved as relative URLs,
     * a leading slash replaces any path in the base URL.
     */
    @SUU_2("/Agreement/getBranchWelriTiaList/")
    Observable<MapWelriTiaResponse> getBranchWelriTiaList(@Body RequestBody
                                                                        body);

    @SUU_2("/Agreement/GetBranchWelriTiaListForMap")
    Observable<MapWelriTiaResponse> getBranchWelriTiaListForMap(@Body RequestBody
                                                                              body);

    @SUU_2("/Agreement/GetWelriTiaList")
    Observable<MapWelriTiaResponse> getWelriTiaList(@Body RequestBody
                                                                  body);

    /**
     * This call reaches the same server action as getListSLAServiceGroup. It differs only in the
     * leading and trailing slashes, and both return SLAServiceGroupResponse.
     */
    @SUU_2("/Agreement/GetListSLAServiceGroup/")
    Observable<SLAServiceGroupResponse> getSLAServiceList(@Body RequestBody
                                                                  body);

    @SUU_2("/Agreement/GetWelriTiaBySlaCard_New")
    Observable<PackageServiceResponseNew> getWelriTiaBySlaCard_New(@Body RequestBody
                                                                              body);

    @SUU_2("/Agreement/GetWelriTiaSlaCardInfo")
    Observable<PackageServiceDetailsResponse> getWelriTiaSlaCardInfo(@Body RequestBody
                                                                                body);

    /**
     * This path has no leading slash, so it resolves under the base URL's path, not from the host
     * root.
     */
    @SUU_2("Agreement/GetListSLAServiceGroup")
    Observable<SLAServiceGroupResponse> getListSLAServiceGroup(@Body RequestBody
                                                                       body);

    @SUU_2("Agreement/GetSlaByJointVenture")
    Observable<AgreementPointsResponse> GetSlaByJointVenture(@Body RequestBody
                                                                     body);
    /**
     * This is the counterpart of getBranchWelriTiaListForMap, without the leading slash. Keep
     * both in step if the action changes.
     */
    @SUU_2("Agreement/GetBranchWelriTiaListForMap")
    Observable<MapWelriTiaResponse> GetBranchWelriTiaListForMap(@Body RequestBody
                                                                              body);

    @SUU_2("/Agreement/SlaTimeSchedule")
    Observable<TimeSchedulResponse> slaTimeSchedule(@Body RequestBody
                                                                     body);

    /**
     * The method name says "Item", but the action is GetListSLAServiceGroupWithAccount.
     */
    @SUU_2("Agreement/GetListSLAServiceGroupWithAccount")
    Observable<SlaServiceGroupItemResponse> getListSLAServiceGroupItem(@Body RequestBody
                                                                                       body);
}
