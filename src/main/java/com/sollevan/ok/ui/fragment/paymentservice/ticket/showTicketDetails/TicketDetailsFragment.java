/*
 * Shows a ticket report PDF inside a WebView and lets the user download it. onViewCreated binds
 * views, passes the ticket from the arguments to the presenter and then calls viewCreated. The
 * presenter answers with setPdf and the report address. The download button hands the WebView back
 * to the presenter. Views are usable only between binding in onViewCreated and unbinding in
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

public class TicketDetailsFragment extends
    CustomMasterFragment<TicketDetailsContract.TicketDetailsPresenterContract> implements
    TicketDetailsContract.TicketDetailsViewContract {

  private Unbinder mUnbinder;
  @BindView(R.id.ticket_details_web_view)
  WebView pdfView;

  @BindView(R.id.ticket_details_download)
  CustomTextViewBold download;

  @Override
  public TicketDetailsPresenter getPresenterInstance() {
    return new TicketDetailsPresenter(this);
  }

  /**
   * Stores the ticket under the key onViewCreated reads, so the entity travels as a Serializable
   * in the fragment's arguments.
   */
  public static TicketDetailsFragment newInstance(GetTicketReportResponse.DataEntity ticket) {
    Bundle args = new Bundle();
    args.putSerializable("TICKET_DETAILS", ticket);
    TicketDetailsFragment fragment = new TicketDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.ticket_details, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must precede the presenter calls below, because viewCreated leads to setPdf, which
    // uses pdfView.
    mUnbinder = ButterKnife.bind(this, view);
    // Without arguments or the key, no ticket is set and the model's ticket stays null; the
    // download later names its file from it.
    if (getArguments() != null) {
      if (getArguments().containsKey("TICKET_DETAILS")) {

        mPresenter.setTicket(
            (GetTicketReportResponse.DataEntity) getArguments().getSerializable(
                "TICKET_DETAILS")
        );
      }
    }

    mPresenter.viewCreated();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this fragment instance and its fields across configuration changes, while views are
    // still recreated and rebound.
    setRetainInstance(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mUnbinder.unbind();
  }

  @Override
  public void setPdf(final String url) {
    pdfView.getSettings().setJavaScriptEnabled(true);

    // The client shows a loading dialog while each page loads, dismisses it when the page
    // finishes, and replaces it with an error dialog on a load failure.
    pdfView.setWebViewClient(new WebViewClient() {
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoadingDialog("درحال بارگزاری PDF", false);
      }

      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        dismissLoadingDialog();
      }

      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        dismissLoadingDialog();
        showConfirmDialog(getStringFromResource(R.string.ticket_info),
            "متاسفانه خطایی در بارگزاری فایل رخ داد!");
      }
    });

    // Overview mode with a wide viewport scales the page down to fit the screen width.
    pdfView.getSettings().setLoadWithOverviewMode(true);
    pdfView.getSettings().setUseWideViewPort(true);

    // The PDF address goes in as the url query parameter of an embeddable online document viewer,
    // not loaded directly.
    pdfView.loadUrl(
        "https://docs.google.com/gview?embedded=true&url=" + url
    );
  }

  @OnClick({ R.id.ticket_details_download})
  public void onClick(View view) {
    if (view.getId() == R.id.ticket_details_download) {
      mPresenter.downloadPDF(pdfView);
    }
  }
}
