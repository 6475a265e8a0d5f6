/*
 * Performs app-wide startup through androidx.startup, so create runs once with a context that is
 * cast to Application and stored in the shared application reference. It then sets up the rest in
 * order: key-value storage, tracking of live activities, logging and event-bus logging by a stored
 * debug flag, the API address, toast style, the image loader, Bluetooth options and crash
 * reporting. initGif and initBle run after application is assigned, and initBle relies on that
 * reference. openCrashProtected keeps the main thread alive after uncaught exceptions and reports
 * each one as a CrashInfo event.
 */
package com.base.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.core.content.pm.PackageInfoCompat
import androidx.startup.Initializer
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.model.BleFactory
import cn.com.heaton.blelibrary.ble.utils.UuidUtils
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.base.bean.DevicesBean
import com.base.bean.sys.CrashInfo
import com.base.extend.activityCache
import com.base.extend.doOnActivityLifecycle
import com.base.extend.fileProviderAuthority
import com.base.extend.topActivity
import com.base.global.ConstantsMy
import com.base.network.NetworkUtils
import com.base.utils.ConfigUtils
import com.base.utils.LogUtils
import com.base.utils.SPUtils
import com.base.utils.TimeUtils
import com.base.view.DaxiaToastStyle
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.util.UUID

class Init : Initializer<Unit> {
    override fun create(context: Context) {
        // Throws ClassCastException if the context is not an Application; every later step reads
        // this stored reference.
        application = context as Application
        // For a package named com.example.app this yields com.example.app.provider.
        fileProviderAuthority = "${application.packageName}.provider"
        MMKV.initialize(context)
        // Activities enter activityCache when created and leave when destroyed, so it holds only
        // activities not yet destroyed.
        application.doOnActivityLifecycle(onCreated = { activity, _ ->
            activityCache.add(activity)
        }, onDestroyed = { activity ->
            activityCache.remove(activity)
        })
        LogUtils.init(SPUtils.getBoolean(ConstantsMy.CONSTANTS_MY_ISDEBUG))
        LiveEventBus.config().enableLogger(SPUtils.getBoolean(ConstantsMy.CONSTANTS_MY_ISDEBUG))
        NetworkUtils.setUrl(ConfigUtils.getApiUrl())
        Toaster.init(application)
        Toaster.setStyle(DaxiaToastStyle())
        // Places toasts at the bottom with no horizontal shift and a vertical offset of 300.
        Toaster.setGravity(Gravity.BOTTOM, 0, 300)
        initGif(context)
        initBle()
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
    }


    /**
     * A failed setup shows a toast with the failure code, and success does nothing; both timeouts
     * are 10 * 1000 = 10000 milliseconds.
     */
    private fun initBle() {
        Ble.options()
            .setLogBleEnable(true)//设置是否输出debug调试日志
            .setThrowBleException(true)//设置是否抛出蓝牙异常
            .setAutoConnect(false)//设置是否自动重连
            .setIgnoreRepeat(true)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
            .setConnectTimeout((10 * 1000).toLong())//设置连接超时时长，
            .setMaxConnectNum(2)//最大连接数量
            .setScanPeriod((10 * 1000).toLong())//设置扫描超时时长
            .setUuidService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"))//设置主服务的uuid
            .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fd01")))//设置可写特征的uuid
            .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("fd02")))//设置可读特征的uuid (非必须,可以不设置)
            .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fd03")))//设置可通知特征的uuid 可选(非必须,可以不设置)
            .setUuidServicesExtra(arrayOf(
                UUID.fromString("00001818-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("9eaa0001-0ee5-a9e0-93f3-a3b50100406e")
            ))//设置扩展服务集合
            .setFactory(object : BleFactory<DevicesBean>() {
                override fun create(address: String?, name: String?): DevicesBean {
                    // A null address or name becomes an empty string, so DevicesBean never
                    // receives null.
                    return DevicesBean(address ?: "", name ?: "")
                }
            })
            .create(application, object : Ble.InitCallback {
                override fun success() {
                }

                override fun failed(failedCode: Int) {
                    Toaster.show("初始化失败${failedCode}")
                }

            })
    }

    /**
     * Builds one image loader and installs it as Coil's global singleton, so images loaded
     * elsewhere share these caches and decoders.
     */
    private fun initGif(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .memoryCache {
                // Limits the memory cache to 35 percent of the memory Coil judges available to the
                // app.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.35)
                    .build()
            }
            .diskCache {
                // Keeps disk-cached images under image_cache in the app cache directory, capped at
                // 10 percent of disk space.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.1)
                    .build()
            }
            .components {
                // On API 28 and above the platform ImageDecoder handles animated images; older
                // versions fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()

        Coil.setImageLoader(imageLoader)
    }


    /**
     * With no dependencies, this initializer does not wait for any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun openCrashProtected() {
        // Exceptions reaching this handler are only logged, and the thread name comes from the
        // thread running the handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            LogUtils.e("${Thread.currentThread().name} 捕获到异常：${e.message}")
        }
        // The posted block starts a nested loop on the main thread, so any exception thrown while
        // handling a main-thread message lands in this catch, and while(true) then resumes message
        // processing.
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    Looper.loop()
                    // Reached only if the loop returns normally rather than by throwing.
                    LogUtils.d("main looper execute loop")
                } catch (e: Throwable) {
                    // Sends the class name of topActivity on the crash-finish event before
                    // anything else is reported.
                    LiveEventBus.get<String?>(ConstantsMy.EVENT_KEY_CRASH_FINISH).post(topActivity.componentName.className)
                    LogUtils.e("catch exception: ${e.message}")
                    val traceString: String = e.stackTraceToString()
                    // A 5000-character stack trace keeps only its first 3000 characters; shorter
                    // traces pass through whole.
                    val excpMsg =
                        if (traceString.length > 3000) traceString.substring(
                            0,
                            3000
                        ) else traceString
                    // get current time yyyy-MM-dd HH:mm:ss
                    LiveEventBus.get<CrashInfo?>(ConstantsMy.CONSTANTS_EVENT_CRASH_INFO).post(
                        CrashInfo(
                            TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            Thread.currentThread().name,
                            excpMsg,
                            Build.BRAND,
                            application.packageManager.getPackageInfo(
                                application.packageName,
                                PackageManager.GET_ACTIVITIES
                            ).versionName,
                            PackageInfoCompat.getLongVersionCode(
                                application.packageManager.getPackageInfo(
                                    application.packageName,
                                    PackageManager.GET_ACTIVITIES
                                )
                            ).toString()
                        )
                    )
                }
            }
        }
    }


}
