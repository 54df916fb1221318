package com.sollevan.ok.customview.row.lottery.view;

import com.sollevan.ok.utility.ImageRequestOptions;

import com.sollevan.ok.customview.row.lottery.action.ILotteryDetailClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Metadata;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.PersianDateUtils;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020$H\u0007R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\nR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u0017\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0016R\u0011\u0010\u0019\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0016R\u0011\u0010\u001b\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u0016R\u0011\u0010\u001d\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u0016\u00a8\u0006%", d2 = {"Lcom/sollevan/ok/customview/row/lottery/view/ViewHolderNoWin;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "showDetailLottery", "Lcom/sollevan/ok/customview/row/lottery/action/ILotteryDetailClickListener;", "(Landroid/view/View;Lcom/sollevan/ok/customview/row/lottery/action/ILotteryDetailClickListener;)V", "btnDetail", "Landroid/widget/LinearLayout;", "getBtnDetail", "()Landroid/widget/LinearLayout;", "ivImage", "Landroid/widget/ImageView;", "getIvImage", "()Landroid/widget/ImageView;", "sectionTitle", "getSectionTitle", "getShowDetailLottery", "()Lcom/sollevan/ok/customview/row/lottery/action/ILotteryDetailClickListener;", "tvCodeCount", "Lcom/sollevan/ok/customview/CustomTextViewBold;", "getTvCodeCount", "()Lcom/sollevan/ok/customview/CustomTextViewBold;", "tvExpirationDate", "getTvExpirationDate", "tvName", "getTvName", "tvPoint", "getTvPoint", "tvStartDate", "getTvStartDate", "bind", "", "item", "Lcom/sollevan/ok/domain/entities/webapiresponse/GetCustomerAllocatedLotteryCodeResponse$DataBean;", "showTitleSectionHistory", "", "app_release"}, k = 1, mv = {1, 1, 13})
public final class ViewHolderNoWin extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    private final android.widget.ImageView ivImage;
    private final com.sollevan.ok.customview.CustomTextViewBold tvName;
    private final com.sollevan.ok.customview.CustomTextViewBold tvExpirationDate;
    private final com.sollevan.ok.customview.CustomTextViewBold tvStartDate;
    private final com.sollevan.ok.customview.CustomTextViewBold tvCodeCount;
    private final com.sollevan.ok.customview.CustomTextViewBold tvPoint;
    private final android.widget.LinearLayout btnDetail;
    private final android.widget.LinearLayout sectionTitle;
    private final ILotteryDetailClickListener showDetailLottery;
    
    public final android.widget.ImageView getIvImage() {
        return ivImage;
    }
    
    public final com.sollevan.ok.customview.CustomTextViewBold getTvName() {
        return tvName;
    }
    
    public final com.sollevan.ok.customview.CustomTextViewBold getTvExpirationDate() {
        return tvExpirationDate;
    }
    
    public final com.sollevan.ok.customview.CustomTextViewBold getTvStartDate() {
        return tvStartDate;
    }
    
    public final com.sollevan.ok.customview.CustomTextViewBold getTvCodeCount() {
        return tvCodeCount;
    }
    
    public final com.sollevan.ok.customview.CustomTextViewBold getTvPoint() {
        return tvPoint;
    }
    
    public final android.widget.LinearLayout getSectionTitle() {
        return sectionTitle;
    }
    
    public final android.widget.LinearLayout getBtnDetail() {
        return btnDetail;
    }
    
    public final ILotteryDetailClickListener getShowDetailLottery() {
        return showDetailLottery;
    }
    
    public final void bind(final com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse.DataBean item, boolean showTitleSectionHistory) {
        tvName.setText(item.getDiscountCardName());
        tvStartDate.setText(PersianDateUtils.getDate(item.getHoldingDate()));
        tvExpirationDate.setText(PersianDateUtils.getDate(item.getExpireDate()));
        tvCodeCount.setText("" + String.valueOf(item.getCountYourCode().intValue()));
        tvPoint.setText("" + String.valueOf(item.getSumPoint().intValue()));
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewHolderNoWin.this.getShowDetailLottery().onClick(item);
            }
        });
        if (!showTitleSectionHistory) {
            sectionTitle.setVisibility(View.GONE);
        } else {
            sectionTitle.setVisibility(View.VISIBLE);
        }
        try {
            Glide.with(ivImage.getContext()).load(item.getImageUrl())
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(ivImage.getContext()))).into(ivImage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    
    public ViewHolderNoWin(android.view.View itemView, ILotteryDetailClickListener showDetailLottery) {
        super(itemView);
        this.showDetailLottery = showDetailLottery;
        ivImage = (ImageView) itemView.findViewById(R.id.row_lottery_history_image);
        tvName = (CustomTextViewBold) itemView.findViewById(R.id.row_lottery_history_lottery_title);
        tvExpirationDate = (CustomTextViewBold) itemView.findViewById(R.id.tv_expiredate);
        tvStartDate = (CustomTextViewBold) itemView.findViewById(R.id.tv_startdate);
        tvCodeCount = (CustomTextViewBold) itemView.findViewById(R.id.tv_count_code);
        tvPoint = (CustomTextViewBold) itemView.findViewById(R.id.tv_point);
        btnDetail = (LinearLayout) itemView.findViewById(R.id.row_lottery_detail);
        sectionTitle = (LinearLayout) itemView.findViewById(R.id.section_lottery_history);
    }
}
