/*
 * Runs the cleaner's junk scan off the main thread and passes two kinds of progress to callbacks
 * the screen sets: the running total and the finished groups. readyScanningJunk resets the shared
 * presenter's total and groups, and scanningJunk then wires a new scanner model, its listener and
 * this object as the presenter's view before subscribing. Call them in that order. Of the
 * ScanResultView callbacks, only the total and the finish reach the listeners, and the rest do
 * nothing. stopScanning disposes the subscription, and onCleared also does this and clears the
 * presenter's view.
 */
package com.solroto.clean.ui.clean

import androidx.lifecycle.ViewModel
import app.clean.util.AppContextHolder
import app.clean.util.JunkScanner
import app.dispatch.JunkScanDispatch
import app.dispatch.JunkScanDispatcher
import app.junk.JunkScanPresenter
import app.junk.ScanResultListener
import com.solroto.clean.model.ScanningResultType
import com.solroto.clean.ui.main.bean.JunkGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import home.ScanResultView
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The cleaner hub's junk scan: the cleaner's own scan (memory, APK, leftovers, cache) through a
 * JunkScanPresenter, telling the running total as it grows and the groups once it is done.
 */
class CleanViewModel : ViewModel(), ScanResultView {

    /**
     * Holds the scan state that both setup methods write: the total, the groups, the model, the
     * view and the start time.
     */
    private val presenter = JunkScanPresenter()
    /**
     * Is null when no scan is running, so stopScanning can be called any number of times.
     */
    private var task: Disposable? = null
    /**
     * Is null until set, and the ?.invoke calls below drop any callback that arrives before then.
     */
    private var scanJunkListener: ((Long) -> Unit)? = null
    private var scanFinishListener: ((LinkedHashMap<ScanningResultType, JunkGroup>) -> Unit)? = null

    fun setScanJunkListener(listener: (Long) -> Unit) {
        scanJunkListener = listener
    }

    fun setScanFinishListener(listener: (LinkedHashMap<ScanningResultType, JunkGroup>) -> Unit) {
        scanFinishListener = listener
    }

    /** Drops a scan still running and starts the groups and the total from empty. */
    fun readyScanningJunk() {
        // The running scan is disposed before its groups are replaced.
        stopScanning()
        presenter.totalSize = 0L
        presenter.groupsByType = LinkedHashMap()
        // Puts one empty group per ScanningResultType in declaration order, which LinkedHashMap
        // keeps, so every type has a group even when the scan finds nothing for it.
        for (type in ScanningResultType.values()) {
            presenter.groupsByType[type] = JunkGroup()
        }
    }

    fun scanningJunk() {
        presenter.model = JunkScanner(AppContextHolder.getContext())
        presenter.model.listener = ScanResultListener(presenter)
        presenter.view = this
        presenter.scanStart = System.currentTimeMillis()
        // The work is subscribed on the io scheduler and its results are observed on the main
        // thread; both dispatch objects get the same presenter.
        task = Observable.create(JunkScanDispatch(presenter, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(JunkScanDispatcher(presenter, 0))
    }

    fun stopScanning() {
        task?.dispose()
        task = null
    }

    override fun setInitScanningModel(groups: ArrayList<JunkGroup>) {
    }

    override fun setScanningFilePath(path: String) {
    }

    override fun setScanningJunkTotal(total: Long) {
        scanJunkListener?.invoke(total)
    }

    override fun setScanningFinish(groups: LinkedHashMap<ScanningResultType, JunkGroup>) {
        scanFinishListener?.invoke(groups)
    }

    override fun setScanningCountTime(time: Long) {
    }

    /**
     * Ends the scan first, then drops the presenter's reference to this view model.
     */
    override fun onCleared() {
        stopScanning()
        presenter.view = null
    }
}
