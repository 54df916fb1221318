package com.sollevan.ok.customview.row.feedback.view;

import android.view.View;
import android.widget.LinearLayout;

import com.sollevan.ok.customview.row.feedback.action.IFeedbackAttitude;

import kotlin.Metadata;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.feedback.FeedbackType;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0001\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0007R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/sollevan/ok/customview/row/feedback/view/FeedbackHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "action", "Lcom/sollevan/ok/customview/row/feedback/action/IFeedbackAttitude;", "type", "Lcom/sollevan/ok/ui/fragment/feedback/Type;", "(Landroid/view/View;Lcom/sollevan/ok/customview/row/feedback/action/IFeedbackAttitude;Lcom/sollevan/ok/ui/fragment/feedback/Type;)V", "getAction", "()Lcom/sollevan/ok/customview/row/feedback/action/IFeedbackAttitude;", "container", "Landroid/widget/LinearLayout;", "tvTitle", "Lcom/sollevan/ok/customview/CustomTextView;", "getType", "()Lcom/sollevan/ok/ui/fragment/feedback/Type;", "viewTitle", "bind", "", "model", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackAttitude;", "app_release"}, k = 1, mv = {1, 1, 13})
public final class FeedbackHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    private com.sollevan.ok.customview.CustomTextView tvTitle;
    private android.widget.LinearLayout viewTitle;
    private android.widget.LinearLayout container;
    private final IFeedbackAttitude action;
    private final FeedbackType type;
    
    public final IFeedbackAttitude getAction() {
        return action;
    }
    
    public final FeedbackType getType() {
        return type;
    }
    
    public final void bind(final com.sollevan.ok.domain.entities.feedback.FeedBackAttitude model) {
        tvTitle.setText(model.getFeedbackName());
        int deselected = R.drawable.shape_feedback_attitude_deselected;
        // The selected background depends on which kind of feedback list this row belongs to
        if (type instanceof FeedbackType.Advantage) {
            viewTitle.setBackgroundResource(model.isChecked() ? R.drawable.shape_feedback_good_selected : deselected);
        } else if (type instanceof FeedbackType.DisAdvantage) {
            viewTitle.setBackgroundResource(model.isChecked() ? R.drawable.shape_feedback_attitude_selected : deselected);
        }
        viewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                model.setChecked(!model.isChecked());
                FeedbackHolder.this.getAction().selectAttitude(model);
            }
        });
    }
    
    public FeedbackHolder(android.view.View itemView, IFeedbackAttitude action, FeedbackType type) {
        super(itemView);
        this.action = action;
        this.type = type;
        tvTitle = (CustomTextView) itemView.findViewById(R.id.tv_feedback_attitude);
        viewTitle = (LinearLayout) itemView.findViewById(R.id.view_feedback_attitude);
        container = (LinearLayout) itemView.findViewById(R.id.view_feedback_attitude);
    }
}
