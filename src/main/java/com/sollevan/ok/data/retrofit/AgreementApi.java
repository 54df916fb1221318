/*
 * Declares the Retrofit calls for the Agreement controller. Each one POSTs a raw okhttp
 * RequestBody, which is sent as built with no converter step, and returns the reply as an RxJava
 * Observable of a typed response. Paths with a leading slash resolve from the host root, and paths
 * without one resolve against the base URL's path. So GetListSLAServiceGroup and
 * GetBranchWelriTiaListForMap are each declared twice and can reach different URLs when the base
 * URL carries a path.
 */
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
import retrofit2.http.POST;

public interface AgreementApi {

    /**
     * The trailing slash and the lowercase first letter of the action are sent exactly as written
     * in the request path.
     */
    @POST("/Agreement/getBranchWelriTiaList/")
    Observable<MapWelriTiaResponse> getBranchWelriTiaList(@Body RequestBody
                                                                        body);

    @POST("/Agreement/GetBranchWelriTiaListForMap")
    Observable<MapWelriTiaResponse> getBranchWelriTiaListForMap(@Body RequestBody
                                                                              body);

    @POST("/Agreement/GetWelriTiaList")
    Observable<MapWelriTiaResponse> getWelriTiaList(@Body RequestBody
                                                                  body);

    /**
     * Posts to the same action as getListSLAServiceGroup and returns the same type. The two differ
     * only in the leading and trailing slashes, so pick one and keep callers consistent.
     */
    @POST("/Agreement/GetListSLAServiceGroup/")
    Observable<SLAServiceGroupResponse> getSLAServiceList(@Body RequestBody
                                                                  body);

    @POST("/Agreement/GetWelriTiaBySlaCard_New")
    Observable<PackageServiceResponseNew> getWelriTiaBySlaCard_New(@Body RequestBody
                                                                              body);

    @POST("/Agreement/GetWelriTiaSlaCardInfo")
    Observable<PackageServiceDetailsResponse> getWelriTiaSlaCardInfo(@Body RequestBody
                                                                                body);

    @POST("Agreement/GetListSLAServiceGroup")
    Observable<SLAServiceGroupResponse> getListSLAServiceGroup(@Body RequestBody
                                                                       body);

    /**
     * Has no leading slash, so the action is appended to the base URL's path rather than to the
     * host root.
     */
    @POST("Agreement/GetSlaByJointVenture")
    Observable<AgreementPointsResponse> GetSlaByJointVenture(@Body RequestBody
                                                                     body);
    /**
     * This is the counterpart of getBranchWelriTiaListForMap, without the leading slash. Keep
     * both in step if the action changes.
     */
    @POST("Agreement/GetBranchWelriTiaListForMap")
    Observable<MapWelriTiaResponse> GetBranchWelriTiaListForMap(@Body RequestBody
                                                                              body);

    /**
     * Rooted at the host; the reply is parsed as TimeSchedulResponse.
     */
    @POST("/Agreement/SlaTimeSchedule")
    Observable<TimeSchedulResponse> slaTimeSchedule(@Body RequestBody
                                                                     body);

    /**
     * Returns SlaServiceGroupItemResponse rather than the SLAServiceGroupResponse of the other two
     * group calls, so its result cannot be handled by the same code.
     */
    @POST("Agreement/GetListSLAServiceGroupWithAccount")
    Observable<SlaServiceGroupItemResponse> getListSLAServiceGroupItem(@Body RequestBody
                                                                                       body);
}
