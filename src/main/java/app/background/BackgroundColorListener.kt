/*
 * Bundles many unrelated roles into one class, chosen by the integer mode that every constructor
 * sets. Each constructor stores its role's state in delegate, and each method casts delegate to
 * the type that role needs, so calling a method meant for another role throws ClassCastException.
 * The roles include a WebView message listener and provider-factory wrapper, content-info values
 * and their builder, view geometry and ad-session view walking, profile-installer result logging,
 * service-binding results, a color-picker callback, a listener set, view-model lookup and a list
 * of header name/value pairs. Roles share no state beyond delegate and portBoundary.
 */
package app.background

import adsession.AdSession

import android.app.UiModeManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.profileinstaller.ProfileInstallReceiver

import app.clock.ui.ColorPickerCallback
import app.clock.ui.ColorPickerLauncher

import boundary.BoundaryReflection
import callbacks.ServiceBindingCallbacks
import category.DeviceCategories
import checks.Checks
import common.ConnectionResult
import content.BuilderCompat
import content.ContentCompat
import content.ContentInfoCompat
import device.DeviceState
import emoji.TextViewHelper
import extras.EmptyExtras
import handlers.HandlerApi28
import http.Defaults
import http.HeaderChecks
import inputcontent.CompatImpl
import inputcontent.InputContentInfoApi25
import listeners.ConnectionFailedListener
import registry.AdSessionRegistry
import support.ContentInfoCalls
import support.DiagnosticsCallback
import treewalker.TreeWalker
import util.Enums
import util.QueueHolder
import viewstate.JsonUtils
import viewstate.SwitchMaps
import walking.ViewVisitor
import webkitapi.WebMessageCompat
import webkitimpl.JsReplyProxyImpl
import webkitimpl.ReplyProxyFactory
import webkitimpl.WebViewFeatures
import webkitimpl.WebViewProviderFactory

import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import okhttp3.Route
import org.json.JSONObject

class BackgroundColorListener  :
        DiagnosticsCallback,
        BuilderCompat,
        ContentCompat,
        ServiceBindingCallbacks,
        ColorPickerCallback,
        WebMessageListenerBoundaryInterface, WebViewProviderFactory {
    // Selects the role of this instance; each role keeps its state in delegate.
    @JvmField
    var mode: Int
    /**
     * Holds the role's state. Its type depends on which constructor ran, and no method checks it
     * before casting.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Set only on the mode 13 instances that onPostMessage creates, one for each incoming message
     * port.
     */
    @JvmField
    var portBoundary: WebMessagePortBoundaryInterface? = null

    /**
     * Mode 18 holds Defaults.DEFAULT, 19 the pair list used by addPair and removePairs, 23 the set
     * used by removeListener, 25 the map read by getValue, and 29 a main-looper Handler. Any other
     * mode gets a two-slot IntArray that getViewRect uses as its screen-location buffer.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            18 -> {
                this.delegate = Defaults.DEFAULT
            }
            19 -> {
                this.delegate = ArrayList<Any>(20)
            }
            23 -> {
                this.delegate = LinkedHashSet<Any>()
            }
            25 -> {
                this.delegate = ConcurrentHashMap<Any, Any>()
            }
            29 -> {
                var handler: Handler
                val looper = Looper.getMainLooper()
                // API 28 and later have a public async factory. Older releases reach the hidden
                // three-argument constructor by reflection, with true as its async flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerApi28.createAsync(looper)
                } else {
                    handler = try {
                        val declaredConstructor = Handler::class.java.getDeclaredConstructor(
                                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        )
                        declaredConstructor.newInstance(looper, null, true) as Handler
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e2: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2)
                        Handler(looper)
                    } catch (e3: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
                        Handler(looper)
                    } catch (e4: InvocationTargetException) {
                        // If the constructor itself threw, its cause is rethrown instead of
                        // falling back. Unchecked causes pass through unchanged and checked ones
                        // are wrapped in RuntimeException.
                        val th = e4.cause
                        throw if (th is RuntimeException) {
                            th
                        } else if (th is Error) {
                            th
                        } else {
                            RuntimeException(th)
                        }
                    }
                }
                this.delegate = handler
            }
            else -> {
                this.delegate = IntArray(2)
            }
        }
    }

    /**
     * Leaves delegate null. onPostMessage uses this form for mode 13 port wrappers and fills
     * portBoundary afterwards.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * Mode 21: delegate does view-model lookup for get, with empty creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        this.mode = 21
        this.delegate = CompatImpl(store, factory, EmptyExtras.INSTANCE)
    }

    /**
     * Mode 12: the view passes Checks.checkNotNull before it is wrapped.
     */
    constructor(view: TextView?) {
        mode = 12
        Checks.checkNotNull("textView cannot be null", view)
        delegate = TextViewHelper(view)
    }

    constructor(text: EditText?) {
        mode = 11
        Checks.checkNotNull("editText cannot be null", text)
        delegate = CompatBridge(text)
    }

    /**
     * Mode 9: API 25 and later use the platform-backed InputContentInfoApi25. Older releases keep
     * the three values as plain fields of a CompatImpl.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        mode = 9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            delegate = InputContentInfoApi25(contentUri, description, linkUri)
        } else {
            val impl = CompatImpl()
            impl.contentUri = contentUri
            impl.description = description
            impl.linkUri = linkUri
            delegate = impl
        }
    }

    /**
     * The converter comes from the wrapped factory and is cast to the boundary interface through
     * BoundaryReflection.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castToSuppLibClass(
                WebkitToCompatConverterBoundaryInterface::class.java,
                (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Mode 25 only. Returns null when the key is absent.
     */
    fun getValue(key: String): Any? {
    return (delegate as ConcurrentHashMap<String, Any?>)[key]
    }

    /**
     * Reports this listener's own single capability, unlike getWebViewFeatures, which asks the
     * wrapped factory.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER")
    }

    override fun getWebViewFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Converts a boundary message into a WebMessageCompat, wraps the reply proxy, and forwards
     * both to the listener held in delegate.
     */
    override fun onPostMessage(
            webView: WebView,
            webMessageAdapter: InvocationHandler,
            sourceOrigin: Uri,
            isMainFrame: Boolean,
            jsReplyProxyAdapter: InvocationHandler
    ) {
        val webViewCompatMessage = BoundaryReflection.castToSuppLibClass(
                WebMessageBoundaryInterface::class.java,
                webMessageAdapter
        ) as WebMessageBoundaryInterface
        val messagePortAdapters = webViewCompatMessage.ports
        // The array has one wrapper per port and is empty when the message carries no ports.
        val messagePorts = Array(messagePortAdapters.size) { i ->
            val adapter: InvocationHandler = messagePortAdapters[i]
            val result = BackgroundColorListener(13, false)
            result.portBoundary = BoundaryReflection.castToSuppLibClass(
                    WebMessagePortBoundaryInterface::class.java,
                    adapter
            ) as WebMessagePortBoundaryInterface
            result
        }
        // Wrap the boundary message and its ports in a compat message.
        var message: WebMessageCompat? = null
        // With payload support, type 0 becomes a string message and type 1 an array-buffer
        // message. Any other type leaves message null. Without payload support, the legacy data
        // string is used.
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            val compatMessage = BoundaryReflection.castToSuppLibClass(
                    WebMessagePayloadBoundaryInterface::class.java,
                    webViewCompatMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            when (compatMessage.type) {
                0 -> message = WebMessageCompat(compatMessage.asString, messagePorts)
                1 -> message = WebMessageCompat(compatMessage.asArrayBuffer, messagePorts)
            }
        } else {
            message = WebMessageCompat(webViewCompatMessage.data, messagePorts)
        }

        // A null message means the payload type was not recognized, and the message is dropped
        // without notifying the listener.
        if (message != null) {
            val jsReplyProxyAdapterBoundaryInterface = BoundaryReflection.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                jsReplyProxyAdapter
            ) as JsReplyProxyBoundaryInterface
            val jsReplyProxy = ReplyProxyFactory(jsReplyProxyAdapterBoundaryInterface)
            // The peer is taken from the boundary proxy, which builds one through
            // ReplyProxyFactory when it has none.
            val peerAdapter = jsReplyProxyAdapterBoundaryInterface.getOrCreatePeer(
                    jsReplyProxy
            ) as JsReplyProxyImpl?
            (delegate as com.unity3d.services.core.webview.WebMessageListener).onPostMessage(
                    webView,
                    message,
                    sourceOrigin,
                    isMainFrame,
                    peerAdapter
            )
        }
    }

    /**
     * Mode 6 accessors read the wrapped platform ContentInfo directly.
     */
    override fun getContentInfo(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    constructor(original: ContentInfo) {
          mode = 6
        delegate = original
    }

    /**
     * Only mode 6 has a custom form, which wraps the platform object's own text. Every other mode
     * uses the default Object form.
     */
    override fun toString(): String {
          when (mode){
                6 -> return "ContentInfoCompat{" + delegate as ContentInfo + "}"
                else -> {
                }
            }
        return super.toString()
    }

    /**
     * Mode 16 returns an all-zero rect plus a noOutputDevice flag. Other modes return the view's
     * on-screen position and size, for example (10, 40, 300, 200) for a 300×200 view at x=10,
     * y=40, or an all-zero rect for a null view.
     */
    fun getViewRect(view: View?): JSONObject? {
          when (mode){
                16 -> {
                    var noOutputDevice = false
                    val json: JSONObject = JsonUtils.createRect(
                            0,
                            0,
                            0,
                            0
                    )
                    val uiModeManager: UiModeManager? = DeviceState.uiModeManager
                    var category = 2
                    if (uiModeManager != null) {
                        val currentModeType = uiModeManager.currentModeType
                        // Only UI_MODE_TYPE_TELEVISION changes the category; every other mode
                        // type, or a missing UiModeManager, keeps category 2.
                        if (currentModeType != Configuration.UI_MODE_TYPE_NORMAL && currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                            category = DeviceCategories.TELEVISION
                        }
                    }
                    // The category's ordinal is mapped through SwitchMaps, and only case 1 sets
                    // the flag. Any other case leaves it false.
                    when (SwitchMaps.deviceCategory[Enums.ordinal(category)]) {
                        1 -> noOutputDevice = true
                        else -> {
                        }
                    }
                    try {
                        json.put("noOutputDevice", noOutputDevice)
                    } catch (e: JSONException) {
                        // A JSON failure is logged, and the rect is still returned without the
                        // flag.
                        Checks.logError("Error with setting output device status", e)
                    }
                    return json
                }
                else -> if (view == null){
                    return JsonUtils.createRect(
                            0,
                            0,
                            0,
                            0
                    )
                }else{

                    val width = view.width
                    val height = view.height
                    // The buffer is reused on every call. getLocationOnScreen writes x into slot 0
                    // and y into slot 1. Width and height are zero before the view is laid out.
                    val xAndY : IntArray = delegate as IntArray
                    view.getLocationOnScreen(xAndY)
                    return JsonUtils.createRect(
                            xAndY[0],
                            xAndY[1],
                            width,
                            height)
                }
          }
        }


    /**
     * Mode 16 visits the root views of visible ad-session views. Other modes visit the direct
     * children of a ViewGroup. A view that is not a ViewGroup produces no visits.
     */
    fun dispatchViews(view: View?, rootItem: JSONObject?, behaviorDispatcher: ViewVisitor, isLimitAdTrackingEnabled: Boolean, isColdStart: Boolean) {
        when (mode) {
            16 -> {
                val rootViewsSortedList = ArrayList<View>()
                val registry: AdSessionRegistry? = AdSessionRegistry.instance
                if (registry != null) {
                    val sessions = Collections.unmodifiableCollection(registry.sessions)
                    // The identity map acts as a set, so several sessions sharing one root add it
                    // only once.
                    val identityHashMap = IdentityHashMap<View, View>(sessions.size * 2 + 3)
                    outer@ for (item in sessions as Collection<AdSession>) {
                        val sessionView: View? = item.viewRef.get() as View?
                        if (sessionView != null && sessionView.isAttachedToWindow && sessionView.isShown) {
                            // Skip views hidden by a fully transparent ancestor.
                            var ancestor: View? = sessionView
                            while (ancestor != null) {
                                if (ancestor.alpha == 0.0f) {
                                    // One transparent ancestor excludes the whole session view,
                                    // not just the current ancestor.
                                    continue@outer
                                }
                                val next: ViewParent? = ancestor.parent
                                ancestor = if (next is View) next else null
                            }
                            val rootView: View? = sessionView.rootView
                            if (rootView != null && !identityHashMap.containsKey(rootView)) {
                                identityHashMap[rootView] = rootView
                                // Keep root views ordered by elevation.
                                val rootZ = rootView.z
                                // This is an insertion sort by ascending z that places a new root
                                // after any roots of equal z. For example, inserting z=2 into [0,
                                // 2, 5] stops at index 2 and gives [0, 2, 2, 5].
                                var i = rootViewsSortedList.size
                                while (i > 0 && rootViewsSortedList[i - 1].z > rootZ) {
                                    i--
                                }
                                rootViewsSortedList.add(i, rootView)
                            }
                        }
                    }
                }
                // Roots are visited lowest z first, with delegate as the dispatcher for their
                // subtrees.
                for (rootView in rootViewsSortedList) {
                    (behaviorDispatcher as TreeWalker).visit(
                            rootView,
                            delegate as BackgroundColorListener,
                            rootItem,
                            isColdStart
                            )
                }
            }
            else -> if (view is ViewGroup) {
                val child = view
                if (isLimitAdTrackingEnabled) {
                    // Children are grouped by z, the keys are sorted ascending, and each group
                    // keeps child-index order. For example, child z values [1, 0, 1] are visited
                    // as child 1, then child 0, then child 2.
                    val zidx = HashMap<Float, ArrayList<View>?>()
                    for (num in 0 until child.childCount) {
                        val view = child.getChildAt(num)
                        var array = zidx[view.z]
                        if (array == null) {
                            array = ArrayList()
                            zidx[view.z] = array
                        }
                        array.add(view)
                    }
                    val keys = ArrayList(zidx.keys)
                    Collections.sort(keys)
                    for (key in keys) {
                        // The key came from the map, so the lookup cannot be null.
                        for (zItem in zidx[key]!!) {
                            (behaviorDispatcher as TreeWalker).visit(
                                    zItem,
                                    this,
                                    rootItem,
                                    isColdStart
                            )
                        }
                    }
                } else {
                    // Without the flag, children are visited in plain index order.
                    for (num in 0 until child.childCount) {
                        (behaviorDispatcher as TreeWalker).visit(
                                child.getChildAt(num),
                                this,
                                rootItem,
                                isColdStart
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the code to a name, where 9 and unknown codes give an empty string. Codes 6 to 8 are
     * logged as errors, and their payload must be a Throwable or null. The code is always passed
     * to the receiver afterwards.
     */
    override fun reportResult(resultCode: Int, payload: Serializable?) {
        val diagnosticName: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            6,
            7,
            8 ->
                Log.e(
                        "ProfileInstaller",
                        diagnosticName,
                        payload as Throwable?
                )
            else ->
                Log.d(
                        "ProfileInstaller",
                        diagnosticName
                )
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun logCompressedDiagnostic() {
        Log.d(
                "ProfileInstaller",
                "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Asks the wrapped factory to create the provider, then casts the result to the boundary
     * interface.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castToSuppLibClass(
                WebViewProviderBoundaryInterface::class.java,
                (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Status 0 means success and requests the remote service with the client's scopes. Any other
     * status goes to the failure listener's delegate, and is dropped when no listener is set.
     */
    override fun onReportServiceBinding(result: ConnectionResult) {
        val client = delegate as com.google.android.gms.common.internal.BaseGmsClient
        if (result.statusCode == 0) {
            client.getRemoteService(null, client.scopes)
            return
        }
        val listener: BackgroundColorListener? = client.connectionFailedListener
        if (listener != null) {
            (listener.delegate as ConnectionFailedListener).onConnectionFailed(result)
        }
    }

    /**
     * Updates the preview, then stores the color under "bgcolor". commit writes synchronously
     * before returning.
     */
    override fun onColorChanged(num: Int) {
          (delegate as ColorPickerLauncher).apply {
            colorView.setColor(num)
            activity.editor.putInt("bgcolor", num)
            activity.editor.commit()
        }
    }



    /**
     * Mode 5 builder setters forward to ContentInfoCalls on the platform builder.
     */
    override fun setLinkUri(uri : Uri?) {
          ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int){
          ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Mode 5: delegate is a platform ContentInfo.Builder created from the clip and source.
     */
    constructor(clipData: ClipData?, source: Int) {
        mode = 5
        delegate = ContentInfoCalls.createBuilder(clipData, source)
    }

    override fun setExtras(extras: Bundle?) { ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, extras)}

    /**
     * Builds the platform object and wraps it in a mode 6 instance inside ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat{
          return ContentInfoCompat(BackgroundColorListener((delegate as ContentInfo.Builder).build()))}

    /**
     * Synchronized on this instance. Mode 23 only, and removing a listener that is not in the set
     * has no effect.
     */
    @Synchronized
    fun removeListener(listener: Route?) {
        (delegate as LinkedHashSet<Route?>).remove(listener)
    }

    /**
     * The key prefix plus the qualified name identifies the model, for example
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:app.MainModel". Local and anonymous classes
     * have no qualified name and are rejected.
     */
    fun get(modelClass: Class<out Any>): ViewModel {
        val kClass = modelClass.kotlin
        val canonicalName = kClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName)
        return (delegate as CompatImpl).getViewModel(kClass, key)
    }

    fun flushQueue() {
          (delegate as QueueHolder).queue.flush()
    }

    /**
     * The list alternates name, value, name, value. A case-insensitive name match removes both
     * entries, and the index steps back so the pair that shifted into place is checked next. For
     * example, removing "a" from [A, 1, b, 2, a, 3] leaves [b, 2].
     */
    fun removePairs(key: String) {
          val pair: ArrayList<String> = delegate as ArrayList<String>
        var i = 0
        while (i < pair.size) {
            if (key.equals(pair[i], ignoreCase = true)) {
                pair.removeAt(i)
                pair.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Both checks run before anything is removed, so a rejected name or value leaves the list
     * unchanged. The new pair is appended at the end, so its position can change.
     */
    fun replacePair(key: String, `val`: String) {
        HeaderChecks.checkName(key)
        HeaderChecks.checkValue(`val`, key)
        removePairs(key)
        addPair(key, `val`)
    }

    /**
     * Does no validation and no duplicate check. The name is stored as given, and the value is
     * trimmed of characters at or below space, so " x\t" becomes "x".
     */
    fun addPair(key: String, `val`: String) {
          val pair: ArrayList<String> = delegate as ArrayList<String>
          pair.add(key)
          pair.add(`val`.trim { it <= ' ' })
    }
}
