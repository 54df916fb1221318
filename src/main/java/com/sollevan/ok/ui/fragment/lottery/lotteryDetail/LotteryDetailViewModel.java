package com.sollevan.ok.ui.fragment.lottery.lotteryDetail;

import app.repository.UserBL;

import kotlin.Metadata;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function1;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryCodesResponse;
import com.sollevan.ok.domain.usecase.network.lottery.ILotteryAPIService;
import com.sollevan.ok.platform.network.service.lottery.LotteryAPIService;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0005R \u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001f\u0010\f\u001a\u0010\u0012\f\u0012\n \u000f*\u0004\u0018\u00010\u000e0\u000e0\r\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0016"}, d2 = {"Lcom/sollevan/ok/ui/fragment/lottery/lotteryDetail/LotteryDetailViewModel;", "Lcom/sollevan/ok/base/BaseViewModel;", "()V", "datasourceCards", "", "", "getDatasourceCards", "()Ljava/util/List;", "setDatasourceCards", "(Ljava/util/List;)V", "lotteryAPIService", "Lcom/sollevan/ok/domain/usecase/network/lottery/ILotteryAPIService;", "onChangeState", "Lio/reactivex/subjects/PublishSubject;", "Lcom/sollevan/ok/ui/fragment/lottery/lotteryDetail/LotteryDetailViewModel$State;", "kotlin.jvm.PlatformType", "getOnChangeState", "()Lio/reactivex/subjects/PublishSubject;", "fectchLotteryCodes", "", "discountId", "State", "app_release"}, k = 1, mv = {1, 1, 13})
public final class LotteryDetailViewModel extends BaseViewModel {
   private final PublishSubject<State> onChangeState;
   private List<String> datasourceCards;
   private final ILotteryAPIService lotteryAPIService;

   public LotteryDetailViewModel() {
      PublishSubject<State> subject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<State>()");
      this.onChangeState = subject;
      this.datasourceCards = CollectionsKt.emptyList();
      this.lotteryAPIService = new LotteryAPIService(this);
   }

   public final PublishSubject<State> getOnChangeState() {
      return this.onChangeState;
   }

   public final List<String> getDatasourceCards() {
      return this.datasourceCards;
   }

   public final void setDatasourceCards(List<String> datasourceCards) {
      Intrinsics.checkParameterIsNotNull(datasourceCards, "<set-?>");
      this.datasourceCards = datasourceCards;
   }

   public final void fectchLotteryCodes(String discountId) {
      Intrinsics.checkParameterIsNotNull(discountId, "discountId");
      UserBL<User> userBL = UserBL.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(userBL, "UserBL.getInstance()");
      User userInfo = userBL.getUserInfo();
      Intrinsics.checkExpressionValueIsNotNull(userInfo, "UserBL.getInstance().userInfo");
      String contactId = userInfo.getContactId();
      Intrinsics.checkExpressionValueIsNotNull(contactId, "contactId");
      lotteryAPIService.getLotteryCodes(contactId, discountId, new Function1() {
         @Override
         public Object invoke(Object value) {
            this.invoke((GetLotteryCodesResponse)value);
            return Unit.INSTANCE;
         }

         public final void invoke(GetLotteryCodesResponse it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Boolean success = it.getSuccess();
            Intrinsics.checkExpressionValueIsNotNull(success, "it.success");
            if(success.booleanValue()) {
               LotteryDetailViewModel.this.setDatasourceCards(it.getData());
               LotteryDetailViewModel.this.getOnChangeState().onNext(LotteryDetailViewModel.State.ROUTE_SHOW_CARDS);
            } else {
               LotteryDetailViewModel.this.getOnError().onNext(it.getMessage());
            }

         }
      });
   }

   @Metadata(bv = {1, 0, 3}, k = 1, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0003\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/sollevan/ok/ui/fragment/lottery/lotteryDetail/LotteryDetailViewModel$State;", "", "(Ljava/lang/String;I)V", "ROUTE_SHOW_CARDS", "app_release"}, mv = {1, 1, 13})
   public static enum State {
      ROUTE_SHOW_CARDS;
   }
}
