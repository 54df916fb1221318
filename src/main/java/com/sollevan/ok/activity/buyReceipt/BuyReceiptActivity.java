/*
 * Handles the return from a purchase whose outcome arrives as query parameters of the intent's
 * data URI. After the presenter is restored or created and started, onCreate checks status, then
 * result, then message, in that order. It either jumps straight to the card screen or builds a
 * dialog whose button opens the special plan screen and finishes this one. onStop writes the
 * presenter back into the store for reuse.
 */
package com.sollevan.ok.activity.buyReceipt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.activity.card.CardActivity;
import com.sollevan.ok.activity.specialPlan.SpecialPlanActivity;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PresenterStore;

public class BuyReceiptActivity extends BaseActivity implements BuyReceiptContract.BuyReceiptView
{
    private final String                      tag              = BuyReceiptActivity.class.getName();
    private final PresenterStore       presenterStore   = new PresenterStore(getSupportFragmentManager(), tag);
    private BuyReceiptContract.BuyReceiptPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_receipt);
        ButterKnife.bind(this);
        restorePresenter();
        // The presenter starts before the URI is read, so start() runs even when the activity
        // finishes right after.
        presenter.start();

        final Intent intent = getIntent();
        final Uri data = intent.getData();
        // Checked first, so a status of "1" wins over any result or message. For example,
        // status=1&result=Rejected still opens CardActivity and finishes without a dialog.
        if (data.getQueryParameter("status") != null && data.getQueryParameter("status").equals("1"))
        {
            startActivity(new Intent(getContext(), CardActivity.class));
            finish();
        }
        else if(data.getQueryParameter("result") != null && data.getQueryParameter("result").equals("Accepted"))
        {
            new MaterialDialog.Builder(getContext()).a("خرید").b("تراکنش با موفقیت انجام شد.").b(true).a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface()).c("متوجه شدم.").c(GravityEnum.END).b(GravityEnum.START).a(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action)
                {
                    // Each of the three dialog buttons does the same work: it closes the dialog,
                    // opens SpecialPlanActivity and finishes, so this screen is not left behind.
                    dialog.dismiss();
                    final Intent intent = new Intent(getContext(), SpecialPlanActivity.class);
                    startActivity(intent);
                    finish();
                }
            }).a(true).c();
        }
        else if("Rejected".equals(data.getQueryParameter("result")))
        {
            new MaterialDialog.Builder(getContext()).b("تراکنش ناموفق بود.").e(R.color.md_red_500).b(true).a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface()).c("متوجه شدم.").c(GravityEnum.END).b(GravityEnum.START).a(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action)
                {
                    dialog.dismiss();
                    final Intent intent = new Intent(getContext(), SpecialPlanActivity.class);
                    startActivity(intent);
                    finish();

                }
            }).a(true).c();
        }
        else if (data.getQueryParameter("message") != null)
        {
            // This is the last case, and any message value becomes the dialog text. If none of the
            // cases match, no dialog is built and the activity stays open on its layout.
            new MaterialDialog.Builder(getContext()).a("نتیجه خرید").b(data.getQueryParameter("message")).b(true).a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface()).c("متوجه شدم.").c(GravityEnum.END).b(GravityEnum.START).a(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action)
                {
                    dialog.dismiss();

                    final Intent intent = new Intent(getContext(), SpecialPlanActivity.class);
                    startActivity(intent);
                    finish();
                }
            }).a(true).c();
        }

    }

    private void restorePresenter()
    {
        // An empty store or no entry for the tag means a new presenter. Otherwise the kept one is
        // rebound to this activity.
        if (!presenterStore.isEmpty())
        {
            presenter = (BuyReceiptContract.BuyReceiptPresenter) presenterStore.get(tag);
            if (presenter == null)
            {
                createPresenter();
            }
            else
                presenter.setView(this);
        }
        else
        {
            createPresenter();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        presenterStore.put(presenter);
    }

    private void createPresenter()
    {
        presenter = new BuyReceiptPresenter(this);
        presenterStore.put(presenter);
    }
}
