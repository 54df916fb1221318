/*
 * Drives the ticket-details screen. On view creation it points the view at the report export
 * address, and it stores the ticket the fragment passes in. On request it downloads the report
 * through Retrofit. saveResponseToFile writes a successful body to app-specific external storage
 * and records the file in pdfFile. The success callback then opens that file in an outside PDF
 * viewer through a file-provider URI. Each branch of the callbacks dismisses the loading dialog
 * shown at the start.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class TicketDetailsPresenter extends
    BasePresenter3<TicketDetailsContract.TicketDetailsViewContract, TicketDetailsContract.TicketDetailsModelContract> implements
    TicketDetailsContract.TicketDetailsModelFactory, TicketDetailsContract.TicketDetailsPresenterContract {

  /**
   * The address shown in the WebView; the download request uses the same address.
   */
  String exportUrl = "https://reports.example/Payment/ExportReport";

  /**
   * Set by saveResponseToFile before writing, and read by the success callback to build the
   * content URI.
   */
  File pdfFile=null;

  TicketDetailsPresenter(
      TicketDetailsContract.TicketDetailsViewContract viewContract) {
    super(viewContract);
  }

  @Override
  public TicketDetailsModel getModelInstance() {
    return new TicketDetailsModel(this);
  }

  @Override
  public void viewCreated() {
    getView().setPdf(exportUrl);
  }

  @Override
  public void setTicket(GetTicketReportResponse.DataEntity ticket) {
    getModel().setTicket(ticket);
  }

  @Override
  public void downloadPDF(WebView webView) {
    getView().showLoadingDialog(getView().getStringFromResource(R.string.downloading_ticket));


    AirplaneApi airplaneApi = createRetrofit(AirplaneApi.class, "https://reports.example/");

    String url = "https://reports.example/Payment/ExportReport";
    Call<ResponseBody> files = airplaneApi.downloadTicket(url);

    // Retrofit runs the request off the main thread and delivers these callbacks on it, so the
    // view calls inside run on the UI thread.
    files.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call,
          Response<ResponseBody> response) {
        // Non-2xx responses and failures close the loading dialog shown above and tell the user.
        if (response.isSuccessful()) {

          Log.d("ticket --->","server contacted and has file");

          boolean writtenToDisk = saveResponseToFile(response.body());

          Log.d("ticket --->","file download was a success? " + writtenToDisk);
          getView().dismissLoadingDialog();

          if(writtenToDisk) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content URI from the app's file provider, as a file URI may not leave the app.
            Uri pdfUri = FileProvider.getUriForFile(getView().getActivity(),
                getView().getActivity().getPackageName() + ".fileprovider", TicketDetailsPresenter.this.pdfFile);
            intent.setDataAndType(pdfUri, "application/pdf");
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it; the viewer
            // may read the file.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app can open PDFs, startActivity throws ActivityNotFoundException, which is
            // caught below.
            Intent chooser = Intent.createChooser(intent, "Open File");
            try {
              getView().getActivity().startActivity(chooser);
            } catch (ActivityNotFoundException ignored) {
            }
          }
        } else {
          Log.d("ticket --->","server contact failed");
          getView().dismissLoadingDialog();
          getView().toast("Download failed");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("ticket --->", "error");
        getView().dismissLoadingDialog();
        getView().toast("Download failed");
      }
    });
  }

  // Writes the body into a PDF named after the ticket request in the app's external files dir.
  boolean saveResponseToFile(ResponseBody body) {
    try {
      InputStream inputStream = null;
      OutputStream outputStream = null;
      // Needs a ticket set through setTicket. An id of 1234 gives 1234.pdf, which overwrites any
      // earlier file of that name.
      this.pdfFile = new File(getView().getActivity().getExternalFilesDir(null) + File.separator + getModel().getTicket().getTicketRequestHistoryId() + ".pdf");
      try {
        byte[] fileBytes = new byte[4096];

        // Used only for the progress log; the length is -1 when the server sends none.
        long fileMaxValue = body.contentLength();
        long fileValue = 0;

        inputStream = body.byteStream();
        outputStream = new FileOutputStream(this.pdfFile);
        while (true) {
          // Copies up to 4096 bytes per pass. A 10,000-byte body might arrive as 4096, 4096 and
          // 1808 bytes, after which read returns -1 and the method flushes and returns true.
          int read = inputStream.read(fileBytes);
          if (read != -1) {
            outputStream.write(fileBytes, 0, read);
            fileValue += read;

            Log.d("ticket --->", "file download: " + fileValue + " of " + fileMaxValue);
          } else {
            outputStream.flush();
            return true;
          }
        }
      } catch (IOException unused) {
        return false;
      } finally {
        // Closing happens even after return true; a failed close reaches the outer catch and turns
        // the result into false.
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException unused) {
      return false;
    }
  }
}
