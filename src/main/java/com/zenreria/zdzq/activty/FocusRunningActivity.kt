/*
 * Runs a single countdown focus session that starts as soon as the page opens. initViews reads the
 * minutes and type from the launching Intent, shows them, starts a CountDownTimer for the whole
 * span, wires the buttons and starts a 50 ms main-thread loop that rotates three ring images. The
 * timer callbacks and the ring loop share elapsedSeconds and totalSeconds. Pausing cancels the
 * timer and stores the remaining time, and resuming builds a new timer from that value. Giving up
 * or onDestroy cancels whichever timer is current, and onDestroy also stops the ring loop.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityFocusRunningBinding

/**
 * 专注进行页面
 *
 * 本页逻辑：环形进度 + 倒计时 + 暂停/结束专注/设置/统计。
 * 进入页面即开始计时；支持暂停/恢复/放弃。
 */
class FocusRunningActivity : BaseActivity<ActivityFocusRunningBinding>() {

    /**
     * Holds the timer now running, either the first one from setupCountdown or a replacement from
     * resumeTimer, so that cancel always reaches the live one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var startTimeMillis: Long = 0
    /**
     * Whole seconds focused so far, recomputed on each tick as totalSeconds minus the remaining
     * seconds; the ring rotation, the minute text and onDestroy all read it.
     */
    private var elapsedSeconds: Int = 0
    /**
     * Set in loadIntentExtras as focusMinutes times 60, so 25 minutes gives 1500.
     */
    private var totalSeconds: Int = 0
    /**
     * Guards pauseTimer and resumeTimer against repeated calls, and makes onTick ignore any tick
     * that arrives after a pause.
     */
    private var paused = false
    /** 暂停时剩余的毫秒数（用于恢复时从暂停位置继续） */
    private var remainingMillis: Long = 0
    /**
     * Defaults to 5, is replaced by the focus_time extra, and is reset to 5 if that extra is zero
     * or negative.
     */
    private var focusMinutes = 5
    private var focusType = "学习"
    private var secondTag = ""

    /**
     * Bound to the main looper so tickRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = object : Runnable {
        override fun run() {
            updateRingRotation()
            // Reposts itself every 50 ms until stopTickLoop removes it, so the rotation is
            // recomputed about 20 times a second even though elapsedSeconds changes only once a
            // second.
            handler.postDelayed(this, 50)
        }
    }

    /**
     * loadIntentExtras must come before setupCountdown, because totalSeconds is only set there and
     * the timer length is built from it.
     */
    override fun initViews() {
        hideSystemUi()
        loadIntentExtras()
        setupCountdown()
        bindClickListeners()
        startTickLoop()
    }

    /** 沉浸式：布局延伸到状态栏下方，状态栏透明 */
    private fun hideSystemUi() {
        try {
            // These flags let the layout draw behind the status bar while keeping stable insets;
            // the transparent colour then shows the content beneath.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 暂停倒计时，保存当前剩余时间 */
    private fun pauseTimer() {
        if (!paused) {
            paused = true
            countDownTimer?.cancel()
            // Remaining time is built from whole elapsed seconds, so any part of a second is
            // dropped; with a total of 300 and 42 elapsed this gives 258000 ms.
            remainingMillis = ((totalSeconds - elapsedSeconds) * 1000L)
            println("暂停专注：已专注${elapsedSeconds}秒，剩余${remainingMillis / 1000}秒")
        }
    }

    /** 恢复倒计时，从上次剩余时间继续重新启动新的CountDownTimer */
    private fun resumeTimer() {
        if (paused) {
            paused = false
            // A new timer is built from the saved remainingMillis and ticks every second, because
            // a cancelled CountDownTimer cannot continue from where it stopped.
            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onFinish() {
                    elapsedSeconds = totalSeconds
                    updateCountdownText(0)
                    updateFocusedMinutesText()
                    Toast.makeText(this@FocusRunningActivity, "专注时间已完成！", Toast.LENGTH_SHORT).show()
                    // When a resumed run completes, the page closes itself after the toast.
                    finish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!paused) {
                        // Integer division rounds down, so 257600 ms left shows as 257 seconds.
                        val remaining = (millisUntilFinished / 1000).toInt()
                        elapsedSeconds = totalSeconds - remaining
                        updateCountdownText(remaining)
                        updateFocusedMinutesText()
                        // Logs whenever the remaining seconds are a multiple of 30.
                        if (remaining % 30 == 0) {
                            println("继续专注倒计时: 剩余${remaining}秒，已专注${elapsedSeconds}秒")
                        }
                    }
                }
            }.start()
            println("继续专注：已专注${elapsedSeconds}秒，剩余${remainingMillis / 1000}秒")
        }
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindClickListeners() {
        // 暂停/继续切换
        mBinding.btnPause.setOnClickListener { onToggleClick(it) }

        // 结束专注：显示放弃对话框 → 确认后返回
        mBinding.btnGiveUp.setOnClickListener { onGiveUpClick(it) }

        // 设置
        mBinding.btnSettings.setOnClickListener { onSettingsClick(it) }

        // 统计
        mBinding.btnStats.setOnClickListener { onStatsClick(it) }
    }

    /**
     * 暂停/继续切换
     * 切换图标：播放 <-> 暂停
     */
    private fun onToggleClick(v: View) {
        // The icon and label show the action the next tap will take: the play icon while paused
        // and the pause icon while running.
        if (paused) {
            // 恢复计时
            resumeTimer()
            mBinding.ivPause.setImageResource(R.drawable.ic_pause)
            mBinding.tvPause.text = "暂停"
            Toast.makeText(this, "继续专注", Toast.LENGTH_SHORT).show()
        } else {
            // 暂停计时
            pauseTimer()
            mBinding.ivPause.setImageResource(R.drawable.ic_play)
            mBinding.tvPause.text = "继续"
            Toast.makeText(this, "专注已暂停", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 结束专注：显示放弃确认对话框
     */
    private fun onGiveUpClick(v: View) {
        showGiveUpDialog()
    }

    /** 设置（占位） */
    private fun onSettingsClick(v: View) {
        Toast.makeText(this, "设置功能开发中", Toast.LENGTH_SHORT).show()
    }

    /** 统计（占位） */
    private fun onStatsClick(v: View) {
        Toast.makeText(this, "数据统计功能开发中", Toast.LENGTH_SHORT).show()
    }

    /**
     * 初始化从首页传递过来的参数
     */
    private fun loadIntentExtras() {
        // 获取Intent参数
        intent.extras?.let { bundle ->
            focusMinutes = bundle.getInt("focus_time", 5)
            focusType = bundle.getString("focus_type") ?: "学习"
            secondTag = bundle.getString("second_tag") ?: ""
        }

        // 标题显示专注类型
        mBinding.tvTitle.text = focusType
        // 中央圆圈文字显示专注类型
        mBinding.tvCenter.text = focusType
        // 标签区域：类型非空时显示，否则隐藏
        if (focusType.isNotEmpty()) {
            mBinding.layoutTag.visibility = View.VISIBLE
            mBinding.tvTag.text = focusType
        } else {
            mBinding.layoutTag.visibility = View.GONE
        }

        // 默认时间
        if (focusMinutes <= 0) focusMinutes = 5

        totalSeconds = focusMinutes * 60
        Log.d("FocusRunning", "专注页面初始化：时间=${focusMinutes}分钟(${totalSeconds}秒)，类型=${focusType}")
        println("专注页面初始化：时间=${focusMinutes}分钟(${totalSeconds}秒)，类型=${focusType}")

        startTimeMillis = System.currentTimeMillis()
    }

    /** 根据倒计时更新已专注分钟数 */
    private fun updateFocusedMinutesText() {
        // Rounds down, so 119 seconds reads as 1 minute.
        val focusedMinutes = elapsedSeconds / 60
        mBinding.tvFocusedTime.text = "已专注 ${focusedMinutes}分钟"
    }

    /** 更新倒计时显示：mm:ss 格式 */
    private fun updateCountdownText(seconds: Int) {
        // With 1500 seconds this shows 25:00, and with 65 seconds it shows 01:05.
        val m = seconds / 60
        val s = seconds % 60
        mBinding.tvCountdown.text = String.format("%02d:%02d", m, s)
    }
    
    /**
     * 初始化倒计时 - 使用CountDownTimer实现倒计时
     */
    private fun setupCountdown() {
        Log.d("FocusRunning", "setupCountdown: 开始设置倒计时，总时间=${totalSeconds}秒")
        try {
            // 立即更新一次显示，避免显示延迟或空白
            updateCountdownText(totalSeconds)
            updateFocusedMinutesText()
            
            // 使用CountDownTimer实现倒计时
            countDownTimer = object : CountDownTimer(totalSeconds * 1000L, 1000) {
                override fun onFinish() {
                    elapsedSeconds = totalSeconds
                    updateCountdownText(0)  // 更新为00:00
                    updateFocusedMinutesText()
                    Log.d("FocusRunning", "专注完成: 总时间=${totalSeconds}秒")
                    Toast.makeText(this@FocusRunningActivity, "专注时间已完成！", Toast.LENGTH_SHORT).show()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!paused) {
                        val remaining = (millisUntilFinished / 1000).toInt()
                        elapsedSeconds = totalSeconds - remaining
                        // 实时更新倒计时显示
                        updateCountdownText(remaining)
                        updateFocusedMinutesText()
                        // 第 1 秒及每 30 秒记录一次
                        if (elapsedSeconds % 30 == 0 || elapsedSeconds == 1) {
                            Log.d("FocusRunning", "专注倒计时: 总时间=${totalSeconds}秒，剩余=${remaining}秒，已专注=${elapsedSeconds}秒")
                        }
                    }
                }
            }.start()
            Log.d("FocusRunning", "倒计时已开始: 总时间=${totalSeconds}秒")
        } catch (e: Exception) {
            Log.e("FocusRunning", "设置倒计时出错: ${e.message}", e)
            Toast.makeText(this, "初始化倒计时出错，请重新开始", Toast.LENGTH_SHORT).show()
        }
    }

    /** 放弃确认对话框 */
    private fun showGiveUpDialog() {
        // The negative button has no listener, so it only closes the dialog and the timer keeps
        // running.
        AlertDialog.Builder(this)
            .setTitle("确定放弃专注？")
            .setMessage("放弃专注?")
            .setPositiveButton("确认放弃") { _, _ ->
                onGiveUpConfirmed()
            }
            .setNegativeButton("继续专注", null)
            .show()
    }

    /** 放弃确认：停止倒计时后返回 */
    private fun onGiveUpConfirmed() {
        // The timer is cancelled before finish so that no later tick or onFinish updates this
        // page.
        countDownTimer?.cancel()
        finish()
    }

    /** 启动环形动画循环（每 50ms 更新一次旋转角度） */
    private fun startTickLoop() {
        handler.post(tickRunnable)
    }

    /** 停止环形动画循环 */
    private fun stopTickLoop() {
        handler.removeCallbacks(tickRunnable)
    }

    /** 更新环形进度指示器的旋转角度 */
    private fun updateRingRotation() {
        // Progress runs from 0 to 1; for example, 150 of 300 seconds gives 0.5, which is 180
        // degrees.
        val progress = elapsedSeconds.toFloat() / totalSeconds.toFloat()
        val rotationDegrees = progress * 360f
        // 同步旋转三个环形指示器
        mBinding.ivRingOuter.rotation = rotationDegrees
        mBinding.ivRingMiddle.rotation = rotationDegrees
        mBinding.ivRingInner.rotation = rotationDegrees
    }

    /**
     * Stops both the timer and the ring loop before the base teardown, so neither callback touches
     * views afterwards.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        stopTickLoop()
        // 专注时长不少于1分钟且页面不是正常结束时，输出专注记录
        if (elapsedSeconds >= 60 && !isFinishing) {
            val focusedMinutes = elapsedSeconds / 60
            println("保存专注记录：专注类型=${focusType}，时长=${focusedMinutes}分钟")
        }
        super.onDestroy()
    }

    companion object {

        /**
         * The extra keys written here are the ones loadIntentExtras reads back, and secondTag
         * defaults to empty.
         */
        fun start(
            context: Context,
            focusTime: Int,
            focusType: String,
            secondTag: String = ""
        ) {
            val i = Intent(context, FocusRunningActivity::class.java).apply {
                putExtra("focus_time", focusTime)
                putExtra("focus_type", focusType)
                putExtra("second_tag", secondTag)
            }
            context.startActivity(i)
        }
    }
}
