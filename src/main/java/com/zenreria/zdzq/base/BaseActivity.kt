/*
 * Screens such as VideoPlayerActivity extend this class with their binding type and set up their
 * views in initViews. binding and mBinding lead to the same object, and mContext, mActivity and
 * context are all the activity itself. Because the binding class is found by reflection, every
 * binding needs a public static inflate(LayoutInflater). The class also keeps at most one loading
 * dialog and shows brief info tips.
 */
package com.zenreria.zdzq.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType

/**
 * Inflates the screen's view binding (the type argument VB), sets it as content, binds ButterKnife
 * and then calls initViews once.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    val mBinding: VB
        get() = binding
    val mContext: Context
        get() = this
    val mActivity: AppCompatActivity
        get() = this
    @JvmField
    protected val context: Context = this

    private var loadingDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        // The content is set before ButterKnife.bind, which looks up views in it, and before
        // initViews, so both work on the inflated layout.
        setContentView(binding.root)
        ButterKnife.bind(this)
        initViews()
    }

    protected open fun initViews() {}

    /**
     * Walks up from the runtime class to the first superclass written with a concrete type
     * argument. For VideoPlayerActivity this gives ActivityVideoPlayerBinding at the first step; a
     * type variable such as AdActivity's VB is skipped and the walk goes on.
     */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                (superType.actualTypeArguments[0] as? Class<*>)?.let { return it }
            }
            type = type.superclass
        }
    }

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun showLoading(msg: String) {
        // Dismissing any current dialog first keeps loadingDialog pointing at the one that is
        // actually shown.
        hideLoading()
        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showTip(view: View, msg: String) {
        val tip = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(msg)
            .create()
        tip.show()
        // The tip closes itself after 1500 ms, posted through the given view's message queue.
        view.postDelayed({ tip.dismiss() }, 1500)
    }
}
