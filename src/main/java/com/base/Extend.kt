/*
 * Extension helpers used across the app for image loading with Coil, Activity launching, Gson
 * conversion, display formatting, empty states in lists, and file download and copy. The download
 * helpers run on the view's lifecycle coroutine scope. Each first looks for a cache file named by
 * the url's MD5, then fetches with OkHttp on the IO dispatcher and writes through saveFile, which
 * reports success only once the file is complete. The Gson helpers share the single gson instance
 * and convert by a JSON round trip. loadImg and the adapter empty-state helpers build on
 * loadRoundImg and calculateEmotionSize.
 */
package com.base

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.base.application
import com.base.extend.doOnClick
import com.base.extend.encryptMD5
import com.base.global.ConstantsMy
import com.base.utils.ConfigUtils
import com.base.utils.LogUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Only the listed data types start a request. The when has no else branch, so null or any other
 * type leaves the view unchanged. def, when given, serves as both the placeholder and the error
 * image.
 */
fun <T> ImageView.loadRoundImg(any: T, def: Int? = null) {
    when (any) {
        is Bitmap, is Drawable, is Uri, is File, is Int, is String, is HttpUrl -> {
            val imageLoader = coil.Coil.imageLoader(context)
            val builder = coil.request.ImageRequest.Builder(context).data(any).target(this)
            def?.let {
                builder.placeholder(it)
                builder.error(it)
            }
            // enqueue returns at once, and Coil sets the loaded image on this view later.
            imageLoader.enqueue(builder.build())
        }
    }
}

/*
* 本地图片加载使用
* */
fun <T> ImageView.loadImg(any: T, def: Int? = null) {
    loadRoundImg(any, def)
}

/*
* 渐变动画
* */
fun ImageView.loadImgWithFade(url: String, durationSeconds: Int) {
    val imageLoader = coil.Coil.imageLoader(context)
    // Disk caching is off and the memory cache key is the current time, so each call fetches the
    // url again and never reuses a cached image. The crossfade duration is in milliseconds, so
    // durationSeconds 2 gives 2000 ms.
    val builder = coil.request.ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .diskCachePolicy(coil.request.CachePolicy.DISABLED)
        .memoryCacheKey(System.currentTimeMillis().toString())
        .crossfade(true)
        .crossfade(durationSeconds * 1000)
    imageLoader.enqueue(builder.build())
}


fun errorLog(lazyMessage: () -> Any) {
    // The tag is the app label, and the message is built on every call.
    Log.e(application.applicationInfo.loadLabel(application.packageManager).toString(), lazyMessage().toString())
}

/**
 * The reified T supplies the Activity class, and block runs on the Intent before it is started,
 * for example to add extras.
 */
inline fun <reified T : Activity> Activity.startAct(block: Intent.() -> Unit = {}) {
    Intent(this, T::class.java).apply(block).run(::startActivity)
}

inline fun <reified T : Activity> Fragment.startAct(block: Intent.() -> Unit = {}) {
    // requireContext throws if the fragment is not attached.
    Intent(requireContext(), T::class.java).apply(block).run(::startActivity)
}

inline fun <reified T : Activity> Context.startAct(block: Intent.() -> Unit = {}) {
    Intent(this, T::class.java).apply(block).run(::startActivity)
}

/**
 * Default Intent callback that ignores its argument when nothing must happen.
 */
val noOpIntentAction1: (Intent) -> Unit = {}
val noOpIntentAction2: (Intent) -> Unit = {}
val noOpIntentAction3: (Intent) -> Unit = {}

/**
 * One Gson instance shared by every conversion helper below.
 */
val gson = Gson()

inline fun <reified T> T.serializeToMap(): HashMap<String, String> {
    val json = gson.toJson(this)
    // Works only when every field serializes to a JSON primitive. Nested objects or arrays can't
    // be read back as String, and Gson drops null fields from the map.
    return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
}

/**
 * Writes the map as JSON and reads it back as T. Map keys must therefore match T's serialized
 * field names, and Gson skips keys with no matching field.
 */
inline fun <reified T> HashMap<String, Any>.toDataClass(): T {
    val json = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}

/**
 * Converts between any two types by the same JSON round trip. Fields are matched by serialized
 * name, so only fields with the same name in both types carry over.
 */
inline fun <reified I, reified O> I.convert(): O {
    val json = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<O>() {}.type)
}

/**
 * Throws JsonSyntaxException when the receiver is not valid JSON for T.
 */
inline fun <reified T> String.toDataBean(): T {
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

/**
 * Always prints two decimals, so 1.5 gives "1.50".
 */
fun Double.suffix2(): String {
    // Uses the default locale, so some locales print a decimal comma.
    return String.format("%.2f", this)
}

/*
* 转化成金额格式
* */
fun Double.money(): String {
    // Keeps at most two decimals, drops trailing zeros and rounds half-even. For example, 12.50
    // becomes "￥12.5" and 3.0 becomes "￥3".
    val nf = DecimalFormat("￥##.##")
    return nf.format(this)
}

/*
* 点击防抖
* */
fun View.setOnClick(func: () -> Unit) {
    // Clicks within 500 ms of the last one are dropped.
    doOnClick(500, true) {
        func()
    }
}

/*
* 获取布局循环回调
* */
fun View.layoutFinish(func: () -> Unit) {
    // The first global layout pass after this call runs func, when the view's size is known.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            func()
            // Removed after the first call, so func runs once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/*
* 统一事件发送
* */
fun String.sendEventMsg(msg: Any) {
    // The receiver is the LiveEventBus channel key.
    LiveEventBus.get<Any>(this).post(msg)
}

fun <I> getNotNullValue(value: I, o: I): I {
    if (value == null) {
        return o
    } else {
        return value
    }
}

fun String?.realImgUrl(): String {
    if (this != null) {
        return if (File(this).exists()) this else (if ((this.startsWith("http") || this.startsWith("content://"))) this else ConfigUtils.getApiUrl() + "/" + this)
    } else {
        return ""
    }
}


/**
 * 根据毫秒级时间戳字符串来处理时间的显示
 * 1.在一分钟以内，则显示：刚刚。
 * 2.在一小时以内，则显示：X分钟前。
 * 3.在一天以内，则显示：X小时前。
 * 4.在一年以内，则显示：MM-dd HH:mm（月-日 时:分）
 * 5.其余情况，则显示：yyyy-MM-dd HH:mm（年-月-日 时:分）
 *
 * @return 根据不同情况进行的时间显示
 */
@SuppressLint("SimpleDateFormat")
fun String.showTime(): String {
    val currentStampTime = System.currentTimeMillis()
    // Throws NumberFormatException unless the receiver is a millisecond timestamp in digits. The
    // ranges share their end points, so the first match wins: exactly 60000 ms gives "刚刚". A
    // negative difference (a future time) matches no range and gets the full date. For example, a
    // difference of 150000 ms gives "2分钟前".
    val showStampTimeLong = this.toLong()
    val date = Date(showStampTimeLong)
    //得到时间差
    val diffTime = currentStampTime - showStampTimeLong
    //毫秒常量值
    val millisecondValue = 1000L
    // Integer division floors each count, so a difference of 7199999 ms falls in the hour range
    // and shows "1小时前".
    val minuteValue = 60 * millisecondValue
    val hourValue = 60 * minuteValue
    val dayValue = 24 * hourValue
    // A year here is always 365 days, which is 31536000000 ms.
    val yearValue = 365 * dayValue
    //如果小于1分钟，则显示--刚刚
    return if (diffTime in 0..minuteValue) "刚刚"
    else if (diffTime in minuteValue..hourValue) "${diffTime / 60 / 1000}分钟前"
    else if (diffTime in hourValue..dayValue) "${diffTime / 60 / 60 / 1000}小时前"
    else if (diffTime in dayValue..yearValue) {
        //一年以内的消息显示：月-日 时:分
        val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE)
        // Both patterns format in the device's default time zone. They are numeric only, so the
        // locale changes no text.
        sdf.format(date)
    } else {
        //其余情况显示：年-月-日 时:分
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        sdf.format(date)
    }
}

/**
 * 创建倒计时协程
 */
fun View.delayOnLifecycle(
    durationInMills: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit,
): Job? = ViewTreeLifecycleOwner.get(this)?.run { lifecycle.coroutineScope.launch(dispatcher) { delay(durationInMills);block() } }

/**
 * Crops the image to a circle. Scale.FILL first fills the target size, so the circle covers the
 * whole view.
 */
fun ImageView.loadCircle(iconUrl: String?) {
    val imageLoader = coil.Coil.imageLoader(context)
    val builder = coil.request.ImageRequest.Builder(context)
        .data(iconUrl)
        .target(this)
        .transformations(coil.transform.CircleCropTransformation())
        .scale(coil.size.Scale.FILL)
    imageLoader.enqueue(builder.build())
}


/**
 * 渐变色
 */
fun TextView.setTextviewGradient(startColor: Int, endColor: Int) {
    // The gradient length is an estimate of the text width: the text size times the character
    // count. For example, 10 characters at a 40 px size give 400 px. CLAMP holds the end colors
    // beyond that length.
    val mLinearGradient = LinearGradient(
        0f, 0f, paint.textSize * text.length, 0f,
        startColor, endColor, Shader.TileMode.CLAMP
    )
    paint.shader = mLinearGradient
    invalidate()
}

/**
 * percRes gives the stop positions from 0 to 1 along that same estimated width.
 */
fun TextView.setMoreGradient(colorRes: IntArray, percRes: FloatArray) {
    // LinearGradient throws if colorRes and percRes differ in length.
    val mLinearGradient = LinearGradient(
        0f, 0f, paint.textSize * text.length, 0f,
        colorRes, percRes, Shader.TileMode.CLAMP
    )
    paint.shader = mLinearGradient
    invalidate()
}

fun Long.isToday(): Boolean {
    //获取当前日期
    val calendar = Calendar.getInstance()
    val now = Calendar.getInstance()
    //实例化传入进来的时间
    calendar.timeInMillis = this
    // Compares year and day of year in the default time zone.
    return (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
            && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR))
}

fun String.sensitivePhone(): String {
    if (this.isEmpty()) return ""
    val sb = StringBuilder()
    sb.append(subSequence(0, 3))
    // Meant for numbers of at least 7 characters. With 11 digits the result is the first 3, then 4
    // stars, then the last 4. A negative count repeats nothing, and fewer than 4 characters makes
    // the substring calls throw.
    repeat(this.length - 7) {
        sb.append("*")
    }
    sb.append(substring(this.length - 4))
    return sb.toString()
}

fun String.sensitiveName(): String {
    if (this.isEmpty()) return ""
    val sb = StringBuilder()
    sb.append(subSequence(0, 1))
    // For 1 or 2 characters the count is negative, and the else branch adds one star: "ab" becomes
    // "a*". For 3 or more characters only the middle is masked: "abcd" becomes "a**d".
    repeat(this.length - 2) {
        sb.append("*")
    }
    if (this.length > 2) {
        sb.append(substring(this.length - 1))
    } else {
        sb.append("*")
    }
    return sb.toString()
}

/**
 * 下载礼物文件，成功失败回调
 */
fun View.downGift(url: String, fail: () -> Unit, success: (File) -> Unit, cachePath: String = ConstantsMy.GIFT_DIR_SUFFIX) =
    ViewTreeLifecycleOwner.get(this)?.run {
        LogUtils.d("缓存中没有，去下载：" + url)
        // Returns null and does nothing when the view has no ViewTreeLifecycleOwner. Otherwise it
        // returns the Job, which runs in the lifecycle's scope and is cancelled when that
        // lifecycle is destroyed. The coroutine starts on Main, so success and fail run on the
        // main thread.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            // The cache entry is the MD5 of the url under cacheDir + cachePath. cachePath is
            // appended by string concatenation, so it needs a leading "/". Any existing file is
            // returned as-is.
            val file = File(context.cacheDir.absoluteFile.toString() + cachePath, url.encryptMD5())
            // 检查缓存中是否有文件
            if (file.exists()) {
                LogUtils.d("缓存中有：" + url)
                Log.d("FileDownloader", "File already exists in cache: $file")
                // 返回缓存的文件
                success(file)
                return@launch
            }
            // 创建 OkHttpClient 实例
            val client = OkHttpClient.Builder().build()
            // 创建请求
            val request =
                Request.Builder().url(url).cacheControl(CacheControl.Builder().build()).build()
            // Only the blocking execute call moves to IO. A network error throws out of it and
            // reaches the catch below.
            try {
                // 执行请求
                val response = withContext(Dispatchers.IO) { client.newCall(request).execute() }
                // 判断响应是否成功
                if (response.isSuccessful) {
                    LogUtils.d("文件流获取成功：" + url)
                    // 获取响应体中的文件流
                    response.body.let {
                        // saveFile returns null on any write error, after deleting the partial
                        // file.
                        val result = saveFile(it, file)
                        if (result != null) {
                            LogUtils.d("文件保存成功：" + url)
                            // 文件保存成功
                            LogUtils.e("File downloaded successfully: $result")
                            // 返回下载并保存的文件
                            success(result)
                        } else {
                            LogUtils.d("文件保存失败：" + url)
                            // 文件保存失败
                            LogUtils.e("Failed to save file")
                            fail()
                            // 处理保存文件失败的情况
                        }
                        LogUtils.d("文件处理完成：" + url)
                    }
                } else {
                    LogUtils.d("下载请求失败：" + url)
                    LogUtils.e("Request failed with code: ${response.code}")
                    // The body of an unsuccessful response is never read, so it is closed here to
                    // release the connection.
                    response.close()
                    fail()
                    // 请求失败，进行错误处理
                }
            } catch (e: Throwable) {
                // This catches every Throwable, including a cancellation while the request is
                // running, and reports each one through fail.
                LogUtils.d("下载请求异常：" + url + "--" + e.message)
                fail()
            }
        }
    }

/**
 * Follows the same cache check, download and save as downGift, with a different default cache
 * folder. Its failure branches log less.
 */
fun View.downFile(url: String, fail: () -> Unit, success: (File) -> Unit, cachePath: String = ConstantsMy.MUSIC_DIR_SUFFIX) =
    ViewTreeLifecycleOwner.get(this)?.run {
        LogUtils.d("缓存中没有，去下载：" + url)
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            // The file name depends only on the url, so once a file is cached, later calls return
            // it and never fetch that url again.
            val file = File(context.cacheDir.absoluteFile.toString() + cachePath, url.encryptMD5())
            // 检查缓存中是否有文件
            if (file.exists()) {
                LogUtils.d("缓存中有：" + url)
                Log.d("FileDownloader", "File already exists in cache: $file")
                // 返回缓存的文件
                success(file)
                return@launch
            }

            // 创建 OkHttpClient 实例
            val client = OkHttpClient.Builder().build()
            // 创建请求
            val request =
                Request.Builder().url(url).cacheControl(CacheControl.Builder().build()).build()
            try {
                // 执行请求
                val response = withContext(Dispatchers.IO) { client.newCall(request).execute() }
                // 判断响应是否成功
                if (response.isSuccessful) {
                    LogUtils.d("文件流获取成功：" + url)
                    // 获取响应体中的文件流
                    response.body.let {
                        val result = saveFile(it, file)
                        if (result != null) {
                            LogUtils.d("文件保存成功：" + url)
                            // 文件保存成功
                            LogUtils.e("File downloaded successfully: $result")
                            // 返回下载并保存的文件
                            success(result)
                        } else {
                            LogUtils.d("文件保存失败：" + url)
                            // 文件保存失败
                            LogUtils.e("Failed to save file")
                            fail()
                            // 处理保存文件失败的情况
                        }
                        LogUtils.d("文件处理完成：" + url)
                    }
                } else {
                    LogUtils.d("下载请求失败：" + url)
                    response.close()
                    fail()
                    // 请求失败，进行错误处理
                }
            } catch (e: Throwable) {
                // 请求失败，进行错误处理
                fail()
            }
        }
    }

/**
 * 保存文件
 */
private suspend fun saveFile(body: ResponseBody?, file: File) =
    withContext(Dispatchers.IO) {
        // 保存文件
        var temp: File? = null
        try {
            // A target that already exists implies its folder exists, so mkdirs runs only when it
            // might be needed.
            if (!file.exists()) {
                file.parentFile?.mkdirs() // 创建文件夹
            }
            // Written to a temporary file of its own beside the target and renamed into place
            // once complete, so the cached path never holds a partly written file. A null body
            // still gives an empty file.
            temp = File.createTempFile(file.name, ".tmp", file.parentFile)
            // use closes the stream when the copy ends or throws. When the body is null, input is
            // null and nothing is copied.
            body?.byteStream().use { input ->
                temp.outputStream().use { output ->
                    input?.copyTo(output)
                    output.flush()
                }
            }
            // renameTo signals failure by returning false, not by throwing. This throw sends that
            // case to the catch, which deletes the temp file and returns null.
            if (!temp.renameTo(file)) throw IOException("rename failed: $file")
            file
        } catch (e: Throwable) {
            // 文件保存失败时删除本地创建的文件
            temp?.delete()
            null // 文件保存失败
        }
    }


/**
 * True for any string starting with "#", including "#" alone.
 */
fun String.isTopic(): Boolean = this.startsWith("#")

/**
 * 生成简单二维码，但是不可隐藏字符串
 */
fun String.generateStrQRCode(): Bitmap? {
    val width = 400 // 二维码宽度
    val height = 400 // 二维码高度

    val qrCodeWriter = QRCodeWriter()
    return try {
        // Throws on empty or oversized content, which is caught and returns null. Size is fixed at
        // 400x400 pixels.
        val bitMatrix = qrCodeWriter.encode(this, BarcodeFormat.QR_CODE, width, height)
        // RGB_565 has no alpha and uses 2 bytes per pixel, so the bitmap takes 400 x 400 x 2 =
        // 320000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // The matrix was encoded at the bitmap's own 400x400 size, so each cell maps to
                // exactly one pixel.
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 转换Bitmap到字节数组
 */
fun Bitmap.toByteArray(needRecycle: Boolean): ByteArray {
    // PNG is lossless, so the quality argument has no effect on the output.
    val output = ByteArrayOutputStream().apply {
        //100表示不压缩
        compress(Bitmap.CompressFormat.PNG, 100, this)
    }

    // Recycling comes after compress. With needRecycle the bitmap is unusable afterwards.
    if (needRecycle) recycle()

    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * A null or empty list builds an empty-state view from layout_empty_rv with hintMsg and,
 * optionally, a smaller or different icon, and sets it as the adapter's stateView. Any other list
 * is submitted as given. The cast is unchecked, so the items' type is not verified here.
 */
fun BaseQuickAdapter<*, out DataBindingHolder<out ViewDataBinding>>.submitMyList(
    context: Context,
    parentView: ViewGroup,
    list: List<*>?,
    isClub: Boolean = false,
    hintMsg: String = "空空如也",
    isSmallSize: Boolean = false
) {
    if (list.isNullOrEmpty()) {
        isStateViewEnable = true
        // The parent supplies layout params, and attachToRoot is false, so the adapter stays in
        // charge of placing the view.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_rv, parentView, false)
        val tvHint = emptyView.findViewById<TextView>(R.id.tvHint)
        val ivIcon = emptyView.findViewById<ImageView>(R.id.ivIcon)
        if (isSmallSize) {
            // Equal width and height take the square branch, so the icon becomes 100dp by 100dp.
            ivIcon.calculateEmotionSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
        if (isClub) {
            // An Int resource id matches loadRoundImg's Int case, so the launcher icon loads
            // through Coil.
            ivIcon.loadImg(R.mipmap.ic_launcher)
        }

        tvHint.text = hintMsg

        stateView = emptyView
        // The adapter still gets an empty list, so old items are cleared and the state view shows.
        submitList(arrayListOf())
    } else {
        @Suppress("UNCHECKED_CAST")
        submitList(list as List<Nothing>)
    }
}

/**
 * Handles empty lists and state views the same way for a multi-item adapter. Each item's type
 * still picks its view type.
 */
fun BaseMultiItemAdapter<*>.submitMyList(
    context: Context,
    parentView: ViewGroup,
    list: List<*>?,
    isClub: Boolean = false,
    hintMsg: String = "空空如也",
    isSmallSize: Boolean = false
) {
    if (list.isNullOrEmpty()) {
        isStateViewEnable = true
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_rv, parentView, false)
        val tvHint = emptyView.findViewById<TextView>(R.id.tvHint)
        val ivIcon = emptyView.findViewById<ImageView>(R.id.ivIcon)
        if (isSmallSize) {
            ivIcon.calculateEmotionSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
        if (isClub) {
            ivIcon.loadImg(R.mipmap.ic_launcher)
        }

        tvHint.text = hintMsg

        stateView = emptyView
        submitList(arrayListOf())
    } else {
        @Suppress("UNCHECKED_CAST")
        submitList(list as List<Nothing>)
    }
}


/**
 * Measures the default display, not this window, so the result doesn't depend on the window's own
 * size.
 */
fun Context.getScreenWidth(): Int {
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    // getRealSize includes the system bars.
    windowManager.defaultDisplay.getRealSize(point)
    return point.x
}


fun Context.getScreenHeight(): Int {
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getRealSize(point)
    return point.y
}


fun Uri.toFileMy(context: Context, file: File): File? {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

    try {
        // 检查文件的父目录是否存在，如果不存在则创建
        if (!file.exists()) {
            file.parentFile?.mkdirs()
        }

        // Returns null when the resolver gives no stream. Only IOException is caught; other
        // exceptions propagate after the finally block closes the streams.
        inputStream = context.contentResolver.openInputStream(this) ?: return null
        outputStream = FileOutputStream(file)

        val buffer = ByteArray(4 * 1024) // 缓冲区大小 4KB
        var bytesRead: Int
        // read returns the number of bytes read, or -1 at the end, and also sets bytesRead. For
        // example, a 10000-byte stream is copied as 4096, 4096 and 1808 bytes.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }

        outputStream.flush()
        return file
    } catch (e: IOException) {
        e.printStackTrace()
        Log.e(
            application.applicationInfo.loadLabel(application.packageManager).toString(),
            e.message.toString()
        )
    } finally {
        // Runs on every exit, including the early null return, when outputStream is still null and
        // only the input is closed.
        inputStream?.close()
        outputStream?.close()
    }

    return null
}


fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing filter on the field.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun Context.getDrawableByUrl(url: String): Drawable? {
    // Blocks the calling thread until the image finishes loading.
    return runBlocking {
        val bitmapRes = async {
            val request = coil.request.ImageRequest.Builder(this@getDrawableByUrl).data(url).build()
            // execute suspends until the request ends. A load failure gives an error result rather
            // than an exception.
            coil.Coil.imageLoader(this@getDrawableByUrl).execute(request).drawable
        }
        bitmapRes.await()
    }
}

/**
 * The refresh spinner uses this single color.
 */
fun SwipeRefreshLayout.loadColor() {
    setColorSchemeColors(Color.parseColor("#9080FE"))
}

fun File.createUri(context: Context): Uri {
    // The authority must match a FileProvider declared as packageName + ".provider". Otherwise
    // getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context, "${context.packageName}.provider", this
    )
}


/**
 * Sizes the view so its longer side equals defaultMaxValue and the aspect ratio holds. By default
 * that is 150dp converted with the system display metrics, for example 450 px at density 3.
 */
fun ImageView.calculateEmotionSize(
    width: Int,
    height: Int,
    defaultMaxValue: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        150f, Resources.getSystem().displayMetrics
    ).toInt()
) {
    val res: Point = when {
        // Equal sides, including both zero, give a square of defaultMaxValue.
        width == height -> {
            Point(defaultMaxValue, defaultMaxValue)
        }

        width > height -> {
            // Scales the longer side to defaultMaxValue and keeps the aspect ratio. For example,
            // 300x150 with max 450 gives 450x225. Needs layoutParams to be set already.
            val resHei = height * 1f / width * defaultMaxValue
            Point(defaultMaxValue, resHei.toInt())
        }

        else -> {
            // For example, 100x400 with a max of 300 gives 75x300.
            val resWid = width * 1f / height * defaultMaxValue
            Point(resWid.toInt(), defaultMaxValue)
        }
    }
    layoutParams.apply {
        this.width = res.x
        this.height = res.y
    }
}

fun Context.getImageSize(imageUrl: String, onSizeReady: (width: Int, height: Int) -> Unit) {
    // Size.ORIGINAL loads the image at full resolution, so the drawable's intrinsic size is the
    // image's own pixel size.
    val imageLoader = coil.Coil.imageLoader(this)
    val request = coil.request.ImageRequest.Builder(this)
        .data(imageUrl)
        .size(coil.size.Size.ORIGINAL)
        .target(object : coil.target.Target {
            override fun onStart(placeholder: Drawable?) {}

            override fun onError(error: Drawable?) {}

            override fun onSuccess(result: Drawable) {
                result.apply {
                    // A drawable with no intrinsic size reports -1, and that value is passed on
                    // unchanged.
                    val width = intrinsicWidth
                    val height = intrinsicHeight
                    onSizeReady(width, height)
                }
            }
        })
        .build()
    // This scope is not tied to any lifecycle. Errors are silent and onSizeReady is called only on
    // success.
    CoroutineScope(Dispatchers.IO).launch {
        imageLoader.execute(request)
    }
}

fun TextView.startNumberDanceAnimation(number: Number, duration: Long) {
    // Counts from 0 up to number over duration, easing in at the start and out at the end.
    val ani = ValueAnimator.ofFloat(0F, number.toFloat()).setDuration(duration)
    // Float values show 2 decimals and every other Number shows 0, so 9.5f ends at "9.50" and 7
    // ends at "7".
    val format = "%1\$01." + (if (number is Float) "2" else "0") + "f"
    ani.interpolator = AccelerateDecelerateInterpolator()
    ani.addUpdateListener {
        // animatedValue is a Float formatted with the same pattern on every frame, so 9.5f passes
        // through values such as "4.37" before it ends.
        text = format.format(it.animatedValue)
    }
    ani.start()
}
