/*
 * Declares host-rooted POSTs for help lists, FAQs, functionality text and rules. The
 * Help/GetRuleByRuleCode action is mapped twice with different request and reply types, so two
 * callers can parse the same endpoint differently.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeRequest;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.FAQResponse;
import com.sollevan.ok.domain.entities.webapiresponse.FunctinalityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.HelpResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RuleResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HelpApi {

    @POST("/Help/GetHelpList")
    Observable<HelpResponse> getHelpList(@Body RequestBody body);

    @POST("/Help/GetFAQList")
    Observable<FAQResponse> getFAQList(@Body RequestBody body);

    /**
     * Sends a raw body and parses the reply as RuleResponse.
     */
    @POST("/Help/GetRuleByRuleCode")
    Observable<RuleResponse> getRuleByRuleCode(@Body RequestBody body);

    @POST("/Help/GetFunctionality")
    Observable<FunctinalityResponse> getFunctionality(@Body RequestBody body);

    /**
     * Posts to the same path as getRuleByRuleCode, but with a typed request and a
     * GetRuleByRuleCodeResponse reply.
     */
    @POST("/Help/GetRuleByRuleCode")
    Observable<GetRuleByRuleCodeResponse> getRule(@Body GetRuleByRuleCodeRequest body);



    }
