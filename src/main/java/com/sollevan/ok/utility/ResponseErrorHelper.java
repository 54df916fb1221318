package com.sollevan.ok.utility;

import com.sollevan.ok.domain.entities.BaseEntity;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseErrorHelper {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static boolean checkError(BaseEntity<?> baseEntity, Function0<Unit> errorAction) {
        return Companion.checkError(baseEntity, errorAction);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u00042\n\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b¨\u0006\n"},
            d2 = {"Lcom/sollevan/ok/utility/HttpHelper$Companion;", "", "()V", "checkError", "", "baseEntity", "Lcom/sollevan/ok/domain/entities/BaseEntity;", "errorAction", "Lkotlin/Function0;", "", "app_release"},
            k = 1,
            mv = {1, 1, 13}
    )
    public static final class Companion {
        private Companion() {
        }

        public final boolean checkError(BaseEntity<?> baseEntity, Function0<Unit> errorAction) {
            Intrinsics.checkParameterIsNotNull(baseEntity, "baseEntity");
            Intrinsics.checkParameterIsNotNull(errorAction, "errorAction");
            if (!baseEntity.getSuccess()) {
                errorAction.invoke();
            }

            return !baseEntity.getSuccess();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
