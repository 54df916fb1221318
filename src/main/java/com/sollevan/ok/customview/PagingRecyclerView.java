/*
 * Asks a listener for the next page when scrolling reaches the end of the list, and wraps every
 * adapter in a scale-in animation adapter. The scroll listener installed by init checks whether
 * the last item is visible and waits 100 ms on a timer. It then computes the next page number from
 * the item count and pageSize and calls OnRequestGetDataListener.getData on the main thread.
 * Locking pagination suppresses these requests.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class PagingRecyclerView extends RecyclerView {

    private int pageSize = 10;
    private boolean lockedPagination;
    /**
     * Package-private; requests are skipped while it is null.
     */
    OnRequestGetDataListener onRequestGetDataListener;
    private boolean firstOnly = false;

    public PagingRecyclerView(Context context) {
        super(context);
        init();
    }

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

        addOnScrollListener(new OnScrollListener() {

            // Holds the pending delayed request. Each new end-of-list scroll disposes it, so a
            // burst of scroll events yields one request.
            public Disposable disposable;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                if (lockedPagination) {
                    return;
                }

                if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
                    return;
                }


                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // Assumes a LinearLayoutManager or a subclass; any other layout manager throws
                // ClassCastException here.
                int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: 5 visible children starting at position 15 with 20 items gives 20 >=
                // 20, so the end is reached.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    disposable = Observable.just(true)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((tick) -> {
                                loadNextPage(totalItemCount, tick);
                            });

                }
            }

            private void loadNextPage(int totalItemCount, Boolean tick) throws Exception {
                // Integer division: 20 items with pageSize 10 gives page 3, and 25 items also
                // gives page 3.
                int nextPage = totalItemCount / pageSize + 1;
                requestGetData(nextPage);
            }

        });
    }

    public void setOnRequestGetDataListener(OnRequestGetDataListener onRequestGetDataListener) {
        this.onRequestGetDataListener = onRequestGetDataListener;
    }

    private void requestGetData(int nextPage) {
        if (onRequestGetDataListener != null) {
            onRequestGetDataListener.getData(nextPage);
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLockedPagination(boolean lockedPagination) {
        this.lockedPagination = lockedPagination;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // getAdapter therefore returns this wrapper, not the adapter passed in. 0 is the starting
        // scale.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter((adapter), 0);
        // firstOnly is read only here, so setFirstOnly takes effect only if it is called before
        // setAdapter.
        animationAdapter.setFirstOnly(isFirstOnly());

        super.setAdapter(animationAdapter);
    }

    private boolean isFirstOnly() {
        return this.firstOnly;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }


    public interface OnRequestGetDataListener {
        void getData(int nextPage);
    }

}
