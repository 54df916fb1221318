package com.sollevan.ok.ui.fragment.feedback.message;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.subjects.PublishSubject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.DictionaryRepository;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextViewBold;

import io.reactivex.functions.Consumer;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u001b\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u000b\u001a\u00020\fH\u0003J\u0010\u0010\r\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u0004H\u0002J&\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\u001a\u0010\u0017\u001a\u00020\f2\u0006\u0010\u0018\u001a\u00020\u00102\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016R\u0011\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0019",
   d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/message/MessageFeedbackFragment;", "Lcom/sollevan/ok/base/MasterFragment;", "messageSubject", "Lio/reactivex/subjects/PublishSubject;", "", "message", "(Lio/reactivex/subjects/PublishSubject;Ljava/lang/String;)V", "getMessage", "()Ljava/lang/String;", "getMessageSubject", "()Lio/reactivex/subjects/PublishSubject;", "bind", "", "getCount", "text", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "app_release"},
   k = 1,
   mv = {1, 1, 13}
)
public final class MessageFeedbackFragment extends MasterFragment {
   private final PublishSubject<String> messageSubject;
   private final String message;

   public final String getMessage() {
      return this.message;
   }

   public final PublishSubject<String> getMessageSubject() {
      return this.messageSubject;
   }

   public MessageFeedbackFragment(PublishSubject<String> messageSubject, String message) {
      Intrinsics.checkParameterIsNotNull(messageSubject, "messageSubject");
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.messageSubject = messageSubject;
      this.message = message;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_feedback_message, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.bind();
   }

   private final void bind() {
      ((CustomButton)this.getView().findViewById(R.id.btn_feedback_message_save)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            PublishSubject<String> subject = MessageFeedbackFragment.this.getMessageSubject();
            CustomEditText editText = (CustomEditText)MessageFeedbackFragment.this.getView().findViewById(R.id.et_feedback_message);
            Intrinsics.checkExpressionValueIsNotNull(editText, "et_feedback_message");
            subject.onNext(String.valueOf(editText.getText()));
            MessageFeedbackFragment.this.popBackStack();
         }
      });
      CustomTextViewBold textView = (CustomTextViewBold)this.getView().findViewById(R.id.header_title);
      Intrinsics.checkExpressionValueIsNotNull(textView, "header_title");
      textView.setText(DictionaryRepository.getString(R.string.feedback_write));
      CustomButton saveButton = (CustomButton)this.getView().findViewById(R.id.btn_feedback_message_save);
      Intrinsics.checkExpressionValueIsNotNull(saveButton, "btn_feedback_message_save");
      saveButton.setText(DictionaryRepository.getString(R.string.submit_comment));
      ((CustomEditText)this.getView().findViewById(R.id.et_feedback_message)).setText(this.message);
      textView = (CustomTextViewBold)this.getView().findViewById(R.id.tv_feedback_message_count);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_feedback_message_count");
      CustomEditText editText = (CustomEditText)this.getView().findViewById(R.id.et_feedback_message);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_feedback_message");
      textView.setText(this.getCount(String.valueOf(editText.getText())));
      RxTextView.textChangeEvents((CustomEditText)this.getView().findViewById(R.id.et_feedback_message)).subscribe(new Consumer<TextViewTextChangeEvent>() {
         @Override
         public final void accept(TextViewTextChangeEvent event) {
            CustomTextViewBold countView = (CustomTextViewBold)MessageFeedbackFragment.this.getView().findViewById(R.id.tv_feedback_message_count);
            Intrinsics.checkExpressionValueIsNotNull(countView, "tv_feedback_message_count");
            countView.setText(MessageFeedbackFragment.this.getCount(event.text().toString()));
         }
      });
   }

   // Remaining characters out of a 200 character limit.
   private final String getCount(String text) {
      return String.valueOf(200 - text.length());
   }
}
