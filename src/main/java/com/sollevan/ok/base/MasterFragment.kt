/*
 * Base class for fragments hosted by MasterActivity. It applies the saved locale on attach, sets
 * up the header and the Toasty font once the view exists, checks for root on every resume, and
 * hides the keyboard and clears Rx subscriptions when the view is destroyed. Loading, confirm and
 * question dialogs, as well as the version name, are delegated to the host through the
 * masterActivity cast. Navigation helpers run fragment transactions on the activity's support
 * fragment manager, using the container id from MasterActivity.getFrameLayoutId() unless another
 * id is given. The message dialog is the only dialog state kept in the fragment itself.
 */
package com.sollevan.ok.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.sollevan.ok.R
import com.sollevan.ok.customview.CustomTextView
import com.sollevan.ok.customview.HeaderView
import com.sollevan.ok.customview.VmPlayer
import com.sollevan.ok.ui.activity.login.LoginActivity
import com.sollevan.ok.ui.activity.main.MainTabActivity
import com.sollevan.ok.utility.FontManager
import com.sollevan.ok.utility.KeyboardUtils
import com.sollevan.ok.utility.LocationHelper
import com.sollevan.ok.utility.RootDetector
import com.mikepenz.materialdrawer.Drawer
import es.dmoral.toasty.Toasty
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.filter.AppSettings
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

abstract class MasterFragment : Fragment() {
    @JvmField
    protected var mUnBinder: Unbinder? = null
    /**
     * Assigned by initHeaderView only when the layout holds a HeaderView under headerId; it stays
     * null otherwise.
     */
    @JvmField
    protected var headerView: HeaderView? = null
    @JvmField
    protected var drawer: Drawer? = null
    private var messageDialog: MaterialDialog? = null
    private var loadingDialog: MaterialDialog? = null
    private var vmPlayer: VmPlayer? = null
    /**
     * Created eagerly. addDispose recreates it if a subclass sets it to null.
     */
    var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Forwards to the host activity's back handling and always reports false, meaning the event
     * was not consumed here. Throws if the fragment is detached.
     */
    open fun onBackPressed(): Boolean {
        activity!!.onBackPressed()
        return false
    }

    /**
     * Read from MasterActivity, so it is only valid while attached to one.
     */
    val versionName: String
        get() = masterActivity!!.versionName



    /**
     * The header and toast setup run here because the view returned by getView() is only available
     * from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeaderView()
        initToasty()
    }

    /**
     * When recursive is true, every descendant of each ViewGroup gets its own listener, because
     * the recursion passes true again. EditText views are skipped so that text input touches are
     * left alone.
     */
    fun debugFragment(recursive: Boolean, vararg views: View) {
        for (v in views) {
            if (v !is EditText) {
                // Holding a view for more than three seconds reports the fragment and view id names
                v.setOnTouchListener(object : View.OnTouchListener {
                    // Kept per listener, so each view times its own press.
                    private var lastTouchTime: Long = 0
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        var resName = ""
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> lastTouchTime = System.currentTimeMillis()
                            // MOVE counts as well as UP, so a finger held still but moving
                            // slightly also reports once three seconds have passed.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                                // Example: DOWN at t=0 and MOVE at 3200 ms gives a report and
                                // lastTouchTime=3200. Further moves report again only after 6200
                                // ms.
                                if (System.currentTimeMillis() - lastTouchTime > 3000) {
                                    lastTouchTime = System.currentTimeMillis()
                                    try {
                                        resName = if (v.id != 0) resources.getResourceEntryName(v.id) else ""
                                    } catch (e: Resources.NotFoundException) {
                                        e.printStackTrace()
                                    }
                                    toast(fragment.javaClass.simpleName + " " + resName, Toast.LENGTH_SHORT)
                                }
                            }
                        }
                        // Returning false lets the view's normal touch and click handling
                        // continue.
                        return false
                    }
                })
            }
            if (recursive && v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    debugFragment(true, child)
                }
            }
        }
    }

    /**
     * Sets the Toasty typeface process-wide, so every Toasty toast from any screen uses this font.
     */
    private fun initToasty() {
        Toasty.Config.getInstance().setToastTypeface(FontManager.getInstance().iranSans).apply()
    }

    /**
     * Without a view this does nothing. If a HeaderView is found, it must contain
     * R.id.imageView_header_back, or the !! throws.
     */
    protected open fun initHeaderView() {
        if (view == null) {
            return
        }
        // The type check lets layouts without a header, or with another view under that id, skip
        // the wiring.
        if (view!!.findViewById<View>(headerId) is HeaderView) {
            headerView = view!!.findViewById(headerId)
            headerView?.findViewById<View>(R.id.imageView_header_back)!!.setOnClickListener {
                onBackClicked()
            }
        }
    }

    /**
     * Subclasses can override this to change what the header back arrow does; by default it pops
     * one back stack entry.
     */
    protected open fun onBackClicked() {
        popBackStack()
    }

    protected val headerId: Int
        protected get() = R.id.headerView

    /**
     * Does nothing when the layout had no HeaderView.
     */
    open fun setHeaderLabel(label: String?) {
        if (headerView != null) {
            headerView?.setLabel(label)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The keyboard is hidden before super, while the view and its window token still exist.
     * Subscriptions are cleared after the view is torn down.
     */
    override fun onDestroyView() {
        hideKeyboard(view)
        super.onDestroyView()
        cancelDispose()
    }

    /**
     * Uses the given view's window token. A null view is ignored, but the fragment must have a
     * context.
     */
    fun hideKeyboard(view: View?) {
        view?.let {
            val inputMethodManager: InputMethodManager = context!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * With an empty back stack or no manager nothing happens, so the bottom fragment stays in
     * place.
     */
    open fun popBackStack() {
        if (fragmentManager == null) return
        if (fragmentManager!!.backStackEntryCount > 0) fragmentManager!!.popBackStack()
    }

    /**
     * Converts any object with toString() and shows a short Toasty.normal toast without an icon.
     */
    open fun toast(txt: Any) {
        toastyNormal(txt.toString(), Toast.LENGTH_SHORT, null, false)
    }

    open fun toast(txt: Any?, length: Int) {
    }

    /**
     * Context and message must both be non-null, or a NullPointerException is thrown.
     */
    fun toastyNormal(message: String?, duration: Int, icon: Drawable?, withIcon: Boolean) {
        Toasty.normal(context!!, message!!, duration, icon, withIcon).show()
    }

    /**
     * Objects.requireNonNull throws at once if the fragment is detached. The error and success
     * overloads below differ only in duration, which defaults to LENGTH_SHORT, and withIcon, which
     * defaults to true.
     */
    fun toastyError(message: String?) {
        Toasty.error(Objects.requireNonNull(context)!!, message!!, Toast.LENGTH_SHORT, true).show()
    }

    fun toastyError(message: String?, duration: Int) {
        Toasty.error(Objects.requireNonNull(context)!!, message!!, duration, true).show()
    }

    fun toastyError(message: String?, withIcon: Boolean) {
        Toasty.error(Objects.requireNonNull(context)!!, message!!, Toast.LENGTH_SHORT, withIcon).show()
    }

    fun toastyError(message: String?, duration: Int, withIcon: Boolean) {
        Toasty.error(context!!, message!!, duration, withIcon).show()
    }

    fun toastySuccess(message: String?) {
        Toasty.success(Objects.requireNonNull(context)!!, message!!, Toast.LENGTH_SHORT, true).show()
    }

    fun toastySuccess(message: String?, duration: Int) {
        Toasty.success(Objects.requireNonNull(context)!!, message!!, duration, true).show()
    }

    fun toastySuccess(message: String?, withIcon: Boolean) {
        Toasty.success(Objects.requireNonNull(context)!!, message!!, Toast.LENGTH_SHORT, withIcon).show()
    }

    fun toastySuccess(message: String?, duration: Int, withIcon: Boolean) {
        Toasty.success(context!!, message!!, duration, withIcon).show()
    }

    /**
     * Java callers also get a one-argument overload with cancelable=false. The dialog is owned by
     * the host activity.
     */
    @JvmOverloads
    fun showLoadingDialog(message: Any?, cancelable: Boolean? = false) {
        masterActivity!!.showLoadingDialog(message, cancelable)
    }

    /**
     * Default loading dialog with the R.string.loading text, not cancelable. onLoadingTask uses
     * this one.
     */
    open fun showLoadingDialog() {
        showLoadingDialog(getStringFromResource(R.string.loading), false)
    }

    open fun dismissLoadingDialog() {
        // This dismisses this fragment's own loadingDialog field and the activity's loading
        // dialog opened by showLoadingDialog.
        dismissDialog(loadingDialog)
        masterActivity?.dismissLoadingDialog()
    }
    /**
     * Closes only the activity's loading dialog, without touching the fragment's loadingDialog
     * field.
     */
    fun dismissLoadingDialogBox() {
        masterActivity!!.dismissLoadingDialog()
    }
    /**
     * Posting to the UI thread lets background callers use this. If the fragment is detached,
     * activity is null and nothing is shown.
     */
    fun showDialog(message: String?) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                @SuppressLint("InflateParams")
                val v = View.inflate(activity, R.layout.dialog_message, null)
                val txtMessage = v.findViewById<CustomTextView>(R.id.textView_dialog_title)
                txtMessage.text = message
                // Only one message dialog is kept: a showing one is closed before the new one
                // replaces the field.
                if (messageDialog != null && messageDialog!!.isShowing) messageDialog!!.dismiss()
                messageDialog = MaterialDialog.Builder(activity!!)
                    .cancelable(false)
                    .customView(v, false)
                    .show()
            }
        })
    }

    /**
     * The message dialog is not cancelable, so this is the way to close it from code.
     */
    fun dismissDialog() {
        activity?.runOnUiThread(object : Runnable {
           override fun run() {
                if (messageDialog != null)
                    messageDialog!!.dismiss()
           }
        })
    }

    /**
     * Posted to the UI thread so it works from any thread; a null dialog is ignored.
     */
    fun dismissDialog(dialog: MaterialDialog?) {
        activity?.runOnUiThread { dialog?.dismiss() }
    }

    /**
     * Returns this. Inside anonymous objects such as listeners, this names the object rather than
     * the fragment.
     */
    val fragment: Fragment
        get() {
            return this
        }

    open fun setTitle(txt: String?) {
        activity!!.setTitle(txt)
    }

    /**
     * Tags the entry with the fragment's canonical class name and adds it to the default
     * container.
     */
    open fun goToFragment(fragment: Fragment) {
        goToFragment(fragment, fragment.javaClass.canonicalName, MasterActivity.getFrameLayoutId())
    }

    /**
     * Adds the new fragment on top of the current one, which stays in the container underneath.
     * The transaction goes on the back stack, so Back removes the new fragment.
     */
    fun goToFragment(fragment: Fragment?, tag: String?, containerId: Int) {
        // Any exception, such as committing after the activity saved its state, is only printed,
        // and no navigation happens.
        try {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            // The four animations are enter, exit, pop-enter and pop-exit: slide in from the right
            // going forward, slide out to the right going back.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_right
            )
            transaction.addToBackStack(tag)
            transaction.add(containerId, fragment!!)
            transaction.commit()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }


    /**
     * Same add-and-back-stack transaction as goToFragment, but it first hides the keyboard. Java
     * gets overloads with the tag and container defaults.
     */
    @JvmOverloads
    fun goToFragmentWithoutRemovingCurrent(
        fragment: Fragment,
        tag: String? = fragment.javaClass.canonicalName,
        containerId: Int = MasterActivity.getFrameLayoutId()
    ) {
        KeyboardUtils.hideKeyboard(activity)

        try {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_right
            )
            transaction.add(containerId, fragment)
            transaction.addToBackStack(tag)
            transaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Also adds over the current fragment, but fades in both directions instead of sliding.
     */
    fun goToFragmentAsPopUp(fragment: Fragment?, tag: String?, containerId: Int) {
        KeyboardUtils.hideKeyboard(activity)
        try {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.add(containerId, fragment!!)
            transaction.addToBackStack(tag)
            transaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun goToFragmentAsPopup(fragment: Fragment) {
        goToFragmentAsPopUp(fragment, fragment.javaClass.canonicalName, MasterActivity.getFrameLayoutId())
    }

    /**
     * replace removes whatever fragments the container holds before adding the new one. Because it
     * is on the back stack, Back restores them.
     */
    @JvmOverloads
    fun goToFragmentWithReplacingCurrent(
        fragment: Fragment,
        tag: String? = fragment.javaClass.canonicalName,
        containerId: Int = MasterActivity.getFrameLayoutId()
    ) {

        try {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_right
            )
            transaction.replace(containerId, fragment)
            transaction.addToBackStack(tag)
            transaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    fun getStringFromResource(resId: Int): String {
        return getString(resId)
    }

    /**
     * Fills the resource's format placeholders from formatArgs through Fragment.getString.
     */
    fun getStringFromResource(resId: Int, vararg formatArgs: Any?): String {
        return getString(resId, *formatArgs)
    }

    /**
     * NEW_TASK starts login in a new task. The current activity is then finished so Back does not
     * return to it.
     */
    protected open fun goToActivityLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        if (activity != null) activity!!.finish()
    }

    /**
     * Title, content and both callbacks must be non-null. autoDismiss closes the dialog after
     * either button.
     */
    open fun showRetryDialog(
        title: String?,
        content: String?,
        onPasitive: MaterialDialog.SingleButtonCallback?,
        onNegative: MaterialDialog.SingleButtonCallback?
    ) {
        // Example: tapping Retry runs onPasitive and closes the dialog; tapping outside also
        // closes it because it is cancelable.
        MaterialDialog.Builder(activity!!)
            .title(title!!)
            .content(content!!)
            .positiveText(getStringFromResource(R.string.retry))
            .onPositive(onPasitive!!)
            .negativeText(getStringFromResource(R.string.exit))
            .onNegative(onNegative!!)
            .cancelable(true)
            .autoDismiss(true)
            .show()
    }

    /**
     * The no-argument form uses stayOnDismiss=false, so cancelling leaves for the main tab
     * activity.
     */
    @JvmOverloads
    fun showLoginDialogMessage(stayOnDismiss: Boolean = false) {
        masterActivity!!.showQuestionDialog(
            getStringFromResource(R.string.system_message),
            getStringFromResource(R.string.you_are_guest),
            getStringFromResource(R.string.enter),
            { v: View? ->
                dismissDialog()
                // The back stack is popped and guest mode cleared before login starts, so the next
                // session does not start as a guest.
                popBackStack()
                AppSettings.getInstance().setGuestMode(false)
                goToActivityLogin()
            },
            getStringFromResource(R.string.cancel),
            { v: View? ->
                dismissDialog()
                // With stayOnDismiss true, cancelling only closes the dialog. Otherwise the user is sent
                // to the main tab activity and this activity finishes.
                if (!stayOnDismiss) gotoDashboard()
            }
        )
    }

    /**
     * Finishes the hosting activity after starting MainTabActivity; Back does not return here.
     */
    private fun gotoDashboard() {
        startActivity(Intent(fragment.activity, MainTabActivity::class.java))
        fragment.activity!!.finish()
    }

    /**
     * Returns true only when fine location, coarse location and network state are all granted;
     * LocationHelper then shows its dialog. Otherwise it asks for the missing ones and returns
     * false.
     */
    open fun checkAndRequestPermissions(): Boolean {
        val coarse = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val fine = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val network = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        val requestPermissions = ArrayList<String>()
        // Only the permissions not yet granted are requested.
        if (fine != PackageManager.PERMISSION_GRANTED) requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (coarse != PackageManager.PERMISSION_GRANTED) requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (network != PackageManager.PERMISSION_GRANTED) requestPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE)
        // Example: only FINE missing gives a request for [ACCESS_FINE_LOCATION] and a false
        // result. The answer comes back to the activity with request code 100.
        if (requestPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity!!,
                requestPermissions.toTypedArray(),
                100
            )
            return false
        }
        LocationHelper.getInstance().showDialogPermition(activity)
        return true
    }

    /**
     * dp must be non-null. Added disposables live until cancelDispose or onDestroyView.
     */
    fun addDispose(dp: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(dp!!)
    }
    /**
     * clear() disposes the current subscriptions but keeps the container usable, so new ones can
     * be added after the view is recreated.
     */
    fun cancelDispose() {
        if (mCompositeDisposable != null)
            mCompositeDisposable!!.clear()
    }
    fun showConfirmDialog(message: String?): MaterialDialog {
        return masterActivity!!.showConfirmDialog(message, null)
    }
    /**
     * Fixed choices for this form: button shown, not cancelable, text aligned to Gravity.RIGHT.
     */
    fun showConfirmDialog(title: String?, message: String?): MaterialDialog {
        return masterActivity!!.showConfirmDialog(title, message, null, true, false, Gravity.RIGHT)
    }
    open fun showConfirmDialog(
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?
    ): MaterialDialog? {
        return masterActivity!!.showConfirmDialog(message, dismissListener)
    }
    open fun showConfirmDialog(
        message: Spanned?,dismissListener: DialogInterface.OnDismissListener?
    ): MaterialDialog? {
        return masterActivity!!.showConfirmDialog(message, dismissListener)
    }

    open fun showConfirmDialog(
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        showButton: Boolean,
        cancelable: Boolean,
        textGravity: Int
    ): MaterialDialog? {
        return masterActivity!!.showConfirmDialog(
            title,
            message,
            dismissListener,
            showButton,
            cancelable,
            textGravity
        )
    }

    open fun showConfirmDialog(
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelable: Boolean,
        textGravity: Int
    ): MaterialDialog? {
        return masterActivity!!.showConfirmDialog(
            title,
            message,
            dismissListener,
            cancelable,
            textGravity
        )
    }
    open fun showConfirmDialog(
        title: String?, description: String?, buttonText: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        showButton: Boolean,
        cancelable: Boolean,
        textGravity: Int
    ): MaterialDialog? {
        masterActivity!!.showConfirmDialog(
            title,
            description,
            buttonText,
            dismissListener,
            showButton,
            cancelable,
            textGravity
        )
        return null
    }

    /**
     * The cast throws ClassCastException if the host is not a MasterActivity, and gives null when
     * detached. Every dialog delegate here depends on it.
     */
    open val masterActivity: MasterActivity?
        get() {
            return activity as MasterActivity?
        }

    /**
     * Same steps as goToActivityLogin, but it cannot be overridden.
     */
    fun gotoActivityLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * The returned Disposable should go to addDispose so it is cleared with the view.
     */
    fun onLoadingTask(viewModel: BaseViewModel): Disposable {
        return viewModel.onLoading.subscribe {
            Log.d("@@@@",it!!.name)
            when(it){
                BaseViewModel.LoadingState.START_LOADING->showLoadingDialog()
                // START shows the default loading dialog and FINISH closes the activity's loading
                // dialog. Any other state is ignored.
                BaseViewModel.LoadingState.FINISH_LOADING->{dismissLoadingDialogBox()}
                else->{}
            }
        }
    }

    /**
     * Each emission opens a confirm dialog through masterActivity, so it must run while attached.
     */
    fun onErrorTask(viewModel: BaseViewModel): Disposable {
        return viewModel.onError.subscribe {
            showConfirmDialog(it)
        }

    }

    /**
     * The check runs on every resume, so the blocking dialog comes back each time the screen
     * returns to the front.
     */
    override fun onResume() {
        super.onResume()
        // Rooted devices may not run the app
        if (RootDetector.isDeviceRooted()) {
            showRootDialogForceClose()
        }
    }

    /**
     * Not cancelable and without auto-dismiss, so the only way out is the exit button, which
     * finishes the hosting activity.
     */
    open fun showRootDialogForceClose() {
        MaterialDialog.Builder(activity!!)
            .title(getStringFromResource(R.string.bug))
            .cancelable(false)
            .autoDismiss(false)
            .positiveText(getStringFromResource(R.string.exit))
            .typeface(FontManager.getInstance().iranSans, FontManager.getInstance().iranSans)
            .content("کاربر محترم گوشی شما روت شده است، امکان اجرای برنامه میسر نمی باشد.")
            .onPositive { dialog, which -> activity!!.finish() }
            .show()
    }

    /**
     * The language code comes from AppSettings. Locale.setDefault changes the default for the
     * whole process, not only this fragment, so every later formatting call uses the saved
     * language too.
     */
    override fun onAttach(context: Context) {
        // Apply the saved app language before attaching
        val lang = AppSettings.getInstance().languageAbbreviationCode
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        val localized: Context
        // From API 17 a separate localized context is created and passed to the fragment. Older
        // versions change the shared resources in place and keep the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
            localized = context.createConfigurationContext(config)
        } else {
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
            localized = context
        }
        // Attaching with the localized context makes resources read through it use the saved
        // language.
        super.onAttach(localized)
    }
}
