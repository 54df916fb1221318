/*
 * Drives a screen for buying internet packages. It loads the operators, then the packages of the
 * first operator, and builds the type and duration filters from those packages so the shown list
 * can be narrowed. Each remote callback is wrapped in an RxJava observable that writes its result
 * into the model before the success handler updates the view. savePayment stores the amount in
 * SessionData and, once the server answers, the order id as well. getUrl reads both, so it needs a
 * finished savePayment first.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.repository.UserBL
import com.sollevan.ok.R
import com.sollevan.ok.base.BasePresenter3
import com.sollevan.ok.base.ObservableRequest
import com.sollevan.ok.data.retrofit.PaymentApi
import com.sollevan.ok.domain.entities.User
import com.sollevan.ok.domain.entities.payment.SavePaymentObject
import com.sollevan.ok.utility.DigitHelper
import com.sollevan.operator_services.OperatorCallback
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternet
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetRequest
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetResponse
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorRequest
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse
import com.google.gson.GsonBuilder
import operator.enums.PackageType
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.sollevan.operator_services.iPackage.EniacApiClient
import org.json.JSONObject
import app.answer.AppConstants.PAYMENT_TYPE_PACKET
import app.answer.AppConstants.SessionData

class EniacBuyInternetPresenter(view: EniacBuyInternetContract.View) : BasePresenter3<EniacBuyInternetContract.View, EniacBuyInternetContract.Model>(view), EniacBuyInternetContract.ModelPresenter, EniacBuyInternetContract.Presenter {

    /**
     * Request code sent with every READ_CONTACTS request; the permission result handler must
     * compare against this value to recognise the answer.
     */
    private val PERMISSION_REQUEST_CONTACT = 0
    private val paymentApi = createRetrofit(PaymentApi::class.java)
    /**
     * Localized type titles, one per distinct package type, rebuilt on each package load; position
     * i matches row i of the type list in the view and is what selectedType indexes in
     * onSelectPacket.
     */
    val type: MutableList<String?> = ArrayList()
    private val user = UserBL.getInstance().userInfo

    override fun getModelInstance() = EniacBuyInternetModel(this)

    override fun viewCreated() {

        // This local value shadows the field, and the !! throws if no user is stored. The number
        // is normalised before any loading starts, so the model already holds it when it is pushed
        // to the view below.
        val user = UserBL.getInstance().userInfo

        setPhoneNumber(user!!.primaryMobile)
        getOperatorListFromServer()

        mView.showLoadingDialog()

        mModel.phoneNumber?.let {
            if (it.isNotEmpty())
                view.setPhoneNumber(it)
        }

        // Window.statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = view.fragment.activity!!.window
            window.statusBarColor = ContextCompat.getColor(view.fragment.activity!!, R.color.charge_background_hamrahe_aval_dark)
        }

    }


    /**
     * On success this chains straight into getInternetListFromServer. The loading dialog is
     * dismissed here only on error; on success it stays up until the package request finishes.
     */
    override fun getOperatorListFromServer() {
        val api = EniacApiClient()
        // The callback fills the model and then emits a single true; toList below turns that into
        // one success after onComplete, so the subscriber runs only once the model is populated.
        val observable = Observable.create(ObservableOnSubscribe<Boolean> { e ->
            api.getEniacOperator(
                EniacOperatorRequest(
                    "ENIAC_CLIENT_ID",
                    1,
                    1,
                    9,
                    false,
                    "ir",
                    "fa"
                ), object : OperatorCallback<EniacOperatorResponse?> {
                    override fun onFailure(msg: String) {
                        e.onError(Exception(msg))
                    }

                    override fun onSuccess(data: EniacOperatorResponse?) {
                        mModel.eniacOperatorList = data?.eniacOperatorList

                        e.onNext(true)
                        e.onComplete()
                    }

                }
            )
        })
        mView.showLoadingDialog(mView.getStringFromResource(R.string.getting_packages_process))
        observable
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                mView.notifyOperatorRecycler(mModel.eniacOperatorList)

                // The list must hold at least one entry; the package load starts only when the
                // first operator has a non-null providerCode.
                mModel.eniacOperatorList[0].providerCode?.let {
                    getInternetListFromServer(it)
                }

            },
                { throwable ->
                    mView.dismissLoadingDialog()
                    mView.toast(throwable.message)
                }
            )
    }

    override fun getInternetListFromServer(providerCode: String) {
        val api = EniacApiClient()
        val observable = Observable.create(ObservableOnSubscribe<Boolean> { e ->
            api.getEniacInternetCharge(
                EniacInternetRequest(
                    providerCode,
                    "ENIAC_CLIENT_ID",
                    1,
                    1,
                    9,
                    false,
                    "ir",
                    "fa"
                ), object : OperatorCallback<EniacInternetResponse?> {
                    override fun onFailure(msg: String) {
                        e.onError(Exception(msg))
                    }

                    override fun onSuccess(data: EniacInternetResponse?) {
                        mModel.eniacInternetList = data?.eniacInternetList

                        // distinct runs before filter, so every package with a null packageType
                        // collapses into one key whose entry is then dropped. For types A, B, A,
                        // null in that order, type becomes [title(A), title(B)].
                        type.clear()
                        type.addAll(
                            Observable
                                .fromIterable(mModel.eniacInternetList)
                                .distinct { it.packageType?.code }
                                .filter{ it.packageType != null }
                                .map { eniacInternet -> eniacInternet.packageType?.let { mView.getStringFromResource(it.title) } }
                                .toList()
                                .blockingGet())

                        mView.notifyInternetTypeRecycler(type)

                        // Index 0 is the 'all' entry, which onSelectPacket treats as no duration
                        // filter. The rest are the distinct durations of CREDIT packages only, in
                        // first-appearance order: CREDIT packages lasting D1, D2, D1 give [all,
                        // title(D1), title(D2)].
                        val durationList =
                            mutableListOf<String?>(
                                view.getStringFromResource(R.string.all)
                            )
                        durationList.addAll(
                            Observable
                                .fromIterable(mModel.eniacInternetList)
                                .filter{ it.packageDuration != null && it.packageType?.code == PackageType.CREDIT.code }
                                .distinct { it.packageDuration?.code }
                                .map { eniacInternet -> eniacInternet.packageDuration?.let { mView.getStringFromResource(it.title) } }
                                .toList()
                                .blockingGet()
                        )

                        mModel.internetDurationList = durationList

                        mView.addToSpinner(durationList)

                        e.onNext(true)
                        e.onComplete()
                    }

                }
            )
        })
        mView.showLoadingDialog(mView.getStringFromResource(R.string.getting_packages_process))
        observable
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                // Unlike the operator request, this success path closes the loading dialog, ending
                // the chain started in getOperatorListFromServer.
                mView.dismissLoadingDialog()

                mView.notifyInternetRecycler(mModel.eniacInternetList)

            },
                { throwable ->
                    mView.dismissLoadingDialog()
                    mView.toast(throwable.message)
                }
            )
    }

    /**
     * Matching uses localized title strings, not codes: selectedType indexes type and
     * selectedPacket indexes internetDurationList. A null or empty duration list leaves the shown
     * list unchanged.
     */
    override fun onSelectPacket(selectedPacket: Int, selectedType: Int) {
        var list: List<EniacInternet>

        mModel.internetDurationList?.let {
            if (it.size > 0) {
                // Position 0 is the 'all' entry, so only the type title is compared; packages with
                // a null packageType map to null and never equal a title from type.
                if (selectedPacket == 0) {
                    list = Observable
                        .fromIterable(mModel.eniacInternetList)
                        .filter{ eniacInternet -> eniacInternet.packageType?.let { mView.getStringFromResource(it.title) } == type[selectedType] }
                        .toList()
                        .blockingGet()
                } else {
                    // Both titles must match. With durations [all, D1, D2], selectedPacket 2 and
                    // selectedType 0 keep only packages whose type title equals type[0] and whose
                    // duration title equals title(D2).
                    list = Observable
                        .fromIterable(mModel.eniacInternetList)
                        .filter{ it.packageType != null && mView.getStringFromResource(it.packageType!!.title) == type[selectedType] && it.packageDuration != null && mView.getStringFromResource(it.packageDuration!!.title) == mModel.internetDurationList[selectedPacket] }
                        .toList()
                        .blockingGet()
                }

                mView.notifyInternetRecycler(list)

            }
        }

    }

    /**
     * Converts arabic digits to english and replaces the +98 prefix with 0
     *
     * @param phoneNumber user input phoneNumber
     */
    override fun setPhoneNumber(phoneNumber: String) {
        var number = DigitHelper.convertArabicToEnglish(phoneNumber)
        // replace changes every occurrence, not only a leading one: '+98912xxxxxxx' becomes
        // '0912xxxxxxx'.
        number = number.replace("+98", "0")
        model.phoneNumber = number
    }

    /**
     * Asks for the contacts permission if needed, otherwise picks a contact
     */
    override fun askForContactPermission() {
        // Below API 23 the permission is granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check for permissions
            if (ContextCompat.checkSelfPermission(
                    view.fragment.activity!!,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        view.fragment.activity!!,
                        Manifest.permission.READ_CONTACTS
                    )
                ) {

                    // explain why the permission is needed, then request it when the dialog is dismissed
                    val builder = AlertDialog.Builder(view.fragment.activity!!)
                    builder.setTitle("Contacts access needed")
                    builder.setPositiveButton(android.R.string.ok, null)
                    builder.setMessage("please confirm Contacts access")

                    builder.setOnDismissListener {
                        // This path asks through the fragment, so the answer arrives at the
                        // fragment's onRequestPermissionsResult; the else branch asks through the
                        // activity, whose callback receives it instead. The dismiss listener fires
                        // for the OK button and for back or outside taps alike.
                        view.fragment.requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            PERMISSION_REQUEST_CONTACT
                        )
                    }
                    builder.show()

                } else {
                    ActivityCompat.requestPermissions(
                        view.fragment.activity!!,
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        PERMISSION_REQUEST_CONTACT
                    )
                }

            } else {
                // The permission is already granted, so no request is needed.
                getContact()
            }

        } else {
            getContact()
        }
    }

    override fun getContact() {
        val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // PICK_CONTACT is the request code that the fragment's activity-result handling has to match to
        // read the picked contact.
        view.fragment.startActivityForResult(contactPickerIntent, EniacBuyInternetFragment.PICK_CONTACT)
    }

    override fun savePayment(eniacInternet: EniacInternet?) {

        mView.showLoadingDialog()

        val item = SavePaymentObject()

        item.paymentPort = PAYMENT_TYPE_PACKET
        // The amount is kept in SessionData because getUrl later builds the payment link from it;
        // the !! calls throw if the package or its priceVat is null.
        SessionData.amount = eniacInternet!!.priceVat!!.toInt()
        item.amount = SessionData.amount
        item.paymentType = PAYMENT_TYPE_PACKET
        // Integer.valueOf throws NumberFormatException when providerCode is not a decimal integer.
        item.paymentProvider = Integer.valueOf(eniacInternet.providerCode)
        item.eniacChargeCode = eniacInternet.code
        item.paymentSecondType = eniacInternet.code
        item.requestId = eniacInternet.requestId
        item.contactId = mModel.userInfo.contactId

        // The target number is read through EniacBuyInternetModel, while getUrl sends the user's
        // primaryMobile instead.
        item.mobile = EniacBuyInternetModel.phoneNumber

        // A Handler made without arguments binds to the calling thread's Looper, so the request
        // starts one second later on that thread.
        Handler().postDelayed({

            val body: JSONObject
            // If serialisation fails, an empty JSON object is sent in place of the payment fields.
            body = try {
                JSONObject(GsonBuilder().create().toJson(item))
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject()
            }

            runTask(
                ObservableRequest(this, paymentApi.savePayment(getBody(body)))
                    .onResponse { savePaymentResponse ->
                        mView.dismissLoadingDialog()

                        val data = savePaymentResponse!!.Data
                        // getUrl reads this order id, so the payment link is complete only after
                        // this response has arrived.
                        SessionData.orderId = data.orderId

                        mView.payCharge()
                    }
            )

        }, 1000)

    }

    /**
     * The phone is URL-encoded; the other query values are concatenated without encoding, so they
     * must not contain '&', '=' or spaces.
     */
    override fun getUrl(): String {
        // The phone sent here is the stored user's primaryMobile, not the number entered for the
        // package.
        val user: User = model.userInfo
        return "https://payment.payments.example/setPayment?"
            .plus("phone=${Uri.encode(user.primaryMobile)}&")
            .plus("order_id=${SessionData.orderId}&")
            .plus("payment_type=$PAYMENT_TYPE_PACKET&")
            .plus("plan=user_charge&")
            .plus("price=${SessionData.amount}&")
            .plus("agent=android&")
            .plus("contact_id=${user.contactId}")
    }

    override fun paymentResult(status: Int) {

    }
}
