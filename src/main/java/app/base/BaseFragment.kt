/*
 * Subclasses supply the layout id; onCreateView inflates it through DataBindingUtil without
 * attaching it to the container and returns the binding's root.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

// base.BaseFragment whose view is the data-binding layout getLayoutId() names.
abstract class BaseFragment<B : ViewDataBinding> : base.BaseFragment() {
    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }
}
