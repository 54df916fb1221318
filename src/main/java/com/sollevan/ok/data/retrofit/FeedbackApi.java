package com.sollevan.ok.data.retrofit;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u0007H'J\u001e\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u0007H'\u00a8\u0006\n", d2 = {"Lcom/sollevan/ok/data/retrofit/FeedbackApi;", "", "getCheckFeedBack", "Lio/reactivex/Observable;", "Lcom/sollevan/ok/domain/entities/BaseEntity;", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;", "body", "Lokhttp3/RequestBody;", "saveFeedBackBack", "Lcom/sollevan/ok/domain/entities/BaseResponse;", "app_release"}, k = 1, mv = {1, 1, 13})
public interface FeedbackApi {
    @retrofit2.http.POST(value = "/Survey/CheckFeedBack")
    public abstract io.reactivex.Observable<com.sollevan.ok.domain.entities.BaseEntity<com.sollevan.ok.domain.entities.feedback.FeedBackData>> getCheckFeedBack(@retrofit2.http.Body()
                                                                                                                                                           okhttp3.RequestBody body);

    @retrofit2.http.POST(value = "/Survey/SaveFeedBack")
    public abstract io.reactivex.Observable<com.sollevan.ok.domain.entities.BaseEntity<com.sollevan.ok.domain.entities.BaseResponse>> saveFeedBackBack(@retrofit2.http.Body()
                                                                                                                                                        okhttp3.RequestBody body);
}
