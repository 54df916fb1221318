package com.sollevan.ok.ui.fragment.feedback;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/Type;", "", "()V", "Advantage", "DisAdvantage", "Lcom/sollevan/ok/ui/fragment/feedback/Type$Advantage;", "Lcom/sollevan/ok/ui/fragment/feedback/Type$DisAdvantage;", "app_release"}, k = 1, mv = {1, 1, 13})
public abstract class FeedbackType {

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/Type$Advantage;", "Lcom/sollevan/ok/ui/fragment/feedback/Type;", "()V", "app_release"}, k = 1, mv = {1, 1, 13})
    public static final class Advantage extends FeedbackType {
        public static final Advantage INSTANCE = new Advantage();

        private Advantage() {
            super(null);
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/Type$DisAdvantage;", "Lcom/sollevan/ok/ui/fragment/feedback/Type;", "()V", "app_release"}, k = 1, mv = {1, 1, 13})
    public static final class DisAdvantage extends FeedbackType {
        public static final DisAdvantage INSTANCE = new DisAdvantage();

        private DisAdvantage() {
            super(null);
        }
    }

    private FeedbackType() {
    }

    public FeedbackType(DefaultConstructorMarker marker) {
        this();
    }
}
