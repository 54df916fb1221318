package com.sollevan.ok.base.tabFragment;

import com.sollevan.ok.base.CustomMasterFragment;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import app.ui.contract.ViewLifecycle;

import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0016\u0018\0 +2\u00020\u0001:\u0001+B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0018\u001a\u00020\u0019H\u0002J\u0006\u0010\u001a\u001a\u00020\u0019J\u0006\u0010\u001b\u001a\u00020\u0019J\u000e\u0010\u001c\u001a\u00020\u00192\u0006\u0010\u001d\u001a\u00020\u001eJ\b\u0010\u001f\u001a\u00020\u0019H\u0004J\b\u0010 \u001a\u00020\u0019H\u0004J\b\u0010!\u001a\u00020\u0019H\u0007J\b\u0010\"\u001a\u00020\u0019H\u0016J\b\u0010#\u001a\u00020\u0019H\u0016J\u001a\u0010$\u001a\u00020\u00192\u0006\u0010%\u001a\u00020&2\b\u0010'\u001a\u0004\u0018\u00010(H\u0016J\u000e\u0010)\u001a\u00020\u00192\u0006\u0010\u000e\u001a\u00020\u000fJ\u0010\u0010*\u001a\u00020\u00192\u0006\u0010\u0007\u001a\u00020\u0006H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\b\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/sollevan/ok/base/TabFragment;",
        "Lcom/sollevan/ok/base/MasterFragment;", "()V", "disposable", "Lio/reactivex/disposables/Disposable;",
        "firstVisible", "", "isVisibleToUser", "onNextTabListener",
        "Lcom/sollevan/ok/base/tabFragment/interfaces/OnNextTabListener;", "getOnNextTabListener",
        "()Lcom/sollevan/ok/base/tabFragment/interfaces/OnNextTabListener;", "setOnNextTabListener",
        "(Lcom/sollevan/ok/base/tabFragment/interfaces/OnNextTabListener;)V", "onPrevTabListener",
        "Lcom/sollevan/ok/base/tabFragment/interfaces/OnPrevTabListener;", "onSelectCurrentAppListener",
        "Lcom/sollevan/ok/base/tabFragment/interfaces/OnSelectCurrentTabListener;", "getOnSelectCurrentAppListener",
        "()Lcom/sollevan/ok/base/tabFragment/interfaces/OnSelectCurrentTabListener;", "setOnSelectCurrentAppListener",
        "(Lcom/sollevan/ok/base/tabFragment/interfaces/OnSelectCurrentTabListener;)V", "viewCreatedTime", "",
        "callOnFragmentVisible", "", "goToNextTab", "goToPrevTab", "goToTab", "position", "", "onFragmentFirstVisible",
        "onFragmentInvisible", "onFragmentVisible", "onPause", "onResume", "onViewCreated", "view",
        "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "setOnPrevTabListener",
        "setUserVisibleHint", "Companion", "app_release"}, k = 1, mv = {1, 1, 13})
public abstract class TabFragment<P extends ViewLifecycle> extends CustomMasterFragment<P> {
    private com.sollevan.ok.base.tabFragment.interfaces.OnPrevTabListener onPrevTabListener;
    private com.sollevan.ok.base.tabFragment.interfaces.OnNextTabListener onNextTabListener;
    private com.sollevan.ok.base.tabFragment.interfaces.OnSelectCurrentTabListener onSelectCurrentAppListener;
    private io.reactivex.disposables.Disposable disposable;
    private boolean firstVisible;
    private boolean isVisibleToUser;
    private long viewCreatedTime;
    private static com.sollevan.ok.base.tabFragment.interfaces.MainTabEventListener eventListener;
    public static final TabFragment.Companion Companion = new TabFragment.Companion();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sollevan.ok.base.tabFragment.interfaces.OnNextTabListener getOnNextTabListener() {
        return onNextTabListener;
    }
    
    public final void setOnNextTabListener(@org.jetbrains.annotations.Nullable()
    com.sollevan.ok.base.tabFragment.interfaces.OnNextTabListener onNextTabListener) {
        this.onNextTabListener = onNextTabListener;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.sollevan.ok.base.tabFragment.interfaces.OnSelectCurrentTabListener getOnSelectCurrentAppListener() {
        return onSelectCurrentAppListener;
    }
    
    public final void setOnSelectCurrentAppListener(@org.jetbrains.annotations.Nullable()
    com.sollevan.ok.base.tabFragment.interfaces.OnSelectCurrentTabListener onSelectCurrentAppListener) {
        this.onSelectCurrentAppListener = onSelectCurrentAppListener;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreatedTime = System.currentTimeMillis();
    }
    
    public final void setOnPrevTabListener(@org.jetbrains.annotations.NotNull()
    com.sollevan.ok.base.tabFragment.interfaces.OnPrevTabListener onPrevTabListener) {
        this.onPrevTabListener = onPrevTabListener;
    }
    
    @java.lang.Override()
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        callOnFragmentVisible();
    }
    
    // Reports the visibility change after a short delay, cancelling any pending report.
    private final void callOnFragmentVisible() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = Observable.just(Boolean.TRUE).delay(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
            @java.lang.Override()
            public void accept(Boolean value) {
                if (TabFragment.this.isVisibleToUser) {
                    TabFragment.this.onFragmentVisible();
                    return;
                }
                TabFragment.this.onFragmentInvisible();
            }
        });
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            if (TabFragment.eventListener != null) {
                TabFragment.eventListener.onResume();
            }
        }
    }
    
    @java.lang.Override()
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {
            if (TabFragment.eventListener != null) {
                TabFragment.eventListener.onPause();
            }
        }
    }
    
    public void onFragmentVisible() {
        if (!firstVisible) {
            firstVisible = true;
            onFragmentFirstVisible();
        }
    }
    
    public final void goToNextTab() {
        if (this.onNextTabListener != null) {
            this.onNextTabListener.onNextTab();
        }
    }
    
    public final void goToPrevTab() {
        if (this.onPrevTabListener != null) {
            this.onPrevTabListener.onPrevTab();
        }
    }
    
    public final void goToTab(int position) {
        if (this.onSelectCurrentAppListener != null) {
            this.onSelectCurrentAppListener.onSelect(position);
        }
    }
    
    protected void onFragmentFirstVisible() {
    }
    
    protected void onFragmentInvisible() {
    }
    
    public TabFragment() {
        super();
    }
    
    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/sollevan/ok/base/TabFragment$Companion;",
            "", "()V", "eventListener", "Lcom/sollevan/ok/base/tabFragment/interfaces/MainTabEventListener;",
            "setEventListener", "", "app_release"}, k = 1, mv = {1, 1, 13})
    public static final class Companion {
        
        public final void setEventListener(@org.jetbrains.annotations.NotNull()
        com.sollevan.ok.base.tabFragment.interfaces.MainTabEventListener eventListener) {
            TabFragment.eventListener = eventListener;
        }
        
        private Companion() {
            super();
        }
    }
}
