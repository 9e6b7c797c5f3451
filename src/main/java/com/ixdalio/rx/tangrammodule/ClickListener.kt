package com.ixdalio.rx.tangrammodule

import com.ixdalio.rx.tangrammodule.model.BusinessModel

/**
 * Told of a tap on a Tangram cell or a VirtualView, with the tapped item's business data.
 */
interface ClickListener {
    fun onClick(model: BusinessModel)
}
