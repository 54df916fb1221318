/*
 * Drives the internet package purchase screen. When the view is created, it normalizes the user's
 * mobile number into the model and asks the payment API for the maximum usable credit. On that
 * response it loads each operator's internet packages from SadadPay, orders them and builds the
 * pager. Server calls go through runTask with ObservableRequest on the Retrofit PaymentApi, and
 * state lives in the model shared with the view. Contact picking passes a READ_CONTACTS check
 * before the system picker opens, and onBillResult reports a finished payment from session data
 * and the gateway's result intent.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.ContactsContract
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.sollevan.ok.R
import com.sollevan.ok.base.BasePresenter3
import com.sollevan.ok.base.ObservableRequest
import com.sollevan.ok.data.retrofit.PaymentApi
import com.sollevan.ok.domain.entities.BaseServerResponse
import com.sollevan.ok.domain.entities.User
import com.sollevan.ok.domain.entities.payment.GetMaxUsablePaymentCreditObject
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse
import com.sollevan.ok.utility.DigitUtils
import com.sollevan.ok.utility.SecurityHelper
import com.google.gson.GsonBuilder
import app.answer.AppConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.draritra.paymentmodule.Model.TopupItem
import ir.draritra.paymentmodule.SadadPay
import org.json.JSONException
import org.json.JSONObject
import app.repository.UserRepository

/**
 * Acts both as presenter for the view and as host for PackageInternetBuyModel, so the phone
 * number, top-up flag, vendor code, credit limit and charge groups set here live in that model.
 */
class PackageInternetPresenter(view: PackageInternetBuyContract.PackageInternetBuyViewContract) : BasePresenter3<PackageInternetBuyContract.PackageInternetBuyViewContract, PackageInternetBuyContract.PackageInternetBuyModelApi>(view), PackageInternetBuyContract.PackageInternetBuyModelHost, PackageInternetBuyContract.PackageInternetBuyPresenterContract {

    /**
     * Request code given to requestPermissions; the fragment's permission result comes back with
     * this value, 0.
     */
    private val permissionRequestContact = 0
    private val retrofit: PaymentApi = createRetrofit(PaymentApi::class.java)
    /**
     * Read once when the presenter is built; onBillResult uses this snapshot, while viewCreated
     * reads the repository again.
     */
    private val user: User? = UserRepository.getInstance().userInfo

    /**
     * Builds the model with this presenter as its host.
     */
    override fun getModelInstance(): PackageInternetBuyModel {
        return PackageInternetBuyModel(this)
    }

    override fun viewCreated() {
        val userInfo = UserRepository.getInstance().userInfo

        // The !! means viewCreated needs a logged-in user; a null userInfo throws here before any
        // request is sent.
        setPhoneNumber(userInfo!!.primaryMobile)

        val nationalCode = SecurityHelper.getInstance().encrypt("YOUR_PAYMENT_SECRET")
        // The request carries the packet payment type, the user's contact id and the encrypted
        // national code, with the third argument left null.
        val getMaxUsablePaymentCreditObject = GetMaxUsablePaymentCreditObject(AppConstants.PAYMENT_TYPE_PACKET, userInfo.contactId, null, "YOUR_SERVICE_ID", nationalCode)
        var jsonObject = JSONObject()
        try {
            // Gson writes the request object as a JSON string, which is parsed again into a
            // JSONObject for getBody; if that fails, the empty JSONObject made above is sent
            // instead.
            jsonObject = JSONObject(GsonBuilder().create().toJson(getMaxUsablePaymentCreditObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The response goes to onSuccessMaxUsable, which stores the credit and starts loading the
        // packages.
        runTask(
                ObservableRequest(this, retrofit.getMaxUsablePaymentCredit(getBody(jsonObject))).onResponse { body -> onSuccessMaxUsable(body) }.onComplete(null)
        )

        // Shows the number normalized by setPhoneNumber above; a null or empty number leaves the
        // view's field as it was.
        if (mModel.phoneNumber != null && !mModel.phoneNumber.isEmpty()) {
            view.setPhoneNumber(mModel.phoneNumber)
        }

        // statusBarColor exists only from API 21; onPageSelected sets the window flags the color
        // needs to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = view.fragment.activity!!.window

            // finally change the color
            window.statusBarColor = ContextCompat.getColor(view.fragment.activity!!, R.color.charge_background_hamrahe_aval_dark)
        }
    }

    override fun onPageSelected(position: Int, view: View) {
        // Android draws statusBarColor only when the window draws system bar backgrounds and is
        // not translucent, so these two flag changes make the color from viewCreated visible.
        val window = this.view.fragment.activity!!.window
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        val phone = DigitUtils.convertArabicToEnglish(phoneNumber)
        // Every "+98" becomes "0" after the digit conversion, so "+989121234567" is stored as
        // "09121234567".
        val selectedNumber = phone.replace("+98", "0")
        model.phoneNumber = selectedNumber
    }

    override fun getTopUpCharge(): Boolean? {
        return model.isTopUpCharge
    }

    override fun setTopUpCharge(topUpCharge: Boolean) {
        model.isTopUpCharge = topUpCharge
    }

    override fun setVendorCode(code: String) {
        model.vendorCode = code
    }

    /**
     * Below API 23, permissions are granted at install, so the picker opens directly; from 23 on,
     * it opens here only once READ_CONTACTS is already granted.
     */
    override fun askForContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(view.fragment.activity!!, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(view.fragment.activity!!, Manifest.permission.READ_CONTACTS)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    val builder: AlertDialog.Builder = AlertDialog.Builder(view.fragment.activity!!)
                    builder.setTitle("Contacts access needed")
                    builder.setPositiveButton(android.R.string.ok, null)
                    builder.setMessage("please confirm Contacts access")

                    // The request is made on dismiss, so closing the explanation with OK or any
                    // other way still asks for the permission.
                    builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(di: DialogInterface) {
                            view.fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestContact)
                        }
                    })
                    builder.show()

                } else {
                    // No explanation needed, we can request the permission.
                    view.fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestContact)
                }
            } else { //ALready have permission
                getContact()
            }
        } else {
            getContact()
        }
    }


    override fun getContact() {
        // The picked contact comes back to the fragment's onActivityResult under PICK_CONTACT.
        val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // request code of the contact picker result
        view.fragment.startActivityForResult(contactPickerIntent, PackageInternetFragment.PICK_CONTACT)
    }

    override fun onPageScrolled(mFragmentManager: FragmentManager?) {
        if (mFragmentManager != null) {
            // popBackStack queues one pop per call, so it is called once per entry counted
            // beforehand to empty the stack; with a null manager neither the pops nor the dialog
            // dismissal happen.
            if (mFragmentManager.backStackEntryCount > 0) {
                val backStackEntryCount = mFragmentManager.backStackEntryCount
                for (i in 0 until backStackEntryCount) {
                    mFragmentManager.popBackStack()
                }
            }
            view.dismissLoadingDialog()
        }
    }

    override fun onBillResult(responseCode: Int, data: Intent?) {
        // The order id and amount come from AppConstants.SessionData, shared with the rest of the
        // payment flow.
        val json = JSONObject()
        try {
            json.put("OrderId", AppConstants.SessionData.orderId)
            json.put("Amount", AppConstants.SessionData.amount)
            json.put("PaymentType", AppConstants.PAYMENT_TYPE_PACKET)
            // user is the snapshot taken at construction; a null user throws here, and the
            // JSONException handler does not catch it.
            json.put("ContactId", user!!.contactId)
            // With a result intent, each gateway extra is copied; org.json's put with a null value
            // removes the key, so extras the intent lacks are left out of the report.
            if (data != null) {
                json.put("responseCode", data.getStringExtra("resCode"))
                json.put("token", data.getStringExtra("PaymentToken"))
                json.put("referenceNo", data.getStringExtra("referenceNo"))
                json.put("traceNo", data.getStringExtra("traceNo"))
                json.put("bankName", data.getStringExtra("bankName"))
                json.put("transationTypeName", data.getStringExtra("transactionType"))
                json.put("storeName", data.getStringExtra("storeName"))
                json.put("terminalId", data.getStringExtra("terminalId"))
                json.put("merchantNo", data.getStringExtra("merchantNo"))
                json.put("date", data.getStringExtra("date"))
                json.put("billId", data.getStringExtra("billId"))
                json.put("payId", data.getStringExtra("payId"))
                json.put("chargeSerial", data.getStringExtra("chargeSerial"))
                json.put("chargePin", data.getStringExtra("chargePin"))
            } else {
                // Without an intent, only the raw result code and the session token are reported,
                // and Amount is put again as a string, replacing the value put above.
                json.put("responseCode", responseCode)
                json.put("Amount", AppConstants.SessionData.amount.toString())
                json.put("token", AppConstants.SessionData.token)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The report is sent even if building the JSON stopped partway, carrying whatever keys
        // were put before the exception.
        runTask(
                ObservableRequest(this, retrofit.paymentReport(getBody(json))).onResponse { response -> reportSuccess(response) }
        )
    }

    // Adds an empty entry for provider 932 and orders the operators as 932, 921, 935, 919
    private fun sortListByOperator(list: MutableList<TopupItem>): List<TopupItem> {
        // Example: providers 919, 921 and 935 plus the added 932 give the copy [919, 921, 935,
        // 932]. The loop then writes 932 to slot 0, 921 to 1, 935 to 2 and 919 to 3, giving [932,
        // 921, 935, 919].
        val item = TopupItem()
        item.providerId = "932"
        item.providerName = view.getStringFromResource(R.string.talia)
        item.topupItems = ArrayList()
        list.add(item)
        // Slots are overwritten in a copy of the same size. A provider whose slot index is not
        // below the list size throws IndexOutOfBoundsException. Entries with other ids stay where
        // copied unless overwritten. If the input already holds a 932 entry, the appended empty
        // one, seen last, takes slot 0.
        val sortedList = ArrayList(list)
        for (topupItem in list) {
            if (topupItem.providerId == "921") {
                sortedList[1] = topupItem
            }
            if (topupItem.providerId == "932") {
                sortedList[0] = topupItem
            }
            if (topupItem.providerId == "935") {
                sortedList[2] = topupItem
            }
            if (topupItem.providerId == "919") {
                sortedList[3] = topupItem
            }
        }
        return sortedList
    }

    private fun initViewPager() {
        // Gives the view the ordered charge groups and the top-up flag, so it must run after
        // chargeGroup is assigned in onSuccessMaxUsable.
        mView.initViewPager(mModel.chargeGroup, mModel.isTopUpCharge)
    }

    /**
     * Stores the credit limit first, then fetches the operators' internet packages from the payment
     * module and orders them off the main thread, and builds
     * the pager on the main thread. toList waits for completion, so the success branch runs once
     * even when the activity is gone and nothing was emitted. The loading dialog is dismissed on
     * both success and error.
     */
    private fun onSuccessMaxUsable(body: MaxUsablePaymentCreditResponse) {
        // Stored before any package loading, so the credit limit stays in the model even when the
        // package fetch fails.
        model.maxUsablePaymentCredit = body.data
        val activity = mView.fragment.activity
        // Because of subscribeOn(Schedulers.io()), this block and the SadadPay request start on an
        // io thread; the activity is captured once, before subscribing.
        val chargeItems = Observable.create<Boolean> { emitter ->
            // charge groups of each operator, ordered for the tabs
            if (activity != null) {
                SadadPay.getAvailableInternetItems(activity, object : SadadPay.GetAvailableInternetItemsCallback {
                    override fun onGetAvailableInternetItemsCallbackSuccess(items: List<TopupItem>) {
                        mModel.chargeGroup = sortListByOperator(ArrayList(items))
                        emitter.onNext(true)
                        emitter.onComplete()
                    }

                    // The SadadPay error text becomes the exception message, which the error
                    // branch only prints.
                    override fun onGetAvailableInternetItemsCallbackError(errMsg: String) = emitter.onError(Exception(errMsg))
                })
            } else emitter.onComplete()
        }
        mView.showLoadingDialog(view.fragment.resources.getString(R.string.getting_packages_process))
        chargeItems.toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view.dismissLoadingDialog()
                    initViewPager()
                }, { e ->
                    view.dismissLoadingDialog()
                    e.printStackTrace()
                })
    }

    private fun reportSuccess(baseServerResponse: BaseServerResponse) {}
}
