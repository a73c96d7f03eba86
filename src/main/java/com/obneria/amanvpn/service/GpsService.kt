/*
 * Feeds made-up locations into Android's GPS and network test providers. It either holds one fixed
 * point or moves along a list of route points at a set speed. onStartCommand reads a
 * MockMessageModel from the intent only when developer mode is on. dispatchModel then registers
 * the providers and, for single-point mode, posts a message to a main-looper Handler. Each handler
 * tick pushes one location, converted from GCJ-02 or BD-09 to WGS-84, and re-posts a copy of its
 * own message after updateInterval. routeIndex, mCurrentLocation, bearing and speed carry route
 * progress from one tick to the next. onDestroy drops pending ticks and removes the providers.
 */
package com.obneria.amanvpn.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.obneria.amanvpn.R
import com.obneria.amanvpn.bean.LatLng
import com.obneria.amanvpn.model.MockMessageModel
import com.obneria.amanvpn.ui.main.activity.speedv3.SpeedV3Activity
import com.huolala.mockgps.model.PoiInfoModel
import utils.CoordinateConverter
import utils.DevOptionsHelper
import utils.GeoUtils

class GpsService : Service() {
    private lateinit var handler: Handler
    /**
     * Checked on every tick. Once it is false, the loop stops at the next message because nothing
     * is re-posted.
     */
    private var mocking: Boolean = false
    private lateinit var mCurrentLocation: LatLng
    /**
     * Index of the route point being headed for. 0 means the route has not started yet.
     */
    private var routeIndex: Int = 0
    private var locationManager: LocationManager? = null
    private val gpsProvider = LocationManager.GPS_PROVIDER
    private val networkProvider = LocationManager.NETWORK_PROVIDER
    private var mockModel: MockMessageModel? = null
    /**
     * Last bearing that was not NaN. It is reused whenever a new bearing cannot be computed.
     */
    private var bearing: Float = 1f
    /**
     * Metres per second. The default is 60 km/h / 3.6 ≈ 16.67 m/s.
     */
    private var speed = 60f / 3.6f
    /**
     * 0 is single point, 1 is route, 2 is repeated route, and -1 is idle. It is set in
     * sendMockMessage and reset in tearDownTestProviders.
     */
    private var mockState: Int = -1
    private val updateInterval = 1000L

    /**
     * Any exception from registering or enabling a provider is caught and printed. After that
     * failure, later pushes to that provider fail in the same way.
     */
    private fun setupTestProviders() {
        locationManager?.apply {
            try {
                addTestProvider(gpsProvider, false, true, true, true, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE)
                if (!isProviderEnabled(gpsProvider)) setTestProviderEnabled(gpsProvider, true)
                addTestProvider(networkProvider, true, false, true, true, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE)
                if (!isProviderEnabled(networkProvider)) setTestProviderEnabled(networkProvider, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Ticks run on the main looper, so they are serialized with onStartCommand and the other
        // lifecycle calls.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                var points: ArrayList<*>? = null
                when (msg.what) {
                    WGS_MSG_SINGLE -> {
                        if (mocking) {
                            // A null obj or a model without latLng ends the loop silently, because
                            // nothing is re-posted.
                            val model = msg.obj as PoiInfoModel? ?: return
                            mCurrentLocation = model.latLng ?: return
                            pushLocation(mCurrentLocation, true)
                            // Message.obtain(msg) copies what and obj into a fresh message. The
                            // delivered message is recycled after handleMessage returns.
                            handler.sendMessageDelayed(
                                Message.obtain(msg), updateInterval
                            )
                        }
                    }
                    WGS_MSG_ROUTE, WGS_MSG_ROUTE_TIMES -> {
                        if (mocking) {
                            points = msg.obj as ArrayList<*>? ?: return
                            if (points.isEmpty()) return
                            // The first tick jumps straight to point 0. Later ticks move toward
                            // points[routeIndex]. Once routeIndex is past the end, the last
                            // location is pushed again on every tick, holding position.
                            if (routeIndex == 0) {
                                mCurrentLocation = points[routeIndex] as LatLng
                                routeIndex++
                            } else if (routeIndex < points.size) {
                                mCurrentLocation = computeNextLocation(points)
                            }
                            pushLocation(mCurrentLocation, false)
                            handler.sendMessageDelayed(
                                Message.obtain(msg), updateInterval
                            )
                        }
                    }
                }
            }
        }
        initLocationManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing pending messages stops the self-re-posting loop before the providers are torn
        // down.
        handler.removeCallbacksAndMessages(null)
        println("服务消失")
        tearDownTestProviders()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Outside developer mode, the intent is ignored and no foreground notification starts.
        // dispatchModel still runs with any model kept from an earlier start.
        if (DevOptionsHelper.isDeveloperModeEnabled(this)) {
            startForegroundNotification()
            intent?.let {
                val message = it.getParcelableExtra<MockMessageModel>("info")
                message?.let { model -> mockModel = model }
            }
        }
        dispatchModel()
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("ForegroundServiceType")
    private fun startForegroundNotification() {
        // 4 is the value of NotificationManager.IMPORTANCE_HIGH.
        val importance = 4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("CHANNEL_ID", "CHANNEL_ID", importance).apply {
                enableLights(true)
                lightColor = Color.RED
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, SpeedV3Activity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        var notification: Notification? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = Notification.Builder(this, "CHANNEL_ID").setTicker("Nature")
                .setSmallIcon(R.mipmap.ic_launcher_round_speed).setContentTitle("MockGPS")
                .setContentIntent(pendingIntent).setContentText(resources.getString(R.string.running))
                .build()
        }
        // FLAG_NO_CLEAR stops the user from swiping the notification away while the service runs.
        notification!!.flags = notification.flags or Notification.FLAG_NO_CLEAR
        startForeground(1, notification)
    }

    private fun initLocationManager() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
    }

    /**
     * The same Location object goes to both providers. Its provider field is switched in between,
     * so afterwards it reports the network provider.
     */
    private fun pushTestLocation(location: Location) {
        locationManager?.apply {
            try {
                setTestProviderLocation(gpsProvider, location)
                location.provider = networkProvider
                setTestProviderLocation(networkProvider, location)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * naviType 0 starts the single-point loop. Types 1 and 2 only convert speed and reset
     * routeIndex, without posting a message. Any other type does nothing. A missing model sets
     * mocking to false, so a running loop stops.
     */
    private fun dispatchModel() {
        setupTestProviders()
        mockModel?.let {
            when (it.naviType) {
                0 -> sendMockMessage(WGS_MSG_SINGLE, it.locationModel)
                1, 2 -> {
                    // km/h to m/s. For example, 36 km/h becomes 10 m/s.
                    speed = it.speed / 3.6f
                    routeIndex = 0
                }
            }
        } ?: run {
            mocking = false
        }
    }

    /**
     * Providers are disabled before they are removed. An exception skips the remaining calls, but
     * finally still resets the mocking flags.
     */
    private fun tearDownTestProviders() {
        try {
            locationManager?.apply {
                setTestProviderEnabled(gpsProvider, false)
                setTestProviderEnabled(networkProvider, false)
                removeTestProvider(gpsProvider)
                removeTestProvider(networkProvider)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mocking = false
            mockState = -1
        }
    }

    /**
     * Clearing the queue first ensures only one loop runs, even when called while another mock is
     * active. The new message is then posted at once.
     */
    private fun sendMockMessage(code: Int, model: Any?) {
        val message = Message.obtain()
        message.what = code
        message.obj = model
        mockState = when (code) {
            WGS_MSG_SINGLE -> 0
            WGS_MSG_ROUTE -> 1
            WGS_MSG_ROUTE_TIMES -> 2
            else -> -1
        }
        setupTestProviders()
        mocking = true
        handler.removeCallbacksAndMessages(null)
        handler.sendMessage(message)
    }

    fun pushLocation(latLng: LatLng, isSingle: Boolean) {
        // With no model, GCJ-02 is assumed. A pointType other than the two constants passes the
        // coordinates through unchanged.
        val mapType = mockModel?.pointType ?: MAP_TYPE_GCJ
        var longitude = latLng.longitude
        var latitude = latLng.latitude
        when (mapType) {
            MAP_TYPE_GCJ -> {
                // The converter returns longitude at index 0 and latitude at index 1.
                val result = CoordinateConverter.gcj02ToWGS84(longitude, latitude)
                longitude = result[0]
                latitude = result[1]
            }
            MAP_TYPE_BD09 -> {
                val result = CoordinateConverter.bd09ToWGS84(longitude, latitude)
                longitude = result[0]
                latitude = result[1]
            }
        }
        val location = Location(gpsProvider).apply {
            accuracy = 1f
            bearing = this@GpsService.bearing
            speed = if (isSingle) 0f else this@GpsService.speed
            setLongitude(longitude)
            setLatitude(latitude)
            // Altitude is a random value between 0 and 10 metres on each push.
            altitude = 10 * Math.random()
            time = System.currentTimeMillis()
            // A test provider rejects a Location that lacks time or elapsedRealtimeNanos, so both
            // are filled here.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        pushTestLocation(location)
    }

    // Advances the current location along the route by the distance covered in one update interval.
    fun computeNextLocation(polyline: ArrayList<*>): LatLng {
        // Metres covered per tick: speed divided by ticks per second. With a 1000 ms interval this
        // is just speed, so 16.67 m/s gives about 16.67 m per tick.
        val distance = speed / (1000.0 / updateInterval)
        val targetPoint = polyline[routeIndex] as LatLng
        val size = polyline.size
        val distanceToPath = GeoUtils.distance(mCurrentLocation, targetPoint)
        val bearing = GeoUtils.bearing(mCurrentLocation, targetPoint)
        // A NaN bearing keeps the previous heading instead of overwriting it.
        if (!bearing.isNaN()) {
            this.bearing = bearing.toFloat()
        }
        // When the target is more than one step away, move one step along the bearing. If
        // hasArrived holds for that spot, snap to the target and advance to the next point.
        if (distanceToPath > distance) {
            val destination = GeoUtils.destination(mCurrentLocation, bearing, distance)
            val location: LatLng = if (GeoUtils.hasArrived(destination)) {
                (polyline[routeIndex] as LatLng).also {
                    routeIndex++
                }
            } else {
                destination
            }
            return location
        } else if (routeIndex >= size - 1) {
            return (polyline[size - 1] as LatLng).also {
                routeIndex++
            }
        } else if (distanceToPath <= 0) {
            return run {
                routeIndex++
                computeNextLocation(polyline)
            }
        }
        // The target is within one step, so snap to it and aim for the next point on the following
        // tick.
        return targetPoint.also {
            routeIndex++
        }
    }

    companion object {
        /**
         * Message codes. 1002 and 1003 go through the same route branch in the handler.
         */
        private const val WGS_MSG_SINGLE = 1001
        private const val WGS_MSG_ROUTE = 1002
        private const val WGS_MSG_ROUTE_TIMES = 1003
        /**
         * Values of MockMessageModel.pointType that pushLocation converts to WGS-84.
         */
        private const val MAP_TYPE_GCJ = "gcj02"
        private const val MAP_TYPE_BD09 = "bd09"
    }
}
