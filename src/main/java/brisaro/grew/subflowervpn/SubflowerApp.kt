/*
 * Sets up the app process at startup: points the node source at the configured server, brings up
 * the MMKV-backed KvStore, and registers the status notification channel. onCreate runs these
 * steps in a fixed order because later steps read the context and store set up by earlier ones.
 * Once the store exists, createNotificationChannel also records a launch UUID, a
 * new-versus-existing user flag, the first local IPv4 address and a device id. It then hands the
 * store to a BootstrapTask on a separate thread.
 */
package brisaro.grew.subflowervpn

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import com.tencent.mmkv.MMKV
import startup.BootstrapTask
import device.DeviceInfo
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Date
import java.util.LinkedList
import java.util.UUID
import notification.ChannelFactory
import kvstore.KvStore
import notification.ChannelUtils
import appcontext.ContextHolder
import nodes.NodeSource

class SubflowerApp : Application() {
    companion object {
        /**
         * Assigned in init, so it is usable as soon as the object is constructed, before onCreate
         * runs.
         */
        lateinit var instance: SubflowerApp

        /**
         * Stays null until onCreate copies holder.store into it; everything that needs the store
         * checks for null first.
         */
        @JvmField var store: KvStore? = null
        lateinit var settings: vpncore.Settings_General
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Must run first, because the MMKV setup and the package lookup below both get their
        // context from ContextHolder.
        ContextHolder.init(this)
        applyServerSetting()
        MMKV.initialize(this)
        // KvStore.holder is a shared singleton; it is created here only when nothing has set it
        // yet.
        if (KvStore.holder == null) {
            KvStore.holder = KvStore()
        }
        val holder = KvStore.holder!!
        // 双重检查，懒加载存储和 MMKV 实例
        if (holder.store == null) {
            // Locking on the class and checking again inside means two threads racing here end up
            // with one store and one MMKV instance.
            synchronized(KvStore::class.java) {
                if (holder.store == null) {
                    holder.store = KvStore()
                }
                if (holder.mmkv == null) {
                    MMKV.initialize(ContextHolder.getContext())
                    holder.mmkv = MMKV.defaultMMKV()
                }
            }
        }
        store = holder.store
        createNotificationChannel()
    }

    /** Points the geo-IP, config status and report URLs at the server base URL (string server_url, or -Dsubflower.server). */
    private fun applyServerSetting() {
        // Trailing slashes are trimmed so the paths join cleanly; a base ending in "api/" becomes
        // "api", giving "api/json".
        val base = (System.getProperty("subflower.server") ?: getString(R.string.server_url)).trimEnd('/')
        NodeSource.ipUrl = "$base/json"
        NodeSource.url = "$base/status"
        NodeSource.reportUrl = "$base/report"
    }

    private fun createNotificationChannel() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelName = getString(R.string.channel_name_status)
        val notificationChannel: NotificationChannel =
            ChannelFactory.create(channelName)
        val description = getString(R.string.channel_description_status)
        notificationChannel.setDescription(description)

        ChannelUtils.setup(notificationChannel)
        ChannelUtils.register(notificationChannel)

        notificationManager.createNotificationChannel(notificationChannel)

        // uuid
        if (store != null) {
            // A new random UUID is created and put under "uuid" on every launch.
            val uuid = UUID.randomUUID()
            store!!.put(uuid, "uuid")

            var firstInstall = 1
            try {
                val context = ContextHolder.applicationContext()
                val packageManager = context.packageManager
                val packageName = context.packageName
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // 用户安装时间和更新时间一样，说明是首次安装
                firstInstall = if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) 1 else 0
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // 判断是否为新用户
            if (firstInstall != 0) {
                // The stored flag is the inverse of firstInstall: a new user gets 0 and an
                // existing user gets 1. Only new users get a timestamp, kept from their first launch.
                store?.put(0, "isUserType")
                // 新用户
                if (store?.mmkv?.containsKey("isUserTypeTime") == false) store?.put(Date().time, "isUserTypeTime")
            } else {
                store?.put(1, "isUserType")
            }

            var inetAddress: InetAddress

            var localHost = ""
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                // addFirst reverses the enumeration order, so the last address found is the first
                // one checked below.
                val candidates = LinkedList<InetAddress>()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    if (networkInterface.isUp && !networkInterface.isLoopback) {
                        val inetAddresses = networkInterface.inetAddresses
                        while (inetAddresses.hasMoreElements()) {
                            inetAddress = inetAddresses.nextElement()
                            candidates.addFirst(inetAddress)
                        }
                    }
                }

                for (candidate in candidates) {
                    inetAddress = candidate
                    if (!inetAddress.isLoopbackAddress) {
                        val hostAddress = inetAddress.hostAddress
                        // 排除 IPv6 地址
                        if (!hostAddress.contains(":")) {
                            localHost = hostAddress
                            break
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }

            // localHost is still empty if no IPv4 address was found or the interface scan threw.
            store!!.put(localHost, "Gip")


            // 获取谷歌ID
            val googleid = DeviceInfo.uniqueDeviceId()

            store!!.put(googleid, "googleid")


            // The task runs on its own thread, so its work stays off the main thread during
            // startup.
            val task = BootstrapTask(8, this, store!!)
            val thread = Thread(task)
            thread.start()
        }
    }
}
